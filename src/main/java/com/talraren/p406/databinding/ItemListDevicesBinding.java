/*
 * Declares the binding for the item_list_devices row. It has three public views (ambientName,
 * containerImage and imageView), fixed at construction, and a @Bindable DevicesListItemViewModel
 * that only the subclass's setViewModel writes. Callers get an instance from inflate, which builds
 * the views from R.layout.item_list_devices, or from bind, which wraps a view already inflated
 * from that layout. Overloads without a component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ItemListDevicesBinding extends ViewDataBinding {
  @NonNull
  public final TextView ambientName;

  @NonNull
  public final LinearLayout containerImage;

  @NonNull
  public final AppCompatImageView imageView;

  @Bindable
  protected DevicesListItemViewModel mViewModel;

  /**
   * The subclass passes the views it mapped from the layout, and they are stored as given.
   */
  protected ItemListDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ambientName, LinearLayout containerImage, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ambientName = ambientName;
    this.containerImage = containerImage;
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable DevicesListItemViewModel viewModel);

  @Nullable
  public DevicesListItemViewModel getViewModel() {
    // Null until setViewModel stores a model, and null again after it stores null.
    return mViewModel;
  }

  @NonNull
  public static ItemListDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach inflateInternal unchanged, so they act as they do in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ItemListDevicesBinding>inflateInternal(inflater, R.layout.item_list_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root itself.
    return ViewDataBinding.<ItemListDevicesBinding>inflateInternal(inflater, R.layout.item_list_devices, null, false, component);
  }

  public static ItemListDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the given view rather than inflating, and casts the generic result to this binding
    // type.
    return (ItemListDevicesBinding)bind(component, view, R.layout.item_list_devices);
  }
}
