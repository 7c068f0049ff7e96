/*
 * Declares the view handles for the device edit-name layout, which are a TalrarenEditText, an
 * error TextView, a message TextView and a nested step toolbar binding, along with a
 * DeviceActivatorEditNameViewModel slot. A concrete subclass must implement setViewModel and pass
 * the mapped views to the constructor. The inflate and bind factories resolve
 * R.layout.device_edit_name_fragment through ViewDataBinding, using the default
 * DataBindingComponent when none is given.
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
import com.talraren.p406.utils.customviews.TalrarenEditText;
import com.talraren.p406.wizard.devices.deviceActivators.DeviceActivatorEditNameViewModel;

public abstract class DeviceEditNameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenEditText etDeviceName;

  @NonNull
  public final TextView etError;

  @NonNull
  public final TextView message;

  /**
   * Nested binding of the included toolbar layout; its views are reached through this object.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Holds the model stored by the subclass's setViewModel, and is read back by getViewModel.
   */
  @Bindable
  protected DeviceActivatorEditNameViewModel mViewModel;

  protected DeviceEditNameFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenEditText etDeviceName, TextView etError, TextView message,
      StepToolbarBinding toolbar) {
    // _localFieldCount is the number of observable sources the concrete subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etDeviceName = etDeviceName;
    this.etError = etError;
    this.message = message;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DeviceActivatorEditNameViewModel viewModel);

  @Nullable
  public DeviceActivatorEditNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceEditNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, as the other overloads without one do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceEditNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceEditNameFragmentBinding>inflateInternal(inflater, R.layout.device_edit_name_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceEditNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceEditNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<DeviceEditNameFragmentBinding>inflateInternal(inflater, R.layout.device_edit_name_fragment, null, false, component);
  }

  public static DeviceEditNameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceEditNameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root, since the binding found for it is cast to this type.
    return (DeviceEditNameFragmentBinding)bind(component, view, R.layout.device_edit_name_fragment);
  }
}
