/*
 * Declares the bound views of the devices_cross_rele_operations_list_fragment layout and the
 * static methods that create a binding for it, while a subclass supplies setViewModel and the
 * binding logic. Every inflate and bind overload ends in ViewDataBinding with that layout id,
 * either inflating the layout or attaching to an existing view tree.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.crossrele.remove_association.DevicesCrossReleOperationsListViewModel;

public abstract class DevicesCrossReleOperationsListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final TalrarenButton btnRemove;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  /**
   * The included step progress and step toolbar layouts are exposed as their own bindings.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * The subclass writes this field in setViewModel, and getViewModel returns it unchanged.
   */
  @Bindable
  protected DevicesCrossReleOperationsListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed values the subclass tracks. The views are stored
   * exactly as given, with no null checks.
   */
  protected DevicesCrossReleOperationsListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blurView, TalrarenButton btnRemove,
      ConstraintLayout mainContainer, TextView message, StepProgressLayoutBinding progressBar,
      StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.btnRemove = btnRemove;
    this.mainContainer = mainContainer;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DevicesCrossReleOperationsListViewModel viewModel);

  @Nullable
  public DevicesCrossReleOperationsListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, and attachToRoot decides whether the new root view is
   * added to root.
   */
  @NonNull
  public static DevicesCrossReleOperationsListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesCrossReleOperationsListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DevicesCrossReleOperationsListFragmentBinding>inflateInternal(inflater, R.layout.devices_cross_rele_operations_list_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static DevicesCrossReleOperationsListFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesCrossReleOperationsListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DevicesCrossReleOperationsListFragmentBinding>inflateInternal(inflater, R.layout.devices_cross_rele_operations_list_fragment, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static DevicesCrossReleOperationsListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesCrossReleOperationsListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DevicesCrossReleOperationsListFragmentBinding)bind(component, view, R.layout.devices_cross_rele_operations_list_fragment);
  }
}
