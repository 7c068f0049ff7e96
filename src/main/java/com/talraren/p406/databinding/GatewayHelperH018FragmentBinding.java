/*
 * Declares the typed binding for the gateway_helper_h018_fragment layout, exposing the included
 * step toolbar binding and the upgrade helper view model. The subclass supplies setViewModel and
 * does the actual view updates. Every static factory resolves to ViewDataBinding's inflateInternal
 * or bind with this single layout id. The overloads without a component argument substitute
 * DataBindingUtil's default component.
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
import com.talraren.p406.wizard.gateway.upgrade.GatewayHelperH018ViewModel;

public abstract class GatewayHelperH018FragmentBinding extends ViewDataBinding {
  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it, or null before any
   * model is assigned.
   */
  @Bindable
  protected GatewayHelperH018ViewModel mViewModel;

  protected GatewayHelperH018FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable GatewayHelperH018ViewModel viewModel);

  @Nullable
  public GatewayHelperH018ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GatewayHelperH018FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated root is added to the
    // given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayHelperH018FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GatewayHelperH018FragmentBinding>inflateInternal(inflater, R.layout.gateway_helper_h018_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GatewayHelperH018FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayHelperH018FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must place the returned root view itself.
    return ViewDataBinding.<GatewayHelperH018FragmentBinding>inflateInternal(inflater, R.layout.gateway_helper_h018_fragment, null, false, component);
  }

  @NonNull
  public static GatewayHelperH018FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayHelperH018FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast is valid only if the view was inflated from
    // this same layout.
    return (GatewayHelperH018FragmentBinding)bind(component, view, R.layout.gateway_helper_h018_fragment);
  }
}
