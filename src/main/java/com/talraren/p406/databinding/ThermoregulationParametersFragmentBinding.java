/*
 * Gives typed access to the thermoregulation parameters layout: two Lottie animation views, two
 * blur views, nine TalrarenButton controls, a linear layout, the root container, two text views
 * and the included new-step toolbar binding, plus one bindable view model. Every view field is
 * final and is assigned once in the protected constructor from views already found in the inflated
 * tree. The view model is written through the abstract setViewModel, which a concrete subclass
 * implements to mark itself dirty and rebind, and is read back with getViewModel. Every static
 * factory targets the same thermoregulation_parameters_fragment resource.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.thermoregulation.ui.parameters.ThermoregulationParametersViewModel;

public abstract class ThermoregulationParametersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView animationViewBlur;

  @NonNull
  public final RealtimeBlurView blurLoading;

  @NonNull
  public final RealtimeBlurView blurview;

  @NonNull
  public final TalrarenButton btnAbsence;

  @NonNull
  public final TalrarenButton btnAutomatic;

  @NonNull
  public final TalrarenButton btnManual;

  @NonNull
  public final TalrarenButton btnProtection;

  @NonNull
  public final TalrarenButton btnReduction;

  @NonNull
  public final TalrarenButton btnSummer;

  @NonNull
  public final TalrarenButton btnSynchronize;

  @NonNull
  public final TalrarenButton btnTurnedOff;

  @NonNull
  public final TalrarenButton btnWinter;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView subMessage;

  /**
   * Holds the included toolbar layout's own binding object rather than a plain view, so the
   * toolbar's views are reached through it.
   */
  @NonNull
  public final NewStepToolbarBinding toolbar;

  @Bindable
  protected ThermoregulationParametersViewModel mViewModel;

  /**
   * Eighteen view parameters follow _localFieldCount, and a subclass must supply them in exactly
   * this order. Nine of them share the TalrarenButton type, so a swapped pair would compile and
   * bind the wrong control.
   */
  protected ThermoregulationParametersFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, LottieAnimationView animationViewBlur,
      RealtimeBlurView blurLoading, RealtimeBlurView blurview, TalrarenButton btnAbsence,
      TalrarenButton btnAutomatic, TalrarenButton btnManual, TalrarenButton btnProtection,
      TalrarenButton btnReduction, TalrarenButton btnSummer, TalrarenButton btnSynchronize,
      TalrarenButton btnTurnedOff, TalrarenButton btnWinter, LinearLayout linearLayout3,
      ConstraintLayout mainContainer, TextView message, TextView subMessage,
      NewStepToolbarBinding toolbar) {
    // Passes the observed-field count to ViewDataBinding before any field is assigned, as Java
    // requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.animationViewBlur = animationViewBlur;
    this.blurLoading = blurLoading;
    this.blurview = blurview;
    this.btnAbsence = btnAbsence;
    this.btnAutomatic = btnAutomatic;
    this.btnManual = btnManual;
    this.btnProtection = btnProtection;
    this.btnReduction = btnReduction;
    this.btnSummer = btnSummer;
    this.btnSynchronize = btnSynchronize;
    this.btnTurnedOff = btnTurnedOff;
    this.btnWinter = btnWinter;
    this.linearLayout3 = linearLayout3;
    this.mainContainer = mainContainer;
    this.message = message;
    this.subMessage = subMessage;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the value in mViewModel and request a rebind, because the layout's
   * expressions are only re-read during the pass that follows.
   */
  public abstract void setViewModel(@Nullable ThermoregulationParametersViewModel viewModel);

  @Nullable
  public ThermoregulationParametersViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ThermoregulationParametersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermoregulationParametersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ThermoregulationParametersFragmentBinding>inflateInternal(inflater, R.layout.thermoregulation_parameters_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ThermoregulationParametersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermoregulationParametersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root element's layout parameters are dropped and the view is
    // returned unattached.
    return ViewDataBinding.<ThermoregulationParametersFragmentBinding>inflateInternal(inflater, R.layout.thermoregulation_parameters_fragment, null, false, component);
  }

  public static ThermoregulationParametersFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThermoregulationParametersFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the parameters layout, since the result is cast to this binding
    // type.
    return (ThermoregulationParametersFragmentBinding)bind(component, view, R.layout.thermoregulation_parameters_fragment);
  }
}
