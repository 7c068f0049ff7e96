/*
 * Holds typed references to the views of the devices_combination_fragment layout (an animation
 * view, a message text and two included bindings), together with the DevicesCombinationViewModel
 * they display. It offers static inflate and bind entry points typed to this class. The fields are
 * fixed once by the protected constructor that a concrete subclass calls. The overloads without a
 * component pass DataBindingUtil's default component to the overloads that hand this layout's id
 * to ViewDataBinding.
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
import com.talraren.p406.wizard.devices.DevicesCombinationViewModel;

public abstract class DevicesCombinationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView message;

  /**
   * This is the binding of an included layout rather than a view; its own views are reached
   * through it.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected DevicesCombinationViewModel mViewModel;

  protected DevicesCombinationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, TextView message,
      StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * With null, the next pass in the Impl class plays no animation flag (false) and leaves the
   * message background null.
   */
  public abstract void setViewModel(@Nullable DevicesCombinationViewModel viewModel);

  @Nullable
  public DevicesCombinationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static DevicesCombinationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesCombinationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevicesCombinationFragmentBinding>inflateInternal(inflater, R.layout.devices_combination_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving it to the caller to attach the returned root view.
   */
  @NonNull
  public static DevicesCombinationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesCombinationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DevicesCombinationFragmentBinding>inflateInternal(inflater, R.layout.devices_combination_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DevicesCombinationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesCombinationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DevicesCombinationFragmentBinding)bind(component, view, R.layout.devices_combination_fragment);
  }
}
