/*
 * Defines the public binding type for R.layout.item_list_devices_thermoregulation. Besides the
 * bound DevicesListItemViewModel, it exposes two views directly as fields, a TextView and an
 * AppCompatImageView. The concrete subclass looks these views up and passes them to the protected
 * constructor. The static inflate and bind overloads resolve the layout into that subclass, and
 * those without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel;

public abstract class ItemListDevicesThermoregulationBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so callers can use it directly without
   * findViewById.
   */
  @NonNull
  public final TextView ambientName;

  /**
   * Supplied by the subclass from its mapped view array, like ambientName.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @Bindable
  protected DevicesListItemViewModel mViewModel;

  /**
   * The base ViewDataBinding is built first. Both view fields are then assigned before any
   * subclass code runs against them.
   */
  protected ItemListDevicesThermoregulationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ambientName, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ambientName = ambientName;
    this.imageView = imageView;
  }

  /**
   * Implementations decide which views the model drives and when they refresh.
   */
  public abstract void setViewModel(@Nullable DevicesListItemViewModel viewModel);

  @Nullable
  public DevicesListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemListDevicesThermoregulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDevicesThermoregulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created by the layout lookup for the thermoregulation layout id.
    // attachToRoot chooses whether the inflated view is added to root.
    return ViewDataBinding.<ItemListDevicesThermoregulationBinding>inflateInternal(inflater, R.layout.item_list_devices_thermoregulation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListDevicesThermoregulationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDevicesThermoregulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemListDevicesThermoregulationBinding>inflateInternal(inflater, R.layout.item_list_devices_thermoregulation, null, false, component);
  }

  @NonNull
  public static ItemListDevicesThermoregulationBinding bind(@NonNull View view) {
    // The view must come from the thermoregulation layout, or the cast in the next overload fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDevicesThermoregulationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListDevicesThermoregulationBinding)bind(component, view, R.layout.item_list_devices_thermoregulation);
  }
}
