/*
 * Declares the view references and view model slot for the magnetic-contact operations screen,
 * plus the static entry points that create it from the magnetic_contact_operations_fragment
 * layout. Every inflate and bind overload ends in a ViewDataBinding helper given that layout id. A
 * subclass supplies setViewModel and fills mViewModel, which getViewModel returns.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactOperationsViewModel;

public abstract class MagneticContactOperationsFragmentBinding extends ViewDataBinding {

  @NonNull
  public final TalrarenButton btnAccesses;

  @NonNull
  public final TalrarenButton btnNotConfigure;

  @NonNull
  public final TalrarenButton btnSensors;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView message;

  /**
   * Filled by the subclass's setViewModel; null until a view model is given.
   */
  @Bindable
  protected MagneticContactOperationsViewModel mViewModel;

  /**
   * Bindings of included layouts rather than plain views; the subclass hands them the view model.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView txtMessage;

  /**
   * The subclass passes the views it found in the inflated tree; _localFieldCount tells the base
   * class how many observed fields it tracks.
   */
  protected MagneticContactOperationsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenButton btnAccesses, TalrarenButton btnNotConfigure,
      TalrarenButton btnSensors, LinearLayout linearLayout4, TextView message,
      StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccesses = btnAccesses;
    this.btnNotConfigure = btnNotConfigure;
    this.btnSensors = btnSensors;
    this.linearLayout4 = linearLayout4;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtMessage = txtMessage;
  }

  public abstract void setViewModel(
      @Nullable MagneticContactOperationsViewModel viewModel);

  @Nullable
  public MagneticContactOperationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MagneticContactOperationsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent and no attaching, so no parent layout
    // parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagneticContactOperationsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MagneticContactOperationsFragmentBinding>inflateInternal(inflater, R.layout.magnetic_contact_operations_fragment, null, false, component);
  }

  @NonNull
  public static MagneticContactOperationsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true the inflated view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagneticContactOperationsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MagneticContactOperationsFragmentBinding>inflateInternal(inflater, R.layout.magnetic_contact_operations_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MagneticContactOperationsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagneticContactOperationsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast holds only for a view inflated from this
    // layout.
    return (MagneticContactOperationsFragmentBinding)bind(component, view, R.layout.magnetic_contact_operations_fragment);
  }
}
