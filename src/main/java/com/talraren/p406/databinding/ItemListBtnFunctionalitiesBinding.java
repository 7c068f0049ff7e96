/*
 * Abstract data binding for the item_list_btn_functionalities layout. It exposes the
 * RelativeLayout button and its name TextView, plus the bindable
 * DeviceBtnFunctionalityItemViewModel. Instances are made either by inflate, which passes the
 * layout id to ViewDataBinding.inflateInternal, or by bind on a view already inflated from that
 * layout. Once setViewModel supplies a model, the concrete subclass keeps the button's selection,
 * enabled look and label in step with it.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.adapters.DeviceBtnFunctionalityItemViewModel;

public abstract class ItemListBtnFunctionalitiesBinding extends ViewDataBinding {
  public final RelativeLayout rlBtn;

  public final TextView tvName;

  @Bindable
  protected DeviceBtnFunctionalityItemViewModel mViewModel;

  protected ItemListBtnFunctionalitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlBtn, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBtn = rlBtn;
    this.tvName = tvName;
  }

  /**
   * Implementations keep the model in mViewModel and schedule a rebind. getViewModel returns that
   * field unchanged, null included.
   */
  public abstract void setViewModel(@Nullable DeviceBtnFunctionalityItemViewModel viewModel);

  @Nullable
  public DeviceBtnFunctionalityItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemListBtnFunctionalitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBtnFunctionalitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListBtnFunctionalitiesBinding>inflateInternal(inflater, R.layout.item_list_btn_functionalities, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListBtnFunctionalitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBtnFunctionalitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent or attachment, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<ItemListBtnFunctionalitiesBinding>inflateInternal(inflater, R.layout.item_list_btn_functionalities, null, false, component);
  }

  public static ItemListBtnFunctionalitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListBtnFunctionalitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to be the root of item_list_btn_functionalities.
    return (ItemListBtnFunctionalitiesBinding)bind(component, view, R.layout.item_list_btn_functionalities);
  }
}
