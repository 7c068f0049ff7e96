/*
 * Declares the binding for the register_product_list_fragment layout. It exposes the device
 * RecyclerView and the two included bindings as final fields filled by a subclass constructor, and
 * holds a bindable view model. Its static inflate and bind factories all resolve to that one
 * layout. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.wizard.registrationproduct.deviceList.RegisterProductListViewModel;

public abstract class RegisterProductListFragmentBinding extends ViewDataBinding {
  /**
   * The list of devices; the concrete binding takes it from the view tagged with its id.
   */
  @NonNull
  public final RecyclerView devicesFromRegisterList;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final NewStepToolbarBinding toolbar;

  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel may therefore return
   * null.
   */
  @Bindable
  protected RegisterProductListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected RegisterProductListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView devicesFromRegisterList, StepProgressLayoutBinding progressBar, NewStepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devicesFromRegisterList = devicesFromRegisterList;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RegisterProductListViewModel viewModel);

  @Nullable
  public RegisterProductListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RegisterProductListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Whether the inflated view is added to root is decided by attachToRoot; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterProductListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterProductListFragmentBinding>inflateInternal(inflater, R.layout.register_product_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterProductListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterProductListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<RegisterProductListFragmentBinding>inflateInternal(inflater, R.layout.register_product_list_fragment, null, false, component);
  }

  @NonNull
  public static RegisterProductListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterProductListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout; bind looks up the binding for that layout
    // id.
    return (RegisterProductListFragmentBinding)bind(component, view, R.layout.register_product_list_fragment);
  }
}
