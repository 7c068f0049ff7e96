/*
 * Exposes the views of the radio command result layout: a retry button, a devices list, the retry
 * container, a message view, and included toolbar and progress bindings. It also holds a nullable
 * bindable view model whose setter a subclass implements. The static factories either inflate
 * R.layout.verify_result_radio_command_fragment or wrap an existing view of that layout. They use
 * DataBindingUtil.getDefaultComponent when no component is given.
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
import com.talraren.p406.wizard.verifyplant.VerifyRadioCommandResultViewModel;

public abstract class VerifyResultRadioCommandFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnRetry;

  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final FrameLayout flRetry;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last stored.
   */
  @Bindable
  protected VerifyRadioCommandResultViewModel mViewModel;

  /**
   * The parameter order fixes the order in which a subclass must pass the views it located in the
   * inflated layout.
   */
  protected VerifyResultRadioCommandFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenButton btnRetry, RecyclerView devicesList, FrameLayout flRetry,
      TextView message, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.devicesList = devicesList;
    this.flRetry = flRetry;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable VerifyRadioCommandResultViewModel viewModel);

  @Nullable
  public VerifyRadioCommandResultViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Creates a detached hierarchy: no parent is passed and nothing is attached.
   */
  @NonNull
  public static VerifyResultRadioCommandFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyResultRadioCommandFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component goes unchanged to inflateInternal, which performs the inflation and returns
    // the typed binding.
    return ViewDataBinding.<VerifyResultRadioCommandFragmentBinding>inflateInternal(inflater, R.layout.verify_result_radio_command_fragment, null, false, component);
  }

  @NonNull
  public static VerifyResultRadioCommandFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyResultRadioCommandFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root.
    return ViewDataBinding.<VerifyResultRadioCommandFragmentBinding>inflateInternal(inflater, R.layout.verify_result_radio_command_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VerifyResultRadioCommandFragmentBinding bind(@NonNull View view) {
    // The view should come from this layout. The layout id is passed along so the matching binding
    // is built, then the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyResultRadioCommandFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VerifyResultRadioCommandFragmentBinding)bind(component, view, R.layout.verify_result_radio_command_fragment);
  }
}
