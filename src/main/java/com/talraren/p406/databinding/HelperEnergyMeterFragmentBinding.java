/*
 * Exposes the views of the helper_energy_meter_fragment layout as public final fields: a heading
 * TextView, two labels, two LinearLayout containers, two plain View fields and the included
 * toolbar held as its own NewStepToolbarBinding. Static inflate overloads load the layout with or
 * without a parent and fall back to DataBindingUtil's default component. The bind overloads wrap a
 * view tree that is already inflated, and each path uses R.layout.helper_energy_meter_fragment.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public abstract class HelperEnergyMeterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View innerSeparator;

  @NonNull
  public final View separator;

  @NonNull
  public final NewStepToolbarBinding toolbar;

  @NonNull
  public final TextView txtH032Top;

  @NonNull
  public final LinearLayout withProdContainer;

  @NonNull
  public final TextView withProdLabel;

  @NonNull
  public final LinearLayout withoutProdContainer;

  @NonNull
  public final TextView withoutProdLabel;

  /**
   * Assigns each view once; the subclass chooses which mapped slot feeds each parameter, so the
   * argument order here must match the casts there.
   */
  protected HelperEnergyMeterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View innerSeparator, View separator, NewStepToolbarBinding toolbar,
      TextView txtH032Top, LinearLayout withProdContainer, TextView withProdLabel,
      LinearLayout withoutProdContainer, TextView withoutProdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.innerSeparator = innerSeparator;
    this.separator = separator;
    this.toolbar = toolbar;
    this.txtH032Top = txtH032Top;
    this.withProdContainer = withProdContainer;
    this.withProdLabel = withProdLabel;
    this.withoutProdContainer = withoutProdContainer;
    this.withoutProdLabel = withoutProdLabel;
  }

  @NonNull
  public static HelperEnergyMeterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding in either case; when attachToRoot is true the layout is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperEnergyMeterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelperEnergyMeterFragmentBinding>inflateInternal(inflater, R.layout.helper_energy_meter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HelperEnergyMeterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperEnergyMeterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached and the caller
    // places it.
    return ViewDataBinding.<HelperEnergyMeterFragmentBinding>inflateInternal(inflater, R.layout.helper_energy_meter_fragment, null, false, component);
  }

  public static HelperEnergyMeterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelperEnergyMeterFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding registered for helper_energy_meter_fragment over view and narrows the
    // ViewDataBinding result to this type.
    return (HelperEnergyMeterFragmentBinding)bind(component, view, R.layout.helper_energy_meter_fragment);
  }
}
