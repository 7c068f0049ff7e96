/*
 * Gives typed access to the thermoregulation helper layout. It holds final references to a Lottie
 * animation, a blur view, the root constraint layout, a message text view and the included
 * toolbar's own binding. Every static inflate or bind factory ends in ViewDataBinding's
 * inflateInternal or bind with the same layout resource, which returns a concrete subclass that
 * has the views already filled in. No bindable variable is declared here, so nothing outside the
 * layout feeds it data.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;

public abstract class ThermoregulationHelperFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blurview;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final NewStepToolbarBinding toolbar;

  /**
   * Only subclasses call this constructor. The view arguments arrive already found in the inflated
   * tree, and _localFieldCount goes straight to ViewDataBinding, which uses it to track observed
   * fields.
   */
  protected ThermoregulationHelperFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blurview,
      ConstraintLayout mainContainer, TextView message, NewStepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blurview = blurview;
    this.mainContainer = mainContainer;
    this.message = message;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ThermoregulationHelperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null if the app never set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermoregulationHelperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. Otherwise root only supplies
    // layout parameters, following LayoutInflater rules.
    return ViewDataBinding.<ThermoregulationHelperFragmentBinding>inflateInternal(inflater, R.layout.thermoregulation_helper_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ThermoregulationHelperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermoregulationHelperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false creates the view detached, with no layout parameters taken
    // from a parent.
    return ViewDataBinding.<ThermoregulationHelperFragmentBinding>inflateInternal(inflater, R.layout.thermoregulation_helper_fragment, null, false, component);
  }

  public static ThermoregulationHelperFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThermoregulationHelperFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this same layout, so the view passed in must come
    // from thermoregulation_helper_fragment.
    return (ThermoregulationHelperFragmentBinding)bind(component, view, R.layout.thermoregulation_helper_fragment);
  }
}
