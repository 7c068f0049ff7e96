/*
 * Declares the views of the radio command verification screen that callers reach: a Lottie
 * animation view, two text views and two included bindings, one for a step progress layout and one
 * for the step toolbar. It also stores the bindable view model. The static inflate and bind
 * overloads create or wrap this screen's layout through the data binding library. A concrete
 * subclass implements setViewModel and the binding logic.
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
import com.talraren.p406.wizard.verifyplant.VerifyRadioCommandViewModel;

public abstract class VerifyRadioCommandFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageStatus;

  /**
   * Binding of the included step progress layout, so its views are reached through this object and
   * not directly.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected VerifyRadioCommandViewModel mViewModel;

  /**
   * Stores the five view and binding references after handing the observable slot count to
   * ViewDataBinding.
   */
  protected VerifyRadioCommandFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, TextView message,
      TextView messageStatus, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.message = message;
    this.messageStatus = messageStatus;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable VerifyRadioCommandViewModel viewModel);

  @Nullable
  public VerifyRadioCommandViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VerifyRadioCommandFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on; a true attachToRoot adds the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyRadioCommandFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerifyRadioCommandFragmentBinding>inflateInternal(inflater, R.layout.verify_radio_command_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VerifyRadioCommandFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyRadioCommandFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means no parent layout parameters are applied to the root view.
    return ViewDataBinding.<VerifyRadioCommandFragmentBinding>inflateInternal(inflater, R.layout.verify_radio_command_fragment, null, false, component);
  }

  public static VerifyRadioCommandFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyRadioCommandFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this screen's layout.
    return (VerifyRadioCommandFragmentBinding)bind(component, view, R.layout.verify_radio_command_fragment);
  }
}
