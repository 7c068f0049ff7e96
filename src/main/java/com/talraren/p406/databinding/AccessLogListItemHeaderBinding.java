/*
 * Exposes the TextView of the access_log_list_item_header layout as a typed field. Every overload
 * resolves to one of two ViewDataBinding entry points: inflateInternal for inflation and bind for
 * an existing view. Both always use access_log_list_item_header as the layout id. The overloads
 * without a component parameter supply DataBindingUtil.getDefaultComponent, so the deprecated ones
 * differ only in letting the caller choose the component.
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

public abstract class AccessLogListItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView logItemHeaderText;

  protected AccessLogListItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView logItemHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    // AccessLogListItemBinding.bind wraps its included header view through this class, so this
    // field is how the header text is reached there.
    this.logItemHeaderText = logItemHeaderText;
  }

  @NonNull
  public static AccessLogListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessLogListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessLogListItemHeaderBinding>inflateInternal(inflater, R.layout.access_log_list_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static AccessLogListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessLogListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and attachToRoot false, so the caller must add the
    // returned root to a view group itself.
    return ViewDataBinding.<AccessLogListItemHeaderBinding>inflateInternal(inflater, R.layout.access_log_list_item_header, null, false, component);
  }

  @NonNull
  public static AccessLogListItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessLogListItemHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccessLogListItemHeaderBinding)bind(component, view, R.layout.access_log_list_item_header);
  }
}
