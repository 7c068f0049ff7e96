/*
 * Holds typed references to the report-generation layout: the share button, the subtitle text and
 * nested bindings for the included toolbar and progress layouts. It also keeps the view model as a
 * bindable property. A concrete subclass maps the views and passes them to the constructor. The
 * static inflate and bind overloads create or attach that binding with this layout's id and the
 * default component when none is given.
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
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.verifyplant.VerifyPlantViewModel;

public abstract class VerifyPlantGenerateReportFragmentBinding extends ViewDataBinding {
  /**
   * These four fields are set once by the constructor. toolbar and progressBar are nested bindings
   * for included layouts, not views.
   */
  @NonNull
  public final TalrarenButton btnShare;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView txtSubTitle;

  /**
   * getViewModel returns this field, so setViewModel implementations must store the value here.
   */
  @Bindable
  protected VerifyPlantViewModel mViewModel;

  /**
   * Views arrive in this fixed order. _localFieldCount is the number of observer slots the
   * subclass needs and is passed straight to ViewDataBinding.
   */
  protected VerifyPlantGenerateReportFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenButton btnShare, StepProgressLayoutBinding progressBar,
      StepToolbarBinding toolbar, TextView txtSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtSubTitle = txtSubTitle;
  }

  public abstract void setViewModel(@Nullable VerifyPlantViewModel viewModel);

  @Nullable
  public VerifyPlantViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VerifyPlantGenerateReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VerifyPlantGenerateReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyPlantGenerateReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflateInternal calls in this class pass
    // R.layout.verify_plant_generate_report_fragment, and component may be null.
    return ViewDataBinding.<VerifyPlantGenerateReportFragmentBinding>inflateInternal(inflater, R.layout.verify_plant_generate_report_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VerifyPlantGenerateReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VerifyPlantGenerateReportFragmentBinding>inflateInternal(inflater, R.layout.verify_plant_generate_report_fragment, null, false, component);
  }

  public static VerifyPlantGenerateReportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyPlantGenerateReportFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an already inflated tree of this layout and casts the found binding to this
    // type.
    return (VerifyPlantGenerateReportFragmentBinding)bind(component, view, R.layout.verify_plant_generate_report_fragment);
  }
}
