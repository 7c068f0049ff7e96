/*
 * Declares the view references and view model slot for the screen built from the
 * magnetic_contact_polling_friendship_fragment layout: an animation, a blur view, two text views
 * and a toolbar include. It also provides static inflate and bind entry points tied to that
 * layout. A subclass implements setViewModel and fills mViewModel, which getViewModel returns.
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
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactPollingFriendshipViewModel;

public abstract class MagneticContactPollingFriendshipFragmentBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView subMessage;

  /**
   * The binding of an included layout rather than a plain view; this screen has no progress
   * include.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected MagneticContactPollingFriendshipViewModel mViewModel;

  /**
   * Only stores the references; the subclass maps the views from the inflated layout and passes
   * the observed field count.
   */
  protected MagneticContactPollingFriendshipFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blurView,
      TextView message, TextView subMessage, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blurView = blurView;
    this.message = message;
    this.subMessage = subMessage;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(
      @Nullable MagneticContactPollingFriendshipViewModel viewModel);

  @Nullable
  public MagneticContactPollingFriendshipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MagneticContactPollingFriendshipFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Default binding component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagneticContactPollingFriendshipFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MagneticContactPollingFriendshipFragmentBinding>inflateInternal(inflater, R.layout.magnetic_contact_polling_friendship_fragment, null, false, component);
  }

  @NonNull
  public static MagneticContactPollingFriendshipFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagneticContactPollingFriendshipFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MagneticContactPollingFriendshipFragmentBinding>inflateInternal(inflater, R.layout.magnetic_contact_polling_friendship_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MagneticContactPollingFriendshipFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagneticContactPollingFriendshipFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view; the cast holds only for a view inflated from this layout.
    return (MagneticContactPollingFriendshipFragmentBinding)bind(component, view, R.layout.magnetic_contact_polling_friendship_fragment);
  }
}
