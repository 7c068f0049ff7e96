/*
 * Abstract binding type for the devices_update_position_list_fragment layout. It holds a Lottie
 * animation, a RealtimeBlurView, a RecyclerView, a message TextView and three nested bindings (the
 * choose dialog, the progress bar and the toolbar), plus a bindable
 * DevicesUpdatePositionListViewModel. As in the choose-view binding, the static inflate and bind
 * factories resolve to one layout id and delegate to ViewDataBinding, falling back to
 * DataBindingUtil's default component.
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

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.DevicesUpdatePositionListViewModel;

public abstract class DevicesUpdatePositionListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final RecyclerView devicesList;

  /**
   * Child binding for the included choose dialog; its root visibility follows its own view model's
   * visDialog, which is set through dialog.setViewModel.
   */
  @NonNull
  public final DevicesUpdatePositionChooseViewBinding dialog;

  @NonNull
  public final TextView message;

  /**
   * Same child binding type as the progress bar in the devices-type fragment.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Stays null until the concrete subclass's setViewModel stores a model.
   */
  @Bindable
  protected DevicesUpdatePositionListViewModel mViewModel;

  /**
   * The nested bindings arrive already built from the mapped include slots.
   */
  protected DevicesUpdatePositionListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      RecyclerView devicesList, DevicesUpdatePositionChooseViewBinding dialog, TextView message,
      StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.devicesList = devicesList;
    this.dialog = dialog;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DevicesUpdatePositionListViewModel viewModel);

  @Nullable
  public DevicesUpdatePositionListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesUpdatePositionListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesUpdatePositionListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // Inflates devices_update_position_list_fragment and returns the binding registered for it,
    // attaching it to parent only when asked.
    return ViewDataBinding.<DevicesUpdatePositionListFragmentBinding>inflateInternal(inflater, R.layout.devices_update_position_list_fragment, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static DevicesUpdatePositionListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesUpdatePositionListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Returns a detached root that has no parent layout params.
    return ViewDataBinding.<DevicesUpdatePositionListFragmentBinding>inflateInternal(inflater, R.layout.devices_update_position_list_fragment, null, false, dataBindingComponent);
  }

  public static DevicesUpdatePositionListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesUpdatePositionListFragmentBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast holds only for a view inflated from devices_update_position_list_fragment.
    return (DevicesUpdatePositionListFragmentBinding)bind(dataBindingComponent, view, R.layout.devices_update_position_list_fragment);
  }
}
