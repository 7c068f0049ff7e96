/*
 * Exposes typed, non-null references to the views of the devices501_find_out_more_fragment layout,
 * its nested step toolbar binding, and the bound Devices501FindOutMoreViewModel. Static inflate
 * and bind methods build an instance from the layout or from an existing view. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * do the work through ViewDataBinding. The concrete subclass decides what setViewModel does with
 * the model, while getViewModel only reads the stored field.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.smartvoiceswitch.Devices501FindOutMoreViewModel;

public abstract class Devices501FindOutMoreFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RealtimeBlurView blurview;

    @NonNull
    public final AppCompatImageView device501Image;

    @NonNull
    public final AppCompatTextView message501;

    @NonNull
    public final AppCompatTextView submessage501;

    /**
     * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
     * model is set.
     */
    @Bindable
    protected Devices501FindOutMoreViewModel mViewModel;

    /**
     * A binding object for the included toolbar layout rather than a View, so its views are
     * reached through its own fields.
     */
    @NonNull
    public final StepToolbarBinding toolbar;

    protected Devices501FindOutMoreFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RealtimeBlurView blurview, AppCompatImageView device501Image,
            AppCompatTextView message501, AppCompatTextView submessage501,
            StepToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurview = blurview;
        this.device501Image = device501Image;
        this.message501 = message501;
        this.submessage501 = submessage501;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the model, which may be null, and decide how it is applied to the
     * views.
     */
    public abstract void setViewModel(@Nullable Devices501FindOutMoreViewModel viewModel);

    @Nullable
    public Devices501FindOutMoreViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static Devices501FindOutMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Devices501FindOutMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout resource and returns its binding; root supplies layout parameters
        // and becomes the parent only when attachToRoot is true.
        return ViewDataBinding.<Devices501FindOutMoreFragmentBinding>inflateInternal(inflater, R.layout.devices501_find_out_more_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static Devices501FindOutMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Devices501FindOutMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false, so the returned
        // root view has no parent until the caller adds it.
        return ViewDataBinding.<Devices501FindOutMoreFragmentBinding>inflateInternal(inflater, R.layout.devices501_find_out_more_fragment, null, false, component);
    }

    @NonNull
    public static Devices501FindOutMoreFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Devices501FindOutMoreFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from devices501_find_out_more_fragment.
        return (Devices501FindOutMoreFragmentBinding)bind(component, view, R.layout.devices501_find_out_more_fragment);
    }
}
