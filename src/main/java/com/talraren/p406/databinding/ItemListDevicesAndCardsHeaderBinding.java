/*
 * Declares the binding for the item_list_devices_and_cards_header layout: a single header TextView
 * plus two bindable variables, a CardListener and a CardsListItemViewModel, whose setters the
 * subclass supplies. The static inflate and bind overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking versions, which pass
 * R.layout.item_list_devices_and_cards_header to ViewDataBinding.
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

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.adapters.CardListener;
import com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel;

public abstract class ItemListDevicesAndCardsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerName;

  /**
   * Written only through setCardListener; getCardListener returns it as stored, null until it is
   * set.
   */
  @Bindable
  protected CardListener mCardListener;

  /**
   * Source of the header text. Null is allowed, and it is what getViewModel returns before any
   * model is set.
   */
  @Bindable
  protected CardsListItemViewModel mViewModel;

  /**
   * headerName is the only view the subclass hands up; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ItemListDevicesAndCardsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerName = headerName;
  }

  public abstract void setCardListener(@Nullable CardListener cardListener);

  @Nullable
  public CardListener getCardListener() {
    return mCardListener;
  }

  public abstract void setViewModel(@Nullable CardsListItemViewModel viewModel);

  @Nullable
  public CardsListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemListDevicesAndCardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDevicesAndCardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot reach inflateInternal as given, so with attachToRoot true the
    // inflated view is added to root.
    return ViewDataBinding.<ItemListDevicesAndCardsHeaderBinding>inflateInternal(inflater, R.layout.item_list_devices_and_cards_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListDevicesAndCardsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDevicesAndCardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is left detached.
    return ViewDataBinding.<ItemListDevicesAndCardsHeaderBinding>inflateInternal(inflater, R.layout.item_list_devices_and_cards_header, null, false, component);
  }

  public static ItemListDevicesAndCardsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListDevicesAndCardsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind for the header layout id is cast to this binding type.
    return (ItemListDevicesAndCardsHeaderBinding)bind(component, view, R.layout.item_list_devices_and_cards_header);
  }
}
