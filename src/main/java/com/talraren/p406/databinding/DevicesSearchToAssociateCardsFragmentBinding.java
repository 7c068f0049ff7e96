/*
 * Declares the binding for the devices_search_to_associate_cards_fragment layout. It exposes
 * public handles to the Lottie animation, the message text and the included toolbar and progress
 * bindings, and holds the view model slot. The static inflate and bind overloads without a
 * component forward DataBindingUtil's default component to the overloads that take one. Those
 * overloads build the concrete binding through ViewDataBinding. setViewModel is left to the
 * subclass, which also performs the actual view updates.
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
import com.talraren.p406.wizard.devices.cards.DevicesSearchToAssociateCardsViewModel;

public abstract class DevicesSearchToAssociateCardsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Bindable view model. The subclass stores it here in setViewModel and then notifies property id
   * 9, which getViewModel exposes.
   */
  @Bindable
  protected DevicesSearchToAssociateCardsViewModel mViewModel;

  protected DevicesSearchToAssociateCardsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, TextView message,
      StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    // _localFieldCount tells ViewDataBinding how many observed local fields the subclass registers
    // and handles in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DevicesSearchToAssociateCardsViewModel viewModel);

  @Nullable
  public DevicesSearchToAssociateCardsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesSearchToAssociateCardsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as false with a non-null root still lets the inflater take layout
    // params from root without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is converted to DataBindingComponent inside of the method.
   */
  @NonNull
  @Deprecated
  public static DevicesSearchToAssociateCardsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<DevicesSearchToAssociateCardsFragmentBinding>inflateInternal(inflater, R.layout.devices_search_to_associate_cards_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesSearchToAssociateCardsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is converted to DataBindingComponent inside of the method.
   */
  @NonNull
  @Deprecated
  public static DevicesSearchToAssociateCardsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view's layout params are not resolved against a container, and the
    // view is left unattached.
    return ViewDataBinding.<DevicesSearchToAssociateCardsFragmentBinding>inflateInternal(inflater, R.layout.devices_search_to_associate_cards_fragment, null, false, component);
  }

  @NonNull
  public static DevicesSearchToAssociateCardsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is converted to DataBindingComponent inside of the method.
   */
  @Deprecated
  public static DevicesSearchToAssociateCardsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from this same
    // layout.
    return (DevicesSearchToAssociateCardsFragmentBinding)bind(component, view, R.layout.devices_search_to_associate_cards_fragment);
  }
}
