/*
 * Abstract binding for step_toolbar. It exposes five image buttons and the left and right
 * containers as final fields, which the protected constructor fills once from views the subclass
 * extracts. It also holds a bindable WizardViewModel that the concrete subclass sets through
 * setViewModel. Static inflate and bind overloads without a component fall back to
 * DataBindingUtil's default component and hand the step_toolbar layout id to the library.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.generic.WizardViewModel;

public abstract class StepToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatImageButton btnConfirm;

  @NonNull
  public final AppCompatImageButton btnExit;

  @NonNull
  public final AppCompatImageButton btnNext;

  @NonNull
  public final LinearLayout leftBtnContainer;

  @NonNull
  public final LinearLayout rightBtnContainer;

  /**
   * Set only through the subclass's setViewModel and read by getViewModel; it is null until set.
   */
  @Bindable
  protected WizardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses. The view arguments must
   * match the order of the fields assigned below, since they are bound purely by position.
   */
  protected StepToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnBack, AppCompatImageButton btnClose,
      AppCompatImageButton btnConfirm, AppCompatImageButton btnExit, AppCompatImageButton btnNext,
      LinearLayout leftBtnContainer, LinearLayout rightBtnContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.leftBtnContainer = leftBtnContainer;
    this.rightBtnContainer = rightBtnContainer;
  }

  public abstract void setViewModel(@Nullable WizardViewModel viewModel);

  @Nullable
  public WizardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StepToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the result is the same as passing
    // DataBindingUtil.getDefaultComponent() explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StepToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated view; otherwise root may be null.
    return ViewDataBinding.<StepToolbarBinding>inflateInternal(inflater, R.layout.step_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static StepToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StepToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return ViewDataBinding.<StepToolbarBinding>inflateInternal(inflater, R.layout.step_toolbar, null, false, component);
  }

  public static StepToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the step_toolbar layout id so the library builds this layout's binding, then casts
    // the result to this type.
    return (StepToolbarBinding)bind(component, view, R.layout.step_toolbar);
  }
}
