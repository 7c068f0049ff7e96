/*
 * Declares the binding for the gateway start layout. It holds final references to the layout's
 * four buttons, the message text, the root ConstraintLayout and the bindings of the included
 * toolbar and step progress layouts, plus a bindable view model slot. Every static inflate and
 * bind helper ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.gateway_start_fragment. The library therefore chooses the instance that applies the
 * view model. setViewModel is abstract; getViewModel only returns whatever that implementation
 * last stored in mViewModel.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.gateway.GatewayStartViewModel;

public abstract class GatewayStartFragmentBinding extends ViewDataBinding {

  @NonNull
  public final TalrarenButton fwUpgradeGwButton;

  @NonNull
  public final TextView gatewayMessage;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final TalrarenButton substituteGwButton;

  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TalrarenButton updateGwButton;

  @NonNull
  public final TalrarenButton updateWifiButton;

  /**
   * Written only by the subclass's setViewModel and read by getViewModel, so it is null until a
   * model is first assigned.
   */
  @Bindable
  protected GatewayStartViewModel mViewModel;

  /**
   * The views arrive already resolved, and _localFieldCount tells the base class how many
   * observable slots it must track for this layout.
   */
  protected GatewayStartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TalrarenButton fwUpgradeGwButton, TextView gatewayMessage,
      ConstraintLayout layout, StepProgressLayoutBinding progressBar, TalrarenButton substituteGwButton,
      StepToolbarBinding toolbar, TalrarenButton updateGwButton, TalrarenButton updateWifiButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fwUpgradeGwButton = fwUpgradeGwButton;
    this.gatewayMessage = gatewayMessage;
    this.layout = layout;
    this.progressBar = progressBar;
    this.substituteGwButton = substituteGwButton;
    this.toolbar = toolbar;
    this.updateGwButton = updateGwButton;
    this.updateWifiButton = updateWifiButton;
  }

  public abstract void setViewModel(@Nullable GatewayStartViewModel viewModel);

  @Nullable
  public GatewayStartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GatewayStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. Following LayoutInflater rules, when attachToRoot is
    // false the root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GatewayStartFragmentBinding>inflateInternal(inflater, R.layout.gateway_start_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GatewayStartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GatewayStartFragmentBinding>inflateInternal(inflater, R.layout.gateway_start_fragment, null, false, component);
  }

  public static GatewayStartFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatewayStartFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast assumes
    // that binding is this type.
    return (GatewayStartFragmentBinding)bind(component, view, R.layout.gateway_start_fragment);
  }
}
