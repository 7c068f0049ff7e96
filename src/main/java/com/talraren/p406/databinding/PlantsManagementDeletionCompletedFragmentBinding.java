/*
 * Declares the binding for the deletion-completed layout. It exposes public fields for the
 * container and the included toolbar, a bindable view model slot, and static factories that
 * inflate or bind that layout. Each factory without a component argument delegates to its overload
 * with DataBindingUtil's default component, and the result is cast to this type.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public abstract class PlantsManagementDeletionCompletedFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.talraren.p406.databinding.StepToolbarBinding toolbar;
    /**
     * Held here and read by getViewModel; subclasses write it through setViewModel.
     */
    @Bindable
    protected com.talraren.p406.plantsmanagement.PlantsManagementDeletionCompletedViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields a subclass tracks. This
     * constructor only stores the views it is given.
     */
    protected PlantsManagementDeletionCompletedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , com.talraren.p406.databinding.StepToolbarBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable com.talraren.p406.plantsmanagement.PlantsManagementDeletionCompletedViewModel viewModel);
    @Nullable
    public com.talraren.p406.plantsmanagement.PlantsManagementDeletionCompletedViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates the layout under root. With attachToRoot false, root only supplies layout
     * parameters and the new view is not added to it.
     */
    @NonNull
    public static PlantsManagementDeletionCompletedFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlantsManagementDeletionCompletedFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PlantsManagementDeletionCompletedFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.plants_management_deletion_completed_fragment, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent by calling the component overload with a null root and
     * attachToRoot false.
     */
    @NonNull
    public static PlantsManagementDeletionCompletedFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlantsManagementDeletionCompletedFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (PlantsManagementDeletionCompletedFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.plants_management_deletion_completed_fragment, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static PlantsManagementDeletionCompletedFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlantsManagementDeletionCompletedFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (PlantsManagementDeletionCompletedFragmentBinding)bind(component, view, R.layout.plants_management_deletion_completed_fragment);
    }
}
