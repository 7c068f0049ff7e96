/*
 * Declares the binding for configure_single_key_fragment. It holds public fields for the
 * animation, blur, container, message, toolbar and the separate key-box binding, plus the bindable
 * view model and an int id. Static inflate and bind factories cast the runtime's result to this
 * type. The setters for both variables are abstract, so storing them and refreshing the views
 * falls to a concrete subclass; the getters only return the stored fields.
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

import com.talraren.p406.wizard.devices.ConfigureSingleKeyViewModel;

public abstract class ConfigureSingleKeyFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final com.github.mmin18.widget.RealtimeBlurView blur;
    @NonNull
    public final ConfigureKeyBoxSeparateBinding configureKeyBoxSeparateLayout;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final StepToolbarBinding toolbar;
    @Bindable
    protected ConfigureSingleKeyViewModel mViewModel;
    /**
     * A bindable int variable of the layout; it stays 0 until setId runs.
     */
    @Bindable
    protected int mId;

    /**
     * The subclass passes views it has already located; _localFieldCount is the number of
     * observable fields it will register.
     */
    protected ConfigureSingleKeyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , com.github.mmin18.widget.RealtimeBlurView blur
        , ConfigureKeyBoxSeparateBinding configureKeyBoxSeparateLayout
        , android.widget.LinearLayout llContainer
        , android.widget.TextView message
        , StepToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.blur = blur;
        this.configureKeyBoxSeparateLayout = configureKeyBoxSeparateLayout;
        this.llContainer = llContainer;
        this.message = message;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable ConfigureSingleKeyViewModel ViewModel);
    @Nullable
    public ConfigureSingleKeyViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setId(int Id);
    public int getId() {
        return mId;
    }
    @NonNull
    public static ConfigureSingleKeyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component for the deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ConfigureSingleKeyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates configure_single_key_fragment. root may be null, and attachToRoot decides
        // whether the new view is added to it.
        return (ConfigureSingleKeyFragmentBinding)inflateInternal(inflater, com.talraren.p406.R.layout.configure_single_key_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ConfigureSingleKeyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ConfigureSingleKeyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching: the caller must add the returned root view itself.
        return (ConfigureSingleKeyFragmentBinding)inflateInternal(inflater, com.talraren.p406.R.layout.configure_single_key_fragment, null, false, bindingComponent);
    }
    public static ConfigureSingleKeyFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConfigureSingleKeyFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from configure_single_key_fragment and casts the result to
        // this type.
        return (ConfigureSingleKeyFragmentBinding)bind(bindingComponent, view, com.talraren.p406.R.layout.configure_single_key_fragment);
    }
}
