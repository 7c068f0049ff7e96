/*
 * Abstract binding for the pi_list_fragment layout: it exposes the recycler, message text, add
 * button and two included bindings as final fields and holds a PiListViewModel that subclasses
 * push into the views. Static inflate and bind methods create or attach a binding for that layout,
 * with overloads that fall back to the default binding component.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.videophone.piList.PiListViewModel;

public abstract class PiListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout piAddButton;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected PiListViewModel mViewModel;

  /**
   * The fields are filled from views the subclass has already located, and _localFieldCount sizes
   * the observable slots the base class tracks.
   */
  protected PiListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView devicesList, TextView message, LinearLayout piAddButton,
      StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devicesList = devicesList;
    this.message = message;
    this.piAddButton = piAddButton;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and schedule a rebind; the views change on the next binding
   * pass, not during this call.
   */
  public abstract void setViewModel(@Nullable PiListViewModel viewModel);

  @Nullable
  public PiListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PiListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PiListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PiListFragmentBinding>inflateInternal(inflater, R.layout.pi_list_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  public static PiListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PiListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PiListFragmentBinding>inflateInternal(inflater, R.layout.pi_list_fragment, null, false, component);
  }

  /**
   * The view is expected to be the root of a pi_list_fragment layout, since the binding is looked
   * up for that layout id.
   */
  public static PiListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PiListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PiListFragmentBinding) bind(component, view, R.layout.pi_list_fragment);
  }
}
