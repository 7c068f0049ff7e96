/*
 * Wraps the item_list_plants_management row layout. It exposes no views, only the
 * PlantsManagementListItemModel bound to the row. The static inflate and bind overloads create the
 * layout or attach to a view that has already been inflated. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which give
 * R.layout.item_list_plants_management to ViewDataBinding to build the concrete subclass. setModel
 * is abstract so the subclass can mark a rebind; getModel returns the field as it was last set,
 * including null.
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
import com.talraren.p406.plantsmanagement.adapters.PlantsManagementListItemModel;

public abstract class ItemListPlantsManagementBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setModel and read by its executeBindings; null is allowed.
   */
  @Bindable
  protected PlantsManagementListItemModel mModel;

  /**
   * No view references are taken here, because this layout gives none of its views a public field.
   */
  protected ItemListPlantsManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable PlantsManagementListItemModel model);

  @Nullable
  public PlantsManagementListItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListPlantsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListPlantsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root; false leaves it detached and uses root only
    // for layout parameters.
    return ViewDataBinding.<ItemListPlantsManagementBinding>inflateInternal(inflater, R.layout.item_list_plants_management, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListPlantsManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListPlantsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ItemListPlantsManagementBinding>inflateInternal(inflater, R.layout.item_list_plants_management, null, false, component);
  }

  public static ItemListPlantsManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListPlantsManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind; the view should be the root of an
    // item_list_plants_management layout.
    return (ItemListPlantsManagementBinding)bind(component, view, R.layout.item_list_plants_management);
  }
}
