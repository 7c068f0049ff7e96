/*
 * Declares the binding type for the gauge diverter type layout: three TalrarenButton gauge
 * buttons, a message text, and included toolbar and progress bar bindings, plus a bindable view
 * model held in mViewModel. The static inflate and bind factories all resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.devices_gauge_diverter_type_fragment. The
 * variants that take no component pass DataBindingUtil.getDefaultComponent().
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
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.DevicesGaugeDiverterTypeViewModel;

public abstract class DevicesGaugeDiverterTypeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnConsumptionGauge;

  @NonNull
  public final TalrarenButton btnExchangeGauge;

  @NonNull
  public final TalrarenButton btnProductionGauge;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected DevicesGaugeDiverterTypeViewModel mViewModel;

  /**
   * Receives the views already located in the layout and keeps them as final fields.
   * _localFieldCount is passed on unchanged.
   */
  protected DevicesGaugeDiverterTypeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenButton btnConsumptionGauge, TalrarenButton btnExchangeGauge,
      TalrarenButton btnProductionGauge, TextView message, StepProgressLayoutBinding progressBar,
      StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConsumptionGauge = btnConsumptionGauge;
    this.btnExchangeGauge = btnExchangeGauge;
    this.btnProductionGauge = btnProductionGauge;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * Left to the concrete subclass, which stores the value in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable DevicesGaugeDiverterTypeViewModel viewModel);

  @Nullable
  public DevicesGaugeDiverterTypeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true.
   */
  @NonNull
  public static DevicesGaugeDiverterTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesGaugeDiverterTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevicesGaugeDiverterTypeFragmentBinding>inflateInternal(inflater, R.layout.devices_gauge_diverter_type_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DevicesGaugeDiverterTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesGaugeDiverterTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DevicesGaugeDiverterTypeFragmentBinding>inflateInternal(inflater, R.layout.devices_gauge_diverter_type_fragment, null, false, component);
  }

  public static DevicesGaugeDiverterTypeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesGaugeDiverterTypeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is unchecked, so passing a view that was not inflated from this layout fails here
    // or inside bind.
    return (DevicesGaugeDiverterTypeFragmentBinding)bind(component, view, R.layout.devices_gauge_diverter_type_fragment);
  }
}
