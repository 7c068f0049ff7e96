/*
 * Base binding type for the item_verify_list_devices layout. It exposes the image container and
 * the image view and holds a bindable DevicesListVerifyItemViewModel. Static inflate and bind
 * methods build or attach an instance for that layout, and the concrete subclass implements
 * setViewModel and fills the views.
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
import com.talraren.p406.wizard.devices.adapters.DevicesListVerifyItemViewModel;

public abstract class ItemVerifyListDevicesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerImage;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Returned unchanged by getViewModel; the subclass binds from it, and it may be null.
   */
  @Bindable
  protected DevicesListVerifyItemViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected ItemVerifyListDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerImage, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerImage = containerImage;
    this.imageView = imageView;
  }

  /**
   * Implementations record the model and request a rebind; the views update later.
   */
  public abstract void setViewModel(@Nullable DevicesListVerifyItemViewModel viewModel);

  @Nullable
  public DevicesListVerifyItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot false, root only shapes layout parameters.
   */
  @NonNull
  public static ItemVerifyListDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit component but inflate the same layout resource.
   */
  @NonNull
  @Deprecated
  public static ItemVerifyListDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVerifyListDevicesBinding>inflateInternal(inflater, R.layout.item_verify_list_devices, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static ItemVerifyListDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerifyListDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVerifyListDevicesBinding>inflateInternal(inflater, R.layout.item_verify_list_devices, null, false, component);
  }

  /**
   * Wraps an already inflated item_verify_list_devices view instead of inflating a new one.
   */
  @NonNull
  public static ItemVerifyListDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerifyListDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVerifyListDevicesBinding)bind(component, view, R.layout.item_verify_list_devices);
  }
}
