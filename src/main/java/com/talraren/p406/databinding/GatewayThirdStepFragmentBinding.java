/*
 * Declares the binding for the third gateway step layout. It holds final references to two Lottie
 * animation views, a realtime blur view, four text views and the included toolbar and step
 * progress bindings, plus a bindable view model slot. The inflate and bind helpers all go through
 * ViewDataBinding with R.layout.gateway_third_step_fragment. The layout id decides which binding
 * the library returns, and the cast assumes it is this type. setViewModel is abstract, so storing
 * the model and scheduling a rebind belongs to the implementation; getViewModel only returns
 * mViewModel.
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
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.gateway.GatewayThirdStepViewModel;

public abstract class GatewayThirdStepFragmentBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final LottieAnimationView circularProgressbar;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final TextView subTxt;

  @NonNull
  public final TextView textView;

  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView txtProgress;

  /**
   * Holds the last model passed to the implementation's setViewModel and stays null before that,
   * which is what getViewModel then returns.
   */
  @Bindable
  protected GatewayThirdStepViewModel mViewModel;

  /**
   * Every view and include binding is passed in already resolved, and _localFieldCount sizes the
   * base class's table of observed slots.
   */
  protected GatewayThirdStepFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      LottieAnimationView circularProgressbar, TextView message,
      StepProgressLayoutBinding progressBar, TextView subTxt, TextView textView,
      StepToolbarBinding toolbar, TextView txtProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.circularProgressbar = circularProgressbar;
    this.message = message;
    this.progressBar = progressBar;
    this.subTxt = subTxt;
    this.textView = textView;
    this.toolbar = toolbar;
    this.txtProgress = txtProgress;
  }

  public abstract void setViewModel(@Nullable GatewayThirdStepViewModel viewModel);

  @Nullable
  public GatewayThirdStepViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GatewayThirdStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; following LayoutInflater rules, a false attachToRoot
    // means root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayThirdStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GatewayThirdStepFragmentBinding>inflateInternal(inflater, R.layout.gateway_third_step_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GatewayThirdStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root view gets no layout params from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayThirdStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GatewayThirdStepFragmentBinding>inflateInternal(inflater, R.layout.gateway_third_step_fragment, null, false, component);
  }

  public static GatewayThirdStepFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatewayThirdStepFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree, and the cast only holds when the library maps
    // gateway_third_step_fragment to this type.
    return (GatewayThirdStepFragmentBinding)bind(component, view, R.layout.gateway_third_step_fragment);
  }
}
