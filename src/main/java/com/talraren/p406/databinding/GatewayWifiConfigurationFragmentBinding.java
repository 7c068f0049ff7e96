/*
 * Gives typed access to the gateway_wifi_configuration_fragment layout. It holds buttons to
 * proceed with or without Wi-Fi, a frame, two signal images, message, instruction, question and
 * network texts, a row container, and nested toolbar and progress bindings. A slot holds a
 * GatewayWifiConfigurationViewModel, assigned through the abstract setViewModel that a subclass
 * implements. Callers get an instance from the static inflate or bind factories. All of them
 * resolve this one layout and differ only in parent handling and the binding component passed.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.gateway.GatewayWifiConfigurationViewModel;

public abstract class GatewayWifiConfigurationFragmentBinding extends ViewDataBinding {
    public final TalrarenButton btnProceedWithWifi;
    public final TalrarenButton btnProceedWithoutWifi;
    public final FrameLayout frameWithoutWifi;
    public final AppCompatImageView ivWifiLockedSignal;
    public final AppCompatImageView ivWifiSignal;
    public final TextView message;
    public final TextView msgInstruction;
    public final TextView msgQuestion;
    public final StepProgressLayoutBinding progressBar;
    public final RelativeLayout rlWifiItemContainer;
    public final StepToolbarBinding toolbar;
    public final TextView tvNetworkInfo;
    public final TextView tvNetworkName;
    /**
     * Assigned only through the subclass's setViewModel; getViewModel returns it, null until a
     * model is set.
     */
    @Bindable
    protected GatewayWifiConfigurationViewModel mViewModel;

    public abstract void setViewModel(GatewayWifiConfigurationViewModel gatewayWifiConfigurationViewModel);

    /**
     * Parameters follow the alphabetical order of the field names. Several share a type (three
     * TextViews for messages, two TalrarenButtons, two image views), so swapped arguments compile but
     * bind the wrong views.
     */
    protected GatewayWifiConfigurationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TalrarenButton btnProceedWithWifi, TalrarenButton btnProceedWithoutWifi, FrameLayout frameWithoutWifi, AppCompatImageView ivWifiLockedSignal, AppCompatImageView ivWifiSignal, TextView message, TextView msgInstruction, TextView msgQuestion, StepProgressLayoutBinding progressBar, RelativeLayout rlWifiItemContainer, StepToolbarBinding toolbar, TextView tvNetworkInfo, TextView tvNetworkName) {
        // The subclass supplies the local field count, which tells the base class how many
        // observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceedWithWifi = btnProceedWithWifi;
        this.btnProceedWithoutWifi = btnProceedWithoutWifi;
        this.frameWithoutWifi = frameWithoutWifi;
        this.ivWifiLockedSignal = ivWifiLockedSignal;
        this.ivWifiSignal = ivWifiSignal;
        this.message = message;
        this.msgInstruction = msgInstruction;
        this.msgQuestion = msgQuestion;
        this.progressBar = progressBar;
        this.rlWifiItemContainer = rlWifiItemContainer;
        this.toolbar = toolbar;
        this.tvNetworkInfo = tvNetworkInfo;
        this.tvNetworkName = tvNetworkName;
    }

    /**
     * Returns the last model given to setViewModel, which may be null.
     */
    public GatewayWifiConfigurationViewModel getViewModel() {
        return this.mViewModel;
    }

    public static GatewayWifiConfigurationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's app-wide default component, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GatewayWifiConfigurationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // If attachToRoot is true the inflated tree is added to root. Either way, root supplies
        // the layout params.
        return (GatewayWifiConfigurationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gateway_wifi_configuration_fragment, root, attachToRoot, component);
    }

    public static GatewayWifiConfigurationFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GatewayWifiConfigurationFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the returned root view is detached and the caller must attach it.
        return (GatewayWifiConfigurationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gateway_wifi_configuration_fragment, null, false, component);
    }

    public static GatewayWifiConfigurationFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GatewayWifiConfigurationFragmentBinding bind(View view, Object component) {
        // The cast assumes the view came from gateway_wifi_configuration_fragment, since that
        // layout id drives the lookup.
        return (GatewayWifiConfigurationFragmentBinding) bind(component, view, R.layout.gateway_wifi_configuration_fragment);
    }
}
