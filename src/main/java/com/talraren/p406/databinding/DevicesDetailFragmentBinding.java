/*
 * Declares the typed handle for the devices detail fragment layout. It exposes public final fields
 * for the animation, blur view, recycler and message, plus the five included sub-layout bindings
 * and the bindable view model. Every static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.devices_detail_fragment. setViewModel is left to a
 * concrete subtype such as DevicesDetailFragmentBindingImpl.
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
import com.talraren.p406.wizard.devices.DevicesDetailViewModel;

public abstract class DevicesDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  /**
   * Nested binding for the included delete dialog; the subtype hands it the same view model as
   * this screen.
   */
  @NonNull
  public final DevicesDetailDeleteViewBinding deleteView;

  @NonNull
  public final RecyclerView deviceDetailRecycler;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final DevicesDetailUpdateAccessoryViewBinding updateAccessoryView;

  @NonNull
  public final DevicesDetailUpdateViewBinding updateView;

  /**
   * Written by the subtype's setViewModel; getViewModel only reads it and returns null until a
   * view model is set.
   */
  @Bindable
  protected DevicesDetailViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class, which sizes its table of observed fields from
   * it; the subtype passes 7.
   */
  protected DevicesDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, RealtimeBlurView blur,
      DevicesDetailDeleteViewBinding deleteView, RecyclerView deviceDetailRecycler,
      TextView message, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar,
      DevicesDetailUpdateAccessoryViewBinding updateAccessoryView,
      DevicesDetailUpdateViewBinding updateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.deleteView = deleteView;
    this.deviceDetailRecycler = deviceDetailRecycler;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.updateAccessoryView = updateAccessoryView;
    this.updateView = updateView;
  }

  public abstract void setViewModel(@Nullable DevicesDetailViewModel viewModel);

  @Nullable
  public DevicesDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevicesDetailFragmentBinding>inflateInternal(inflater, R.layout.devices_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached, and no parent
    // layout parameters are applied to it.
    return ViewDataBinding.<DevicesDetailFragmentBinding>inflateInternal(inflater, R.layout.devices_detail_fragment, null, false, component);
  }

  @NonNull
  public static DevicesDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a devices_detail_fragment layout; the result of the base bind
    // is cast to this type.
    return (DevicesDetailFragmentBinding)bind(component, view, R.layout.devices_detail_fragment);
  }
}
