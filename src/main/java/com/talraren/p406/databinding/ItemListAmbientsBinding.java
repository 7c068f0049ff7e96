/*
 * Abstract data binding for the item_list_ambients layout. It exposes the image container
 * LinearLayout and the AppCompatImageView, plus the bindable AmbientsListItemViewModel. Instances
 * come either from inflate, which calls ViewDataBinding.inflateInternal with the layout id, or
 * from bind on an already inflated view. Assigning the model through setViewModel lets the
 * concrete subclass refresh the background, the image and the name text.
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
import com.talraren.p406.wizard.ambients.adapters.AmbientsListItemViewModel;

public abstract class ItemListAmbientsBinding extends ViewDataBinding {
  public final LinearLayout containerImage;

  public final AppCompatImageView imageView;

  @Bindable
  protected AmbientsListItemViewModel mViewModel;

  protected ItemListAmbientsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerImage, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerImage = containerImage;
    this.imageView = imageView;
  }

  /**
   * Implementations store the model, set its dirty bit and request a rebind. The getter simply
   * returns the last value stored, possibly null.
   */
  public abstract void setViewModel(@Nullable AmbientsListItemViewModel viewModel);

  @Nullable
  public AmbientsListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemListAmbientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the component overload using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListAmbientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListAmbientsBinding>inflateInternal(inflater, R.layout.item_list_ambients, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListAmbientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListAmbientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is created unattached and without container layout params.
    return ViewDataBinding.<ItemListAmbientsBinding>inflateInternal(inflater, R.layout.item_list_ambients, null, false, component);
  }

  public static ItemListAmbientsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListAmbientsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view is the root of item_list_ambients.
    return (ItemListAmbientsBinding)bind(component, view, R.layout.item_list_ambients);
  }
}
