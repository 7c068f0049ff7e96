/*
 * Gives typed access to the views of the devices_cross_rele_remove_configm_fragment layout and
 * holds a DevicesCrossReleRemoveConfirmViewModel. Every inflate and bind overload ends in
 * ViewDataBinding with this layout id, which builds the concrete binding and returns it as this
 * type. The caller then passes a view model to setViewModel. A subclass implements that method to
 * store the model in mViewModel and schedule a rebind, and getViewModel reads it back.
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
import com.talraren.p406.wizard.devices.crossrele.confirm_remove_association.DevicesCrossReleRemoveConfirmViewModel;

public abstract class DevicesCrossReleRemoveConfigmFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final TalrarenButton btnConfirm;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  /**
   * The included step progress layout is held as its own binding, not as a view, so its views and
   * view model are reached through this object.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Stays null until the subclass's setViewModel assigns it, and getViewModel then returns null.
   * It is bindable, so a change notifies property observers.
   */
  @Bindable
  protected DevicesCrossReleRemoveConfirmViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated hierarchy and go into final fields.
   * _localFieldCount tells the base class how many observed values the subclass tracks.
   */
  protected DevicesCrossReleRemoveConfigmFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blurView, TalrarenButton btnConfirm,
      ConstraintLayout mainContainer, TextView message, StepProgressLayoutBinding progressBar,
      StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.btnConfirm = btnConfirm;
    this.mainContainer = mainContainer;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(
      @Nullable DevicesCrossReleRemoveConfirmViewModel viewModel);

  @Nullable
  public DevicesCrossReleRemoveConfirmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesCrossReleRemoveConfigmFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. With attachToRoot true and a non-null root,
    // the inflated layout is added to root; otherwise a non-null root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesCrossReleRemoveConfigmFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DevicesCrossReleRemoveConfigmFragmentBinding>inflateInternal(inflater, R.layout.devices_cross_rele_remove_configm_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesCrossReleRemoveConfigmFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesCrossReleRemoveConfigmFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false mean the returned root view has no parent, so the caller must
    // attach it.
    return ViewDataBinding.<DevicesCrossReleRemoveConfigmFragmentBinding>inflateInternal(inflater, R.layout.devices_cross_rele_remove_configm_fragment, null, false, component);
  }

  public static DevicesCrossReleRemoveConfigmFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesCrossReleRemoveConfigmFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout. The binding found for the layout id is cast to this
    // type.
    return (DevicesCrossReleRemoveConfigmFragmentBinding)bind(component, view, R.layout.devices_cross_rele_remove_configm_fragment);
  }
}
