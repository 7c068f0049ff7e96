/*
 * Declares the views and view model slot of the gateway_association_a152_fragment layout,
 * including a Lottie animation view, and the static factories that inflate the layout or bind an
 * already inflated view. Overloads without a component fall back to DataBindingUtil's default
 * DataBindingComponent. setViewModel is abstract; the concrete subclass records the change and
 * schedules the rebind.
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
import com.talraren.p406.gwassociation.GatewayAssociationA152ViewModel;

public abstract class GatewayAssociationA152FragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView circularProgressbar;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Holds the view model returned by getViewModel. It stays null until setViewModel is called.
   */
  @Bindable
  protected GatewayAssociationA152ViewModel mViewModel;

  protected GatewayAssociationA152FragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView circularProgressbar, TextView message,
      StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    // The local field count sizes the observed field table. The views passed in were located by
    // the subclass constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressbar = circularProgressbar;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable GatewayAssociationA152ViewModel viewModel);

  @Nullable
  public GatewayAssociationA152ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GatewayAssociationA152FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the new view is not added to root, and root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayAssociationA152FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GatewayAssociationA152FragmentBinding>inflateInternal(inflater, R.layout.gateway_association_a152_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GatewayAssociationA152FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters apply to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayAssociationA152FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GatewayAssociationA152FragmentBinding>inflateInternal(inflater, R.layout.gateway_association_a152_fragment, null, false, component);
  }

  @NonNull
  public static GatewayAssociationA152FragmentBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayAssociationA152FragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GatewayAssociationA152FragmentBinding)bind(component, view, R.layout.gateway_association_a152_fragment);
  }
}
