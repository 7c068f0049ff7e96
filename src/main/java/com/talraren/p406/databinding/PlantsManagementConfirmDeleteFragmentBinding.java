/*
 * Holds the view references and the view model slot for the
 * plants_management_confirm_delete_fragment layout, plus static factories that create a binding by
 * inflating that layout or by binding an existing view. setViewModel and the binding logic come
 * from a concrete subclass. Each factory returns the instance that ViewDataBinding creates for
 * this layout id.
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
import com.talraren.p406.plantsmanagement.PlantsManagementConfirmDeleteViewModel;
import com.talraren.p406.utils.customviews.TalrarenButton;

public abstract class PlantsManagementConfirmDeleteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final TalrarenButton btnConfirm;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final TextView message;

  /**
   * A binding for an included layout rather than a plain view, so the views inside it are reached
   * through this object.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected PlantsManagementConfirmDeleteViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected PlantsManagementConfirmDeleteFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blur, TalrarenButton btnConfirm, LinearLayout container,
      LottieAnimationView loadingAnimationView, TextView message, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blur = blur;
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.loadingAnimationView = loadingAnimationView;
    this.message = message;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PlantsManagementConfirmDeleteViewModel viewModel);

  @Nullable
  public PlantsManagementConfirmDeleteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlantsManagementConfirmDeleteFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  @Deprecated
  public static PlantsManagementConfirmDeleteFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PlantsManagementConfirmDeleteFragmentBinding>inflateInternal(inflater, R.layout.plants_management_confirm_delete_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlantsManagementConfirmDeleteFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlantsManagementConfirmDeleteFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the inflated root gets no layout parameters from a container and is
    // left unattached.
    return ViewDataBinding.<PlantsManagementConfirmDeleteFragmentBinding>inflateInternal(inflater, R.layout.plants_management_confirm_delete_fragment, null, false, component);
  }

  public static PlantsManagementConfirmDeleteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlantsManagementConfirmDeleteFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The layout id is passed so that the view can be
    // matched against this layout.
    return (PlantsManagementConfirmDeleteFragmentBinding)bind(component, view, R.layout.plants_management_confirm_delete_fragment);
  }
}
