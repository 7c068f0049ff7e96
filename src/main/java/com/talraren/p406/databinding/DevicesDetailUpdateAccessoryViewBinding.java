/*
 * Holds the typed views of the accessory update panel and its bindable view model. The five view
 * fields are fixed at construction, and setViewModel is left to a concrete subtype. Every static
 * factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.devices_detail_update_accessory_view. The parent screen binding, through its
 * executeBindings, calls setViewModel to supply the view model.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.DevicesDetailViewModel;

/**
 * Base type for the accessory update panel inside the devices detail screen. It has three
 * TalrarenButton actions, a title and a message, bound to the parent screen's DevicesDetailViewModel.
 */
public abstract class DevicesDetailUpdateAccessoryViewBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton accessoryConfigurationButton;

  @NonNull
  public final TalrarenButton accessoryDeleteButton;

  @NonNull
  public final TalrarenButton accessoryNameButton;

  @NonNull
  public final TextView accessoryUpdateMessage;

  @NonNull
  public final AppCompatTextView accessoryUpdateTitle;

  /**
   * Set by the subtype's setViewModel; it stays null until the parent passes a view model down.
   */
  @Bindable
  protected DevicesDetailViewModel mViewModel;

  /**
   * The view references are passed in after the layout has been mapped; the fields are final and
   * never reassigned.
   */
  protected DevicesDetailUpdateAccessoryViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenButton accessoryConfigurationButton,
      TalrarenButton accessoryDeleteButton, TalrarenButton accessoryNameButton,
      TextView accessoryUpdateMessage, AppCompatTextView accessoryUpdateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessoryConfigurationButton = accessoryConfigurationButton;
    this.accessoryDeleteButton = accessoryDeleteButton;
    this.accessoryNameButton = accessoryNameButton;
    this.accessoryUpdateMessage = accessoryUpdateMessage;
    this.accessoryUpdateTitle = accessoryUpdateTitle;
  }

  public abstract void setViewModel(@Nullable DevicesDetailViewModel viewModel);

  @Nullable
  public DevicesDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesDetailUpdateAccessoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is allowed and is simply passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesDetailUpdateAccessoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevicesDetailUpdateAccessoryViewBinding>inflateInternal(inflater, R.layout.devices_detail_update_accessory_view, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesDetailUpdateAccessoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesDetailUpdateAccessoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach the result, so the caller must add the root
    // view itself.
    return ViewDataBinding.<DevicesDetailUpdateAccessoryViewBinding>inflateInternal(inflater, R.layout.devices_detail_update_accessory_view, null, false, component);
  }

  @NonNull
  public static DevicesDetailUpdateAccessoryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesDetailUpdateAccessoryViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of the accessory update layout; the result of the base bind is
    // cast to this type.
    return (DevicesDetailUpdateAccessoryViewBinding)bind(component, view, R.layout.devices_detail_update_accessory_view);
  }
}
