/*
 * Typed base class for the item_list_diverter_type layout. It has no view fields, only the
 * bindable view model. Its inflate and bind overloads pass this layout id to ViewDataBinding, and
 * the default-component overloads forward to the ones that take a component.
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
import com.talraren.p406.wizard.devices.adapters.DevicesDiverterTypeItemViewModel;

public abstract class ItemListDiverterTypeBinding extends ViewDataBinding {
  /**
   * Only the subclass's setViewModel writes this field.
   */
  @Bindable
  protected DevicesDiverterTypeItemViewModel mViewModel;

  /**
   * No views are passed in, since the layout exposes none as fields.
   */
  protected ItemListDiverterTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(DevicesDiverterTypeItemViewModel viewModel);

  public DevicesDiverterTypeItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemListDiverterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDiverterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is added to the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemListDiverterTypeBinding>inflateInternal(inflater, R.layout.item_list_diverter_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListDiverterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDiverterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view is detached.
    return ViewDataBinding.<ItemListDiverterTypeBinding>inflateInternal(inflater, R.layout.item_list_diverter_type, null, false, component);
  }

  public static ItemListDiverterTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListDiverterTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout, and the generic result is cast to this type.
    return (ItemListDiverterTypeBinding)bind(component, view, R.layout.item_list_diverter_type);
  }
}
