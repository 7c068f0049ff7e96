/*
 * Typed view holder for the success_dialog layout. It keeps final references to the root
 * FrameLayout, a blur view, a Lottie animation view and a ComposeView, plus a bindable file name
 * whose setter a subclass must supply. Instances come from the static factories, which either
 * inflate R.layout.success_dialog or attach to a view that already exists. The short overloads
 * fill in DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding's inflateInternal or bind with that layout id.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;

public abstract class SuccessDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout animation;

  @NonNull
  public final RealtimeBlurView animationBlur;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Only the subclass's setFileName writes this field, and getFileName returns it unchanged, so it
   * stays null until a name is set.
   */
  @Bindable
  protected String mFileName;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may watch. The
   * views passed here stay fixed for the binding's lifetime.
   */
  protected SuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout animation, RealtimeBlurView animationBlur, LottieAnimationView animationView,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.animationBlur = animationBlur;
    this.animationView = animationView;
    this.composeView = composeView;
  }

  public abstract void setFileName(@Nullable String fileName);

  @Nullable
  public String getFileName() {
    return mFileName;
  }

  @NonNull
  public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the inflated view to root.
    // Otherwise a non-null root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SuccessDialogBinding>inflateInternal(inflater, R.layout.success_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller must
    // add getRoot() to a hierarchy itself.
    return ViewDataBinding.<SuccessDialogBinding>inflateInternal(inflater, R.layout.success_dialog, null, false, component);
  }

  @NonNull
  public static SuccessDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuccessDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SuccessDialogBinding)bind(component, view, R.layout.success_dialog);
  }
}
