/*
 * Declares the public face of the wireless node screen binding: typed references to its animation
 * view, two text views, the included toolbar and progress layouts, and the view model slot. Every
 * inflate and bind factory method resolves to the verify_wireless_node_fragment layout and lets
 * the data binding library create the concrete instance. setViewModel is left to that subclass,
 * which also flags a rebind.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VerifyWirelessNodeFragmentBinding extends ViewDataBinding {

    // bindings
    @Bindable
    protected com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeViewModel mViewModel;


    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final TextView message;
    public final TextView messageStatus;
    @NonNull
    public final com.talraren.p406.databinding.StepProgressLayoutBinding progressBar;
    @NonNull
    public final com.talraren.p406.databinding.StepToolbarBinding toolbar;
    /**
     * Receives views already located by the subclass. _localFieldCount tells the base class how
     * many observed fields to track.
     */
    protected VerifyWirelessNodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView, android.widget.TextView message, android.widget.TextView messageStatus, com.talraren.p406.databinding.StepProgressLayoutBinding progressBar, com.talraren.p406.databinding.StepToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.message = message;
        this.messageStatus = messageStatus;
        this.progressBar = progressBar;
        this.toolbar = toolbar;

    }
    public abstract void setViewModel(@Nullable com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeViewModel viewModel);

    /**
     * Returns null until a view model has been set.
     */
    public com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static VerifyWirelessNodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component. With attachToRoot false, root only supplies
        // layout parameters and the caller must add the returned view itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VerifyWirelessNodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<VerifyWirelessNodeFragmentBinding>inflateInternal(inflater, com.talraren.p406.R.layout.verify_wireless_node_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static VerifyWirelessNodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VerifyWirelessNodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no layout parameters from a container.
        return androidx.databinding.ViewDataBinding.<VerifyWirelessNodeFragmentBinding>inflateInternal(inflater, com.talraren.p406.R.layout.verify_wireless_node_fragment, null, false, component);
    }
    public static VerifyWirelessNodeFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VerifyWirelessNodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast assumes the view came from
        // verify_wireless_node_fragment.
        return (VerifyWirelessNodeFragmentBinding)bind(component, view, com.talraren.p406.R.layout.verify_wireless_node_fragment);
    }
}
