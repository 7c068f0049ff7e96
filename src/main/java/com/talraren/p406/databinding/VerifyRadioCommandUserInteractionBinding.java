/*
 * Holds the view references and a bindable view model for the user-interaction step layout, and
 * leaves setViewModel to a subclass. The static inflate and bind methods build a binding in one of
 * two ways: by inflating R.layout.verify_radio_command_user_interaction, or by wrapping a view
 * already inflated from it. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.verifyplant.VerifyRadioCommandUserInteractionViewModel;

public abstract class VerifyRadioCommandUserInteractionBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageStatus;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Marked bindable so the subclass setter can raise a property change for it. It may be null
   * until set, and getViewModel returns whatever was last stored.
   */
  @Bindable
  protected VerifyRadioCommandUserInteractionViewModel mViewModel;

  /**
   * Stores each view the subclass located in the inflated layout. The included toolbar and
   * progress layouts arrive as their own binding objects, not as plain views.
   */
  protected VerifyRadioCommandUserInteractionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, TextView message,
      TextView messageStatus, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.message = message;
    this.messageStatus = messageStatus;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(
      @Nullable VerifyRadioCommandUserInteractionViewModel viewModel);

  @Nullable
  public VerifyRadioCommandUserInteractionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, so the result is a detached hierarchy.
   */
  @NonNull
  public static VerifyRadioCommandUserInteractionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyRadioCommandUserInteractionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The component is handed as is to inflateInternal, which inflates the layout and returns the
    // typed binding.
    return ViewDataBinding.<VerifyRadioCommandUserInteractionBinding>inflateInternal(inflater, R.layout.verify_radio_command_user_interaction, null, false, component);
  }

  @NonNull
  public static VerifyRadioCommandUserInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated hierarchy is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyRadioCommandUserInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerifyRadioCommandUserInteractionBinding>inflateInternal(inflater, R.layout.verify_radio_command_user_interaction, root, attachToRoot, component);
  }

  /**
   * The view should come from this layout. Its layout id is passed along so the matching binding
   * is built, and the result is cast to this type.
   */
  @NonNull
  public static VerifyRadioCommandUserInteractionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyRadioCommandUserInteractionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VerifyRadioCommandUserInteractionBinding)bind(component, view, R.layout.verify_radio_command_user_interaction);
  }
}
