/*
 * Declares the binding type for the Wi-Fi password screen: the views fragments reach directly, the
 * view model slot, and static factories that either inflate the password layout or bind an already
 * inflated view. setViewModel is left to subclasses. The factories return whatever binding
 * inflateInternal or bind produce for this layout, cast to this type.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.gateway.GatewayWifiPasswordViewModel;

@SuppressWarnings("unused")
public abstract class GatewayWifiPasswordFragmentBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected GatewayWifiPasswordViewModel mViewModel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtPassword;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout pswId;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Tells the base class how many observed local fields a subclass will register.
   */
  protected GatewayWifiPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatEditText edtPassword,
      android.widget.TextView message, StepProgressLayoutBinding progressBar,
      com.google.android.material.textfield.TextInputLayout pswId, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPassword = edtPassword;
    this.message = message;
    this.progressBar = progressBar;
    this.pswId = pswId;
    this.toolbar = toolbar;
  }

  @NonNull
  public static GatewayWifiPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GatewayWifiPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayWifiPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding created for this layout id is of this type; otherwise it
    // throws ClassCastException here.
    return (GatewayWifiPasswordFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gateway_wifi_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GatewayWifiPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and false yields a detached view, so no parent layout parameters
    // are applied.
    return (GatewayWifiPasswordFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gateway_wifi_password_fragment, null, false, component);
  }

  @NonNull
  public static GatewayWifiPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayWifiPasswordFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view already inflated from the password layout.
    return (GatewayWifiPasswordFragmentBinding)bind(component, view, R.layout.gateway_wifi_password_fragment);
  }

  @Nullable
  public GatewayWifiPasswordViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable GatewayWifiPasswordViewModel viewModel);
}
