/*
 * Base binding type for the thermoregulation programming fragment layout, holding direct
 * references to its views, the included toolbar binding and the bindable view model. The static
 * inflate and bind methods create the concrete binding for that layout, and a subclass supplies
 * setViewModel, which stores into mViewModel.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.thermoregulation.ui.programming.ThermoregulationProgrammingViewModel;

public abstract class ThermoregulationProgrammingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView animationViewBlur;

  @NonNull
  public final RealtimeBlurView blurLoading;

  @NonNull
  public final RealtimeBlurView blurview;

  @NonNull
  public final AppCompatImageView button;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final RecyclerView rvProgramming;

  @NonNull
  public final TextView textView10;

  /**
   * Nested binding for the included toolbar layout, not a view.
   */
  @NonNull
  public final NewStepToolbarBinding toolbar;

  /**
   * Marked bindable so changes can be announced to listeners. Only a subclass writes it, through
   * setViewModel.
   */
  @Bindable
  protected ThermoregulationProgrammingViewModel mViewModel;

  /**
   * Fields are assigned straight from the arguments. The subclass picks each view from its slot,
   * and _localFieldCount sizes the observer slots.
   */
  protected ThermoregulationProgrammingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView,
      LottieAnimationView animationViewBlur, RealtimeBlurView blurLoading,
      RealtimeBlurView blurview, AppCompatImageView button, ConstraintLayout constraintLayout,
      LinearLayout linearLayout6, ConstraintLayout mainContainer, TextView message,
      RecyclerView rvProgramming, TextView textView10, NewStepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.animationViewBlur = animationViewBlur;
    this.blurLoading = blurLoading;
    this.blurview = blurview;
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.linearLayout6 = linearLayout6;
    this.mainContainer = mainContainer;
    this.message = message;
    this.rvProgramming = rvProgramming;
    this.textView10 = textView10;
    this.toolbar = toolbar;
  }

  /**
   * Implementations are expected to store the model, mark bindings dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable ThermoregulationProgrammingViewModel viewModel);

  @Nullable
  public ThermoregulationProgrammingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ThermoregulationProgrammingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThermoregulationProgrammingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ThermoregulationProgrammingFragmentBinding>inflateInternal(inflater, R.layout.thermoregulation_programming_fragment, null, false, component);
  }

  @NonNull
  public static ThermoregulationProgrammingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThermoregulationProgrammingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing a parent with attachToRoot false still lets the parent shape the root's layout
    // params without adding the view.
    return ViewDataBinding.<ThermoregulationProgrammingFragmentBinding>inflateInternal(inflater, R.layout.thermoregulation_programming_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ThermoregulationProgrammingFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThermoregulationProgrammingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this layout's root view and casts it to this type.
    return (ThermoregulationProgrammingFragmentBinding)bind(component, view, R.layout.thermoregulation_programming_fragment);
  }
}
