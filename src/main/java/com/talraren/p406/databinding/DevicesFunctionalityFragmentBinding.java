/*
 * Declares the data-binding contract for devices_functionality_fragment. It has the same view
 * fields and the same bindable DevicesFunctionalityViewModel as
 * DevicesFunctionalityDialogFragmentBinding, but is tied to its own layout resource. Every static
 * inflate and bind method passes that layout id to ViewDataBinding or DataBindingUtil, which build
 * the binding. Overloads without a component use DataBindingUtil's default. setViewModel is
 * abstract, and getViewModel returns whatever mViewModel currently holds.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.functionalities.DevicesFunctionalityViewModel;

public abstract class DevicesFunctionalityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llFunctionalities;

  @NonNull
  public final LinearLayout llSecondaryBtn;

  @NonNull
  public final LinearLayout llSecondaryFunctionalities;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout paramsContainer;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final RecyclerView rvBtnList;

  @NonNull
  public final RecyclerView rvFunctionalityList;

  @NonNull
  public final RecyclerView rvSecondaryBtnList;

  @NonNull
  public final RecyclerView rvSecondaryFunctionalityList;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Protected so that a concrete subclass's setViewModel can store the view model that
   * getViewModel returns.
   */
  @Bindable
  protected DevicesFunctionalityViewModel mViewModel;

  /**
   * The views and included bindings arrive already located and are stored without checks.
   * _localFieldCount sizes the base class's table of observed sources.
   */
  protected DevicesFunctionalityFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, LinearLayout llBtn,
      LinearLayout llFunctionalities, LinearLayout llSecondaryBtn,
      LinearLayout llSecondaryFunctionalities, TextView message,
      ConstraintLayout paramsContainer, StepProgressLayoutBinding progressBar,
      RecyclerView rvBtnList, RecyclerView rvFunctionalityList, RecyclerView rvSecondaryBtnList,
      RecyclerView rvSecondaryFunctionalityList, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.llBtn = llBtn;
    this.llFunctionalities = llFunctionalities;
    this.llSecondaryBtn = llSecondaryBtn;
    this.llSecondaryFunctionalities = llSecondaryFunctionalities;
    this.message = message;
    this.paramsContainer = paramsContainer;
    this.progressBar = progressBar;
    this.rvBtnList = rvBtnList;
    this.rvFunctionalityList = rvFunctionalityList;
    this.rvSecondaryBtnList = rvSecondaryBtnList;
    this.rvSecondaryFunctionalityList = rvSecondaryFunctionalityList;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DevicesFunctionalityViewModel viewModel);

  @Nullable
  public DevicesFunctionalityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesFunctionalityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. With attachToRoot true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DevicesFunctionalityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects this fragment's layout; the result is cast to this type.
    return ViewDataBinding.<DevicesFunctionalityFragmentBinding>inflateInternal(inflater, R.layout.devices_functionality_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesFunctionalityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DevicesFunctionalityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DevicesFunctionalityFragmentBinding>inflateInternal(inflater, R.layout.devices_functionality_fragment, null, false, component);
  }

  @NonNull
  public static DevicesFunctionalityFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it binds that view instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DevicesFunctionalityFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing this layout's id lets DataBindingUtil build the binding that matches it; the result
    // is cast to this type.
    return (DevicesFunctionalityFragmentBinding)bind(component, view, R.layout.devices_functionality_fragment);
  }
}
