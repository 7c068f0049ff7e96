/*
 * Abstract binding type for the devices_update_position_choose_view layout, exposing two
 * TalrarenButtons, a message and a title as public fields, along with a bindable
 * DeviceChooseSubambientViewModel. The static inflate and bind factories all resolve to that one
 * layout id and delegate to ViewDataBinding. The overloads without a component argument pass
 * DataBindingUtil's default component. The concrete subclass supplies setViewModel and the code
 * that maps view model state onto the views.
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
import com.talraren.p406.wizard.generic.DeviceChooseSubambientViewModel;

public abstract class DevicesUpdatePositionChooseViewBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton accessoryConfigurationButton;

  @NonNull
  public final TalrarenButton accessoryNameButton;

  @NonNull
  public final TextView accessoryUpdateMessage;

  @NonNull
  public final AppCompatTextView accessoryUpdateTitle;

  /**
   * Stays null until setViewModel runs; getViewModel returns this value directly.
   */
  @Bindable
  protected DeviceChooseSubambientViewModel mViewModel;

  /**
   * Only subclasses construct this type, passing the already-mapped views and the number of
   * locally observed fields.
   */
  protected DevicesUpdatePositionChooseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenButton accessoryConfigurationButton,
      TalrarenButton accessoryNameButton, TextView accessoryUpdateMessage,
      AppCompatTextView accessoryUpdateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessoryConfigurationButton = accessoryConfigurationButton;
    this.accessoryNameButton = accessoryNameButton;
    this.accessoryUpdateMessage = accessoryUpdateMessage;
    this.accessoryUpdateTitle = accessoryUpdateTitle;
  }

  /**
   * DevicesUpdatePositionChooseViewBindingImpl stores the model, sets a dirty bit and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable DeviceChooseSubambientViewModel viewModel);

  @Nullable
  public DeviceChooseSubambientViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesUpdatePositionChooseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default-component overload lets callers skip the deprecated component argument.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesUpdatePositionChooseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // inflateInternal inflates the layout under parent, attaching it only when attachToParent is
    // true, and returns the binding class registered for this layout id.
    return ViewDataBinding.<DevicesUpdatePositionChooseViewBinding>inflateInternal(inflater, R.layout.devices_update_position_choose_view, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static DevicesUpdatePositionChooseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesUpdatePositionChooseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // With a null parent and attach set to false, the root comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<DevicesUpdatePositionChooseViewBinding>inflateInternal(inflater, R.layout.devices_update_position_choose_view, null, false, dataBindingComponent);
  }

  public static DevicesUpdatePositionChooseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesUpdatePositionChooseViewBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // Binds a view that was already inflated; the cast holds only when the view came from this
    // layout.
    return (DevicesUpdatePositionChooseViewBinding)bind(dataBindingComponent, view, R.layout.devices_update_position_choose_view);
  }
}
