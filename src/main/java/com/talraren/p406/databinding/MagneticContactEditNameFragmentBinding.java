/*
 * Gives typed access to the views of the magnetic_contact_edit_name_fragment layout and holds the
 * view model bound to it. The views are the device-name input, the error and message text views,
 * and the included step toolbar binding. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with this one layout id. Subclasses must implement
 * setViewModel, and getViewModel returns whatever mViewModel currently holds.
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
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactEditNameViewModel;

public abstract class MagneticContactEditNameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenEditText etDeviceName;

  @NonNull
  public final TextView etError;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected MagneticContactEditNameViewModel mViewModel;

  /**
   * Receives views the subclass has already located in the inflated tree and keeps them in final
   * fields. _localFieldCount tells ViewDataBinding how many observable slots the subclass will
   * register.
   */
  protected MagneticContactEditNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TalrarenEditText etDeviceName, TextView etError, TextView message, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDeviceName = etDeviceName;
    this.etError = etError;
    this.message = message;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MagneticContactEditNameViewModel viewModel);

  @Nullable
  public MagneticContactEditNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MagneticContactEditNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters; with true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagneticContactEditNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the XML to inflate and the binding class expected back; the type
    // argument only fixes the return type.
    return ViewDataBinding.<MagneticContactEditNameFragmentBinding>inflateInternal(inflater, R.layout.magnetic_contact_edit_name_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MagneticContactEditNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagneticContactEditNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated view detached, so layout parameters on the XML
    // root are not resolved against any parent.
    return ViewDataBinding.<MagneticContactEditNameFragmentBinding>inflateInternal(inflater, R.layout.magnetic_contact_edit_name_fragment, null, false, component);
  }

  @NonNull
  public static MagneticContactEditNameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagneticContactEditNameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout and casts the result to this type.
    return (MagneticContactEditNameFragmentBinding)bind(component, view, R.layout.magnetic_contact_edit_name_fragment);
  }
}
