/*
 * Gives typed access to the views of the gateway_second_step_fragment layout: an animation view, a
 * fixed image, a message text, the included toolbar and step-progress bindings, and the bound
 * GatewaySecondStepViewModel. The static inflate and bind factories pass this layout resource to
 * the data binding library, which builds the concrete subclass and returns it through these
 * signatures. That subclass implements setViewModel by storing into mViewModel and requesting a
 * rebind.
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
import com.talraren.p406.R;
import com.talraren.p406.wizard.gateway.GatewaySecondStepViewModel;

@SuppressWarnings("unused")
public abstract class GatewaySecondStepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView gwFixedImage;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Written only by the subclass's setViewModel and returned by getViewModel. It is null until a
   * model is set.
   */
  @Bindable
  protected GatewaySecondStepViewModel mViewModel;

  /**
   * Only the concrete subclass calls this, with views the library has already found. Each final
   * field is assigned exactly once here.
   */
  protected GatewaySecondStepFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, AppCompatImageView gwFixedImage,
      TextView message, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.gwFixedImage = gwFixedImage;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * Passing null is allowed, and on the next pass it clears the message text and background.
   */
  public abstract void setViewModel(@Nullable GatewaySecondStepViewModel viewModel);

  @Nullable
  public GatewaySecondStepViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GatewaySecondStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewaySecondStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<GatewaySecondStepFragmentBinding>inflateInternal(inflater, R.layout.gateway_second_step_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GatewaySecondStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewaySecondStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<GatewaySecondStepFragmentBinding>inflateInternal(inflater, R.layout.gateway_second_step_fragment, null, false, component);
  }

  public static GatewaySecondStepFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatewaySecondStepFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout resource.
    return (GatewaySecondStepFragmentBinding)bind(component, view, R.layout.gateway_second_step_fragment);
  }
}
