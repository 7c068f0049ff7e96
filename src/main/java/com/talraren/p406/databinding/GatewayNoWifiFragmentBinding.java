/*
 * Declares the typed binding for the gateway_no_wifi_fragment layout, exposing the setup button,
 * the message text and two included bindings: a step progress bar and a step toolbar. A subclass
 * implements setViewModel and fills the message and the included bindings from the model. All
 * inflate and bind overloads reach ViewDataBinding's inflateInternal or bind with this one layout
 * id. The overloads without a component argument pass DataBindingUtil's default component.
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

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.gateway.GatewayNoWifiViewModel;

public abstract class GatewayNoWifiFragmentBinding extends ViewDataBinding {
  /**
   * Exposed so the fragment can reach the button directly; no value in this binding is bound to
   * it.
   */
  @NonNull
  public final TalrarenButton btnSetupWifi;

  @NonNull
  public final TextView message;

  /**
   * Included binding for step_progress_layout; its own view model is set from this binding's
   * model.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Assigned only through setViewModel; getViewModel returns null until a model is set.
   */
  @Bindable
  protected GatewayNoWifiViewModel mViewModel;

  protected GatewayNoWifiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TalrarenButton btnSetupWifi, TextView message, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetupWifi = btnSetupWifi;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable GatewayNoWifiViewModel viewModel);

  @Nullable
  public GatewayNoWifiViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GatewayNoWifiFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component form; attachToRoot controls whether the inflated root joins the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayNoWifiFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GatewayNoWifiFragmentBinding>inflateInternal(inflater, R.layout.gateway_no_wifi_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GatewayNoWifiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayNoWifiFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is returned detached for the
    // caller to place.
    return ViewDataBinding.<GatewayNoWifiFragmentBinding>inflateInternal(inflater, R.layout.gateway_no_wifi_fragment, null, false, component);
  }

  @NonNull
  public static GatewayNoWifiFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayNoWifiFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast succeeds only for a view inflated from this
    // same layout.
    return (GatewayNoWifiFragmentBinding)bind(component, view, R.layout.gateway_no_wifi_fragment);
  }
}
