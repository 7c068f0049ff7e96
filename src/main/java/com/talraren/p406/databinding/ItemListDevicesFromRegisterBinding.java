/*
 * Defines the public binding type for R.layout.item_list_devices_from_register, which holds one
 * DevicesListItemViewModel. Its static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or the package's bind lookup, and those calls produce the
 * concrete subclass. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel;

public abstract class ItemListDevicesFromRegisterBinding extends ViewDataBinding {
  @Bindable
  protected DevicesListItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the base class
   * uses it to size its listener slots.
   */
  protected ItemListDevicesFromRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses store the model, mark it dirty and schedule a rebind, so the new value reaches the
   * views on the next binding pass.
   */
  public abstract void setViewModel(@Nullable DevicesListItemViewModel viewModel);

  @Nullable
  public DevicesListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemListDevicesFromRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDevicesFromRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ItemListDevicesFromRegisterBinding>inflateInternal(inflater, R.layout.item_list_devices_from_register, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListDevicesFromRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDevicesFromRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemListDevicesFromRegisterBinding>inflateInternal(inflater, R.layout.item_list_devices_from_register, null, false, component);
  }

  @NonNull
  public static ItemListDevicesFromRegisterBinding bind(@NonNull View view) {
    // Expects a view inflated from item_list_devices_from_register. The cast in the two-argument
    // overload is what rejects any other layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDevicesFromRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListDevicesFromRegisterBinding)bind(component, view, R.layout.item_list_devices_from_register);
  }
}
