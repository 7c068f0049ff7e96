/*
 * Declares the abstract data-binding type for the device access log dialog layout. It exposes the
 * views as final fields and a bindable view-model slot, and leaves setViewModel and the binding
 * logic to a generated subclass. Every static inflate and bind overload goes through
 * ViewDataBinding with this layout's id. The non-deprecated overloads supply DataBindingUtil's
 * default component.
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
import com.talraren.p406.wizard.verifyplant.p436.DeviceAccessLogViewModel;

public abstract class DeviceAccessLogDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final TextView emptyLogText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView logListRecView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  /**
   * Written by the subclass's setViewModel. It stays null until a model is set, so getViewModel
   * can return null.
   */
  @Bindable
  protected DeviceAccessLogViewModel mViewModel;

  /**
   * The toolbar is a nested binding for an included layout, not a plain view, and is bound along
   * with this one.
   */
  @NonNull
  public final AccessLogToolbarBinding toolbar;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The concrete
   * subclass passes 4.
   */
  protected DeviceAccessLogDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blurView, TextView emptyLogText,
      LottieAnimationView loadingAnimation, RecyclerView logListRecView,
      ConstraintLayout mainContainer, TextView message, AccessLogToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.emptyLogText = emptyLogText;
    this.loadingAnimation = loadingAnimation;
    this.logListRecView = logListRecView;
    this.mainContainer = mainContainer;
    this.message = message;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so views update on the
   * next binding pass rather than immediately.
   */
  public abstract void setViewModel(@Nullable DeviceAccessLogViewModel viewModel);

  @Nullable
  public DeviceAccessLogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceAccessLogDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceAccessLogDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceAccessLogDialogFragmentBinding>inflateInternal(inflater, R.layout.device_access_log_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceAccessLogDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceAccessLogDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attach, so the view is returned standalone.
    return ViewDataBinding.<DeviceAccessLogDialogFragmentBinding>inflateInternal(inflater, R.layout.device_access_log_dialog_fragment, null, false, component);
  }

  @NonNull
  public static DeviceAccessLogDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceAccessLogDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding. The cast relies on this layout id mapping
    // to this binding type.
    return (DeviceAccessLogDialogFragmentBinding)bind(component, view, R.layout.device_access_log_dialog_fragment);
  }
}
