/*
 * Gives typed access to the access_log_list_item_details layout, whose single exposed view is a
 * TextView. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and both bind overloads end in ViewDataBinding.bind. Each takes the binding component from
 * DataBindingUtil.getDefaultComponent unless one is passed in. Since the class is abstract, the
 * object returned by those calls is a subclass instance, and this class only declares the view
 * field.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public abstract class AccessLogListItemDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView logItemDetailsText;

  protected AccessLogListItemDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView logItemDetailsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logItemDetailsText = logItemDetailsText;
  }

  @NonNull
  public static AccessLogListItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessLogListItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessLogListItemDetailsBinding>inflateInternal(inflater, R.layout.access_log_list_item_details, root, attachToRoot, component);
  }

  @NonNull
  public static AccessLogListItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessLogListItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the view is inflated with a null root and not attached.
    return ViewDataBinding.<AccessLogListItemDetailsBinding>inflateInternal(inflater, R.layout.access_log_list_item_details, null, false, component);
  }

  @NonNull
  public static AccessLogListItemDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessLogListItemDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned ViewDataBinding is cast to this type. The layout id tells ViewDataBinding which
    // binding class to create for the view.
    return (AccessLogListItemDetailsBinding)bind(component, view, R.layout.access_log_list_item_details);
  }
}
