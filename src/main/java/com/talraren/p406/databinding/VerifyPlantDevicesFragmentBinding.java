/*
 * Holds the view model and the included step toolbar binding for the verify_plant_devices_fragment
 * layout, plus the static inflate and bind entry points. Every overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Overloads without a
 * component argument pass DataBindingUtil's default component. The model lives in mViewModel and
 * changes only through the abstract setViewModel, which the concrete subclass implements by
 * handing it to the toolbar.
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
import com.talraren.p406.wizard.verifyplant.VerifyPlantDevicesViewModel_A117;

public abstract class VerifyPlantDevicesFragmentBinding extends ViewDataBinding {
  /**
   * The only exposed view reference: the binding of the included toolbar layout.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected VerifyPlantDevicesViewModel_A117 mViewModel;

  protected VerifyPlantDevicesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable VerifyPlantDevicesViewModel_A117 viewModel);

  @Nullable
  public VerifyPlantDevicesViewModel_A117 getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false only uses root for layout parameters.
   */
  @NonNull
  public static VerifyPlantDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerifyPlantDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerifyPlantDevicesFragmentBinding>inflateInternal(inflater, R.layout.verify_plant_devices_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VerifyPlantDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerifyPlantDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached: the caller adds the returned root itself.
    return ViewDataBinding.<VerifyPlantDevicesFragmentBinding>inflateInternal(inflater, R.layout.verify_plant_devices_fragment, null, false, component);
  }

  /**
   * Expects a view inflated from verify_plant_devices_fragment.
   */
  public static VerifyPlantDevicesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyPlantDevicesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VerifyPlantDevicesFragmentBinding)bind(component, view, R.layout.verify_plant_devices_fragment);
  }
}
