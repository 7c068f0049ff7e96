/*
 * Typed base class for the item_list_functionality layout. It exposes two image views and three
 * RelativeLayouts and holds the bindable view model. Each inflate and bind overload finishes in
 * ViewDataBinding with this layout id, and the overloads without a component use DataBindingUtil's
 * default one.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.functionalities.DeviceFunctionalityItemViewModel;

public abstract class ItemListFunctionalityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgDown;

  @NonNull
  public final AppCompatImageView imgUp;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlDown;

  @NonNull
  public final RelativeLayout rlUp;

  /**
   * Written by the subclass's setViewModel and returned as it is by getViewModel.
   */
  @Bindable
  protected DeviceFunctionalityItemViewModel mViewModel;

  /**
   * The subclass supplies all five views from its mapped bindings array, and each is stored in a
   * final field.
   */
  protected ItemListFunctionalityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgDown, AppCompatImageView imgUp,
      RelativeLayout rlContainer, RelativeLayout rlDown, RelativeLayout rlUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDown = imgDown;
    this.imgUp = imgUp;
    this.rlContainer = rlContainer;
    this.rlDown = rlDown;
    this.rlUp = rlUp;
  }

  public abstract void setViewModel(DeviceFunctionalityItemViewModel viewModel);

  public DeviceFunctionalityItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemListFunctionalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListFunctionalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row joins the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemListFunctionalityBinding>inflateInternal(inflater, R.layout.item_list_functionality, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListFunctionalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListFunctionalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is returned unattached.
    return ViewDataBinding.<ItemListFunctionalityBinding>inflateInternal(inflater, R.layout.item_list_functionality, null, false, component);
  }

  public static ItemListFunctionalityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListFunctionalityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout, and the generic result is cast to this type.
    return (ItemListFunctionalityBinding)bind(component, view, R.layout.item_list_functionality);
  }
}
