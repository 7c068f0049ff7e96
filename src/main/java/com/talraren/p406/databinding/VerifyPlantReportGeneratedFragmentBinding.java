/*
 * Declares the views of the report-generated screen that callers reach: the included toolbar
 * binding and a label text view. It also keeps the bindable view model. The static inflate
 * overloads open this screen's layout through inflateInternal, and the bind overloads wrap a view
 * tree that already exists. A concrete subclass implements setViewModel.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.verifyplant.VerifyPlantReportGeneratedViewModel_A122;

public abstract class VerifyPlantReportGeneratedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView tvLabel;

  @Bindable
  protected VerifyPlantReportGeneratedViewModel_A122 mViewModel;

  protected VerifyPlantReportGeneratedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StepToolbarBinding toolbar, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvLabel = tvLabel;
  }

  public abstract void setViewModel(@Nullable VerifyPlantReportGeneratedViewModel_A122 viewModel);

  @Nullable
  public VerifyPlantReportGeneratedViewModel_A122 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VerifyPlantReportGeneratedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on; attachToRoot decides whether the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyPlantReportGeneratedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerifyPlantReportGeneratedFragmentBinding>inflateInternal(inflater, R.layout.verify_plant_report_generated_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VerifyPlantReportGeneratedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the result is a detached root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyPlantReportGeneratedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means no parent layout parameters are applied.
    return ViewDataBinding.<VerifyPlantReportGeneratedFragmentBinding>inflateInternal(inflater, R.layout.verify_plant_report_generated_fragment, null, false, component);
  }

  public static VerifyPlantReportGeneratedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyPlantReportGeneratedFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view is the root of this layout.
    return (VerifyPlantReportGeneratedFragmentBinding)bind(component, view, R.layout.verify_plant_report_generated_fragment);
  }
}
