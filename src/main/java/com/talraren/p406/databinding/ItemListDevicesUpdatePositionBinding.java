/*
 * Typed base class for the item_list_devices_update_position layout. It exposes the container and
 * image views and holds the bindable view model. Each static inflate and bind overload finishes in
 * ViewDataBinding.inflateInternal or bind with this layout id, and returns the generated subclass
 * as this type.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.adapters.DevicesUpdatePositionItemViewModel;

public abstract class ItemListDevicesUpdatePositionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerImage;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Only the subclass's setViewModel writes this field; getViewModel returns it as it is.
   */
  @Bindable
  protected DevicesUpdatePositionItemViewModel mViewModel;

  /**
   * The views come from the subclass, which takes them from its mapped bindings array.
   */
  protected ItemListDevicesUpdatePositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerImage, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerImage = containerImage;
    this.imageView = imageView;
  }

  public abstract void setViewModel(DevicesUpdatePositionItemViewModel viewModel);

  public DevicesUpdatePositionItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemListDevicesUpdatePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so no component needs to be passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDevicesUpdatePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for inflation, and the new row is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemListDevicesUpdatePositionBinding>inflateInternal(inflater, R.layout.item_list_devices_update_position, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListDevicesUpdatePositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDevicesUpdatePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new view is not attached anywhere.
    return ViewDataBinding.<ItemListDevicesUpdatePositionBinding>inflateInternal(inflater, R.layout.item_list_devices_update_position, null, false, component);
  }

  public static ItemListDevicesUpdatePositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListDevicesUpdatePositionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in should be the root of this layout; the result of the generic bind is cast
    // to this type.
    return (ItemListDevicesUpdatePositionBinding)bind(component, view, R.layout.item_list_devices_update_position);
  }
}
