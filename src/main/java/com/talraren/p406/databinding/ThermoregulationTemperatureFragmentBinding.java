/*
 * Holds typed references to every view of the thermoregulation_temperature_fragment layout and to
 * its included toolbar binding, plus a nullable view model, on top of the AndroidX Data Binding
 * ViewDataBinding base. The layout repeats one control group three times, suffixed T1, T2 and T3.
 * Each group has a container, a seek bar, add and subtract image views, a name label and a value
 * label. Beside these are two Lottie animation views, two blur views and a message text. Instances
 * come from the static inflate and bind factories, which pass the layout resource id to the
 * library so it builds the concrete subclass that sets these final fields once.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.thermoregulation.ui.temperature.ThermoregulationTemperatureViewModel;

public abstract class ThermoregulationTemperatureFragmentBinding extends ViewDataBinding {
  /**
   * addTn and subTn are image views that sit beside seekBarTn with the same number; nothing in
   * this class connects them to the seek bar.
   */
  @NonNull
  public final AppCompatImageView addT1;

  @NonNull
  public final AppCompatImageView addT2;

  @NonNull
  public final AppCompatImageView addT3;

  /**
   * animationView and animationViewBlur are separate LottieAnimationView instances, so each needs
   * its own playback calls.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView animationViewBlur;

  /**
   * blurLoading and blurview are two separate RealtimeBlurView instances; this class exposes both
   * and does not choose which one is shown.
   */
  @NonNull
  public final RealtimeBlurView blurLoading;

  @NonNull
  public final RealtimeBlurView blurview;

  @NonNull
  public final ConstraintLayout constraintLayoutT1;

  @NonNull
  public final ConstraintLayout constraintLayoutT2;

  @NonNull
  public final ConstraintLayout constraintLayoutT3;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final SeekBar seekBarT1;

  @NonNull
  public final SeekBar seekBarT2;

  @NonNull
  public final SeekBar seekBarT3;

  @NonNull
  public final AppCompatImageView subT1;

  @NonNull
  public final AppCompatImageView subT2;

  @NonNull
  public final AppCompatImageView subT3;

  /**
   * Each group has two text views, tnLabel and tnValueLabel; this class writes no text into either
   * one.
   */
  @NonNull
  public final TextView t1Label;

  @NonNull
  public final TextView t1ValueLabel;

  @NonNull
  public final TextView t2Label;

  @NonNull
  public final TextView t2ValueLabel;

  @NonNull
  public final TextView t3Label;

  @NonNull
  public final TextView t3ValueLabel;

  /**
   * Typed as StepToolbarBinding, not the NewStepToolbarBinding of the programming selection
   * screen, so code that handles both screens' toolbars cannot treat them as one type.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Written by the subclass's setViewModel and null until then; getViewModel returns it unchanged.
   */
  @Bindable
  protected ThermoregulationTemperatureViewModel mViewModel;

  /**
   * Fields are assigned by parameter position, and many parameters share a type. A caller that
   * swaps addT1 and subT1, or two of the TextViews, still compiles but binds the wrong view.
   */
  protected ThermoregulationTemperatureFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView addT1, AppCompatImageView addT2,
      AppCompatImageView addT3, LottieAnimationView animationView,
      LottieAnimationView animationViewBlur, RealtimeBlurView blurLoading,
      RealtimeBlurView blurview, ConstraintLayout constraintLayoutT1,
      ConstraintLayout constraintLayoutT2, ConstraintLayout constraintLayoutT3,
      ConstraintLayout mainContainer, TextView message, SeekBar seekBarT1, SeekBar seekBarT2,
      SeekBar seekBarT3, AppCompatImageView subT1, AppCompatImageView subT2, AppCompatImageView subT3,
      TextView t1Label, TextView t1ValueLabel, TextView t2Label, TextView t2ValueLabel,
      TextView t3Label, TextView t3ValueLabel, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addT1 = addT1;
    this.addT2 = addT2;
    this.addT3 = addT3;
    this.animationView = animationView;
    this.animationViewBlur = animationViewBlur;
    this.blurLoading = blurLoading;
    this.blurview = blurview;
    this.constraintLayoutT1 = constraintLayoutT1;
    this.constraintLayoutT2 = constraintLayoutT2;
    this.constraintLayoutT3 = constraintLayoutT3;
    this.mainContainer = mainContainer;
    this.message = message;
    this.seekBarT1 = seekBarT1;
    this.seekBarT2 = seekBarT2;
    this.seekBarT3 = seekBarT3;
    this.subT1 = subT1;
    this.subT2 = subT2;
    this.subT3 = subT3;
    this.t1Label = t1Label;
    this.t1ValueLabel = t1ValueLabel;
    this.t2Label = t2Label;
    this.t2ValueLabel = t2ValueLabel;
    this.t3Label = t3Label;
    this.t3ValueLabel = t3ValueLabel;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ThermoregulationTemperatureViewModel viewModel);

  @Nullable
  public ThermoregulationTemperatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ThermoregulationTemperatureFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default DataBindingComponent and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermoregulationTemperatureFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters and receives the inflated view when
    // attachToRoot is true.
    return ViewDataBinding.<ThermoregulationTemperatureFragmentBinding>inflateInternal(inflater, R.layout.thermoregulation_temperature_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ThermoregulationTemperatureFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermoregulationTemperatureFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the caller must add binding.getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<ThermoregulationTemperatureFragmentBinding>inflateInternal(inflater, R.layout.thermoregulation_temperature_fragment, null, false, component);
  }

  public static ThermoregulationTemperatureFragmentBinding bind(@NonNull View view) {
    // Fills in the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThermoregulationTemperatureFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view by passing this layout's resource id to the base class, then
    // casts the result to this type.
    return (ThermoregulationTemperatureFragmentBinding)bind(component, view, R.layout.thermoregulation_temperature_fragment);
  }
}
