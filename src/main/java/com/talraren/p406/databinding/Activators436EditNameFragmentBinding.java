/*
 * Holds the views of the activators436_edit_name_fragment layout: the device-name input, the error
 * and message texts, and the nested toolbar binding. It also keeps the view model that a concrete
 * subclass stores through setViewModel. The static inflate and bind overloads without a component
 * pass DataBindingUtil's default component. They then hand off to the ViewDataBinding helpers with
 * this layout's id and cast the result to this type.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenEditText;
import com.talraren.p406.wizard.devices.activators436.Activators436EditNameViewModel;

public abstract class Activators436EditNameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenEditText etDeviceName;

  @NonNull
  public final TextView etError;

  @NonNull
  public final TextView message;

  /**
   * A nested binding for the step toolbar inside this layout, filled in by the subclass
   * constructor.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Written only by the subclass's setViewModel and returned as-is by getViewModel, so it is null
   * until a view model is set.
   */
  @Bindable
  protected Activators436EditNameViewModel mViewModel;

  protected Activators436EditNameFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenEditText etDeviceName, TextView etError, TextView message,
      StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDeviceName = etDeviceName;
    this.etError = etError;
    this.message = message;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable Activators436EditNameViewModel viewModel);

  @Nullable
  public Activators436EditNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Activators436EditNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Activators436EditNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and attaches the result to root only when attachToRoot is true.
    return ViewDataBinding.<Activators436EditNameFragmentBinding>inflateInternal(inflater, R.layout.activators436_edit_name_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Activators436EditNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Activators436EditNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the root view itself.
    return ViewDataBinding.<Activators436EditNameFragmentBinding>inflateInternal(inflater, R.layout.activators436_edit_name_fragment, null, false, component);
  }

  public static Activators436EditNameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Activators436EditNameFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the base result to this type.
    return (Activators436EditNameFragmentBinding)bind(component, view, R.layout.activators436_edit_name_fragment);
  }
}
