/*
 * Declares the typed binding for item_ambient_detail: it exposes the image container and the image
 * view and holds an AmbientsDetailItemViewModel whose values ItemAmbientDetailBindingImpl pushes
 * into the row. The static inflate and bind overloads create or attach the binding for
 * R.layout.item_ambient_detail, and the forms without a component pass DataBindingUtil's default
 * component.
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
import com.talraren.p406.wizard.ambients.adapters.AmbientsDetailItemViewModel;

public abstract class ItemAmbientDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerImage;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Null until setViewModel runs; the implementation reads it only when its dirty bits show that
   * the view model or everything changed.
   */
  @Bindable
  protected AmbientsDetailItemViewModel mViewModel;

  /**
   * ItemAmbientDetailBindingImpl passes 0 for _localFieldCount because it observes no fields
   * inside the view model.
   */
  protected ItemAmbientDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerImage, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerImage = containerImage;
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable AmbientsDetailItemViewModel viewModel);

  @Nullable
  public AmbientsDetailItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAmbientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmbientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAmbientDetailBinding>inflateInternal(inflater, R.layout.item_ambient_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAmbientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmbientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root comes back detached and the caller adds it itself.
    return ViewDataBinding.<ItemAmbientDetailBinding>inflateInternal(inflater, R.layout.item_ambient_detail, null, false, component);
  }

  public static ItemAmbientDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmbientDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.item_ambient_detail.
    return (ItemAmbientDetailBinding)bind(component, view, R.layout.item_ambient_detail);
  }
}
