/*
 * Abstract binding for the pi_provisioning_fragment layout. It holds final references to two
 * Lottie animation views, a blur view, a device image, the message text and the included toolbar
 * and progress bindings, plus a PiAssociationViewModel field. A concrete subclass supplies the
 * located views through the constructor and implements setViewModel. The static inflate and bind
 * methods create or attach a binding for this layout id, falling back to the default binding
 * component when none is given.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talraren.p406.wizard.devices.videophone.provisioning.PiAssociationViewModel;

public abstract class PiProvisioningFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final LottieAnimationView circularProgressbar;

  @NonNull
  public final AppCompatImageView imgDevice;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it as is, possibly null.
   */
  @Bindable
  protected PiAssociationViewModel mViewModel;

  /**
   * Each argument is a view or included binding already located in the inflated layout;
   * _localFieldCount goes to the base class unchanged.
   */
  protected PiProvisioningFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      LottieAnimationView circularProgressbar, AppCompatImageView imgDevice, TextView message,
      StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.circularProgressbar = circularProgressbar;
    this.imgDevice = imgDevice;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PiAssociationViewModel viewModel);

  @Nullable
  public PiAssociationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under the given parent; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static PiProvisioningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PiProvisioningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PiProvisioningFragmentBinding>inflateInternal(inflater, R.layout.pi_provisioning_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PiProvisioningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is used, so the caller must attach the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static PiProvisioningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PiProvisioningFragmentBinding>inflateInternal(inflater, R.layout.pi_provisioning_fragment, null, false, component);
  }

  public static PiProvisioningFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for this layout id on an existing view, which is expected to come from
   * pi_provisioning_fragment.
   */
  @Deprecated
  public static PiProvisioningFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PiProvisioningFragmentBinding) bind(component, view, R.layout.pi_provisioning_fragment);
  }
}
