/*
 * Declares the views and bindable variables of the register-field header row, and offers static
 * inflate and bind entry points that all resolve to the item_list_register_field_header layout. A
 * subclass implements the two setters and passes the layout's three text views in through the
 * protected constructor. The getters return whatever the setters last stored.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsItemViewModel;
import com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsListener;

public abstract class ItemListRegisterFieldHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView parametersProductDescription;

  @NonNull
  public final AppCompatTextView plantNameLabel;

  @NonNull
  public final AppCompatTextView plantNameTitle;

  /**
   * Protected so the subclass setters can write it directly; it is null until a setter runs.
   */
  @Bindable
  protected RegisterProductFieldsListener mRegisterProductListener;

  @Bindable
  protected RegisterProductFieldsItemViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the three views arrive already found
   * and cast by the subclass.
   */
  protected ItemListRegisterFieldHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView parametersProductDescription,
      AppCompatTextView plantNameLabel, AppCompatTextView plantNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parametersProductDescription = parametersProductDescription;
    this.plantNameLabel = plantNameLabel;
    this.plantNameTitle = plantNameTitle;
  }

  public abstract void setRegisterProductListener(@Nullable RegisterProductFieldsListener registerProductListener);

  @Nullable
  public RegisterProductFieldsListener getRegisterProductListener() {
    return mRegisterProductListener;
  }

  public abstract void setViewModel(@Nullable RegisterProductFieldsItemViewModel ViewModel);

  @Nullable
  public RegisterProductFieldsItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component argument use DataBindingUtil.getDefaultComponent(); the
   * deprecated overloads take the component explicitly.
   */
  @NonNull
  public static ItemListRegisterFieldHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListRegisterFieldHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root; root may be null.
    return ViewDataBinding.<ItemListRegisterFieldHeaderBinding>inflateInternal(inflater, R.layout.item_list_register_field_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListRegisterFieldHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the row
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListRegisterFieldHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListRegisterFieldHeaderBinding>inflateInternal(inflater, R.layout.item_list_register_field_header, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the two-argument bind expects the view to
   * come from the header layout.
   */
  public static ItemListRegisterFieldHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListRegisterFieldHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemListRegisterFieldHeaderBinding)bind(component, view, R.layout.item_list_register_field_header);
  }
}
