/*
 * Declares the binding for the item_list_devices_436 row layout. It holds the row's ambient-name
 * text, image container and image view, plus the bound DevicesListItemViewModel, and offers static
 * factories that either inflate the layout or attach to an existing view. Each inflate or bind
 * overload without a component forwards to its component-taking twin with
 * DataBindingUtil.getDefaultComponent(), and those hand R.layout.item_list_devices_436 to
 * ViewDataBinding. The view fields are final and set once in the constructor; only mViewModel
 * changes afterwards, through the subclass's setViewModel.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel;

public abstract class ItemListDevices436Binding extends ViewDataBinding {
  @NonNull
  public final TextView ambientName;

  @NonNull
  public final LinearLayout containerImage;

  @NonNull
  public final AppCompatImageView imageView;

  @Bindable
  protected DevicesListItemViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the three view arguments are stored
   * without checks.
   */
  protected ItemListDevices436Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ambientName, LinearLayout containerImage, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ambientName = ambientName;
    this.containerImage = containerImage;
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable DevicesListItemViewModel viewModel);

  @Nullable
  public DevicesListItemViewModel getViewModel() {
    // Returns whatever setViewModel last stored: null before the first call, or after null is set.
    return mViewModel;
  }

  @NonNull
  public static ItemListDevices436Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDevices436Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListDevices436Binding>inflateInternal(inflater, R.layout.item_list_devices_436, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListDevices436Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDevices436Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not added to any
    // ViewGroup.
    return ViewDataBinding.<ItemListDevices436Binding>inflateInternal(inflater, R.layout.item_list_devices_436, null, false, component);
  }

  public static ItemListDevices436Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListDevices436Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListDevices436Binding)bind(component, view, R.layout.item_list_devices_436);
  }
}
