/*
 * Gives typed access to the gateway_timezone_rxtx_fragment layout: the animation view, the message
 * text, the nested bindings for the included toolbar and step-progress layouts, and a slot for the
 * screen's view model. Callers get an instance from one of the static inflate or bind factories.
 * All of them resolve the same layout resource and differ only in how they treat the parent and
 * which binding component they pass. After that, callers hand in a view model through
 * setViewModel, and a subclass decides what the views show.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.gateway.timezone.GatewayTimeZoneRxTxViewModel;

public abstract class GatewayTimezoneRxtxFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView message;

  /**
   * A nested binding rather than a View; its own root view sits inside this layout.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Set only by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected GatewayTimeZoneRxTxViewModel mViewModel;

  protected GatewayTimezoneRxtxFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, TextView message,
      StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable GatewayTimeZoneRxTxViewModel viewModel);

  @Nullable
  public GatewayTimeZoneRxTxViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GatewayTimezoneRxtxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as the app-wide default, which is null unless
    // one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GatewayTimezoneRxtxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GatewayTimezoneRxtxFragmentBinding>inflateInternal(inflater, R.layout.gateway_timezone_rxtx_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GatewayTimezoneRxtxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GatewayTimezoneRxtxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the inflated tree detached; the caller
    // adds binding.getRoot() itself.
    return ViewDataBinding.<GatewayTimezoneRxtxFragmentBinding>inflateInternal(inflater, R.layout.gateway_timezone_rxtx_fragment, null, false, component);
  }

  public static GatewayTimezoneRxtxFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatewayTimezoneRxtxFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from gateway_timezone_rxtx_fragment, since that
    // layout id is what the lookup uses.
    return (GatewayTimezoneRxtxFragmentBinding)bind(component, view, R.layout.gateway_timezone_rxtx_fragment);
  }
}
