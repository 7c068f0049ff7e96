/*
 * Abstract binding for the contact_wired_name_fragment layout. It exposes the layout's views and
 * the included toolbar binding as final fields, and it holds the bindable
 * ContactWiredNameViewModel. The static inflate and bind factories build a concrete instance, and
 * the subclass supplies setViewModel.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenEditText;
import com.talraren.p406.wizard.devices.magneticcontact.ContactWiredNameViewModel;

public abstract class ContactWiredNameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenEditText etDeviceName;

  @NonNull
  public final TextView etError;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RelativeLayout menuIcon;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It stays null until a
   * model is set.
   */
  @Bindable
  protected ContactWiredNameViewModel mViewModel;

  /**
   * The local field count is passed on to the superclass, which uses it to size the slots observed
   * for changes.
   */
  protected ContactWiredNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TalrarenEditText etDeviceName, TextView etError, AppCompatImageView imageView,
      RelativeLayout menuIcon, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDeviceName = etDeviceName;
    this.etError = etError;
    this.imageView = imageView;
    this.menuIcon = menuIcon;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ContactWiredNameViewModel viewModel);

  @Nullable
  public ContactWiredNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContactWiredNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactWiredNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding. attachToRoot decides whether
    // the view is added to root.
    return ViewDataBinding.<ContactWiredNameFragmentBinding>inflateInternal(inflater, R.layout.contact_wired_name_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ContactWiredNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactWiredNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view to the
    // hierarchy itself.
    return ViewDataBinding.<ContactWiredNameFragmentBinding>inflateInternal(inflater, R.layout.contact_wired_name_fragment, null, false, component);
  }

  public static ContactWiredNameFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactWiredNameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from contact_wired_name_fragment.
    return (ContactWiredNameFragmentBinding)bind(component, view, R.layout.contact_wired_name_fragment);
  }
}
