/*
 * Declares the views and the view-model variable of the activator-enabling screen's layout, plus
 * static factories. The factories either inflate that layout or bind an existing view tree, and
 * they return the concrete binding. The views are fixed at construction, while the view model is
 * stored by the subclass's setViewModel and read back through getViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.deviceActivators.DeviceEnablingActivatorsViewModel;

public abstract class DeviceEnablingActivatorsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final RecyclerView enablingActivatorsList;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected DeviceEnablingActivatorsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks through onFieldChange.
   */
  protected DeviceEnablingActivatorsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      RecyclerView enablingActivatorsList, TextView message, StepProgressLayoutBinding progressBar,
      StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.enablingActivatorsList = enablingActivatorsList;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DeviceEnablingActivatorsViewModel viewModel);

  @Nullable
  public DeviceEnablingActivatorsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceEnablingActivatorsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceEnablingActivatorsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates device_enabling_activators_fragment. With attachToRoot false, the root only
    // supplies layout parameters and the new tree is not added to it.
    return ViewDataBinding.<DeviceEnablingActivatorsFragmentBinding>inflateInternal(inflater, R.layout.device_enabling_activators_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceEnablingActivatorsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceEnablingActivatorsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<DeviceEnablingActivatorsFragmentBinding>inflateInternal(inflater, R.layout.device_enabling_activators_fragment, null, false, component);
  }

  public static DeviceEnablingActivatorsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceEnablingActivatorsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view tree was inflated from device_enabling_activators_fragment.
    return (DeviceEnablingActivatorsFragmentBinding)bind(component, view, R.layout.device_enabling_activators_fragment);
  }
}
