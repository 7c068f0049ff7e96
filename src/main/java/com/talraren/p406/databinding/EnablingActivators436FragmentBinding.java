/*
 * Declares the view handles and the view-model slot for the enabling_activators436_fragment
 * layout, plus static factories that inflate or bind that layout and cast the result to this type.
 * The constructor fills the fields once from views that the subclass locates. The view model is
 * read through getViewModel but set only through the abstract setViewModel, so the subclass
 * decides how to flag it for rebinding. The deprecated overloads take an explicit component; the
 * others pass DataBindingUtil's default.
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

public abstract class EnablingActivators436FragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final com.github.mmin18.widget.RealtimeBlurView blur;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView enablingActivatorsList;
    @NonNull
    public final android.widget.TextView message;
    /**
     * These are bindings of included layouts, not views; the views inside them are reached through
     * these bindings.
     */
    @NonNull
    public final com.talraren.p406.databinding.StepProgressLayoutBinding progressBar;
    @NonNull
    public final com.talraren.p406.databinding.StepToolbarBinding toolbar;
    @Bindable
    protected com.talraren.p406.wizard.devices.activators436.EnablingActivators436ViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass reserves; the view arguments
     * come from its slot table.
     */
    protected EnablingActivators436FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , com.github.mmin18.widget.RealtimeBlurView blur
        , androidx.recyclerview.widget.RecyclerView enablingActivatorsList
        , android.widget.TextView message
        , com.talraren.p406.databinding.StepProgressLayoutBinding progressBar
        , com.talraren.p406.databinding.StepToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.blur = blur;
        this.enablingActivatorsList = enablingActivatorsList;
        this.message = message;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable com.talraren.p406.wizard.devices.activators436.EnablingActivators436ViewModel viewModel);
    @Nullable
    public com.talraren.p406.wizard.devices.activators436.EnablingActivators436ViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static EnablingActivators436FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true, the inflated root is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EnablingActivators436FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (EnablingActivators436FragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.enabling_activators436_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static EnablingActivators436FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EnablingActivators436FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the view is created detached.
        return (EnablingActivators436FragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.enabling_activators436_fragment, null, false, component);
    }
    public static EnablingActivators436FragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EnablingActivators436FragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an enabling_activators436_fragment layout for the
        // cast to match.
        return (EnablingActivators436FragmentBinding)bind(component, view, R.layout.enabling_activators436_fragment);
    }
}
