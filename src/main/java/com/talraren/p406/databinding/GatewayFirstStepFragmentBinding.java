/*
 * Declares the typed views and the view-model slot for the gateway first-step layout, plus static
 * factories to inflate that layout or bind an existing view. Component-less overloads forward to
 * the component-taking ones with DataBindingUtil's default component. Those call ViewDataBinding
 * with R.layout.gateway_first_step_fragment and cast the result to this type.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.gateway.GatewayFirstStepViewModel;

public abstract class GatewayFirstStepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnConfigureWifi;

  @NonNull
  public final TalrarenButton btnStartConfiguration;

  @NonNull
  public final AppCompatImageView imgGateway;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageSubheader;

  /**
   * The included progress and toolbar layouts are exposed as their own bindings, each of which
   * receives the same view model from the subclass.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected GatewayFirstStepViewModel mViewModel;

  /**
   * Receives views already located by the subclass. _localFieldCount is the number of observable
   * slots, two in the implementation shown: the progress bar and the toolbar.
   */
  protected GatewayFirstStepFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenButton btnConfigureWifi, TalrarenButton btnStartConfiguration,
      AppCompatImageView imgGateway, TextView message, TextView messageSubheader,
      StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfigureWifi = btnConfigureWifi;
    this.btnStartConfiguration = btnStartConfiguration;
    this.imgGateway = imgGateway;
    this.message = message;
    this.messageSubheader = messageSubheader;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable GatewayFirstStepViewModel viewModel);

  @Nullable
  public GatewayFirstStepViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GatewayFirstStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the layout is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static GatewayFirstStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GatewayFirstStepFragmentBinding>inflateInternal(inflater, R.layout.gateway_first_step_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GatewayFirstStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the caller must place the returned root view.
   */
  @NonNull
  @Deprecated
  public static GatewayFirstStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GatewayFirstStepFragmentBinding>inflateInternal(inflater, R.layout.gateway_first_step_fragment, null, false, component);
  }

  @NonNull
  public static GatewayFirstStepFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires view to be the root of a gateway_first_step_fragment layout.
   */
  @NonNull
  @Deprecated
  public static GatewayFirstStepFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (GatewayFirstStepFragmentBinding)bind(component, view, R.layout.gateway_first_step_fragment);
  }
}
