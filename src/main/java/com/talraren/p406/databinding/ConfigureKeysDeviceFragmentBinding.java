/*
 * Declares the binding for the configure_keys_device_fragment layout. It exposes the layout's
 * views and three nested bindings (toolbar, step progress, key box) as final fields, holds the
 * bindable view model, and offers static inflate and bind factories. Every factory casts the
 * result of the runtime's inflateInternal or bind to this type, and the overloads without a
 * component pass DataBindingUtil's default component. setViewModel stays abstract; a concrete
 * subclass turns the view model into view updates.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.wizard.devices.ConfigureKeysViewModel;

public abstract class ConfigureKeysDeviceFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final com.github.mmin18.widget.RealtimeBlurView blur;
    @NonNull
    public final com.github.mmin18.widget.RealtimeBlurView blurview;
    @NonNull
    public final ConfigureKeyBoxUniqueBinding configureKeyBoxUniqueLayout;
    @NonNull
    public final android.widget.LinearLayout linearDoNotShowAnymore;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final StepProgressLayoutBinding progressBar;
    @NonNull
    public final android.widget.RadioButton radioButtonPlantTutorial;
    @NonNull
    public final StepToolbarBinding toolbar;
    @Bindable
    protected ConfigureKeysViewModel mViewModel;

    /**
     * The subclass passes views that mapBindings has already found. _localFieldCount tells the
     * superclass how many observable fields the subclass will register.
     */
    protected ConfigureKeysDeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , com.github.mmin18.widget.RealtimeBlurView blur
        , com.github.mmin18.widget.RealtimeBlurView blurview
        , ConfigureKeyBoxUniqueBinding configureKeyBoxUniqueLayout
        , android.widget.LinearLayout linearDoNotShowAnymore
        , android.widget.TextView message
        , StepProgressLayoutBinding progressBar
        , android.widget.RadioButton radioButtonPlantTutorial
        , StepToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.blur = blur;
        this.blurview = blurview;
        this.configureKeyBoxUniqueLayout = configureKeyBoxUniqueLayout;
        this.linearDoNotShowAnymore = linearDoNotShowAnymore;
        this.message = message;
        this.progressBar = progressBar;
        this.radioButtonPlantTutorial = radioButtonPlantTutorial;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable ConfigureKeysViewModel ViewModel);
    @Nullable
    public ConfigureKeysViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ConfigureKeysDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates configure_keys_device_fragment and adds it to root when attachToRoot is true.
        // root may be null, in which case no parent supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ConfigureKeysDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The bindingComponent is passed through to inflateInternal unchanged, and the result is
        // cast to this binding type.
        return (ConfigureKeysDeviceFragmentBinding)inflateInternal(inflater, com.talraren.p406.R.layout.configure_keys_device_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ConfigureKeysDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and never attaches, like inflate(inflater, null, false); the
        // caller adds the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ConfigureKeysDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ConfigureKeysDeviceFragmentBinding)inflateInternal(inflater, com.talraren.p406.R.layout.configure_keys_device_fragment, null, false, bindingComponent);
    }
    public static ConfigureKeysDeviceFragmentBinding bind(@NonNull View view) {
        // The view must have been inflated from configure_keys_device_fragment, because the layout
        // id passed to bind fixes which binding is built.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConfigureKeysDeviceFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ConfigureKeysDeviceFragmentBinding)bind(bindingComponent, view, com.talraren.p406.R.layout.configure_keys_device_fragment);
    }
}
