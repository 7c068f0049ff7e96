/*
 * Declares the base binding for the registration_summary_fragment layout: public fields for its
 * blur view, its first message text view and its included toolbar binding, plus the bindable view
 * model that subclasses apply through setViewModel. The static inflate and bind methods are how an
 * instance is obtained. Each resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.registration_summary_fragment, and the variants without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.registrationproduct.startingPage.RegisterProductViewModel;

public abstract class RegistrationSummaryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurview;

  @NonNull
  public final AppCompatTextView registrationSummaryFirstMessage;

  @NonNull
  public final NewStepToolbarBinding toolbar;

  /**
   * Holds the last view model given to setViewModel; it is null until one is set, and getViewModel
   * reads it back.
   */
  @Bindable
  protected RegisterProductViewModel mViewModel;

  /**
   * Called from the subclass with views it has already located; _localFieldCount is the number of
   * observable slots the subclass registers.
   */
  protected RegistrationSummaryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blurview,
      AppCompatTextView registrationSummaryFirstMessage, NewStepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurview = blurview;
    this.registrationSummaryFirstMessage = registrationSummaryFirstMessage;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RegisterProductViewModel viewModel);

  @Nullable
  public RegisterProductViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RegistrationSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot have the same meaning as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegistrationSummaryFragmentBinding>inflateInternal(inflater, R.layout.registration_summary_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<RegistrationSummaryFragmentBinding>inflateInternal(inflater, R.layout.registration_summary_fragment, null, false, component);
  }

  public static RegistrationSummaryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegistrationSummaryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from registration_summary_fragment; the
    // cast assumes that layout.
    return (RegistrationSummaryFragmentBinding)bind(component, view, R.layout.registration_summary_fragment);
  }
}
