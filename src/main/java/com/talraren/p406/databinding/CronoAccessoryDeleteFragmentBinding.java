/*
 * Gives typed access to the views of the crono_accessory_delete_fragment layout (the delete
 * button, the message text and the included step toolbar) and to the view model bound to them. All
 * inflate and bind factories resolve that layout resource through ViewDataBinding. The overloads
 * lacking a component argument use DataBindingUtil's default component. Putting the model on
 * screen is the concrete subclass's job in setViewModel; getViewModel returns the stored field.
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
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.cronoaccessories.CronoAccessoryDeleteViewModel;

public abstract class CronoAccessoryDeleteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnDeleteAccessory;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Assigned by the subclass in setViewModel and null before that; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected CronoAccessoryDeleteViewModel mViewModel;

  protected CronoAccessoryDeleteFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenButton btnDeleteAccessory, TextView message,
      StepToolbarBinding toolbar) {
    // The views are kept only after the base constructor has taken the component, the root and the
    // number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAccessory = btnDeleteAccessory;
    this.message = message;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CronoAccessoryDeleteViewModel viewModel);

  @Nullable
  public CronoAccessoryDeleteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CronoAccessoryDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CronoAccessoryDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands on the caller's parent and attach flag; with attachToRoot true, the root is added to
    // that parent.
    return ViewDataBinding.<CronoAccessoryDeleteFragmentBinding>inflateInternal(inflater, R.layout.crono_accessory_delete_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CronoAccessoryDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CronoAccessoryDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root is returned detached for the caller to place.
    return ViewDataBinding.<CronoAccessoryDeleteFragmentBinding>inflateInternal(inflater, R.layout.crono_accessory_delete_fragment, null, false, component);
  }

  @NonNull
  public static CronoAccessoryDeleteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CronoAccessoryDeleteFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id given to bind selects the binding that is built, which is what lets the cast
    // to this type hold.
    return (CronoAccessoryDeleteFragmentBinding)bind(component, view, R.layout.crono_accessory_delete_fragment);
  }
}
