/*
 * Gives typed access to the views of the devices_delete_fragment layout and holds a
 * DevicesDeleteViewModel. Each inflate and bind overload ends in ViewDataBinding with this layout
 * id and returns the concrete binding as this type. The view model is stored through the
 * subclass's setViewModel and read back with getViewModel.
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

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.delete.DevicesDeleteViewModel;

public abstract class DevicesDeleteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final LottieAnimationView circularProgressbar;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtProgress;

  /**
   * Null until setViewModel is called. It is bindable, so setting it notifies property observers.
   */
  @Bindable
  protected DevicesDeleteViewModel mViewModel;

  /**
   * The views are resolved before this constructor runs and are kept in final fields.
   * _localFieldCount tells the base class how many observed values the subclass tracks.
   */
  protected DevicesDeleteFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blur, LottieAnimationView circularProgressbar,
      TextView textView6, TextView txtMessage, TextView txtProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blur = blur;
    this.circularProgressbar = circularProgressbar;
    this.textView6 = textView6;
    this.txtMessage = txtMessage;
    this.txtProgress = txtProgress;
  }

  public abstract void setViewModel(@Nullable DevicesDeleteViewModel viewModel);

  @Nullable
  public DevicesDeleteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the inflated layout is
    // added to a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevicesDeleteFragmentBinding>inflateInternal(inflater, R.layout.devices_delete_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<DevicesDeleteFragmentBinding>inflateInternal(inflater, R.layout.devices_delete_fragment, null, false, component);
  }

  public static DevicesDeleteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesDeleteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of devices_delete_fragment, and the binding found for it is cast to
    // this type.
    return (DevicesDeleteFragmentBinding)bind(component, view, R.layout.devices_delete_fragment);
  }
}
