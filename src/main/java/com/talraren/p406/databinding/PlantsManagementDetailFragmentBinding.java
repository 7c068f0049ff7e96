/*
 * Declares the binding for the plants-management detail layout. It exposes public fields for the
 * rename, timezone and delete buttons, the menu container, a message text view and the included
 * toolbar, plus a bindable view model slot. Static inflate and bind factories load that layout.
 * Each overload without a component argument uses DataBindingUtil's default component and casts
 * the result to this type.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public abstract class PlantsManagementDetailFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.talraren.p406.utils.customviews.TalrarenButton btnDelete;
    @NonNull
    public final com.talraren.p406.utils.customviews.TalrarenButton btnRename;
    @NonNull
    public final com.talraren.p406.utils.customviews.TalrarenButton btnTimezone;
    @NonNull
    public final android.widget.LinearLayout menuContainer;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final com.talraren.p406.databinding.StepToolbarBinding toolbar;
    /**
     * Read through getViewModel and written by the subclass's setViewModel, which also schedules
     * the rebind.
     */
    @Bindable
    protected com.talraren.p406.plantsmanagement.PlantsManagementDetailViewModel mViewModel;

    /**
     * Subclasses pass views already located in the inflated layout; this constructor only stores
     * them in the public fields.
     */
    protected PlantsManagementDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.talraren.p406.utils.customviews.TalrarenButton btnDelete
        , com.talraren.p406.utils.customviews.TalrarenButton btnRename
        , com.talraren.p406.utils.customviews.TalrarenButton btnTimezone
        , android.widget.LinearLayout menuContainer
        , android.widget.TextView message
        , com.talraren.p406.databinding.StepToolbarBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnRename = btnRename;
        this.btnTimezone = btnTimezone;
        this.menuContainer = menuContainer;
        this.message = message;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable com.talraren.p406.plantsmanagement.PlantsManagementDetailViewModel viewModel);
    @Nullable
    public com.talraren.p406.plantsmanagement.PlantsManagementDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root supplies layout parameters but the new view is not added to
     * it.
     */
    @NonNull
    public static PlantsManagementDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlantsManagementDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PlantsManagementDetailFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.plants_management_detail_fragment, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent by calling the component overload with a null root and attachToRoot
     * false.
     */
    @NonNull
    public static PlantsManagementDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlantsManagementDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (PlantsManagementDetailFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.plants_management_detail_fragment, null, false, component);
    }
    /**
     * Wraps an already inflated view of this layout rather than creating one.
     */
    public static PlantsManagementDetailFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlantsManagementDetailFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (PlantsManagementDetailFragmentBinding)bind(component, view, R.layout.plants_management_detail_fragment);
    }
}
