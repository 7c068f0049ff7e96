/*
 * Declares the data-binding holder for the management_serial_number_fragment layout. It has typed
 * fields for its views, including a nested toolbar binding, and a bindable
 * ManagementSerialNumberViewModel slot. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout's ID, and DataBindingUtil's default
 * component is used unless a component is passed in. getViewModel only reads mViewModel, so it
 * returns null until something assigns the field.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenEditText;
import com.talraren.p406.wizard.registrationproduct.managementSerialNumber.ManagementSerialNumberViewModel;

public abstract class ManagementSerialNumberFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerSelectRegistration;

  @NonNull
  public final TalrarenEditText etSerialNumber;

  @NonNull
  public final AppCompatTextView firmwareVersion;

  @NonNull
  public final AppCompatTextView firmwareVersionTitle;

  @NonNull
  public final TextView registeredTitle;

  @NonNull
  public final AppCompatImageView selectIcon;

  @NonNull
  public final AppCompatTextView serialNumberTitle;

  @NonNull
  public final NewStepToolbarBinding toolbar;

  @Bindable
  protected ManagementSerialNumberViewModel mViewModel;

  /**
   * Only stores views that have already been found; the super call gives ViewDataBinding the root
   * and the count of observed local fields it tracks.
   */
  protected ManagementSerialNumberFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerSelectRegistration, TalrarenEditText etSerialNumber,
      AppCompatTextView firmwareVersion, AppCompatTextView firmwareVersionTitle,
      TextView registeredTitle, AppCompatImageView selectIcon,
      AppCompatTextView serialNumberTitle, NewStepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSelectRegistration = containerSelectRegistration;
    this.etSerialNumber = etSerialNumber;
    this.firmwareVersion = firmwareVersion;
    this.firmwareVersionTitle = firmwareVersionTitle;
    this.registeredTitle = registeredTitle;
    this.selectIcon = selectIcon;
    this.serialNumberTitle = serialNumberTitle;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so each concrete binding decides how a new model, possibly null, is stored and how
   * the layout's bound expressions are refreshed.
   */
  public abstract void setViewModel(@Nullable ManagementSerialNumberViewModel viewModel);

  @Nullable
  public ManagementSerialNumberViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ManagementSerialNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component once and then delegates, so the deprecated overload holds the
    // only inflate logic.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManagementSerialNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the result type of inflateInternal, which inflates the layout into
    // root, attaching it when attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.<ManagementSerialNumberFragmentBinding>inflateInternal(inflater, R.layout.management_serial_number_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ManagementSerialNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManagementSerialNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the new tree is not attached to any parent.
    return ViewDataBinding.<ManagementSerialNumberFragmentBinding>inflateInternal(inflater, R.layout.management_serial_number_fragment, null, false, component);
  }

  public static ManagementSerialNumberFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManagementSerialNumberFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout ID, and the cast
    // narrows it to this type.
    return (ManagementSerialNumberFragmentBinding)bind(component, view, R.layout.management_serial_number_fragment);
  }
}
