/*
 * Declares the abstract binding type for the verify_talraren_cloud_result_fragment layout. It
 * exposes animationView, message, relativeLayout and the two included step bindings as final
 * fields assigned once in the constructor, and keeps the bound VerifyTalrarenCloudResultViewModel
 * for a subclass to set. The static inflate overloads build a new view tree for that layout, and
 * bind attaches to an existing one; the overloads without a component use the default binding
 * component.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudResultViewModel;

/**
 * Base type for the verify_talraren_cloud_result_fragment layout. It exposes animationView, message,
 * relativeLayout and the two included step bindings as final fields set once, plus the bound view
 * model.
 */
public abstract class VerifyTalrarenCloudResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Written only through the abstract setViewModel; getViewModel returns null until a model has
   * been set.
   */
  @Bindable
  protected VerifyTalrarenCloudResultViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to the base class; a subclass supplies the number of
   * fields it observes.
   */
  protected VerifyTalrarenCloudResultFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, TextView message,
      StepProgressLayoutBinding progressBar, RelativeLayout relativeLayout,
      StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.message = message;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable VerifyTalrarenCloudResultViewModel viewModel);

  @Nullable
  public VerifyTalrarenCloudResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VerifyTalrarenCloudResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyTalrarenCloudResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerifyTalrarenCloudResultFragmentBinding>inflateInternal(inflater, R.layout.verify_talraren_cloud_result_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VerifyTalrarenCloudResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyTalrarenCloudResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the layout has no parent to take
    // layout params from.
    return ViewDataBinding.<VerifyTalrarenCloudResultFragmentBinding>inflateInternal(inflater, R.layout.verify_talraren_cloud_result_fragment, null, false, component);
  }

  public static VerifyTalrarenCloudResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyTalrarenCloudResultFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to create for view; the result is cast to
    // this type.
    return (VerifyTalrarenCloudResultFragmentBinding)bind(component, view, R.layout.verify_talraren_cloud_result_fragment);
  }
}
