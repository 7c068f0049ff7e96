/*
 * Gives typed access to the nation_list_fragment layout's RecyclerView and its included new-step
 * toolbar binding. There is no bound variable. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;

public abstract class NationListFragmentBinding extends ViewDataBinding {
  /**
   * The list view; filling it with an adapter is left to the code that uses this binding.
   */
  @NonNull
  public final RecyclerView nationList;

  /**
   * Binding of the included new_step_toolbar layout, kept as a nested binding rather than a plain
   * view.
   */
  @NonNull
  public final NewStepToolbarBinding toolbar;

  /**
   * Stores views the subclass already located. _localFieldCount is how many observable slots the
   * subclass registers.
   */
  protected NationListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView nationList, NewStepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nationList = nationList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static NationListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new view is added to root or
    // only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NationListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NationListFragmentBinding>inflateInternal(inflater, R.layout.nation_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NationListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NationListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so the inflated view comes back detached.
    return ViewDataBinding.<NationListFragmentBinding>inflateInternal(inflater, R.layout.nation_list_fragment, null, false, component);
  }

  @NonNull
  public static NationListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NationListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of a view inflated from this layout and casts the result to this type.
    return (NationListFragmentBinding)bind(component, view, R.layout.nation_list_fragment);
  }
}
