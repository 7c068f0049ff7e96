/*
 * Declares the binding for a card device list row: one text view and an
 * IdentifyCardDevicesListViewModel variable. Static inflate and bind helpers all resolve to
 * item_list_verify_card_devices. A subclass implements setViewModel and supplies the found text
 * view.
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
import com.talraren.p406.wizard.verifyplant.IdentifyCardDevicesListViewModel;

public abstract class ItemListVerifyCardDevicesBinding extends ViewDataBinding {
  /**
   * The concrete binding writes the view model's text here.
   */
  @NonNull
  public final TextView cardAssociatedDeviceListItem;

  @Bindable
  protected IdentifyCardDevicesListViewModel mViewModel;

  /**
   * The text view arrives already found and cast by the subclass.
   */
  protected ItemListVerifyCardDevicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cardAssociatedDeviceListItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAssociatedDeviceListItem = cardAssociatedDeviceListItem;
  }

  public abstract void setViewModel(@Nullable IdentifyCardDevicesListViewModel ViewModel);

  @Nullable
  public IdentifyCardDevicesListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent(); the deprecated ones
   * take it explicitly.
   */
  @NonNull
  public static ItemListVerifyCardDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListVerifyCardDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListVerifyCardDevicesBinding>inflateInternal(inflater, R.layout.item_list_verify_card_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListVerifyCardDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller attaches the row.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListVerifyCardDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListVerifyCardDevicesBinding>inflateInternal(inflater, R.layout.item_list_verify_card_devices, null, false, component);
  }

  /**
   * Wraps an inflated view; the cast expects the item_list_verify_card_devices layout.
   */
  public static ItemListVerifyCardDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListVerifyCardDevicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemListVerifyCardDevicesBinding)bind(component, view, R.layout.item_list_verify_card_devices);
  }
}
