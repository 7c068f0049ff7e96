/*
 * Base binding type for the item_verify_list_radio_devices layout. It exposes an image container,
 * a header label, an image view and a second text view, and it holds a bindable
 * DevicesListGreenItemViewModel. Static inflate and bind methods create or attach an instance for
 * that layout. The subclass implements setViewModel and fills the views from the model.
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
import com.talraren.p406.wizard.devices.adapters.DevicesListGreenItemViewModel;

public abstract class ItemVerifyListRadioDevicesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerImage;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textView7;

  /**
   * Returned by getViewModel; the subclass reads from it when binding, and it may be null.
   */
  @Bindable
  protected DevicesListGreenItemViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount because it tracks no observable fields.
   */
  protected ItemVerifyListRadioDevicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerImage, TextView headerLabel,
      AppCompatImageView imageView, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerImage = containerImage;
    this.headerLabel = headerLabel;
    this.imageView = imageView;
    this.textView7 = textView7;
  }

  /**
   * Implementations store the model and request a later rebind.
   */
  public abstract void setViewModel(@Nullable DevicesListGreenItemViewModel viewModel);

  @Nullable
  public DevicesListGreenItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemVerifyListRadioDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; it inflates the same layout.
   */
  @NonNull
  @Deprecated
  public static ItemVerifyListRadioDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVerifyListRadioDevicesBinding>inflateInternal(inflater, R.layout.item_verify_list_radio_devices, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached to any view group.
   */
  @NonNull
  public static ItemVerifyListRadioDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerifyListRadioDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVerifyListRadioDevicesBinding>inflateInternal(inflater, R.layout.item_verify_list_radio_devices, null, false, component);
  }

  /**
   * Wraps an existing item_verify_list_radio_devices view instead of inflating one.
   */
  @NonNull
  public static ItemVerifyListRadioDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerifyListRadioDevicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemVerifyListRadioDevicesBinding)bind(component, view, R.layout.item_verify_list_radio_devices);
  }
}
