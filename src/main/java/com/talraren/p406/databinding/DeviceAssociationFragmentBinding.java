/*
 * Declares the abstract data-binding type for the device association fragment layout. It holds a
 * message view, two nested step bindings and a bindable DeviceAssociationViewModel, and leaves
 * setViewModel to a generated subclass. The inflate and bind overloads forward to ViewDataBinding
 * with this layout's id. The non-deprecated overloads use DataBindingUtil's default component.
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
import com.talraren.p406.wizard.devices.DeviceAssociationViewModel;

public abstract class DeviceAssociationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  /**
   * Nested binding for the included progress layout, exposed so callers can reach its views.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Null until setViewModel is called by the subclass, so getViewModel can return null.
   */
  @Bindable
  protected DeviceAssociationViewModel mViewModel;

  protected DeviceAssociationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView message, StepProgressLayoutBinding progressBar,
      StepToolbarBinding toolbar) {
    // The subclass supplies the count of observable slots the base class must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DeviceAssociationViewModel viewModel);

  @Nullable
  public DeviceAssociationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceAssociationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceAssociationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceAssociationFragmentBinding>inflateInternal(inflater, R.layout.device_association_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceAssociationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceAssociationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach, so the view is returned unattached.
    return ViewDataBinding.<DeviceAssociationFragmentBinding>inflateInternal(inflater, R.layout.device_association_fragment, null, false, component);
  }

  @NonNull
  public static DeviceAssociationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceAssociationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on this layout id resolving to this binding type.
    return (DeviceAssociationFragmentBinding)bind(component, view, R.layout.device_association_fragment);
  }
}
