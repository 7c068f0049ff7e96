/*
 * Declares the typed binding for the gateway_helper_h015_fragment layout: it exposes the included
 * step toolbar binding and keeps the view model reference. setViewModel is left to a subclass,
 * which also pushes the value into the views. The static inflate and bind overloads all end in
 * ViewDataBinding's inflateInternal or bind with this one layout id. The shorter overloads only
 * fill in DataBindingUtil's default component.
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
import com.talraren.p406.wizard.gateway.GatewayHelperH015ViewModel;

public abstract class GatewayHelperH015FragmentBinding extends ViewDataBinding {
  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Written only through the subclass's setViewModel and read back by getViewModel; it stays null
   * until a model is set.
   */
  @Bindable
  protected GatewayHelperH015ViewModel mViewModel;

  protected GatewayHelperH015FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable GatewayHelperH015ViewModel viewModel);

  @Nullable
  public GatewayHelperH015ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GatewayHelperH015FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the inflated root is added to
    // the given parent, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayHelperH015FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GatewayHelperH015FragmentBinding>inflateInternal(inflater, R.layout.gateway_helper_h015_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GatewayHelperH015FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayHelperH015FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<GatewayHelperH015FragmentBinding>inflateInternal(inflater, R.layout.gateway_helper_h015_fragment, null, false, component);
  }

  @NonNull
  public static GatewayHelperH015FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayHelperH015FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only when that view came from this
    // same layout.
    return (GatewayHelperH015FragmentBinding)bind(component, view, R.layout.gateway_helper_h015_fragment);
  }
}
