/*
 * Base binding for the firmware update screen: it exposes the blur view, the update button, the
 * main container, the message and the included new_step_toolbar binding as final fields, and
 * offers inflate and bind factories. The non-deprecated factories use the default binding
 * component, and the deprecated ones take an explicit component. Each path goes through
 * ViewDataBinding with the thermoregulation_update_firmware_fragment layout, which yields the
 * concrete binding for that layout.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;

/**
 * Abstract so that the concrete binding can fill these fields; callers work with this type only.
 */
public abstract class ThermoregulationUpdateFirmwareFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurview;

  @NonNull
  public final TalrarenButton btnUpdtFw;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final NewStepToolbarBinding toolbar;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; each field is assigned
   * once here.
   */
  protected ThermoregulationUpdateFirmwareFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blurview, TalrarenButton btnUpdtFw,
      ConstraintLayout mainContainer, TextView message, NewStepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurview = blurview;
    this.btnUpdtFw = btnUpdtFw;
    this.mainContainer = mainContainer;
    this.message = message;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ThermoregulationUpdateFirmwareFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThermoregulationUpdateFirmwareFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<ThermoregulationUpdateFirmwareFragmentBinding>inflateInternal(inflater, R.layout.thermoregulation_update_firmware_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ThermoregulationUpdateFirmwareFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThermoregulationUpdateFirmwareFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ThermoregulationUpdateFirmwareFragmentBinding>inflateInternal(inflater, R.layout.thermoregulation_update_firmware_fragment, null, false, component);
  }

  public static ThermoregulationUpdateFirmwareFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThermoregulationUpdateFirmwareFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view by this layout's id and casts it to this type.
    return (ThermoregulationUpdateFirmwareFragmentBinding)bind(component, view, R.layout.thermoregulation_update_firmware_fragment);
  }
}
