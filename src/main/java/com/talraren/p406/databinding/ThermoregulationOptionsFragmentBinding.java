/*
 * Gives typed access to the thermoregulation options layout: a blur view, seven TalrarenButton
 * controls, the root container, a message text view and the included step toolbar binding, plus
 * one bindable view model. The view model lives in the protected mViewModel field. It is written
 * only through the abstract setViewModel, so the concrete subclass can mark itself dirty and
 * request a rebind, and it is read back through getViewModel. The static inflate and bind
 * factories all resolve to the same layout resource and differ only in parent, attachment and
 * binding component.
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

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.thermoregulation.ui.options.ThermoregulationOptionsViewModel;

public abstract class ThermoregulationOptionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurview;

  @NonNull
  public final TalrarenButton btnAutomaticTemperatures;

  @NonNull
  public final TalrarenButton btnOtherTemperatures;

  @NonNull
  public final TalrarenButton btnProgramming;

  @NonNull
  public final TalrarenButton btnSeason;

  @NonNull
  public final TalrarenButton btnSynchronizeTime;

  @NonNull
  public final TalrarenButton btnWayOff;

  @NonNull
  public final TalrarenButton btnWayOn;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected ThermoregulationOptionsViewModel mViewModel;

  /**
   * The order of the button parameters is fixed by this signature. The subclass must pass array
   * slots in exactly this order, because swapping two buttons still compiles but wires the wrong
   * control.
   */
  protected ThermoregulationOptionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blurview, TalrarenButton btnAutomaticTemperatures,
      TalrarenButton btnOtherTemperatures, TalrarenButton btnProgramming, TalrarenButton btnSeason,
      TalrarenButton btnSynchronizeTime, TalrarenButton btnWayOff, TalrarenButton btnWayOn,
      ConstraintLayout mainContainer, TextView message, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurview = blurview;
    this.btnAutomaticTemperatures = btnAutomaticTemperatures;
    this.btnOtherTemperatures = btnOtherTemperatures;
    this.btnProgramming = btnProgramming;
    this.btnSeason = btnSeason;
    this.btnSynchronizeTime = btnSynchronizeTime;
    this.btnWayOff = btnWayOff;
    this.btnWayOn = btnWayOn;
    this.mainContainer = mainContainer;
    this.message = message;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must both store the value in mViewModel and schedule a rebind. Assigning the
   * field directly would leave the views showing old values.
   */
  public abstract void setViewModel(@Nullable ThermoregulationOptionsViewModel viewModel);

  @Nullable
  public ThermoregulationOptionsViewModel getViewModel() {
    // Returns the last value passed to setViewModel, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static ThermoregulationOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermoregulationOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root, and the binding still refers to the
    // layout's own root view.
    return ViewDataBinding.<ThermoregulationOptionsFragmentBinding>inflateInternal(inflater, R.layout.thermoregulation_options_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ThermoregulationOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermoregulationOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root element's layout parameters are not applied.
    return ViewDataBinding.<ThermoregulationOptionsFragmentBinding>inflateInternal(inflater, R.layout.thermoregulation_options_fragment, null, false, component);
  }

  public static ThermoregulationOptionsFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThermoregulationOptionsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this same layout, because the result is cast to this binding
    // type.
    return (ThermoregulationOptionsFragmentBinding)bind(component, view, R.layout.thermoregulation_options_fragment);
  }
}
