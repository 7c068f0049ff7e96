/*
 * Declares the typed view holder for the firmware-options device-info layout. It exposes public
 * final fields for its views and for the included toolbar and progress bindings, each set once by
 * a subclass through the protected constructor. The view model lives in mViewModel, where the
 * subclass's setViewModel puts it and getViewModel reads it back. The static inflate and bind
 * methods create or attach layout devices_fwoptions_deviceinfo_fragment and return the binding,
 * using DataBindingUtil's default component when none is passed.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;

public abstract class DevicesFwoptionsDeviceinfoFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final com.github.mmin18.widget.RealtimeBlurView blur;

  @NonNull
  public final com.github.mmin18.widget.RealtimeBlurView blurView;

  @NonNull
  public final com.talraren.p406.utils.customviews.TalrarenButton btnUpdateFw;

  @NonNull
  public final com.talraren.p406.utils.customviews.TalrarenButton btnVerify;

  @NonNull
  public final com.talraren.p406.utils.customviews.TalrarenButton btnVerifyFriendship;

  @NonNull
  public final android.widget.LinearLayout headerContainer;

  @NonNull
  public final android.widget.LinearLayout llGroup;

  @NonNull
  public final android.widget.LinearLayout menuContainer;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.widget.TextView messageSubheader;

  /**
   * getViewModel returns whatever the subclass last stored here, and null before anything has been
   * stored.
   */
  @Bindable
  protected com.talraren.p406.wizard.devices.fwoptions.DevicesFwOptionsDeviceInfoViewModel mViewModel;

  /**
   * These are bindings of included layouts rather than views; their own fields give access to the
   * toolbar and progress views.
   */
  @NonNull
  public final com.talraren.p406.databinding.StepProgressLayoutBinding progressBar;

  @NonNull
  public final com.talraren.p406.databinding.StepToolbarBinding toolbar;

  /**
   * _localFieldCount is forwarded to the base class to size its table of observed sources. Each
   * view argument is stored unchanged, so the subclass must pass them in this exact order.
   */
  protected DevicesFwoptionsDeviceinfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      RealtimeBlurView blurView, TalrarenButton btnUpdateFw, TalrarenButton btnVerify,
      TalrarenButton btnVerifyFriendship, LinearLayout headerContainer, LinearLayout llGroup,
      LinearLayout menuContainer, TextView message, TextView messageSubheader,
      StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.blurView = blurView;
    this.btnUpdateFw = btnUpdateFw;
    this.btnVerify = btnVerify;
    this.btnVerifyFriendship = btnVerifyFriendship;
    this.headerContainer = headerContainer;
    this.llGroup = llGroup;
    this.menuContainer = menuContainer;
    this.message = message;
    this.messageSubheader = messageSubheader;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * Abstract: the concrete subclass decides how the value reaches mViewModel and the views.
   */
  public abstract void setViewModel(
      @Nullable com.talraren.p406.wizard.devices.fwoptions.DevicesFwOptionsDeviceInfoViewModel viewModel);

  @Nullable
  public com.talraren.p406.wizard.devices.fwoptions.DevicesFwOptionsDeviceInfoViewModel getViewModel(
      ) {
    return mViewModel;
  }

  /**
   * Inflates with no parent, using the default component held by DataBindingUtil.
   */
  @NonNull
  public static DevicesFwoptionsDeviceinfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesFwoptionsDeviceinfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<DevicesFwoptionsDeviceinfoFragmentBinding>inflateInternal(inflater, R.layout.devices_fwoptions_deviceinfo_fragment, null, false, component);
  }

  /**
   * Use this form when the layout should be inflated against a parent; with attachToRoot true the
   * view is also added to root.
   */
  @NonNull
  public static DevicesFwoptionsDeviceinfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesFwoptionsDeviceinfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DevicesFwoptionsDeviceinfoFragmentBinding>inflateInternal(inflater, R.layout.devices_fwoptions_deviceinfo_fragment, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static DevicesFwoptionsDeviceinfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesFwoptionsDeviceinfoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DevicesFwoptionsDeviceinfoFragmentBinding)bind(component, view, R.layout.devices_fwoptions_deviceinfo_fragment);
  }
}
