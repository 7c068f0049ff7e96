/*
 * Typed binding for the main_fragment layout, which exposes no views and no variables. The inflate
 * and bind overloads reach ViewDataBinding.inflateInternal or bind with that layout id. The
 * non-deprecated overloads pass the default binding component.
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

public abstract class MainFragmentBinding extends ViewDataBinding {
  /**
   * Passes the slot count straight to ViewDataBinding; there are no view fields to store.
   */
  protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot chooses between adding the new view to root and only taking layout parameters
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the inflated view is returned detached.
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, null, false, component);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of a view inflated from main_fragment and casts the result to this
    // type.
    return (MainFragmentBinding)bind(component, view, R.layout.main_fragment);
  }
}
