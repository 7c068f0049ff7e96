/*
 * Base binding type for the item_programming layout. It holds non-null references to five views of
 * that layout and the bindable ProgrammingItemViewModel. Its static inflate and bind methods
 * create an instance for that layout, or attach one, through ViewDataBinding. The concrete
 * subclass implements setViewModel and copies view model values into the views.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils.ProgrammingCustomCircle;
import com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils.ProgrammingItemViewModel;

public abstract class ItemProgrammingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout animationLayout;

  @NonNull
  public final ProgrammingCustomCircle circle;

  @NonNull
  public final TextView day;

  @NonNull
  public final View rippleAnimation;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Last model passed to setViewModel, returned unchanged by getViewModel; it may be null, and the
   * subclass then binds a null day text.
   */
  @Bindable
  protected ProgrammingItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  protected ItemProgrammingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout animationLayout, ProgrammingCustomCircle circle, TextView day,
      View rippleAnimation, RelativeLayout rl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationLayout = animationLayout;
    this.circle = circle;
    this.day = day;
    this.rippleAnimation = rippleAnimation;
    this.rl = rl;
  }

  /**
   * Implementations store the model and schedule a rebind instead of touching the views at once.
   */
  public abstract void setViewModel(@Nullable ProgrammingItemViewModel viewModel);

  @Nullable
  public ProgrammingItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ItemProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads pass R.layout.item_programming, so the inflated layout always
   * matches the view fields above.
   */
  @NonNull
  @Deprecated
  public static ItemProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProgrammingBinding>inflateInternal(inflater, R.layout.item_programming, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no parent layout parameters.
   */
  @NonNull
  public static ItemProgrammingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProgrammingBinding>inflateInternal(inflater, R.layout.item_programming, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from item_programming rather than inflating a
   * new one.
   */
  @NonNull
  public static ItemProgrammingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgrammingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProgrammingBinding)bind(component, view, R.layout.item_programming);
  }
}
