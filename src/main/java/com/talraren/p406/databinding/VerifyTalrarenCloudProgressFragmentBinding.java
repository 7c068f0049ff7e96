/*
 * Declares the abstract binding type for the verify_talraren_cloud_progress_fragment layout. It
 * holds the layout's views and the two included step bindings as final fields assigned once in the
 * constructor, and keeps the bound VerifyTalrarenCloudProgressViewModel for a subclass to set. The
 * static inflate and bind methods create an instance for that layout or attach one to an existing
 * view, and the shorter overloads fill in the default binding component.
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
import com.talraren.p406.R;
import com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudProgressViewModel;

/**
 * Base type for the verify_talraren_cloud_progress_fragment layout. It exposes the layout's views and
 * its included step bindings as final fields, set once by the constructor, plus the bound view
 * model.
 */
public abstract class VerifyTalrarenCloudProgressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageStatus;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Written only through the abstract setViewModel; getViewModel returns null until a model has
   * been set.
   */
  @Bindable
  protected VerifyTalrarenCloudProgressViewModel mViewModel;

  /**
   * _localFieldCount goes straight to the base class; a subclass passes the number of fields it
   * observes.
   */
  protected VerifyTalrarenCloudProgressFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, TextView message,
      TextView messageStatus, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.message = message;
    this.messageStatus = messageStatus;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable VerifyTalrarenCloudProgressViewModel viewModel);

  @Nullable
  public VerifyTalrarenCloudProgressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VerifyTalrarenCloudProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyTalrarenCloudProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerifyTalrarenCloudProgressFragmentBinding>inflateInternal(inflater, R.layout.verify_talraren_cloud_progress_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VerifyTalrarenCloudProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyTalrarenCloudProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the layout has no parent to take
    // layout params from.
    return ViewDataBinding.<VerifyTalrarenCloudProgressFragmentBinding>inflateInternal(inflater, R.layout.verify_talraren_cloud_progress_fragment, null, false, component);
  }

  public static VerifyTalrarenCloudProgressFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyTalrarenCloudProgressFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for view; the result is cast to
    // this type.
    return (VerifyTalrarenCloudProgressFragmentBinding)bind(component, view, R.layout.verify_talraren_cloud_progress_fragment);
  }
}
