/*
 * Base binding type for the loading_dialog layout. It exposes a frame layout, a real-time blur
 * view, a Lottie animation view and a ComposeView, and it holds a bindable String file name.
 * Static inflate and bind methods create or attach an instance for that layout. The subclass that
 * implements setFileName decides how the name reaches the views.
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

public abstract class LoadingDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout animation;

  @NonNull
  public final RealtimeBlurView animationBlur;

  @NonNull
  public final LottieAnimationView animationLottie;

  @NonNull
  public final ComposeView composeView;

  /**
   * Last value given to setFileName and returned by getFileName; it is null until it is set.
   */
  @Bindable
  protected String mFileName;

  /**
   * The views are passed in by the subclass constructor and stay fixed for the life of the
   * binding.
   */
  protected LoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout animation, RealtimeBlurView animationBlur, LottieAnimationView animationLottie,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.animationBlur = animationBlur;
    this.animationLottie = animationLottie;
    this.composeView = composeView;
  }

  /**
   * Implementations update mFileName; the shown code does not say how the views use it.
   */
  public abstract void setFileName(@Nullable String fileName);

  @Nullable
  public String getFileName() {
    return mFileName;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; it inflates the same loading_dialog layout.
   */
  @NonNull
  @Deprecated
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingDialogBinding>inflateInternal(inflater, R.layout.loading_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached.
   */
  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with no parent and an explicit component.
   */
  @NonNull
  @Deprecated
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoadingDialogBinding>inflateInternal(inflater, R.layout.loading_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from loading_dialog.
   */
  @NonNull
  public static LoadingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result to this type for the loading_dialog layout id.
   */
  @NonNull
  @Deprecated
  public static LoadingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadingDialogBinding)bind(component, view, R.layout.loading_dialog);
  }
}
