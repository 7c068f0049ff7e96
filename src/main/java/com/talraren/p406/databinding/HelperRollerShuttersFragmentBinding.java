/*
 * Holds the views of the roller-shutters helper layout: two LinearLayout rows, four TextView
 * fields and the included toolbar's binding, each final and set once in the constructor. Static
 * factories inflate R.layout.helper_roller_shutters_fragment or bind a view already inflated from
 * it. Each overload without a component argument adds DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin, which alone calls ViewDataBinding.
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

public abstract class HelperRollerShuttersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llH019Middle;

  @NonNull
  public final LinearLayout llH019Top;

  @NonNull
  public final NewStepToolbarBinding toolbar;

  @NonNull
  public final TextView txtH019Bottom;

  @NonNull
  public final TextView txtH019Middle;

  @NonNull
  public final TextView txtH019MiddleBottom;

  @NonNull
  public final TextView txtH019Top;

  /**
   * Parameters run in alphabetical field order. The two LinearLayout and four TextView arguments
   * can be swapped without a type error, so a subclass must match each view to its name.
   */
  protected HelperRollerShuttersFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llH019Middle, LinearLayout llH019Top,
      NewStepToolbarBinding toolbar, TextView txtH019Bottom, TextView txtH019Middle,
      TextView txtH019MiddleBottom, TextView txtH019Top) {
    // _localFieldCount sizes the base class's observed-field table, and
    // HelperRollerShuttersFragmentBindingImpl passes 1 for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.llH019Middle = llH019Middle;
    this.llH019Top = llH019Top;
    this.toolbar = toolbar;
    this.txtH019Bottom = txtH019Bottom;
    this.txtH019Middle = txtH019Middle;
    this.txtH019MiddleBottom = txtH019MiddleBottom;
    this.txtH019Top = txtH019Top;
  }

  @NonNull
  public static HelperRollerShuttersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperRollerShuttersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add
    // itself.
    return ViewDataBinding.<HelperRollerShuttersFragmentBinding>inflateInternal(inflater, R.layout.helper_roller_shutters_fragment, null, false, component);
  }

  @NonNull
  public static HelperRollerShuttersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperRollerShuttersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. Otherwise a non-null root only lends
    // layout parameters.
    return ViewDataBinding.<HelperRollerShuttersFragmentBinding>inflateInternal(inflater, R.layout.helper_roller_shutters_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HelperRollerShuttersFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelperRollerShuttersFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base helper which layout the view came from, and the result is cast
    // to this type.
    return (HelperRollerShuttersFragmentBinding)bind(component, view, R.layout.helper_roller_shutters_fragment);
  }
}
