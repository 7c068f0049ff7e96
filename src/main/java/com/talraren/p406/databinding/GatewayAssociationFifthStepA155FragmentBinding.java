/*
 * Declares the typed view holder for the gateway_association_fifth_step_a155_fragment layout. It
 * exposes a bottom message, an animation view, a main message, and the toolbar and progress
 * includes, along with the bound A155 view model. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with that single layout id, defaulting the component
 * through DataBindingUtil. A subclass supplies the views through the constructor and implements
 * setViewModel.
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
import com.talraren.p406.gwassociation.GatewayAssociationA155ViewModel;

public abstract class GatewayAssociationFifthStepA155FragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomMessage;

  @NonNull
  public final LottieAnimationView circularProgressbar;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected GatewayAssociationA155ViewModel mViewModel;

  /**
   * bottomMessage and message are both TextView and sit on either side of the animation view, so a
   * subclass must keep this exact argument order or the two texts swap silently.
   */
  protected GatewayAssociationFifthStepA155FragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomMessage, LottieAnimationView circularProgressbar,
      TextView message, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMessage = bottomMessage;
    this.circularProgressbar = circularProgressbar;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * A subclass decides how the model reaches the views; the setter here only declares that
   * contract.
   */
  public abstract void setViewModel(@Nullable GatewayAssociationA155ViewModel viewModel);

  @Nullable
  public GatewayAssociationA155ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GatewayAssociationFifthStepA155FragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, the caller adds the
    // returned root, while root still provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayAssociationFifthStepA155FragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id fixes which layout is inflated; the component is passed through unchanged.
    return ViewDataBinding.<GatewayAssociationFifthStepA155FragmentBinding>inflateInternal(inflater, R.layout.gateway_association_fifth_step_a155_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GatewayAssociationFifthStepA155FragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayAssociationFifthStepA155FragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container layout parameters apply.
    return ViewDataBinding.<GatewayAssociationFifthStepA155FragmentBinding>inflateInternal(inflater, R.layout.gateway_association_fifth_step_a155_fragment, null, false, component);
  }

  public static GatewayAssociationFifthStepA155FragmentBinding bind(@NonNull View view) {
    // Looks up the binding with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatewayAssociationFifthStepA155FragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root, because the result is cast to this type.
    return (GatewayAssociationFifthStepA155FragmentBinding)bind(component, view, R.layout.gateway_association_fifth_step_a155_fragment);
  }
}
