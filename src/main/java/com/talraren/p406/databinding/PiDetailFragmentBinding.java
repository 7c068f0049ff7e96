/*
 * Declares the view references and the view-model slot for the pi_detail_fragment layout, with
 * static factories that inflate it or attach to an existing view. Three fields, deleteView,
 * progressBar and toolbar, are child bindings of included layouts, so callers reach the views of
 * those layouts through them. setViewModel is left to the concrete binding.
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
import com.talraren.p406.wizard.devices.videophone.details.PIDetailViewModel;

public abstract class PiDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  /**
   * Binding of the included delete-confirmation layout. This class only stores it, and it keeps
   * its own view-model slot, separate from mViewModel here.
   */
  @NonNull
  public final PiDetailDeleteViewBinding deleteView;

  @NonNull
  public final RecyclerView deviceDetailRecycler;

  @NonNull
  public final TextView message;

  /**
   * Child binding of the included progress layout, exposed as a binding, not as a view.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Holds the model last passed to setViewModel; null until then.
   */
  @Bindable
  protected PIDetailViewModel mViewModel;

  /**
   * Stores what the subclass found in the inflated tree; _localFieldCount tells ViewDataBinding
   * how many observable slots to reserve.
   */
  protected PiDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, RealtimeBlurView blur, PiDetailDeleteViewBinding deleteView,
      RecyclerView deviceDetailRecycler, TextView message, StepProgressLayoutBinding progressBar,
      StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.deleteView = deleteView;
    this.deviceDetailRecycler = deviceDetailRecycler;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PIDetailViewModel viewModel);

  @Nullable
  public PIDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PiDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PiDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root supplies only
    // layout parameters.
    return ViewDataBinding.<PiDetailFragmentBinding>inflateInternal(inflater, R.layout.pi_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PiDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PiDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<PiDetailFragmentBinding>inflateInternal(inflater, R.layout.pi_detail_fragment, null, false, component);
  }

  @NonNull
  public static PiDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PiDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated pi_detail_fragment; the cast relies on bind
    // returning this binding type for that layout id.
    return (PiDetailFragmentBinding)bind(component, view, R.layout.pi_detail_fragment);
  }
}
