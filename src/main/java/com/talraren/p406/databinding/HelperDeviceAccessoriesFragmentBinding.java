/*
 * Base binding for the helper_device_accessories_fragment layout, giving typed access to two dot
 * image views, a ViewPager and the included toolbar's nested binding. The constructor takes each
 * view already resolved and stores it in a final field, so the set is fixed for the binding's
 * lifetime. The static inflate and bind overloads are the entry points. The ones without a
 * component argument fetch DataBindingUtil's default and delegate to the deprecated overloads,
 * which pass the layout id to ViewDataBinding.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talraren.p406.R;

public abstract class HelperDeviceAccessoriesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstDotImageView;

  @NonNull
  public final AppCompatImageView secondDotImageView;

  @NonNull
  public final NewStepToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observed
   * fields; the subclass chooses it.
   */
  protected HelperDeviceAccessoriesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView firstDotImageView, AppCompatImageView secondDotImageView, NewStepToolbarBinding toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstDotImageView = firstDotImageView;
    this.secondDotImageView = secondDotImageView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HelperDeviceAccessoriesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperDeviceAccessoriesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelperDeviceAccessoriesFragmentBinding>inflateInternal(inflater, R.layout.helper_device_accessories_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HelperDeviceAccessoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperDeviceAccessoriesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the result is detached and the top view's layout params
    // are not built against any container.
    return ViewDataBinding.<HelperDeviceAccessoriesFragmentBinding>inflateInternal(inflater, R.layout.helper_device_accessories_fragment, null, false, component);
  }

  @NonNull
  public static HelperDeviceAccessoriesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperDeviceAccessoriesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from helper_device_accessories_fragment.
    return (HelperDeviceAccessoriesFragmentBinding)bind(component, view, R.layout.helper_device_accessories_fragment);
  }
}
