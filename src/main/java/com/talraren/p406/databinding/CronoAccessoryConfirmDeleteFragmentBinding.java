/*
 * Gives typed access to the views of the crono_accessory_confirm_delete_fragment layout (the
 * confirm button, the message text and the included step toolbar) and to the view model bound to
 * them. Each inflate and bind factory resolves that layout resource through ViewDataBinding. The
 * overloads without a component argument supply DataBindingUtil's default component. The concrete
 * subclass decides in setViewModel how the model reaches the views, and getViewModel just returns
 * the stored field.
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
import com.talraren.p406.wizard.devices.cronoaccessories.CronoAccessoryConfirmDeleteViewModel;

public abstract class CronoAccessoryConfirmDeleteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnConfirmDeleteAccessory;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Written by the subclass in setViewModel and null until one is set; getViewModel returns it as
   * is.
   */
  @Bindable
  protected CronoAccessoryConfirmDeleteViewModel mViewModel;

  protected CronoAccessoryConfirmDeleteFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenButton btnConfirmDeleteAccessory, TextView message,
      StepToolbarBinding toolbar) {
    // The base constructor runs first with the component, the root and the count of local fields
    // to observe, and only then are the views kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmDeleteAccessory = btnConfirmDeleteAccessory;
    this.message = message;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CronoAccessoryConfirmDeleteViewModel viewModel);

  @Nullable
  public CronoAccessoryConfirmDeleteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CronoAccessoryConfirmDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CronoAccessoryConfirmDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the caller's parent and attach flag with the layout id; when attachToRoot is true,
    // the inflated root is added to that parent.
    return ViewDataBinding.<CronoAccessoryConfirmDeleteFragmentBinding>inflateInternal(inflater,
        R.layout.crono_accessory_confirm_delete_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CronoAccessoryConfirmDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CronoAccessoryConfirmDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached and the caller places it.
    return ViewDataBinding.<CronoAccessoryConfirmDeleteFragmentBinding>inflateInternal(inflater, R.layout.crono_accessory_confirm_delete_fragment, null, false, component);
  }

  @NonNull
  public static CronoAccessoryConfirmDeleteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CronoAccessoryConfirmDeleteFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id handed to bind picks which binding is built for the view, and the cast to this
    // type depends on that.
    return (CronoAccessoryConfirmDeleteFragmentBinding)bind(component, view, R.layout.crono_accessory_confirm_delete_fragment);
  }
}
