/*
 * Declares the binding type for the simple_helper_fragment layout. It holds body, subtitle, a blur
 * view and an included NewStepToolbarBinding as final fields, and offers static inflate and bind
 * factories that hand the layout id to ViewDataBinding, which builds the concrete subclass. The
 * layout declares no variable, so there is no view-model field or setter.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;

public abstract class SimpleHelperFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final RealtimeBlurView realtimeBlurView2;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final NewStepToolbarBinding toolbar;

  /**
   * Each field is assigned once here, from views the subclass has already resolved.
   */
  protected SimpleHelperFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView body, RealtimeBlurView realtimeBlurView2, TextView subtitle,
      NewStepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.realtimeBlurView2 = realtimeBlurView2;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SimpleHelperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the rename-scenario factory, root may be null here; it is passed to inflateInternal
    // together with attachToRoot and the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleHelperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleHelperFragmentBinding>inflateInternal(inflater, R.layout.simple_helper_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleHelperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleHelperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the view is not attached, so the caller must place the returned root
    // view.
    return ViewDataBinding.<SimpleHelperFragmentBinding>inflateInternal(inflater, R.layout.simple_helper_fragment, null, false, component);
  }

  public static SimpleHelperFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleHelperFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from simple_helper_fragment.
    return (SimpleHelperFragmentBinding)bind(component, view, R.layout.simple_helper_fragment);
  }
}
