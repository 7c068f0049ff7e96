/*
 * Declares the typed binding for item_device_detail: it exposes the image container and the image
 * view and holds a DevicesDetailItemViewModel for the layout's expressions. The static inflate
 * overloads build the binding from R.layout.item_device_detail through
 * ViewDataBinding.inflateInternal, and the bind overloads attach it to a view already inflated
 * from that layout. The overloads without a component pass DataBindingUtil's default one.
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
import com.talraren.p406.wizard.devices.adapters.DevicesDetailItemViewModel;

public abstract class ItemDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerImage;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns whatever is stored
   * here.
   */
  @Bindable
  protected DevicesDetailItemViewModel mViewModel;

  /**
   * Subclasses supply the container and image views, which stay fixed for the life of the binding
   * as final fields.
   */
  protected ItemDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerImage, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerImage = containerImage;
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable DevicesDetailItemViewModel viewModel);

  @Nullable
  public DevicesDetailItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceDetailBinding>inflateInternal(inflater, R.layout.item_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller has to place the returned
    // root itself.
    return ViewDataBinding.<ItemDeviceDetailBinding>inflateInternal(inflater, R.layout.item_device_detail, null, false, component);
  }

  public static ItemDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.item_device_detail.
    return (ItemDeviceDetailBinding)bind(component, view, R.layout.item_device_detail);
  }
}
