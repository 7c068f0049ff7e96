/*
 * Declares the view holder for the user_management_invite_first_step_fragment layout. Public final
 * fields expose its buttons, message text, animation, blur view and the two included step layouts,
 * and a bindable view model slot backs its data expressions. Every static factory funnels into
 * ViewDataBinding.inflateInternal or the base bind with that layout id, using DataBindingUtil's
 * default component when none is given. setViewModel is left abstract, so a concrete subclass must
 * store the model and schedule the rebind.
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
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.usermanagment.UserManagementInviteFirstStepViewModel;

public abstract class UserManagementInviteFirstStepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final TalrarenButton btnAdmin;

  @NonNull
  public final TalrarenButton btnInstallerAccess;

  @NonNull
  public final TalrarenButton btnInvite;

  @NonNull
  public final TalrarenButton btnTransfer;

  @NonNull
  public final TextView message;

  /**
   * These two are bindings of included layouts, not plain views, so the concrete subclass passes
   * its own view model on to them.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected UserManagementInviteFirstStepViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments
   * arrive already resolved, so this constructor only stores them.
   */
  protected UserManagementInviteFirstStepFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      TalrarenButton btnAdmin, TalrarenButton btnInstallerAccess, TalrarenButton btnInvite,
      TalrarenButton btnTransfer, TextView message, StepProgressLayoutBinding progressBar,
      StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.btnAdmin = btnAdmin;
    this.btnInstallerAccess = btnInstallerAccess;
    this.btnInvite = btnInvite;
    this.btnTransfer = btnTransfer;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable UserManagementInviteFirstStepViewModel viewModel);

  @Nullable
  public UserManagementInviteFirstStepViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserManagementInviteFirstStepFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserManagementInviteFirstStepFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a null root and attachToRoot false the tree comes back detached; the generic call
    // returns the result already typed as this class.
    return ViewDataBinding.<UserManagementInviteFirstStepFragmentBinding>inflateInternal(inflater, R.layout.user_management_invite_first_step_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserManagementInviteFirstStepFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserManagementInviteFirstStepFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserManagementInviteFirstStepFragmentBinding>inflateInternal(inflater, R.layout.user_management_invite_first_step_fragment, null, false, component);
  }

  @NonNull
  public static UserManagementInviteFirstStepFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserManagementInviteFirstStepFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which layout the view tree belongs to; its result is cast
    // back to this abstract type.
    return (UserManagementInviteFirstStepFragmentBinding)bind(component, view, R.layout.user_management_invite_first_step_fragment);
  }
}
