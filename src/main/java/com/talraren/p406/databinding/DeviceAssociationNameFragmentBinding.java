/*
 * Declares the view handles and the view-model slot for the device-association-name layout, along
 * with the static factories that inflate or bind it. The constructor stores each view mapped by a
 * concrete subclass, including nested bindings for the step toolbar and the step progress layout.
 * setViewModel is left to that subclass. The inflate overloads without a component, and the
 * one-argument bind, delegate to the versions taking the default DataBindingComponent. Those
 * versions go through ViewDataBinding with R.layout.device_association_name_fragment.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenEditText;
import com.talraren.p406.wizard.devices.DeviceAssociationNameViewModel;

public abstract class DeviceAssociationNameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final TalrarenEditText etDeviceName;

  @NonNull
  public final TextView etError;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutName;

  /**
   * Nested binding for the included progress layout; its own views are reached through this
   * object.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final RelativeLayout rlImgView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected DeviceAssociationNameViewModel mViewModel;

  protected DeviceAssociationNameFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      TalrarenEditText etDeviceName, TextView etError, AppCompatImageView imageView,
      LinearLayout layoutError, LinearLayout layoutName, StepProgressLayoutBinding progressBar,
      RelativeLayout rlImgView, TextView textView4, TextView textView5, StepToolbarBinding toolbar) {
    // _localFieldCount is the number of observable sources the subclass tracks; the concrete class
    // passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.etDeviceName = etDeviceName;
    this.etError = etError;
    this.imageView = imageView;
    this.layoutError = layoutError;
    this.layoutName = layoutName;
    this.progressBar = progressBar;
    this.rlImgView = rlImgView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DeviceAssociationNameViewModel viewModel);

  @Nullable
  public DeviceAssociationNameViewModel getViewModel() {
    // Null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static DeviceAssociationNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceAssociationNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceAssociationNameFragmentBinding>inflateInternal(inflater, R.layout.device_association_name_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceAssociationNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceAssociationNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DeviceAssociationNameFragmentBinding>inflateInternal(inflater, R.layout.device_association_name_fragment, null, false, component);
  }

  public static DeviceAssociationNameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceAssociationNameFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, since the result is cast to this binding type.
    return (DeviceAssociationNameFragmentBinding)bind(component, view, R.layout.device_association_name_fragment);
  }
}
