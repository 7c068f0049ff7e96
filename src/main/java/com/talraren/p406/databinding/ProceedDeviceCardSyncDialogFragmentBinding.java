/*
 * Declares the binding type for the proceed-device-card-sync dialog layout. It holds public
 * references to the blur view, the list, the message text and the included toolbar binding, plus
 * the bindable view model that a concrete subclass applies through setViewModel. The static
 * inflate and bind methods all load or attach R.layout.proceed_device_card_sync_dialog_fragment.
 * The shorter overloads fill in DataBindingUtil's default component and delegate to the deprecated
 * ones that take it explicitly.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.verifyplant.p436.proceed.ProceedDeviceCardSyncViewModel;

public abstract class ProceedDeviceCardSyncDialogFragmentBinding extends ViewDataBinding {
  public final RealtimeBlurView blurView;

  public final RecyclerView listContainer;

  public final TextView message;

  /**
   * Read through getViewModel; only subclasses write it, inside their setViewModel.
   */
  @Bindable
  protected ProceedDeviceCardSyncViewModel mViewModel;

  public final StepToolbarBinding toolbar;

  protected ProceedDeviceCardSyncDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blurView, RecyclerView listContainer,
      TextView message, StepToolbarBinding toolbar) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.listContainer = listContainer;
    this.message = message;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(ProceedDeviceCardSyncViewModel viewModel);

  public ProceedDeviceCardSyncViewModel getViewModel() {
    return mViewModel;
  }

  public static ProceedDeviceCardSyncDialogFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProceedDeviceCardSyncDialogFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ProceedDeviceCardSyncDialogFragmentBinding>inflateInternal(inflater, R.layout.proceed_device_card_sync_dialog_fragment, root, attachToRoot, component);
  }

  public static ProceedDeviceCardSyncDialogFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProceedDeviceCardSyncDialogFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ProceedDeviceCardSyncDialogFragmentBinding>inflateInternal(inflater, R.layout.proceed_device_card_sync_dialog_fragment, null, false, component);
  }

  public static ProceedDeviceCardSyncDialogFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProceedDeviceCardSyncDialogFragmentBinding bind(View view,
      Object component) {
    // The cast relies on the view having been inflated from this same layout id.
    return (ProceedDeviceCardSyncDialogFragmentBinding)bind(component, view, R.layout.proceed_device_card_sync_dialog_fragment);
  }
}
