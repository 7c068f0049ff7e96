/*
 * Typed view holder for the thermoregulation_devices_list_fragment layout. It exposes a
 * RecyclerView of devices, the main ConstraintLayout, a message TextView and nested bindings for
 * the included progress layout and step toolbar, plus a bindable
 * ThermoregulationDevicesListViewModel. Static inflate and bind overloads create or attach an
 * instance for that layout id. The shorter overloads supply DataBindingUtil's default component to
 * the deprecated forms, and the subclass implements setViewModel.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.thermoregulation.ui.devicesList.ThermoregulationDevicesListViewModel;

public abstract class ThermoregulationDevicesListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  /**
   * Both this field and toolbar are bindings of included layouts, not Views. Their own views and
   * roots are reached through them.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected ThermoregulationDevicesListViewModel mViewModel;

  /**
   * The subclass reads these views from its bindings array before calling this, and
   * _localFieldCount passes through to ViewDataBinding.
   */
  protected ThermoregulationDevicesListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView devicesList, ConstraintLayout mainContainer,
      TextView message, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devicesList = devicesList;
    this.mainContainer = mainContainer;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ThermoregulationDevicesListViewModel viewModel);

  @Nullable
  public ThermoregulationDevicesListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ThermoregulationDevicesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. Otherwise
    // root only lends layout parameters when non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermoregulationDevicesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThermoregulationDevicesListFragmentBinding>inflateInternal(inflater, R.layout.thermoregulation_devices_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ThermoregulationDevicesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermoregulationDevicesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached, so the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<ThermoregulationDevicesListFragmentBinding>inflateInternal(inflater, R.layout.thermoregulation_devices_list_fragment, null, false, component);
  }

  @NonNull
  public static ThermoregulationDevicesListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermoregulationDevicesListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ThermoregulationDevicesListFragmentBinding)bind(component, view, R.layout.thermoregulation_devices_list_fragment);
  }
}
