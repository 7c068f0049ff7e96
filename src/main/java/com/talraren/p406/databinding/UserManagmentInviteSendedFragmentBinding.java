/*
 * Declares the binding for the invite-sent layout. It exposes the included step toolbar and holds
 * the view model, whose setter a subclass supplies. Every inflate and bind overload resolves to
 * the same layout resource. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public abstract class UserManagmentInviteSendedFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.talraren.p406.databinding.StepToolbarBinding toolbar;

    /**
     * _localFieldCount is the number of observed slots the subclass needs; the toolbar binding is
     * stored as given.
     */
    protected UserManagmentInviteSendedFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.talraren.p406.databinding.StepToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the value in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.talraren.p406.wizard.usermanagment.UserManagmentInviteSendedViewModel_A125 viewModel);

    @Nullable
    public com.talraren.p406.wizard.usermanagment.UserManagmentInviteSendedViewModel_A125 getViewModel() {
        return mViewModel;
    }

    @Bindable
    @Nullable
    protected com.talraren.p406.wizard.usermanagment.UserManagmentInviteSendedViewModel_A125 mViewModel;

    @NonNull
    public static UserManagmentInviteSendedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserManagmentInviteSendedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<UserManagmentInviteSendedFragmentBinding>inflateInternal(inflater, R.layout.user_managment_invite_sended_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static UserManagmentInviteSendedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserManagmentInviteSendedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<UserManagmentInviteSendedFragmentBinding>inflateInternal(inflater, R.layout.user_managment_invite_sended_fragment, null, false, component);
    }
    @NonNull
    public static UserManagmentInviteSendedFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserManagmentInviteSendedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the view through the shared mapper for this layout; the cast relies on the view
        // having been inflated from that layout.
        return (UserManagmentInviteSendedFragmentBinding)bind(component, view, R.layout.user_managment_invite_sended_fragment);
    }
}
