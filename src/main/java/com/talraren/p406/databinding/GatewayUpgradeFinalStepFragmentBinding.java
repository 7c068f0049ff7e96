/*
 * Gives typed access to the gateway_upgrade_final_step_fragment layout: a close button, an image,
 * the message and sub-message texts, nested toolbar and progress bindings, and a
 * GatewayFirstStepViewModel slot. Callers obtain it through the static inflate or bind factories,
 * which all target that one layout resource and differ only in parent handling and binding
 * component. The subclass's setViewModel decides which views the model drives.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.gateway.GatewayFirstStepViewModel;

public abstract class GatewayUpgradeFinalStepFragmentBinding extends ViewDataBinding {
    public final TalrarenButton btnClose;
    public final AppCompatImageView gwImageView;
    public final TextView message;
    public final StepProgressLayoutBinding progressBar;
    public final TextView subMessage;
    public final StepToolbarBinding toolbar;
    /**
     * Written by the subclass's setViewModel and read back by getViewModel; it is null until set.
     */
    @Bindable
    protected GatewayFirstStepViewModel mViewModel;

    public abstract void setViewModel(GatewayFirstStepViewModel gatewayFirstStepViewModel);

    /**
     * The arguments follow field-name order. message and subMessage are both TextView, so swapping
     * them compiles but binds the wrong views.
     */
    protected GatewayUpgradeFinalStepFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TalrarenButton btnClose, AppCompatImageView gwImageView, TextView message, StepProgressLayoutBinding progressBar, TextView subMessage, StepToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.gwImageView = gwImageView;
        this.message = message;
        this.progressBar = progressBar;
        this.subMessage = subMessage;
        this.toolbar = toolbar;
    }

    public GatewayFirstStepViewModel getViewModel() {
        return this.mViewModel;
    }

    public static GatewayUpgradeFinalStepFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GatewayUpgradeFinalStepFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (GatewayUpgradeFinalStepFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gateway_upgrade_final_step_fragment, root, attachToRoot, component);
    }

    public static GatewayUpgradeFinalStepFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GatewayUpgradeFinalStepFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attach, so the caller must add the root view itself.
        return (GatewayUpgradeFinalStepFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gateway_upgrade_final_step_fragment, null, false, component);
    }

    public static GatewayUpgradeFinalStepFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GatewayUpgradeFinalStepFragmentBinding bind(View view, Object component) {
        // The cast holds only for a view inflated from gateway_upgrade_final_step_fragment, since
        // that layout id drives the lookup.
        return (GatewayUpgradeFinalStepFragmentBinding) bind(component, view, R.layout.gateway_upgrade_final_step_fragment);
    }
}
