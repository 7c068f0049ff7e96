/*
 * Wraps the item_list_product_fields row, which shows one product field. It holds five view
 * references: the edit container, the edit icon, and the required, title and value texts. It also
 * holds two bound variables, a RegisterProductFieldsListener and a
 * RegisterProductFieldsItemViewModel. The static inflate and bind overloads create the layout or
 * attach to an existing view; the overloads without a component pass DataBindingUtil's default
 * component on, and the deprecated ones give R.layout.item_list_product_fields to ViewDataBinding.
 * Both setters are abstract so the subclass can mark its own dirty bits and request a rebind, and
 * the getters return the fields as they were last set.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsItemViewModel;
import com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsListener;

public abstract class ItemListProductFieldsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerEdit;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final TextView parametersRequired;

  @NonNull
  public final TextView parametersTitle;

  @NonNull
  public final TextView parametersValue;

  /**
   * The subclass reads this field only when the edit container is clicked, so replacing it takes
   * effect on the next click.
   */
  @Bindable
  protected RegisterProductFieldsListener mRegisterProductListener;

  /**
   * Supplies the name, value and required flag shown in the row; null is allowed.
   */
  @Bindable
  protected RegisterProductFieldsItemViewModel mViewModel;

  /**
   * The five views come from the subclass's mapped array and are final. The argument order
   * matters: container, icon, required, title, value.
   */
  protected ItemListProductFieldsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerEdit, AppCompatImageView editIcon,
      TextView parametersRequired, TextView parametersTitle, TextView parametersValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerEdit = containerEdit;
    this.editIcon = editIcon;
    this.parametersRequired = parametersRequired;
    this.parametersTitle = parametersTitle;
    this.parametersValue = parametersValue;
  }

  /**
   * Abstract so the subclass can record the change in its own dirty bits.
   */
  public abstract void setRegisterProductListener(@Nullable RegisterProductFieldsListener registerProductListener);

  @Nullable
  public RegisterProductFieldsListener getRegisterProductListener() {
    return mRegisterProductListener;
  }

  /**
   * Abstract so the subclass can record the change and request a rebind of the texts.
   */
  public abstract void setViewModel(@Nullable RegisterProductFieldsItemViewModel viewModel);

  @Nullable
  public RegisterProductFieldsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemListProductFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListProductFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false leaves it detached, and root supplies only
    // layout parameters.
    return ViewDataBinding.<ItemListProductFieldsBinding>inflateInternal(inflater, R.layout.item_list_product_fields, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListProductFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListProductFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row is created without a parent.
    return ViewDataBinding.<ItemListProductFieldsBinding>inflateInternal(inflater, R.layout.item_list_product_fields, null, false, component);
  }

  public static ItemListProductFieldsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListProductFieldsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an item_list_product_fields layout; the base result is cast
    // to this type.
    return (ItemListProductFieldsBinding)bind(component, view, R.layout.item_list_product_fields);
  }
}
