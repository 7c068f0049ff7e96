/*
 * Wraps the access_log_list_item_loading layout, whose one exposed view is a ProgressBar. The two
 * three-argument inflate overloads pass the parent and attach flag through to
 * ViewDataBinding.inflateInternal. The two shorter ones inflate unattached with a null parent.
 * bind attaches the binding to a view that already exists. The component is DataBindingUtil's
 * default unless one is passed to a deprecated overload.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public abstract class AccessLogListItemLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar logItemDetailsLoading;

  protected AccessLogListItemLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar logItemDetailsLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    // The ProgressBar is stored as passed, and since the field is final it cannot be replaced
    // later.
    this.logItemDetailsLoading = logItemDetailsLoading;
  }

  @NonNull
  public static AccessLogListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessLogListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot has an effect only when root is non-null.
    return ViewDataBinding.<AccessLogListItemLoadingBinding>inflateInternal(inflater, R.layout.access_log_list_item_loading, root, attachToRoot, component);
  }

  @NonNull
  public static AccessLogListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessLogListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccessLogListItemLoadingBinding>inflateInternal(inflater, R.layout.access_log_list_item_loading, null, false, component);
  }

  @NonNull
  public static AccessLogListItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessLogListItemLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The bind result is cast to this abstract type; the object itself is a subclass instance
    // chosen for the layout id.
    return (AccessLogListItemLoadingBinding)bind(component, view, R.layout.access_log_list_item_loading);
  }
}
