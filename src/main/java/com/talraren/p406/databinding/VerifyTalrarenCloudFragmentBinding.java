/*
 * Gives typed access to the views of this layout and accepts a view model through an abstract
 * setViewModel that a concrete subclass implements. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and both bind overloads end in ViewDataBinding.bind, all with
 * the same layout id, so callers never construct the class directly. The subclass writes
 * mViewModel and getViewModel reads it back.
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
import com.talraren.p406.wizard.verifyplant.VerifyTalrarenCloudViewModel;

/**
 * Abstract binding for the verify_talraren_cloud_fragment layout. It exposes an animation, two text
 * views and the included progress and toolbar bindings.
 */
public abstract class VerifyTalrarenCloudFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageStatus;

  /**
   * Binding of the included progress layout, reached through this field rather than by view id.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected VerifyTalrarenCloudViewModel mViewModel;

  protected VerifyTalrarenCloudFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, TextView message,
      TextView messageStatus, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    // _localFieldCount is supplied by the subclass and sizes the table of fields that the runtime
    // observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.message = message;
    this.messageStatus = messageStatus;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable VerifyTalrarenCloudViewModel viewModel);

  @Nullable
  public VerifyTalrarenCloudViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VerifyTalrarenCloudFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component registered through DataBindingUtil, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyTalrarenCloudFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing a parent lets the root pick up layout params from it; attachToParent decides whether
    // the root is also added to it.
    return ViewDataBinding.<VerifyTalrarenCloudFragmentBinding>inflateInternal(inflater, R.layout.verify_talraren_cloud_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static VerifyTalrarenCloudFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyTalrarenCloudFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no container, so the caller must attach the returned root itself.
    return ViewDataBinding.<VerifyTalrarenCloudFragmentBinding>inflateInternal(inflater, R.layout.verify_talraren_cloud_fragment, null, false, component);
  }

  public static VerifyTalrarenCloudFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyTalrarenCloudFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of verify_talraren_cloud_fragment for the cast to hold.
    return (VerifyTalrarenCloudFragmentBinding)bind(component, view, R.layout.verify_talraren_cloud_fragment);
  }
}
