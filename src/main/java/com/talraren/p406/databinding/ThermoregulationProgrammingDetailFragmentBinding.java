/*
 * Holds typed references to the views of the thermoregulation_programming_detail_fragment layout,
 * the binding of its included toolbar, and the view model the layout reads from. Each static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with that layout
 * resource, which returns the concrete subclass that fills these fields through the protected
 * constructor. setViewModel is abstract here, so the implementation decides how a new view model
 * is stored and rebound, and getViewModel returns null until that call.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.thermoregulation.ui.programming.ThermoregulationProgrammingViewModel;
import com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils.ProgrammingDetailCircle;

public abstract class ThermoregulationProgrammingDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout assignLayout;

  @NonNull
  public final TextView assignT1;

  @NonNull
  public final TextView assignT2;

  @NonNull
  public final TextView assignT3;

  @NonNull
  public final RealtimeBlurView blurview;

  @NonNull
  public final ProgrammingDetailCircle dailyProgram;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final ConstraintLayout layoutEnd;

  @NonNull
  public final ConstraintLayout layoutStart;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView t1Btn;

  @NonNull
  public final Button t2Btn;

  @NonNull
  public final Button t3Btn;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  /**
   * Binding object of the included toolbar layout rather than a plain View, so its own texts and
   * flags are kept in that binding and are only driven from here.
   */
  @NonNull
  public final NewStepToolbarBinding toolbar;

  /**
   * Read back by getViewModel; it is written only through the abstract setViewModel, so the
   * implementation can also mark the change dirty and schedule a rebind.
   */
  @Bindable
  protected ThermoregulationProgrammingViewModel mViewModel;

  /**
   * Takes each view already located by the caller and stores it once in a final field;
   * _localFieldCount tells the base class how many observable slots to reserve for LiveData
   * objects and the included toolbar.
   */
  protected ThermoregulationProgrammingDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout assignLayout, TextView assignT1, TextView assignT2,
      TextView assignT3, RealtimeBlurView blurview, ProgrammingDetailCircle dailyProgram,
      TextView endLabel, Guideline guideline, AppCompatImageView imageView6,
      ConstraintLayout layoutEnd, ConstraintLayout layoutStart, LinearLayout linearLayout7,
      ConstraintLayout mainContainer, TextView message, TextView startLabel, TextView t1Btn,
      Button t2Btn, Button t3Btn, TextView textView18, TextView textView19,
      NewStepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignLayout = assignLayout;
    this.assignT1 = assignT1;
    this.assignT2 = assignT2;
    this.assignT3 = assignT3;
    this.blurview = blurview;
    this.dailyProgram = dailyProgram;
    this.endLabel = endLabel;
    this.guideline = guideline;
    this.imageView6 = imageView6;
    this.layoutEnd = layoutEnd;
    this.layoutStart = layoutStart;
    this.linearLayout7 = linearLayout7;
    this.mainContainer = mainContainer;
    this.message = message;
    this.startLabel = startLabel;
    this.t1Btn = t1Btn;
    this.t2Btn = t2Btn;
    this.t3Btn = t3Btn;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ThermoregulationProgrammingViewModel viewModel);

  @Nullable
  public ThermoregulationProgrammingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is false, root only supplies
   * layout params and the caller must add the returned root view itself.
   */
  @NonNull
  public static ThermoregulationProgrammingDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component: inflateInternal inflates the layout resource and returns
   * the binding created for it, typed as this class.
   */
  @NonNull
  @Deprecated
  public static ThermoregulationProgrammingDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ThermoregulationProgrammingDetailFragmentBinding>inflateInternal(inflater, R.layout.thermoregulation_programming_detail_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the resulting root view is not attached anywhere and carries no
   * parent layout params until the caller adds it.
   */
  @NonNull
  public static ThermoregulationProgrammingDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermoregulationProgrammingDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ThermoregulationProgrammingDetailFragmentBinding>inflateInternal(inflater, R.layout.thermoregulation_programming_detail_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default binding component.
   */
  @NonNull
  public static ThermoregulationProgrammingDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermoregulationProgrammingDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ThermoregulationProgrammingDetailFragmentBinding)bind(component, view, R.layout.thermoregulation_programming_detail_fragment);
  }
}
