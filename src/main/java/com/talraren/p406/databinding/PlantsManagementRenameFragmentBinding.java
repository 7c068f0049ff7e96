/*
 * Exposes the views of the plant rename screen layout as typed fields, and holds the rename view
 * model that a concrete subclass binds to them. Callers get an instance from inflate, which
 * creates the layout, or from bind, which wraps an existing root of that layout. setViewModel,
 * supplied by the subclass, then attaches the model. The view fields are fixed at construction,
 * and the toolbar field is the nested binding of an included layout.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.plantsmanagement.PlantsManagementRenameViewModel;
import com.talraren.p406.utils.customviews.TalrarenEditText;

/**
 * The class is abstract so that the concrete subclass chosen at inflate time provides setViewModel
 * and the logic that applies the model to these views.
 */
public abstract class PlantsManagementRenameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final TalrarenEditText etEnvironmentName;

  @NonNull
  public final TextView etError;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns whatever is
   * stored, including null.
   */
  @Bindable
  protected PlantsManagementRenameViewModel mViewModel;

  /**
   * Each view argument is stored in the final field of the same name, and the local field count is
   * passed on so the base class can size its observer slots.
   */
  protected PlantsManagementRenameFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      TalrarenEditText etEnvironmentName, TextView etError, LottieAnimationView loadingAnimationView,
      LinearLayout menuContainer, TextView message, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.etEnvironmentName = etEnvironmentName;
    this.etError = etError;
    this.loadingAnimationView = loadingAnimationView;
    this.menuContainer = menuContainer;
    this.message = message;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PlantsManagementRenameViewModel viewModel);

  @Nullable
  public PlantsManagementRenameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlantsManagementRenameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlantsManagementRenameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the rename layout and adds it to root only when attachToRoot is true; otherwise
    // root, if given, only supplies layout parameters.
    return ViewDataBinding.<PlantsManagementRenameFragmentBinding>inflateInternal(inflater, R.layout.plants_management_rename_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlantsManagementRenameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlantsManagementRenameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must place the returned root view itself.
    return ViewDataBinding.<PlantsManagementRenameFragmentBinding>inflateInternal(inflater, R.layout.plants_management_rename_fragment, null, false, component);
  }

  public static PlantsManagementRenameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlantsManagementRenameFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component argument is passed through unchanged; the one-argument bind supplies the
    // default component here.
    return (PlantsManagementRenameFragmentBinding)bind(component, view, R.layout.plants_management_rename_fragment);
  }
}
