/*
 * Gives typed access to the views of the crono_accessories_home_fragment layout (the device list,
 * the message text and the included step toolbar) and to the view model bound to them. Every
 * inflate and bind factory resolves that layout resource through ViewDataBinding. The overloads
 * without a component argument fill in DataBindingUtil's default component. How a view model
 * reaches the views is left to the concrete subclass through setViewModel, while getViewModel only
 * returns the stored field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.cronoaccessories.CronoAccessoriesHomeViewModel;

public abstract class CronoAccessoriesHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView devicesCronoAccessories;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Set by the subclass in setViewModel and null until then; getViewModel hands it back unchanged.
   */
  @Bindable
  protected CronoAccessoriesHomeViewModel mViewModel;

  protected CronoAccessoriesHomeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView devicesCronoAccessories, TextView message,
      StepToolbarBinding toolbar) {
    // The views are stored after the base constructor, which takes the component, the root and the
    // number of local fields the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.devicesCronoAccessories = devicesCronoAccessories;
    this.message = message;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CronoAccessoriesHomeViewModel viewModel);

  @Nullable
  public CronoAccessoriesHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CronoAccessoriesHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CronoAccessoriesHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id along with the caller's parent and attach choice; with attachToRoot
    // true, the inflated root is added to that parent.
    return ViewDataBinding.<CronoAccessoriesHomeFragmentBinding>inflateInternal(inflater,
        R.layout.crono_accessories_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CronoAccessoriesHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CronoAccessoriesHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root is detached and left for the
    // caller to place.
    return ViewDataBinding.<CronoAccessoriesHomeFragmentBinding>inflateInternal(inflater, R.layout.crono_accessories_home_fragment, null, false, component);
  }

  @NonNull
  public static CronoAccessoriesHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CronoAccessoriesHomeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind builds the binding chosen by the layout id given here, which is what the cast to this
    // type relies on.
    return (CronoAccessoriesHomeFragmentBinding)bind(component, view, R.layout.crono_accessories_home_fragment);
  }
}
