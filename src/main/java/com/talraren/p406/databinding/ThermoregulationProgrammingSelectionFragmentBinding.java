/*
 * Holds typed references to the views of the thermoregulation_programming_selection_fragment
 * layout and to its included toolbar binding, plus a nullable view model, on top of the AndroidX
 * Data Binding ViewDataBinding base. Callers get an instance through the static inflate or bind
 * factories, which pass this layout's resource id to the library so it can build the concrete
 * subclass. That subclass's constructor sets these final fields once, so they stay fixed for the
 * binding's lifetime. The view model is written through the abstract setViewModel and read back
 * unchanged by getViewModel.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.thermoregulation.ui.programming.ThermoregulationProgrammingViewModel;

public abstract class ThermoregulationProgrammingSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addBtn;

  @NonNull
  public final RealtimeBlurView blurview;

  @NonNull
  public final TextView hourLabel;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final AppCompatImageView subBtn;

  /**
   * Typed as a binding rather than a View because the toolbar comes from an included layout that
   * has its own binding object.
   */
  @NonNull
  public final NewStepToolbarBinding toolbar;

  @Bindable
  protected ThermoregulationProgrammingViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the view
   * arguments are stored as given, with no null checks.
   */
  protected ThermoregulationProgrammingSelectionFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatImageView addBtn, RealtimeBlurView blurview,
      TextView hourLabel, ConstraintLayout mainContainer, AppCompatImageView subBtn,
      NewStepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.blurview = blurview;
    this.hourLabel = hourLabel;
    this.mainContainer = mainContainer;
    this.subBtn = subBtn;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ThermoregulationProgrammingViewModel viewModel);

  @Nullable
  public ThermoregulationProgrammingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ThermoregulationProgrammingSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default DataBindingComponent and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermoregulationProgrammingSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters and also receives the inflated view
    // when attachToRoot is true.
    return ViewDataBinding.<ThermoregulationProgrammingSelectionFragmentBinding>inflateInternal(inflater, R.layout.thermoregulation_programming_selection_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ThermoregulationProgrammingSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermoregulationProgrammingSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
    // view hierarchy itself.
    return ViewDataBinding.<ThermoregulationProgrammingSelectionFragmentBinding>inflateInternal(inflater, R.layout.thermoregulation_programming_selection_fragment, null, false, component);
  }

  public static ThermoregulationProgrammingSelectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThermoregulationProgrammingSelectionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view by passing this layout's resource id to the base class, then
    // casts the result to this type.
    return (ThermoregulationProgrammingSelectionFragmentBinding)bind(component, view, R.layout.thermoregulation_programming_selection_fragment);
  }
}
