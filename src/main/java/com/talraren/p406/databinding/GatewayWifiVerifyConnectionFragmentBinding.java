/*
 * Holds typed references to the views of the gateway Wi-Fi verification screen, plus the view
 * model bound to them, and offers static factories that inflate that layout or attach to an
 * existing view through the data binding library. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which resolve the layout by
 * R.layout.gateway_wifi_verify_connection_fragment. The concrete subclass
 * GatewayWifiVerifyConnectionFragmentBindingImpl implements setViewModel, which stores into
 * mViewModel and schedules a rebind; getViewModel only reads that field back.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.gateway.GatewayWifiVerifyConnectionViewModel;

public abstract class GatewayWifiVerifyConnectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout layoutAnimation;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageStatus;

  /**
   * Not a view but the binding of an included layout; the subclass registers it as a contained
   * binding so its own bindings run with this one's.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView txtProgress;

  @Bindable
  protected GatewayWifiVerifyConnectionViewModel mViewModel;

  /**
   * Receives views already looked up by the subclass; _localFieldCount tells the base class how
   * many observable local fields it must track, and the subclass passes 4.
   */
  protected GatewayWifiVerifyConnectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, ConstraintLayout layoutAnimation,
      TextView message, TextView messageStatus, StepProgressLayoutBinding progressBar,
      StepToolbarBinding toolbar, TextView txtProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.layoutAnimation = layoutAnimation;
    this.message = message;
    this.messageStatus = messageStatus;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtProgress = txtProgress;
  }

  /**
   * Implemented by the subclass, which also marks the bound values dirty and requests a rebind, so
   * callers should use this rather than writing mViewModel.
   */
  public abstract void setViewModel(@Nullable GatewayWifiVerifyConnectionViewModel viewModel);

  @Nullable
  public GatewayWifiVerifyConnectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GatewayWifiVerifyConnectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayWifiVerifyConnectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When root is null or attachToRoot is false, the caller must add the returned binding's root
    // view to a hierarchy itself.
    return ViewDataBinding.<GatewayWifiVerifyConnectionFragmentBinding>inflateInternal(inflater, R.layout.gateway_wifi_verify_connection_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GatewayWifiVerifyConnectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayWifiVerifyConnectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so no parent layout parameters apply until the
    // caller adds the root view somewhere.
    return ViewDataBinding.<GatewayWifiVerifyConnectionFragmentBinding>inflateInternal(inflater, R.layout.gateway_wifi_verify_connection_fragment, null, false, component);
  }

  public static GatewayWifiVerifyConnectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatewayWifiVerifyConnectionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (GatewayWifiVerifyConnectionFragmentBinding)bind(component, view, R.layout.gateway_wifi_verify_connection_fragment);
  }
}
