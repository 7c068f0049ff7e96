/*
 * Base binding for the item_list_devices_collocation layout, which exposes no views or variables
 * of its own, only the root. The inflate overloads build a new tree from that layout, and the bind
 * overloads wrap an existing one. The versions without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated versions, which pass the
 * layout id to ViewDataBinding.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public abstract class ItemListDevicesCollocationBinding extends ViewDataBinding {
  protected ItemListDevicesCollocationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemListDevicesCollocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDevicesCollocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListDevicesCollocationBinding>inflateInternal(inflater, R.layout.item_list_devices_collocation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListDevicesCollocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDevicesCollocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached for the caller to add to a
    // container later.
    return ViewDataBinding.<ItemListDevicesCollocationBinding>inflateInternal(inflater, R.layout.item_list_devices_collocation, null, false, component);
  }

  @NonNull
  public static ItemListDevicesCollocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDevicesCollocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_list_devices_collocation.
    return (ItemListDevicesCollocationBinding)bind(component, view, R.layout.item_list_devices_collocation);
  }
}
