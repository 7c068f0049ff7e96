/*
 * Gives typed access to the views of the devices_detail_delete_view layout and holds a
 * DevicesDetailViewModel. The layout's views include an image button, a TalrarenButton and two
 * text views. Each inflate and bind overload ends in ViewDataBinding with this layout id and
 * returns the result as this type. A subclass implements setViewModel to store the view model that
 * getViewModel returns.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.DevicesDetailViewModel;

public abstract class DevicesDetailDeleteViewBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final TalrarenButton deleteButton;

  @NonNull
  public final TextView deleteMessage;

  @NonNull
  public final AppCompatTextView deleteTitle;

  /**
   * Null until a view model is set. It is bindable, so changing it notifies property observers.
   */
  @Bindable
  protected DevicesDetailViewModel mViewModel;

  /**
   * The views arrive already resolved and go into final fields. _localFieldCount is passed to the
   * base class for the subclass's observed values.
   */
  protected DevicesDetailDeleteViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blurView, AppCompatImageButton btnClose,
      TalrarenButton deleteButton, TextView deleteMessage, AppCompatTextView deleteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.btnClose = btnClose;
    this.deleteButton = deleteButton;
    this.deleteMessage = deleteMessage;
    this.deleteTitle = deleteTitle;
  }

  public abstract void setViewModel(@Nullable DevicesDetailViewModel viewModel);

  @Nullable
  public DevicesDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesDetailDeleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root and attachToRoot behave as in LayoutInflater: a
    // non-null root with attachToRoot true receives the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesDetailDeleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevicesDetailDeleteViewBinding>inflateInternal(inflater, R.layout.devices_detail_delete_view, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesDetailDeleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesDetailDeleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view.
    return ViewDataBinding.<DevicesDetailDeleteViewBinding>inflateInternal(inflater, R.layout.devices_detail_delete_view, null, false, component);
  }

  public static DevicesDetailDeleteViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesDetailDeleteViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of devices_detail_delete_view, and the binding found for it is cast to
    // this type.
    return (DevicesDetailDeleteViewBinding)bind(component, view, R.layout.devices_detail_delete_view);
  }
}
