/*
 * Declares the typed view holder for the gateway_association_a153_fragment layout. It exposes the
 * layout's animation view, its message text and the toolbar and progress includes as final fields,
 * and keeps the bound view model in mViewModel. Every static factory resolves to
 * ViewDataBinding.inflateInternal or bind with this one layout id. The object returned is
 * therefore the concrete subclass, whose setViewModel pushes the model into the views.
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
import com.talraren.p406.gwassociation.GatewayAssociationA153ViewModel;

public abstract class GatewayAssociationA153FragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView circularProgressbar;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected GatewayAssociationA153ViewModel mViewModel;

  /**
   * Assigns the views in fixed parameter order. message is the only plain TextView, so a subclass
   * must pass the arguments in exactly this order.
   */
  protected GatewayAssociationA153FragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView circularProgressbar, TextView message,
      StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressbar = circularProgressbar;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable GatewayAssociationA153ViewModel viewModel);

  @Nullable
  public GatewayAssociationA153ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GatewayAssociationA153FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller adds the returned root itself, while root still supplies
    // layout parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayAssociationA153FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GatewayAssociationA153FragmentBinding>inflateInternal(inflater, R.layout.gateway_association_a153_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GatewayAssociationA153FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayAssociationA153FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root is inflated without a container's layout parameters and is
    // not attached anywhere.
    return ViewDataBinding.<GatewayAssociationA153FragmentBinding>inflateInternal(inflater, R.layout.gateway_association_a153_fragment, null, false, component);
  }

  public static GatewayAssociationA153FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatewayAssociationA153FragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this same layout, because the result is cast to this type.
    return (GatewayAssociationA153FragmentBinding)bind(component, view, R.layout.gateway_association_a153_fragment);
  }
}
