/*
 * Declares the views and view model of the choose_device_fragment layout, and the static ways to
 * create or attach a binding for it. Each inflate and bind overload either supplies the default
 * DataBindingComponent or goes straight into ViewDataBinding with this layout's id.
 * ChooseDeviceFragmentBindingImpl extends this class, implements setViewModel and performs the
 * binding.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.wizard.generic.ChooseDeviceViewModel;

public abstract class ChooseDeviceFragmentBinding extends ViewDataBinding {

    /**
     * Filled once by the constructor from the mapped layout; progressBar and toolbar are bindings
     * of included layouts, not plain views.
     */
    public final RecyclerView listContainer;
    public final ConstraintLayout mainContainer;
    public final TextView message;
    public final StepProgressLayoutBinding progressBar;
    public final StepToolbarBinding toolbar;
    /**
     * Written by setViewModel in the subclass; getViewModel returns null until that call.
     */
    @Bindable
    protected ChooseDeviceViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed slots the subclass tracks; it goes unchanged to
     * ViewDataBinding.
     */
    protected ChooseDeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
                , RecyclerView listContainer, ConstraintLayout mainContainer, TextView message, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.mainContainer = mainContainer;
        this.message = message;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ChooseDeviceViewModel ViewModel);

    @Nullable
    public ChooseDeviceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ChooseDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component; with attachToRoot false, the root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChooseDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ChooseDeviceFragmentBinding>inflateInternal(inflater, com.talraren.p406.R.layout.choose_device_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static ChooseDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChooseDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller places the root view.
        return androidx.databinding.ViewDataBinding.<ChooseDeviceFragmentBinding>inflateInternal(inflater, com.talraren.p406.R.layout.choose_device_fragment, null, false, component);
    }
    public static ChooseDeviceFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChooseDeviceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an already inflated view; the layout id tells ViewDataBinding which binding
        // to build for it.
        return (ChooseDeviceFragmentBinding)bind(component, view, com.talraren.p406.R.layout.choose_device_fragment);
    }
}
