/*
 * Holds typed references to the report button, the label and the included step toolbar of the
 * verify_plant_exit_fragment layout, along with its view model. The inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. When no
 * component is given, they default it through DataBindingUtil. The model is kept in mViewModel and
 * set only through the abstract setViewModel, which leaves how the views react to it to the
 * concrete subclass.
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
import com.talraren.p406.wizard.verifyplant.VerifyPlantExitViewModel_A119;

public abstract class VerifyPlantExitFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnReport;

  /**
   * Binding of the included step toolbar, not a plain view; its views are reached through it.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView tvLabel;

  @Bindable
  protected VerifyPlantExitViewModel_A119 mViewModel;

  /**
   * _localFieldCount is passed to the base class as the number of observed values the subclass
   * tracks; the three views are stored as received.
   */
  protected VerifyPlantExitFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenButton btnReport, StepToolbarBinding toolbar, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReport = btnReport;
    this.toolbar = toolbar;
    this.tvLabel = tvLabel;
  }

  public abstract void setViewModel(@Nullable VerifyPlantExitViewModel_A119 viewModel);

  @Nullable
  public VerifyPlantExitViewModel_A119 getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static VerifyPlantExitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerifyPlantExitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerifyPlantExitFragmentBinding>inflateInternal(inflater, R.layout.verify_plant_exit_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root.
   */
  @NonNull
  public static VerifyPlantExitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerifyPlantExitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VerifyPlantExitFragmentBinding>inflateInternal(inflater, R.layout.verify_plant_exit_fragment, null, false, component);
  }

  /**
   * Expects a view inflated from verify_plant_exit_fragment.
   */
  public static VerifyPlantExitFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyPlantExitFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (VerifyPlantExitFragmentBinding)bind(component, view, R.layout.verify_plant_exit_fragment);
  }
}
