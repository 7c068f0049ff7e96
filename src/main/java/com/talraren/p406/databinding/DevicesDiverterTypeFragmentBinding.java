/*
 * Holds typed references to the views of the devices_diverter_type_fragment layout: a message text
 * view, a recycler view, and nested bindings for the included toolbar and step progress layouts.
 * Every inflate overload and both bind overloads resolve through ViewDataBinding with this one
 * layout resource. The subclass then fills the fields and implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.DevicesDiverterTypeViewModel;

public abstract class DevicesDiverterTypeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  /**
   * This is an included layout's binding, not a view, so the progress bar's own views and view
   * model are reached through it.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  /**
   * This reference is only stored. Nothing in this binding fills the list, so the owner must
   * attach its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Kept bindable so observers of this binding can hear about changes. getViewModel returns it as
   * stored, and it may be null.
   */
  @Bindable
  protected DevicesDiverterTypeViewModel mViewModel;

  /**
   * Stores the four references exactly as the subclass unpacks them from the mapped slot array.
   * _localFieldCount sizes the base class's tracking of observed fields.
   */
  protected DevicesDiverterTypeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView message, StepProgressLayoutBinding progressBar,
      RecyclerView recyclerview, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the view model, marks the binding dirty and requests a rebind. Null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable DevicesDiverterTypeViewModel viewModel);

  @Nullable
  public DevicesDiverterTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesDiverterTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default binding component. The view is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesDiverterTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevicesDiverterTypeFragmentBinding>inflateInternal(inflater, R.layout.devices_diverter_type_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesDiverterTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesDiverterTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add the returned
    // root to a container itself.
    return ViewDataBinding.<DevicesDiverterTypeFragmentBinding>inflateInternal(inflater, R.layout.devices_diverter_type_fragment, null, false, component);
  }

  public static DevicesDiverterTypeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesDiverterTypeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout. The cast assumes the layout resource maps
    // to this binding type.
    return (DevicesDiverterTypeFragmentBinding)bind(component, view, R.layout.devices_diverter_type_fragment);
  }
}
