/*
 * Declares the base binding for the remote_control_operations_fragment layout. It holds two
 * TalrarenButton fields, a LinearLayout, a message TextView and two included layout bindings (a
 * step progress layout and a step toolbar), plus a bindable RemoteControlOperationsViewModel that
 * subclasses apply through setViewModel. The static inflate and bind methods pass
 * R.layout.remote_control_operations_fragment to ViewDataBinding.inflateInternal or bind, and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.remotecontrol.RemoteControlOperationsViewModel;

public abstract class RemoteControlOperationsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnCommand;

  @NonNull
  public final TalrarenButton btnSceneActivator;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView message;

  /**
   * Binding of the included progress layout, which keeps its own views and pending flags.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Last view model set through setViewModel; it is null until then, and getViewModel reads it
   * back.
   */
  @Bindable
  protected RemoteControlOperationsViewModel mViewModel;

  /**
   * Subclasses pass views they located in the inflated hierarchy; _localFieldCount is how many
   * observable slots they register.
   */
  protected RemoteControlOperationsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenButton btnCommand, TalrarenButton btnSceneActivator,
      LinearLayout linearLayout4, TextView message, StepProgressLayoutBinding progressBar,
      StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommand = btnCommand;
    this.btnSceneActivator = btnSceneActivator;
    this.linearLayout4 = linearLayout4;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RemoteControlOperationsViewModel viewModel);

  @Nullable
  public RemoteControlOperationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RemoteControlOperationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot follow LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteControlOperationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemoteControlOperationsFragmentBinding>inflateInternal(inflater, R.layout.remote_control_operations_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteControlOperationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteControlOperationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<RemoteControlOperationsFragmentBinding>inflateInternal(inflater, R.layout.remote_control_operations_fragment, null, false, component);
  }

  public static RemoteControlOperationsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteControlOperationsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from remote_control_operations_fragment; the cast assumes that
    // layout.
    return (RemoteControlOperationsFragmentBinding)bind(component, view, R.layout.remote_control_operations_fragment);
  }
}
