/*
 * Declares the typed handle to the views of the magnetic_contact_enabling_pid_fragment layout and
 * to the view model bound to it. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, which builds a concrete subclass that fills the public view fields through the
 * protected constructor. Callers then set the model with setViewModel and read it back with
 * getViewModel.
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
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactEnablingPidViewModel;

/**
 * Subclasses must supply setViewModel. Every view field is final and is assigned once, in the
 * constructor.
 */
public abstract class MagneticContactEnablingPidFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final LottieAnimationView circularProgressbar;

  @NonNull
  public final AppCompatImageView imgDfu;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageSubheader;

  /**
   * Holds the binding object of an included layout rather than a View, and the toolbar field below
   * does the same.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView txtProgress;

  @Bindable
  protected MagneticContactEnablingPidViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed slots to reserve. Each view argument
   * is stored exactly as given.
   */
  protected MagneticContactEnablingPidFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      LottieAnimationView circularProgressbar, AppCompatImageView imgDfu, TextView message,
      TextView messageSubheader, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar,
      TextView txtProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.circularProgressbar = circularProgressbar;
    this.imgDfu = imgDfu;
    this.message = message;
    this.messageSubheader = messageSubheader;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtProgress = txtProgress;
  }

  /**
   * Accepts null, and the implementation then binds every view from null values.
   */
  public abstract void setViewModel(@Nullable MagneticContactEnablingPidViewModel viewModel);

  @Nullable
  public MagneticContactEnablingPidViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MagneticContactEnablingPidFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so layout params from a container are not
    // applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagneticContactEnablingPidFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag mean the returned root view is not added to any parent.
    return ViewDataBinding.<MagneticContactEnablingPidFragmentBinding>inflateInternal(inflater, R.layout.magnetic_contact_enabling_pid_fragment, null, false, component);
  }

  @NonNull
  public static MagneticContactEnablingPidFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component. Pass attachToRoot true only
    // together with a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagneticContactEnablingPidFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MagneticContactEnablingPidFragmentBinding>inflateInternal(inflater, R.layout.magnetic_contact_enabling_pid_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MagneticContactEnablingPidFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagneticContactEnablingPidFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only if the view came from this
    // layout.
    return (MagneticContactEnablingPidFragmentBinding)bind(component, view, R.layout.magnetic_contact_enabling_pid_fragment);
  }
}
