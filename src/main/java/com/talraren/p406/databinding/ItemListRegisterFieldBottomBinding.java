/*
 * Declares the binding for the item_list_register_field_bottom layout. It exposes no views, only
 * three bound variables: a RegisterProductFieldsListener, a SendDataProductListener and a
 * RegisterProductFieldsItemViewModel. The static inflate and bind overloads create that layout or
 * attach to an existing view; the overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which give the layout id to ViewDataBinding. Each setter is
 * abstract so the concrete subclass decides how a change marks it dirty, and each getter returns
 * the field as it was last set, including null.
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

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsItemViewModel;
import com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsListener;
import com.talraren.p406.wizard.devices.adapters.SendDataProductListener;

public abstract class ItemListRegisterFieldBottomBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setRegisterProductListener; null is allowed.
   */
  @Bindable
  protected RegisterProductFieldsListener mRegisterProductListener;

  /**
   * Written by the subclass's setSendProductDataListener; null is allowed.
   */
  @Bindable
  protected SendDataProductListener mSendProductDataListener;

  /**
   * Written by the subclass's setViewModel; null is allowed.
   */
  @Bindable
  protected RegisterProductFieldsItemViewModel mViewModel;

  /**
   * No view references are passed, because this layout gives none of its views a public field.
   */
  protected ItemListRegisterFieldBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, like the other two setters, so the subclass can record the change before requesting
   * a rebind.
   */
  public abstract void setRegisterProductListener(@Nullable RegisterProductFieldsListener registerProductListener);

  @Nullable
  public RegisterProductFieldsListener getRegisterProductListener() {
    return mRegisterProductListener;
  }

  public abstract void setSendProductDataListener(@Nullable SendDataProductListener sendProductDataListener);

  @Nullable
  public SendDataProductListener getSendProductDataListener() {
    return mSendProductDataListener;
  }

  public abstract void setViewModel(@Nullable RegisterProductFieldsItemViewModel viewModel);

  @Nullable
  public RegisterProductFieldsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemListRegisterFieldBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListRegisterFieldBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only takes layout parameters from
    // root.
    return ViewDataBinding.<ItemListRegisterFieldBottomBinding>inflateInternal(inflater, R.layout.item_list_register_field_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListRegisterFieldBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListRegisterFieldBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the view to a parent
    // itself.
    return ViewDataBinding.<ItemListRegisterFieldBottomBinding>inflateInternal(inflater, R.layout.item_list_register_field_bottom, null, false, component);
  }

  public static ItemListRegisterFieldBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListRegisterFieldBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an item_list_register_field_bottom layout; the base result is
    // cast to this type.
    return (ItemListRegisterFieldBottomBinding)bind(component, view, R.layout.item_list_register_field_bottom);
  }
}
