/*
 * Declares the typed views and the view-model slot for the gateway confirm-substitution layout,
 * plus static factories that either inflate that layout or bind an existing view to it. Each
 * overload without a component forwards to its counterpart with DataBindingUtil's default
 * component. The component-taking versions call ViewDataBinding with
 * R.layout.gateway_confirm_substitution_fragment and cast the result to this type.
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
import com.talraren.p406.wizard.gateway.GatewayConfirmUpdateViewModel;

public abstract class GatewayConfirmSubstitutionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnProceed;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView stepFour;

  @NonNull
  public final TextView stepOne;

  @NonNull
  public final TextView stepThree;

  @NonNull
  public final TextView stepTwo;

  /**
   * The included step_toolbar layout is exposed as its own binding, not as a view, so callers
   * reach its views through it.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected GatewayConfirmUpdateViewModel mViewModel;

  /**
   * Receives views already located by the subclass. _localFieldCount is how many observable slots
   * the subclass watches, which is one for the toolbar in the implementation shown.
   */
  protected GatewayConfirmSubstitutionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenButton btnProceed, TextView message, TextView stepFour,
      TextView stepOne, TextView stepThree, TextView stepTwo, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.message = message;
    this.stepFour = stepFour;
    this.stepOne = stepOne;
    this.stepThree = stepThree;
    this.stepTwo = stepTwo;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable GatewayConfirmUpdateViewModel viewModel);

  @Nullable
  public GatewayConfirmUpdateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GatewayConfirmSubstitutionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters and the caller adds the view.
   */
  @NonNull
  @Deprecated
  public static GatewayConfirmSubstitutionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GatewayConfirmSubstitutionFragmentBinding>inflateInternal(inflater, R.layout.gateway_confirm_substitution_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GatewayConfirmSubstitutionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static GatewayConfirmSubstitutionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GatewayConfirmSubstitutionFragmentBinding>inflateInternal(inflater, R.layout.gateway_confirm_substitution_fragment, null, false, component);
  }

  @NonNull
  public static GatewayConfirmSubstitutionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view must be the root of a
   * gateway_confirm_substitution_fragment layout.
   */
  @NonNull
  @Deprecated
  public static GatewayConfirmSubstitutionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GatewayConfirmSubstitutionFragmentBinding)bind(component, view, R.layout.gateway_confirm_substitution_fragment);
  }
}
