/*
 * Holds the views of the configure_key_box_separate layout, namely two FrameLayout choices, a
 * TalrarenButton and a LinearLayout, together with a ConfigureSingleKeyViewModel. Its static
 * inflate and bind overloads either add the default DataBindingComponent or call into
 * ViewDataBinding with this layout's id. setViewModel is abstract and left to a subclass.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.ConfigureSingleKeyViewModel;

public abstract class ConfigureKeyBoxSeparateBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor from the mapped layout; the view types match the layout's
     * elements.
     */
    public final FrameLayout btnDouble;
    public final TalrarenButton btnProceed;
    public final FrameLayout btnSingle;
    public final LinearLayout linearLayout2;
    /**
     * Set through setViewModel; getViewModel returns null before that call.
     */
    @Bindable
    protected ConfigureSingleKeyViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed slots the subclass tracks; it is passed unchanged
     * to ViewDataBinding.
     */
    protected ConfigureKeyBoxSeparateBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout btnDouble, TalrarenButton btnProceed, FrameLayout btnSingle, LinearLayout linearLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDouble = btnDouble;
        this.btnProceed = btnProceed;
        this.btnSingle = btnSingle;
        this.linearLayout2 = linearLayout2;
    }

    public abstract void setViewModel(@Nullable ConfigureSingleKeyViewModel ViewModel);

    @Nullable
    public ConfigureSingleKeyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ConfigureKeyBoxSeparateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Shortcut that supplies the default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConfigureKeyBoxSeparateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ConfigureKeyBoxSeparateBinding>inflateInternal(inflater, com.talraren.p406.R.layout.configure_key_box_separate, root, attachToRoot, component);
    }
    @NonNull
    public static ConfigureKeyBoxSeparateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConfigureKeyBoxSeparateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment; the caller places the root view itself.
        return androidx.databinding.ViewDataBinding.<ConfigureKeyBoxSeparateBinding>inflateInternal(inflater, com.talraren.p406.R.layout.configure_key_box_separate, null, false, component);
    }
    public static ConfigureKeyBoxSeparateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConfigureKeyBoxSeparateBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding over an existing view; the layout id selects which binding
        // ViewDataBinding creates.
        return (ConfigureKeyBoxSeparateBinding)bind(component, view, com.talraren.p406.R.layout.configure_key_box_separate);
    }
}
