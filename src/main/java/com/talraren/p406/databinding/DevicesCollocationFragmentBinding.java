/*
 * Holds typed references to the views of the devices_collocation_fragment layout, together with
 * the DevicesCollocationViewModel they display, and offers static inflate and bind entry points
 * that return this type. A concrete subclass fills the final fields once through the protected
 * constructor and supplies setViewModel. The overloads without a component pass DataBindingUtil's
 * default component to the overloads that hand this layout's id to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.DevicesCollocationViewModel;

public abstract class DevicesCollocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView devicesList;

  /**
   * This is the binding of an included layout, not a view, so its own views and view model are
   * reached through it.
   */
  @NonNull
  public final DevicesUpdatePositionChooseViewBinding dialog;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected DevicesCollocationViewModel mViewModel;

  protected DevicesCollocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView devicesList, DevicesUpdatePositionChooseViewBinding dialog, TextView message,
      StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devicesList = devicesList;
    this.dialog = dialog;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null. In the Impl class, the next binding pass then gives the message null text and
   * background, and gives each include a null model.
   */
  public abstract void setViewModel(@Nullable DevicesCollocationViewModel viewModel);

  @Nullable
  public DevicesCollocationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static DevicesCollocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesCollocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevicesCollocationFragmentBinding>inflateInternal(inflater, R.layout.devices_collocation_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static DevicesCollocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesCollocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DevicesCollocationFragmentBinding>inflateInternal(inflater, R.layout.devices_collocation_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated root view of this layout instead of inflating a new one, and casts
   * the result to this type.
   */
  public static DevicesCollocationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesCollocationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DevicesCollocationFragmentBinding)bind(component, view, R.layout.devices_collocation_fragment);
  }
}
