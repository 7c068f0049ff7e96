/*
 * Gives typed access to the views of the gateway_rxtx_configuration_fragment layout: one final
 * reference per view, the included toolbar and step-progress bindings, and the bound
 * GatewayRxTxConfigurationViewModel. The static inflate and bind factories pass this layout
 * resource to the data binding library, which builds the concrete subclass and returns it through
 * these signatures. That subclass implements setViewModel by storing into mViewModel and
 * scheduling a rebind. Callers create the binding through a factory, then set the view model and a
 * lifecycle owner so that LiveData values reach the views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.gateway.GatewayRxTxConfigurationViewModel;

@SuppressWarnings("unused")
public abstract class GatewayRxtxConfigurationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final TalrarenButton btnFwUpdate;

  @NonNull
  public final LottieAnimationView circularProgressbar;

  @NonNull
  public final AppCompatImageView gwFixedImage;

  @NonNull
  public final TextView messageHeader;

  @NonNull
  public final TextView messageStatus;

  @NonNull
  public final TextView messageSubStatus;

  @NonNull
  public final TextView messageSubheader;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView txtProgress;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel. It is null until a
   * view model is set.
   */
  @Bindable
  protected GatewayRxTxConfigurationViewModel mViewModel;

  /**
   * Only the concrete subclass calls this, passing views the library has already located in the
   * inflated tree. _localFieldCount sizes the table of observed fields, and each final field is
   * assigned exactly once here.
   */
  protected GatewayRxtxConfigurationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      TalrarenButton btnFwUpdate, LottieAnimationView circularProgressbar,
      AppCompatImageView gwFixedImage, TextView messageHeader, TextView messageStatus,
      TextView messageSubStatus, TextView messageSubheader, StepProgressLayoutBinding progressBar,
      StepToolbarBinding toolbar, TextView txtProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.btnFwUpdate = btnFwUpdate;
    this.circularProgressbar = circularProgressbar;
    this.gwFixedImage = gwFixedImage;
    this.messageHeader = messageHeader;
    this.messageStatus = messageStatus;
    this.messageSubStatus = messageSubStatus;
    this.messageSubheader = messageSubheader;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtProgress = txtProgress;
  }

  /**
   * The implementation must store the model, mark the binding dirty and request a rebind. Passing
   * null is allowed, and it clears the values shown on the next pass.
   */
  public abstract void setViewModel(@Nullable GatewayRxTxConfigurationViewModel viewModel);

  @Nullable
  public GatewayRxTxConfigurationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the library's default binding component. The three-argument form is the one to use when
   * the view is added under a parent container.
   */
  @NonNull
  public static GatewayRxtxConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayRxtxConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it. With attachToRoot
    // false, root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<GatewayRxtxConfigurationFragmentBinding>inflateInternal(inflater, R.layout.gateway_rxtx_configuration_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GatewayRxtxConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayRxtxConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<GatewayRxtxConfigurationFragmentBinding>inflateInternal(inflater, R.layout.gateway_rxtx_configuration_fragment, null, false, component);
  }

  /**
   * Binds a view that has already been inflated, using the default component.
   */
  public static GatewayRxtxConfigurationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatewayRxtxConfigurationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout resource.
    return (GatewayRxtxConfigurationFragmentBinding)bind(component, view, R.layout.gateway_rxtx_configuration_fragment);
  }
}
