/*
 * Wraps the item_list_plants row layout. It keeps references to its image container and image
 * view, and it holds the PlantsListItemViewModel shown in that row. The static inflate overloads
 * create the layout, and the bind overloads attach to a view that has already been inflated. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which give the layout id to ViewDataBinding to build the concrete subclass.
 * setViewModel is abstract so the subclass can mark its state dirty and schedule a rebind.
 * getViewModel only returns the field as it was last set.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.plant.adapters.PlantsListItemViewModel;

public abstract class ItemListPlantsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerImage;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Written only through the subclass's setViewModel and read when bindings run; null is allowed.
   */
  @Bindable
  protected PlantsListItemViewModel mViewModel;

  /**
   * The subclass takes both views from its mapped view array, and because the fields are final
   * they stay fixed for the whole life of the binding.
   */
  protected ItemListPlantsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerImage, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerImage = containerImage;
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable PlantsListItemViewModel viewModel);

  @Nullable
  public PlantsListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemListPlantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListPlantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new row is added to root; with false, root only supplies layout
    // parameters and the caller must add the row itself.
    return ViewDataBinding.<ItemListPlantsBinding>inflateInternal(inflater, R.layout.item_list_plants, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListPlantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListPlantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row is inflated detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ItemListPlantsBinding>inflateInternal(inflater, R.layout.item_list_plants, null, false, component);
  }

  public static ItemListPlantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListPlantsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_list_plants layout; the result of the base
    // bind is cast to this type.
    return (ItemListPlantsBinding)bind(component, view, R.layout.item_list_plants);
  }
}
