/*
 * Holds typed references to the views of the devices_search_fragment layout: an animation view,
 * two text views, and the nested bindings for the step toolbar and progress layout, plus the
 * search view model. The constructor only stores what a subclass passes in. The subclass's
 * setViewModel is expected to mark the model dirty and request a rebind. All inflate and bind
 * overloads resolve to the same layout id, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.talraren.p406.wizard.devices.DevicesSearchViewModel;

public abstract class DevicesSearchFragmentBinding extends ViewDataBinding {
  /**
   * A Lottie view from the layout; nothing shown here starts or changes its animation.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView message;

  /**
   * progressBar and toolbar are bindings of included layouts, not views, and have their own view
   * models and rebind cycles.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final TextView subMessage;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Written only through the subclass setter; getViewModel returns null until it is set.
   */
  @Bindable
  protected DevicesSearchViewModel mViewModel;

  protected DevicesSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, TextView message,
      StepProgressLayoutBinding progressBar, TextView subMessage, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.message = message;
    this.progressBar = progressBar;
    this.subMessage = subMessage;
    this.toolbar = toolbar;
  }

  /**
   * The layout reflects a new model on the next binding pass, not during this call.
   */
  public abstract void setViewModel(@Nullable DevicesSearchViewModel viewModel);

  @Nullable
  public DevicesSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevicesSearchFragmentBinding>inflateInternal(inflater, R.layout.devices_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a detached view without parent layout params.
    return ViewDataBinding.<DevicesSearchFragmentBinding>inflateInternal(inflater, R.layout.devices_search_fragment, null, false, component);
  }

  public static DevicesSearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesSearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a devices_search_fragment layout.
    return (DevicesSearchFragmentBinding)bind(component, view, R.layout.devices_search_fragment);
  }
}
