/*
 * Holds typed references to the views of the devices_configuration_fragment layout, together with
 * the DevicesConfigurationViewModel they display. The views are two Lottie animation views, a
 * RealtimeBlurView, an image, three text views and two included bindings. The class offers static
 * inflate and bind entry points typed to itself. All views are passed once to the protected
 * constructor, and setViewModel is left abstract. The overloads without a component use
 * DataBindingUtil's default component and route to the overloads that give this layout's id to
 * ViewDataBinding.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.DevicesConfigurationViewModel;

public abstract class DevicesConfigurationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  /**
   * Although its name suggests a progress bar, this is a Lottie animation view, separate from the
   * included progressBar binding.
   */
  @NonNull
  public final LottieAnimationView circularProgressbar;

  @NonNull
  public final AppCompatImageView imgDfu;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageSubheader;

  /**
   * This is an included layout's binding, not a view; its views are reached through it.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView txtProgress;

  @Bindable
  protected DevicesConfigurationViewModel mViewModel;

  /**
   * Every field is final and set only here, so a binding's views cannot be swapped after
   * construction.
   */
  protected DevicesConfigurationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      LottieAnimationView circularProgressbar, AppCompatImageView imgDfu, TextView message,
      TextView messageSubheader, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar,
      TextView txtProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.circularProgressbar = circularProgressbar;
    this.imgDfu = imgDfu;
    this.message = message;
    this.messageSubheader = messageSubheader;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtProgress = txtProgress;
  }

  /**
   * Declared abstract, so every concrete binding of this type must say how the model reaches the
   * views.
   */
  public abstract void setViewModel(@Nullable DevicesConfigurationViewModel viewModel);

  @Nullable
  public DevicesConfigurationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot chooses between adding the inflated tree to root and using root only for layout
   * parameters.
   */
  @NonNull
  public static DevicesConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevicesConfigurationFragmentBinding>inflateInternal(inflater, R.layout.devices_configuration_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static DevicesConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DevicesConfigurationFragmentBinding>inflateInternal(inflater, R.layout.devices_configuration_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated root view of this layout rather than inflating again, and casts the
   * result to this type.
   */
  public static DevicesConfigurationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesConfigurationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DevicesConfigurationFragmentBinding)bind(component, view, R.layout.devices_configuration_fragment);
  }
}
