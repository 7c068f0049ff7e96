/*
 * Holds typed references to the views of the helper_devices_fragment layout and offers static
 * entry points that either inflate that layout or attach to a view tree that is already inflated.
 * Every inflate overload ends in inflateInternal with the same layout id, and both bind overloads
 * go through ViewDataBinding.bind. The fields are filled once in the constructor and never
 * reassigned. toolbar is itself a binding for an included layout rather than a plain view.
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
import androidx.viewpager.widget.ViewPager;

import com.talraren.p406.R;

public abstract class HelperDevicesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView submessage;

  @NonNull
  public final NewStepToolbarBinding toolbar;

  @NonNull
  public final TextView txtH012Top;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout viewPagerIndicatorIconsLayout;

  /**
   * Protected, so instances come from a subclass, which passes in the views it located;
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * tracking.
   */
  protected HelperDevicesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView submessage, NewStepToolbarBinding toolbar, TextView txtH012Top, ViewPager viewPager,
      LinearLayout viewPagerIndicatorIconsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submessage = submessage;
    this.toolbar = toolbar;
    this.txtH012Top = txtH012Top;
    this.viewPager = viewPager;
    this.viewPagerIndicatorIconsLayout = viewPagerIndicatorIconsLayout;
  }

  @NonNull
  public static HelperDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless one was
    // installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelperDevicesFragmentBinding>inflateInternal(inflater, R.layout.helper_devices_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HelperDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the returned
    // root view has no parent and the caller must attach it.
    return ViewDataBinding.<HelperDevicesFragmentBinding>inflateInternal(inflater, R.layout.helper_devices_fragment, null, false, component);
  }

  public static HelperDevicesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelperDevicesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding class registered for the helper_devices_fragment layout id over view; the
    // cast narrows the general ViewDataBinding result to this type.
    return (HelperDevicesFragmentBinding)bind(component, view, R.layout.helper_devices_fragment);
  }
}
