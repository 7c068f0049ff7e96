/*
 * Base binding for the helper_device_functions_fragment layout, exposing the included step toolbar
 * and a bindable HelperDeviceFunctionsViewModel. The view model lives in mViewModel and is written
 * through the abstract setViewModel, which the subclass implements to flag a rebind; getViewModel
 * only reads it back. Instances come from the static inflate and bind overloads. The versions
 * without a component argument supply DataBindingUtil's default component before reaching
 * ViewDataBinding.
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
import com.talraren.p406.wizard.devices.helper.HelperDeviceFunctionsViewModel;

public abstract class HelperDeviceFunctionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected HelperDeviceFunctionsViewModel mViewModel;

  protected HelperDeviceFunctionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the value and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable HelperDeviceFunctionsViewModel viewModel);

  @Nullable
  public HelperDeviceFunctionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HelperDeviceFunctionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperDeviceFunctionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelperDeviceFunctionsFragmentBinding>inflateInternal(inflater, R.layout.helper_device_functions_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HelperDeviceFunctionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperDeviceFunctionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached result: no parent is supplied and attachToRoot is false.
    return ViewDataBinding.<HelperDeviceFunctionsFragmentBinding>inflateInternal(inflater, R.layout.helper_device_functions_fragment, null, false, component);
  }

  @NonNull
  public static HelperDeviceFunctionsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperDeviceFunctionsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HelperDeviceFunctionsFragmentBinding)bind(component, view, R.layout.helper_device_functions_fragment);
  }
}
