/*
 * Holds typed references to the views of the devices_diverter_dfu_fragment layout: its two
 * buttons, two containers and three text views, plus nested bindings for the included toolbar and
 * step progress layouts. Every static inflate and bind method ends in ViewDataBinding with that
 * same layout resource, so callers get an instance of the concrete subclass, which fills these
 * fields. The view model sits in a bindable field. setViewModel is left to the subclass, which
 * stores the view model and schedules a rebind.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.devicemanagement.DevicesDiverterDfuViewModel;
import com.talraren.p406.utils.customviews.TalrarenButton;

public abstract class DevicesDiverterDfuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnConvert;

  @NonNull
  public final TalrarenButton btnUpdateFw;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageBottom;

  @NonNull
  public final TextView messageSubheader;

  /**
   * This is the binding of an included layout, not a plain view, so its own views and view model
   * are reached through this object.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * getViewModel reads this field, and the subclass reads it when it rebinds. Because it is
   * bindable, observers of this binding can be told when it changes.
   */
  @Bindable
  protected DevicesDiverterDfuViewModel mViewModel;

  /**
   * Each view argument is stored exactly as passed. The subclass takes them from the array built
   * while mapping the inflated tree. _localFieldCount tells the base class how many observed
   * fields to track.
   */
  protected DevicesDiverterDfuFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenButton btnConvert, TalrarenButton btnUpdateFw,
      LinearLayout headerContainer, LinearLayout linearLayout, TextView message,
      TextView messageBottom, TextView messageSubheader, StepProgressLayoutBinding progressBar,
      StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConvert = btnConvert;
    this.btnUpdateFw = btnUpdateFw;
    this.headerContainer = headerContainer;
    this.linearLayout = linearLayout;
    this.message = message;
    this.messageBottom = messageBottom;
    this.messageSubheader = messageSubheader;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * The subclass implements this. It stores the view model, marks the binding dirty and requests a
   * rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable DevicesDiverterDfuViewModel viewModel);

  @Nullable
  public DevicesDiverterDfuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesDiverterDfuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default binding component. root serves as the parent for layout
    // parameters, and the view is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesDiverterDfuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevicesDiverterDfuFragmentBinding>inflateInternal(inflater, R.layout.devices_diverter_dfu_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesDiverterDfuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesDiverterDfuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the returned root has no parent
    // layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<DevicesDiverterDfuFragmentBinding>inflateInternal(inflater, R.layout.devices_diverter_dfu_fragment, null, false, component);
  }

  public static DevicesDiverterDfuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesDiverterDfuFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that has already been inflated from this layout. The cast depends on that
    // layout resource mapping to this binding type.
    return (DevicesDiverterDfuFragmentBinding)bind(component, view, R.layout.devices_diverter_dfu_fragment);
  }
}
