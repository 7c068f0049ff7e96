/*
 * Abstract data binding for the item_label_verify_header layout. It exposes the header TextView
 * and the right-line View from the inflated tree, plus the bindable
 * DevicesListVerifyItemViewModel. Callers get an instance in one of two ways: the inflate
 * overloads create the layout through ViewDataBinding.inflateInternal with its layout id, and the
 * bind overloads wrap a view that is already inflated. After that, setViewModel hands the model to
 * the concrete subclass, which pushes its values into the views.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.adapters.DevicesListVerifyItemViewModel;

public abstract class ItemLabelVerifyHeaderBinding extends ViewDataBinding {
  public final TextView headerName;

  public final View rightLine;

  @Bindable
  protected DevicesListVerifyItemViewModel mViewModel;

  protected ItemLabelVerifyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerName, View rightLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerName = headerName;
    this.rightLine = rightLine;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. getViewModel only
   * returns that stored field, so it reflects the last value passed here, which may be null.
   */
  public abstract void setViewModel(@Nullable DevicesListVerifyItemViewModel viewModel);

  @Nullable
  public DevicesListVerifyItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLabelVerifyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component, which is null
    // unless one was registered app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelVerifyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLabelVerifyHeaderBinding>inflateInternal(inflater, R.layout.item_label_verify_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLabelVerifyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelVerifyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the returned root gets no layout params from a
    // container.
    return ViewDataBinding.<ItemLabelVerifyHeaderBinding>inflateInternal(inflater, R.layout.item_label_verify_header, null, false, component);
  }

  public static ItemLabelVerifyHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLabelVerifyHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view really is the root of item_label_verify_header.
    return (ItemLabelVerifyHeaderBinding)bind(component, view, R.layout.item_label_verify_header);
  }
}
