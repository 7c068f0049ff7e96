/*
 * Gives typed access to the views of the verify_result_wireless_node_fragment layout and accepts a
 * VerifyWirelessNodeResultViewModel through setViewModel. Callers get an instance from inflate or
 * bind. They then reach the retry button, device list, retry container, message text and the two
 * included bindings through final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind, so the data binding runtime picks the concrete subclass. setViewModel is
 * abstract: the subclass stores the model in mViewModel and schedules the rebind that pushes its
 * values into the views.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.verifyplant.VerifyWirelessNodeResultViewModel;

public abstract class VerifyResultWirelessNodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnRetry;

  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final FrameLayout flRetry;

  @NonNull
  public final TextView message;

  /**
   * Nested binding for the included progress layout; the subclass forwards the view model and the
   * lifecycle owner to it.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Null until setViewModel runs; getViewModel reads it back unchanged.
   */
  @Bindable
  protected VerifyWirelessNodeResultViewModel mViewModel;

  protected VerifyResultWirelessNodeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenButton btnRetry, RecyclerView devicesList, FrameLayout flRetry,
      TextView message, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass passes 2, one for
    // each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.devicesList = devicesList;
    this.flRetry = flRetry;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable VerifyWirelessNodeResultViewModel viewModel);

  @Nullable
  public VerifyWirelessNodeResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VerifyResultWirelessNodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to the process-wide default component, which is null unless one was registered
    // through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyResultWirelessNodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<VerifyResultWirelessNodeFragmentBinding>inflateInternal(inflater, R.layout.verify_result_wireless_node_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static VerifyResultWirelessNodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyResultWirelessNodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not applied and the view comes back
    // detached, so the caller must attach it.
    return ViewDataBinding.<VerifyResultWirelessNodeFragmentBinding>inflateInternal(inflater, R.layout.verify_result_wireless_node_fragment, null, false, component);
  }

  public static VerifyResultWirelessNodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyResultWirelessNodeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of verify_result_wireless_node_fragment, otherwise the cast fails.
    return (VerifyResultWirelessNodeFragmentBinding)bind(component, view, R.layout.verify_result_wireless_node_fragment);
  }
}
