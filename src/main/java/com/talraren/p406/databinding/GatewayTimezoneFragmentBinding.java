/*
 * Declares the typed view fields and view-model slot for the timezone list step screen, plus
 * static factories that inflate gateway_timezone_fragment or attach to an already inflated view.
 * Each factory returns the binding built for that layout, cast to this type.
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

import com.talraren.p406.R;
import com.talraren.p406.wizard.gateway.timezone.GatewayTimeZoneListViewModel;

/**
 * The fields are final and set once in the constructor from views the subclass has already
 * located, so they stay fixed for the binding's life.
 */
public abstract class GatewayTimezoneFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final com.talraren.p406.databinding.StepProgressLayoutBinding progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView timezoneList;
    @NonNull
    public final com.talraren.p406.databinding.StepToolbarBinding toolbar;
    /**
     * Written by the subclass in setViewModel and returned as is by getViewModel; it is null until
     * a model is set.
     */
    @Bindable
    protected GatewayTimeZoneListViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve, and the concrete
     * subclass passes 4.
     */
    protected GatewayTimezoneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.TextView message
        , com.talraren.p406.databinding.StepProgressLayoutBinding progressBar
        , androidx.recyclerview.widget.RecyclerView timezoneList
        , com.talraren.p406.databinding.StepToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.message = message;
        this.progressBar = progressBar;
        this.timezoneList = timezoneList;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable GatewayTimeZoneListViewModel viewModel);
    @Nullable
    public GatewayTimeZoneListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses whatever default component has been set through DataBindingUtil; this may be null.
     */
    @NonNull
    public static GatewayTimezoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GatewayTimezoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates gateway_timezone_fragment and returns the binding created for
        // it, which is then cast to this type.
        return (GatewayTimezoneFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gateway_timezone_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static GatewayTimezoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GatewayTimezoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // derived from any container.
        return (GatewayTimezoneFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gateway_timezone_fragment, null, false, component);
    }
    @NonNull
    public static GatewayTimezoneFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GatewayTimezoneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from gateway_timezone_fragment, since the cast depends on the binding
        // created for that layout id.
        return (GatewayTimezoneFragmentBinding)bind(component, view, R.layout.gateway_timezone_fragment);
    }
}
