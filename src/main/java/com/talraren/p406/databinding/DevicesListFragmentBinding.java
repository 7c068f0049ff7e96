/*
 * Declares the binding for a devices list screen. It holds final references to a RecyclerView, a
 * message TextView and the included toolbar and progress layouts, plus the bound
 * DevicesListViewModel. Static factories inflate devices_list_fragment or bind an existing view of
 * it. Overloads without a component pass the default component from DataBindingUtil, and the
 * concrete subclass does the view mapping and implements setViewModel.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.DevicesListViewModel;

@SuppressWarnings("HardCodedStringLiteral")
public abstract class DevicesListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView devicesList;
    @NonNull
    public final TextView message;
    @NonNull
    public final StepProgressLayoutBinding progressBar;
    @NonNull
    public final StepToolbarBinding toolbar;
    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel; it is null
     * until a model is set.
     */
    @Bindable
    protected DevicesListViewModel mViewModel;
    /**
     * _localFieldCount tells the base class how many observed fields the subclass registers; each
     * view reference is assigned once here and never replaced.
     */
    protected DevicesListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView devicesList, TextView message, StepProgressLayoutBinding progressBar,
        StepToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.devicesList = devicesList;
        this.message = message;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable DevicesListViewModel viewModel);
    @Nullable
    public DevicesListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DevicesListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DevicesListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; with attachToRoot false,
        // the parent only supplies layout parameters and the view is not added to it.
        return ViewDataBinding.<DevicesListFragmentBinding>inflateInternal(inflater, R.layout.devices_list_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static DevicesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DevicesListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view is neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<DevicesListFragmentBinding>inflateInternal(inflater, R.layout.devices_list_fragment, null, false, component);
    }
    public static DevicesListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DevicesListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from devices_list_fragment instead of inflating a new one.
        return (DevicesListFragmentBinding)bind(component, view, R.layout.devices_list_fragment);
    }
}
