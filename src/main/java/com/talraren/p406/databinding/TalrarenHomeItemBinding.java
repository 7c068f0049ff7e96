/*
 * Declares the data-binding contract for one home list item: five view fields, a nullable
 * HomePageItemModel held in mViewModel, and static factories. Every inflate overload passes the
 * layout id to inflateInternal, and bind hands an existing view to the library's lookup for that
 * layout id. Subclasses must implement setViewModel, so how a new model reaches the views is
 * decided there.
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
import com.talraren.p406.home.adapters.HomePageItemModel;

public abstract class TalrarenHomeItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerImage;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Marked bindable so a change can be announced as a property change to observers of this
   * binding; the getter below reads it without locking.
   */
  @Bindable
  protected HomePageItemModel mViewModel;

  protected TalrarenHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerImage, AppCompatImageView imageView, AppCompatImageView imageView2,
      TextView textViewSubTitle, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerImage = containerImage;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  /**
   * The implementation in this package stores the model and schedules a rebind; null is accepted
   * and leaves the read values at their defaults.
   */
  public abstract void setViewModel(@Nullable HomePageItemModel ViewModel);

  @Nullable
  public HomePageItemModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TalrarenHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TalrarenHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TalrarenHomeItemBinding>inflateInternal(inflater, R.layout.talraren_home_item, root, attachToRoot, component);
  }

  @NonNull
  public static TalrarenHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TalrarenHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<TalrarenHomeItemBinding>inflateInternal(inflater, R.layout.talraren_home_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated talraren_home_item layout.
   */
  @NonNull
  public static TalrarenHomeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TalrarenHomeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding for the layout id; the cast narrows it for
    // callers.
    return (TalrarenHomeItemBinding)bind(component, view, R.layout.talraren_home_item);
  }
}
