/*
 * Declares the data-binding contract for the view_lottie_animation layout: a root
 * ConstraintLayout, a blur view, a Compose host and two included layouts exposed through their own
 * bindings, plus a bindable file name. The static inflate overloads send the layout id to
 * inflateInternal, and bind hands an existing view to the library's lookup for that layout.
 * Subclasses supply setFileName.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;

public abstract class ViewLottieAnimationBinding extends ViewDataBinding {
  /**
   * Holds the layout's root view; the subclass fills it from slot 0.
   */
  @NonNull
  public final ConstraintLayout animation;

  @NonNull
  public final RealtimeBlurView animationBlur;

  @NonNull
  public final ComposeView composeView;

  /**
   * Nested binding for the included progress layout; its own views are reached through it.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final NewStepToolbarBinding toolbar;

  /**
   * Holds the value last given to setFileName; getFileName returns it unchanged, null when never
   * set.
   */
  @Bindable
  protected String mFileName;

  protected ViewLottieAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout animation, RealtimeBlurView animationBlur, ComposeView composeView,
      StepProgressLayoutBinding progressBar, NewStepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.animationBlur = animationBlur;
    this.composeView = composeView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setFileName(@Nullable String FileName);

  @Nullable
  public String getFileName() {
    return mFileName;
  }

  @NonNull
  public static ViewLottieAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLottieAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLottieAnimationBinding>inflateInternal(inflater, R.layout.view_lottie_animation, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLottieAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLottieAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLottieAnimationBinding>inflateInternal(inflater, R.layout.view_lottie_animation, null, false, component);
  }

  @NonNull
  public static ViewLottieAnimationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLottieAnimationBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding for the layout id; the cast narrows it for
    // callers.
    return (ViewLottieAnimationBinding)bind(component, view, R.layout.view_lottie_animation);
  }
}
