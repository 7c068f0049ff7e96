/*
 * Base binding for the helper_cross_rele_fragment layout, exposing its included toolbar as a
 * nested binding. Callers get an instance from the inflate overloads, which build the view tree
 * from the layout. They can also use bind, which attaches to a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component and delegate to
 * the deprecated overloads, which hand the layout id to ViewDataBinding.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public abstract class HelperCrossReleFragmentBinding extends ViewDataBinding {
  /**
   * Nested binding for the included toolbar layout; it is final, so the constructor assigns it
   * once.
   */
  @NonNull
  public final NewStepToolbarBinding toolbar;

  protected HelperCrossReleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, NewStepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static HelperCrossReleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperCrossReleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelperCrossReleFragmentBinding>inflateInternal(inflater, R.layout.helper_cross_rele_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HelperCrossReleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperCrossReleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and the inflater
    // has no parent to build layout params for the top view.
    return ViewDataBinding.<HelperCrossReleFragmentBinding>inflateInternal(inflater, R.layout.helper_cross_rele_fragment, null, false, component);
  }

  @NonNull
  public static HelperCrossReleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperCrossReleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HelperCrossReleFragmentBinding)bind(component, view, R.layout.helper_cross_rele_fragment);
  }
}
