/*
 * Abstract binding for step_progress_layout that holds one WizardViewModel variable; the concrete
 * subclass supplies setViewModel. The overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or bind with this layout's id and return the instance the
 * library creates.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.generic.WizardViewModel;

public abstract class StepProgressLayoutBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel and returned by getViewModel; it is null until a
   * view model is set.
   */
  @Bindable
  protected WizardViewModel mViewModel;

  protected StepProgressLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable WizardViewModel viewModel);

  @Nullable
  public WizardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StepProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StepProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated view.
    return ViewDataBinding.<StepProgressLayoutBinding>inflateInternal(inflater, R.layout.step_progress_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StepProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StepProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<StepProgressLayoutBinding>inflateInternal(inflater, R.layout.step_progress_layout, null, false, component);
  }

  public static StepProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepProgressLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the library builds the binding for step_progress_layout, then
    // casts the result to this type.
    return (StepProgressLayoutBinding)bind(component, view, R.layout.step_progress_layout);
  }
}
