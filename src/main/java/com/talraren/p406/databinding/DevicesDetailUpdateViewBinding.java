/*
 * Abstract binding for the devices_detail_update_view layout. It exposes that layout's views as
 * final fields, holds a view model and an application type as bindable variables whose setters a
 * subclass implements, and offers static inflate and bind factories. The plain factories pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads inflate the
 * layout through inflateInternal or bind a view that already exists.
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

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.data.model.ApplicationType;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.DevicesDetailViewModel;

public abstract class DevicesDetailUpdateViewBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton accessFunctionButton;

  @NonNull
  public final TextView appViewSettingsTite;

  @NonNull
  public final TalrarenButton appearanceButton;

  @NonNull
  public final TalrarenButton associationButton;

  @NonNull
  public final TalrarenButton crossReleButton;

  @NonNull
  public final TextView deviceSettingsTitle;

  @NonNull
  public final TalrarenButton functionalityButton;

  @NonNull
  public final TalrarenButton nameButton;

  @NonNull
  public final TalrarenButton positionButton;

  @NonNull
  public final RealtimeBlurView realtimeBlurView3;

  @NonNull
  public final TalrarenButton scenarioActivatorsButton;

  @NonNull
  public final TalrarenButton sensitivityButton;

  @NonNull
  public final TalrarenButton thermoregulationButton;

  @NonNull
  public final TextView updateMessage;

  @NonNull
  public final AppCompatTextView updateTitle;

  @NonNull
  public final TalrarenButton visibilityButton;

  /**
   * Written only by the subclass setters, so the getters below return null until a value is set.
   */
  @Bindable
  protected DevicesDetailViewModel mViewModel;

  @Bindable
  protected ApplicationType mAppType;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; each
   * view argument comes from the subclass's mapped bindings array and is stored unchanged.
   */
  protected DevicesDetailUpdateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TalrarenButton accessFunctionButton, TextView appViewSettingsTite, TalrarenButton appearanceButton,
      TalrarenButton associationButton, TalrarenButton crossReleButton, TextView deviceSettingsTitle,
      TalrarenButton functionalityButton, TalrarenButton nameButton, TalrarenButton positionButton,
      RealtimeBlurView realtimeBlurView3, TalrarenButton scenarioActivatorsButton,
      TalrarenButton sensitivityButton, TalrarenButton thermoregulationButton, TextView updateMessage,
      AppCompatTextView updateTitle, TalrarenButton visibilityButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessFunctionButton = accessFunctionButton;
    this.appViewSettingsTite = appViewSettingsTite;
    this.appearanceButton = appearanceButton;
    this.associationButton = associationButton;
    this.crossReleButton = crossReleButton;
    this.deviceSettingsTitle = deviceSettingsTitle;
    this.functionalityButton = functionalityButton;
    this.nameButton = nameButton;
    this.positionButton = positionButton;
    this.realtimeBlurView3 = realtimeBlurView3;
    this.scenarioActivatorsButton = scenarioActivatorsButton;
    this.sensitivityButton = sensitivityButton;
    this.thermoregulationButton = thermoregulationButton;
    this.updateMessage = updateMessage;
    this.updateTitle = updateTitle;
    this.visibilityButton = visibilityButton;
  }

  /**
   * Abstract so the implementation can mark its dirty bits and request a rebind, not just store
   * the field.
   */
  public abstract void setViewModel(@Nullable DevicesDetailViewModel viewModel);

  @Nullable
  public DevicesDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel, for the application type variable.
   */
  public abstract void setAppType(@Nullable ApplicationType appType);

  @Nullable
  public ApplicationType getAppType() {
    return mAppType;
  }

  @NonNull
  public static DevicesDetailUpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; root supplies layout parameters, and
    // attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesDetailUpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.devices_detail_update_view and returns the binding that
    // was created for its root.
    return ViewDataBinding.<DevicesDetailUpdateViewBinding>inflateInternal(inflater, R.layout.devices_detail_update_view, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesDetailUpdateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the deprecated overload passes a null root and false for
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesDetailUpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DevicesDetailUpdateViewBinding>inflateInternal(inflater, R.layout.devices_detail_update_view, null, false, component);
  }

  @NonNull
  public static DevicesDetailUpdateViewBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesDetailUpdateViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view, and the
    // result is cast to this type.
    return (DevicesDetailUpdateViewBinding)bind(component, view, R.layout.devices_detail_update_view);
  }
}
