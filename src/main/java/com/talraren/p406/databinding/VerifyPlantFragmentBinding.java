/*
 * Holds typed references to every view of the verify_plant_fragment layout, plus nested bindings
 * for its included toolbar and progress layouts, and the view model as a bindable property. A
 * concrete subclass maps the inflated views and passes them to the constructor in a fixed order.
 * The constructor stores each one once. The static inflate and bind overloads create or attach
 * that binding. Each overload supplies this layout's resource id and falls back to the default
 * binding component when none is given.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.verifyplant.VerifyPlantViewModel;

public abstract class VerifyPlantFragmentBinding extends ViewDataBinding {
  /**
   * Each field below is set once by the constructor and not reassigned. All are views except
   * progressBar and toolbar.
   */
  @NonNull
  public final TalrarenButton btnGenerateReport;

  @NonNull
  public final AppCompatImageView ivIdentifyCard;

  @NonNull
  public final AppCompatImageView ivVerifyCardCoherenceIcon;

  @NonNull
  public final AppCompatImageView ivVerifyCloud;

  @NonNull
  public final AppCompatImageView ivVerifyCommand;

  @NonNull
  public final AppCompatImageView ivVerifyDeviceLog;

  @NonNull
  public final AppCompatImageView ivVerifyGlobalLog;

  @NonNull
  public final AppCompatImageView ivVerifyNode;

  @NonNull
  public final TextView message;

  /**
   * A nested binding for the included progress layout rather than a view; the views of that layout
   * are reached through this object.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  /**
   * RelativeLayout containers whose names match the icon and text fields that sit alongside them
   * in this class.
   */
  @NonNull
  public final RelativeLayout rlIdentifyCard;

  @NonNull
  public final RelativeLayout rlVerifyCardCoherence;

  @NonNull
  public final RelativeLayout rlVerifyCloud;

  @NonNull
  public final RelativeLayout rlVerifyCommand;

  @NonNull
  public final RelativeLayout rlVerifyDeviceLog;

  @NonNull
  public final RelativeLayout rlVerifyGlobalLog;

  @NonNull
  public final RelativeLayout rlVerifyNode;

  /**
   * A nested binding for the included toolbar layout, held the same way as progressBar.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView tvIdentifyCard;

  @NonNull
  public final TextView tvIdentifyCardSubtitle;

  @NonNull
  public final TextView tvVerifyCardCoherenceSubtitle;

  @NonNull
  public final TextView tvVerifyCardCoherenceTitle;

  @NonNull
  public final TextView tvVerifyCloud;

  @NonNull
  public final TextView tvVerifyCloudSubtitle;

  @NonNull
  public final TextView tvVerifyCommand;

  @NonNull
  public final TextView tvVerifyCommandSubtitle;

  @NonNull
  public final TextView tvVerifyDeviceLog;

  @NonNull
  public final TextView tvVerifyDeviceLogSubtitle;

  @NonNull
  public final TextView tvVerifyGlobalLog;

  @NonNull
  public final TextView tvVerifyGlobalLogSubtitle;

  @NonNull
  public final TextView tvVerifyNode;

  @NonNull
  public final TextView tvVerifyNodeSubtitle;

  @Bindable
  protected VerifyPlantViewModel mViewModel;

  /**
   * The subclass passes the mapped views in exactly this parameter order. _localFieldCount, the
   * number of observer slots the subclass needs, goes straight to ViewDataBinding.
   */
  protected VerifyPlantFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TalrarenButton btnGenerateReport, AppCompatImageView ivIdentifyCard,
      AppCompatImageView ivVerifyCardCoherenceIcon, AppCompatImageView ivVerifyCloud,
      AppCompatImageView ivVerifyCommand, AppCompatImageView ivVerifyDeviceLog,
      AppCompatImageView ivVerifyGlobalLog, AppCompatImageView ivVerifyNode, TextView message,
      StepProgressLayoutBinding progressBar, RelativeLayout rlIdentifyCard,
      RelativeLayout rlVerifyCardCoherence, RelativeLayout rlVerifyCloud,
      RelativeLayout rlVerifyCommand, RelativeLayout rlVerifyDeviceLog,
      RelativeLayout rlVerifyGlobalLog, RelativeLayout rlVerifyNode, StepToolbarBinding toolbar,
      TextView tvIdentifyCard, TextView tvIdentifyCardSubtitle,
      TextView tvVerifyCardCoherenceSubtitle, TextView tvVerifyCardCoherenceTitle,
      TextView tvVerifyCloud, TextView tvVerifyCloudSubtitle, TextView tvVerifyCommand,
      TextView tvVerifyCommandSubtitle, TextView tvVerifyDeviceLog,
      TextView tvVerifyDeviceLogSubtitle, TextView tvVerifyGlobalLog,
      TextView tvVerifyGlobalLogSubtitle, TextView tvVerifyNode, TextView tvVerifyNodeSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGenerateReport = btnGenerateReport;
    this.ivIdentifyCard = ivIdentifyCard;
    this.ivVerifyCardCoherenceIcon = ivVerifyCardCoherenceIcon;
    this.ivVerifyCloud = ivVerifyCloud;
    this.ivVerifyCommand = ivVerifyCommand;
    this.ivVerifyDeviceLog = ivVerifyDeviceLog;
    this.ivVerifyGlobalLog = ivVerifyGlobalLog;
    this.ivVerifyNode = ivVerifyNode;
    this.message = message;
    this.progressBar = progressBar;
    this.rlIdentifyCard = rlIdentifyCard;
    this.rlVerifyCardCoherence = rlVerifyCardCoherence;
    this.rlVerifyCloud = rlVerifyCloud;
    this.rlVerifyCommand = rlVerifyCommand;
    this.rlVerifyDeviceLog = rlVerifyDeviceLog;
    this.rlVerifyGlobalLog = rlVerifyGlobalLog;
    this.rlVerifyNode = rlVerifyNode;
    this.toolbar = toolbar;
    this.tvIdentifyCard = tvIdentifyCard;
    this.tvIdentifyCardSubtitle = tvIdentifyCardSubtitle;
    this.tvVerifyCardCoherenceSubtitle = tvVerifyCardCoherenceSubtitle;
    this.tvVerifyCardCoherenceTitle = tvVerifyCardCoherenceTitle;
    this.tvVerifyCloud = tvVerifyCloud;
    this.tvVerifyCloudSubtitle = tvVerifyCloudSubtitle;
    this.tvVerifyCommand = tvVerifyCommand;
    this.tvVerifyCommandSubtitle = tvVerifyCommandSubtitle;
    this.tvVerifyDeviceLog = tvVerifyDeviceLog;
    this.tvVerifyDeviceLogSubtitle = tvVerifyDeviceLogSubtitle;
    this.tvVerifyGlobalLog = tvVerifyGlobalLog;
    this.tvVerifyGlobalLogSubtitle = tvVerifyGlobalLogSubtitle;
    this.tvVerifyNode = tvVerifyNode;
    this.tvVerifyNodeSubtitle = tvVerifyNodeSubtitle;
  }

  /**
   * getViewModel only reads mViewModel, so an implementation must store the value in that field
   * for the getter to return it.
   */
  public abstract void setViewModel(@Nullable VerifyPlantViewModel viewModel);

  @Nullable
  public VerifyPlantViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VerifyPlantFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VerifyPlantFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyPlantFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerifyPlantFragmentBinding>inflateInternal(inflater, R.layout.verify_plant_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VerifyPlantFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VerifyPlantFragmentBinding>inflateInternal(inflater, R.layout.verify_plant_fragment, null, false, component);
  }

  /**
   * Binds an already inflated view tree of this layout using the default component, without
   * inflating anything.
   */
  public static VerifyPlantFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyPlantFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id and the result is cast to this
    // type.
    return (VerifyPlantFragmentBinding)bind(component, view, R.layout.verify_plant_fragment);
  }
}
