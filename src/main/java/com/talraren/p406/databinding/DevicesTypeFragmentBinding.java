/*
 * Declares the views of the devices_type_fragment layout: three TalrarenButton choices, a
 * LinearLayout, a RadioButton, and the included toolbar and step-progress bindings. It also holds
 * a bindable DevicesTypeViewModel slot and offers static inflate and bind factories. Factories
 * without a component pass DataBindingUtil's default component on to their deprecated counterpart,
 * which resolves the layout id through ViewDataBinding. Subclasses must supply setViewModel.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.DevicesTypeViewModel;

public abstract class DevicesTypeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnBluetooth;

  @NonNull
  public final TalrarenButton btnEnocean;

  @NonNull
  public final TalrarenButton btnFilare;

  @NonNull
  public final LinearLayout linearDoNotShowAnymore;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final RadioButton radioButtonEnvironmentsTutorial;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Written by the subclass's setViewModel and returned as-is by getViewModel, so it is null until
   * set.
   */
  @Bindable
  protected DevicesTypeViewModel mViewModel;

  /**
   * Receives already-resolved views; _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected DevicesTypeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TalrarenButton btnBluetooth, TalrarenButton btnEnocean, TalrarenButton btnFilare,
      LinearLayout linearDoNotShowAnymore, StepProgressLayoutBinding progressBar,
      RadioButton radioButtonEnvironmentsTutorial, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBluetooth = btnBluetooth;
    this.btnEnocean = btnEnocean;
    this.btnFilare = btnFilare;
    this.linearDoNotShowAnymore = linearDoNotShowAnymore;
    this.progressBar = progressBar;
    this.radioButtonEnvironmentsTutorial = radioButtonEnvironmentsTutorial;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DevicesTypeViewModel viewModel);

  @Nullable
  public DevicesTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevicesTypeFragmentBinding>inflateInternal(inflater, R.layout.devices_type_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached and takes no
    // layout params from a parent.
    return ViewDataBinding.<DevicesTypeFragmentBinding>inflateInternal(inflater, R.layout.devices_type_fragment, null, false, component);
  }

  public static DevicesTypeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesTypeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a devices_type_fragment layout, and the result is cast to this
    // type.
    return (DevicesTypeFragmentBinding)bind(component, view, R.layout.devices_type_fragment);
  }
}
