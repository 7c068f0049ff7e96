/*
 * Holds the views of the wired-contact helper layout: a ViewPager, a LinearLayout, two
 * AppCompatImageView fields, two TextView fields and the included toolbar's binding, each final
 * and set once. Static factories inflate R.layout.helper_wired_contact_fragment or bind a view
 * already inflated from it. Overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated twins, which alone call
 * ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talraren.p406.R;

public abstract class HelperWiredContactFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstDotImageView;

  @NonNull
  public final AppCompatImageView secondDotImageView;

  @NonNull
  public final TextView submessage;

  @NonNull
  public final NewStepToolbarBinding toolbar;

  @NonNull
  public final TextView txtH061Top;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout viewPagerIndicatorIconsLayout;

  /**
   * Parameters run in alphabetical field order. The two AppCompatImageView and the two TextView
   * arguments share types, so swapping them compiles, and a subclass must match each to its name.
   */
  protected HelperWiredContactFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView firstDotImageView,
      AppCompatImageView secondDotImageView, TextView submessage, NewStepToolbarBinding toolbar,
      TextView txtH061Top, ViewPager viewPager, LinearLayout viewPagerIndicatorIconsLayout) {
    // _localFieldCount sizes the base class's observed-field table, and
    // HelperWiredContactFragmentBindingImpl passes 1 for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstDotImageView = firstDotImageView;
    this.secondDotImageView = secondDotImageView;
    this.submessage = submessage;
    this.toolbar = toolbar;
    this.txtH061Top = txtH061Top;
    this.viewPager = viewPager;
    this.viewPagerIndicatorIconsLayout = viewPagerIndicatorIconsLayout;
  }

  @NonNull
  public static HelperWiredContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperWiredContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root that the caller must add.
    return ViewDataBinding.<HelperWiredContactFragmentBinding>inflateInternal(inflater, R.layout.helper_wired_contact_fragment, null, false, component);
  }

  @NonNull
  public static HelperWiredContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperWiredContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root. Otherwise a non-null root only lends layout
    // parameters.
    return ViewDataBinding.<HelperWiredContactFragmentBinding>inflateInternal(inflater, R.layout.helper_wired_contact_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HelperWiredContactFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelperWiredContactFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base helper which layout the view came from, and the result is cast
    // to this type.
    return (HelperWiredContactFragmentBinding)bind(component, view, R.layout.helper_wired_contact_fragment);
  }
}
