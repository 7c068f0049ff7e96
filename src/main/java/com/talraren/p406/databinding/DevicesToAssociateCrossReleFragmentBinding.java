/*
 * Declares the views and view-model slot of the devices_to_associate_cross_rele_fragment layout,
 * along with static inflate and bind factories that turn that layout into a binding of this type.
 * Each factory without a component argument passes DataBindingUtil's default component to its
 * deprecated counterpart of the same shape. That counterpart hands the layout id to
 * ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.crossrele.select_devices_to_associate.DevicesToAssociateCrossReleViewModel;

public abstract class DevicesToAssociateCrossReleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final RecyclerView devicesToAssociateList;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  /**
   * Binding of the included step_progress_layout; its inner views are reached through this object,
   * and the toolbar field below works the same way.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Written by the concrete setViewModel and returned unchanged by getViewModel, so it is null
   * until a view model is set.
   */
  @Bindable
  protected DevicesToAssociateCrossReleViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the concrete class registers; the views
   * arrive already resolved.
   */
  protected DevicesToAssociateCrossReleFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      RecyclerView devicesToAssociateList, ConstraintLayout mainContainer, TextView message,
      StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.devicesToAssociateList = devicesToAssociateList;
    this.mainContainer = mainContainer;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DevicesToAssociateCrossReleViewModel viewModel);

  @Nullable
  public DevicesToAssociateCrossReleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesToAssociateCrossReleFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesToAssociateCrossReleFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DevicesToAssociateCrossReleFragmentBinding>inflateInternal(inflater, R.layout.devices_to_associate_cross_rele_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesToAssociateCrossReleFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesToAssociateCrossReleFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<DevicesToAssociateCrossReleFragmentBinding>inflateInternal(inflater, R.layout.devices_to_associate_cross_rele_fragment, null, false, component);
  }

  /**
   * view must be the root of a devices_to_associate_cross_rele_fragment layout, and the result is
   * cast to this type.
   */
  public static DevicesToAssociateCrossReleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesToAssociateCrossReleFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DevicesToAssociateCrossReleFragmentBinding)bind(component, view, R.layout.devices_to_associate_cross_rele_fragment);
  }
}
