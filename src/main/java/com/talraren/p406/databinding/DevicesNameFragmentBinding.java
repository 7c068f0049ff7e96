/*
 * Declares the binding for a device-naming screen. It holds final references to an animation view,
 * a blur overlay, the name edit field, an error text, an image and its container, and the included
 * toolbar and progress layouts, plus the bound DevicesNameViewModel. Static factories inflate
 * devices_name_fragment or bind an existing view of it, using the default component from
 * DataBindingUtil when none is given. A subclass supplies the view mapping and implements
 * setViewModel.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenEditText;
import com.talraren.p406.wizard.devices.DevicesNameViewModel;

@SuppressWarnings("HardCodedStringLiteral")
public abstract class DevicesNameFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final RealtimeBlurView blur;
    @NonNull
    public final TalrarenEditText etDeviceName;
    @NonNull
    public final TextView etError;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final StepProgressLayoutBinding progressBar;
    @NonNull
    public final RelativeLayout rlImgView;
    @NonNull
    public final StepToolbarBinding toolbar;
    /**
     * Null until setViewModel runs; getViewModel returns it as it is.
     */
    @Bindable
    protected DevicesNameViewModel mViewModel;
    /**
     * Each view reference is assigned once here from the views the subclass mapped;
     * _localFieldCount tells the base class how many observed fields that subclass registers.
     */
    protected DevicesNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView animationView, RealtimeBlurView blur, TalrarenEditText etDeviceName,
        TextView etError, AppCompatImageView imageView, StepProgressLayoutBinding progressBar,
        RelativeLayout rlImgView, StepToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.blur = blur;
        this.etDeviceName = etDeviceName;
        this.etError = etError;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.rlImgView = rlImgView;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable DevicesNameViewModel viewModel);
    @Nullable
    public DevicesNameViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DevicesNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DevicesNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters; with true, the
        // inflated view is added to it.
        return ViewDataBinding.<DevicesNameFragmentBinding>inflateInternal(inflater, R.layout.devices_name_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static DevicesNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DevicesNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view is neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<DevicesNameFragmentBinding>inflateInternal(inflater, R.layout.devices_name_fragment, null, false, component);
    }
    public static DevicesNameFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DevicesNameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from devices_name_fragment instead of inflating a new one.
        return (DevicesNameFragmentBinding)bind(component, view, R.layout.devices_name_fragment);
    }
}
