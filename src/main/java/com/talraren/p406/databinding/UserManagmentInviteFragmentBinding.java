/*
 * Declares the view holder for the user_managment_invite_fragment layout. It exposes the email
 * field, error text, message text and the included step toolbar binding as public final fields,
 * plus a bindable view model slot read by getViewModel. All the static inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal or the base bind with that layout id, filling in
 * DataBindingUtil's default component when none is passed. setViewModel is abstract, so storing
 * the model and triggering a rebind fall to the concrete subclass.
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

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenEditText;
import com.talraren.p406.wizard.usermanagment.UserManagmentInviteViewModel;

public abstract class UserManagmentInviteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenEditText email;

  @NonNull
  public final TextView etError;

  @NonNull
  public final TextView message;

  /**
   * This is a binding for an included layout rather than a view, so code reaches the toolbar's own
   * views through it.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected UserManagmentInviteViewModel mViewModel;

  /**
   * _localFieldCount sizes the observable slots the subclass tracks; the views arrive already
   * resolved and are only stored here.
   */
  protected UserManagmentInviteFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenEditText email, TextView etError, TextView message,
      StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.etError = etError;
    this.message = message;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable UserManagmentInviteViewModel viewModel);

  @Nullable
  public UserManagmentInviteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserManagmentInviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserManagmentInviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserManagmentInviteFragmentBinding>inflateInternal(inflater, R.layout.user_managment_invite_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserManagmentInviteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserManagmentInviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so the returned root is detached and the caller must add
    // it to a hierarchy itself.
    return ViewDataBinding.<UserManagmentInviteFragmentBinding>inflateInternal(inflater, R.layout.user_managment_invite_fragment, null, false, component);
  }

  @NonNull
  public static UserManagmentInviteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserManagmentInviteFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which layout the view belongs to; the result is cast back
    // to this abstract type.
    return (UserManagmentInviteFragmentBinding)bind(component, view, R.layout.user_managment_invite_fragment);
  }
}
