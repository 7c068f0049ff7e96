/*
 * Holds typed references to the views and included layouts of the gateway appearance screen,
 * together with a bindable slot for a GatewayAppearanceViewModel whose setter a subclass
 * implements. The static factories route every overload through ViewDataBinding.inflateInternal or
 * bind with R.layout.gateway_appearance_fragment, so each returns a concrete subclass already
 * connected to its views. Overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.gateway.appearance.GatewayAppearanceViewModel;

/**
 * Fields are final and public, so callers reach views such as sbActive, sbStandby and rvColor
 * directly once the binding exists.
 */
public abstract class GatewayAppearanceFragmentBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout paramsContainer;

  /**
   * progressBar and toolbar are bindings for included layouts rather than views, and expose their
   * own roots and views.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final AppCompatSeekBar sbActive;

  @NonNull
  public final AppCompatSeekBar sbStandby;

  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvStandby;

  @Bindable
  protected GatewayAppearanceViewModel mViewModel;

  /**
   * Views arrive already resolved by the subclass; _localFieldCount tells the base class how many
   * observed fields to track.
   */
  protected GatewayAppearanceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, LinearLayout llColor,
      TextView message, ConstraintLayout paramsContainer, StepProgressLayoutBinding progressBar,
      RecyclerView rvColor, AppCompatSeekBar sbActive, AppCompatSeekBar sbStandby,
      StepToolbarBinding toolbar, TextView tvActive, TextView tvStandby) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.llColor = llColor;
    this.message = message;
    this.paramsContainer = paramsContainer;
    this.progressBar = progressBar;
    this.rvColor = rvColor;
    this.sbActive = sbActive;
    this.sbStandby = sbStandby;
    this.toolbar = toolbar;
    this.tvActive = tvActive;
    this.tvStandby = tvStandby;
  }

  /**
   * The implementation decides how a new or null model is propagated to the views and included
   * bindings.
   */
  public abstract void setViewModel(@Nullable GatewayAppearanceViewModel viewModel);

  @Nullable
  public GatewayAppearanceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GatewayAppearanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root at once; false uses root only for layout
    // parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.gateway_appearance_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static GatewayAppearanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.gateway_appearance_fragment and returns the binding created for it, typed
    // by the explicit generic argument.
    return ViewDataBinding.<GatewayAppearanceFragmentBinding>inflateInternal(inflater, R.layout.gateway_appearance_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GatewayAppearanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.gateway_appearance_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static GatewayAppearanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller attaches getRoot() to a container and no parent layout
    // parameters are applied.
    return ViewDataBinding.<GatewayAppearanceFragmentBinding>inflateInternal(inflater, R.layout.gateway_appearance_fragment, null, false, component);
  }

  public static GatewayAppearanceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static GatewayAppearanceFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of a hierarchy inflated from
    // R.layout.gateway_appearance_fragment for the cast to this type to hold.
    return (GatewayAppearanceFragmentBinding)bind(component, view, R.layout.gateway_appearance_fragment);
  }
}
