/*
 * Declares the binding type for the rename_scenario_fragment layout. It exposes the layout's views
 * and two included sub-bindings as final fields, holds the RenameScenarioViewModel, and offers
 * static inflate and bind factories. The factories pass the layout id to ViewDataBinding, which
 * builds the concrete subclass; that subclass is also where setViewModel is implemented.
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

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenEditText;
import com.talraren.p406.wizard.devices.RenameScenarioViewModel;

public abstract class RenameScenarioFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final RealtimeBlurView blurview;

  @NonNull
  public final TextView etError;

  @NonNull
  public final TalrarenEditText etScenarioDeviceName;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Written only by the subclass's setViewModel and returned by getViewModel; it is null until a
   * view model is set.
   */
  @Bindable
  protected RenameScenarioViewModel mViewModel;

  /**
   * Every view field is assigned exactly once here, from views the subclass has already resolved.
   * _localFieldCount is the number of observed slots the base class must reserve.
   */
  protected RenameScenarioFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, RealtimeBlurView blur, RealtimeBlurView blurview,
      TextView etError, TalrarenEditText etScenarioDeviceName, TextView message,
      StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.blurview = blurview;
    this.etError = etError;
    this.etScenarioDeviceName = etScenarioDeviceName;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RenameScenarioViewModel viewModel);

  @Nullable
  public RenameScenarioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RenameScenarioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenameScenarioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.rename_scenario_fragment into root, attaching it only when attachToRoot is
    // true. Unlike the simple-helper factory, root is marked non-null here.
    return ViewDataBinding.<RenameScenarioFragmentBinding>inflateInternal(inflater, R.layout.rename_scenario_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RenameScenarioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenameScenarioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the view is not attached, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<RenameScenarioFragmentBinding>inflateInternal(inflater, R.layout.rename_scenario_fragment, null, false, component);
  }

  public static RenameScenarioFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RenameScenarioFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only if the view came from this
    // layout.
    return (RenameScenarioFragmentBinding)bind(component, view, R.layout.rename_scenario_fragment);
  }
}
