/*
 * Gives typed access to the views of the verify_serial_number_dialog_fragment layout. Two Lottie
 * animation views, a blur view, the main container, two text views and the included toolbar
 * binding are exposed as final fields. Instances come from the inflate or bind overloads, which
 * all resolve this layout id through the ViewDataBinding runtime and return the matching concrete
 * subclass. A VerifySerialNumberDialogViewModel is handed in through the abstract setViewModel,
 * whose implementation stores it in mViewModel and schedules the rebind; getViewModel only reads
 * that field back.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.registrationproduct.verifySerialNumber.VerifySerialNumberDialogViewModel;

public abstract class VerifySerialNumberDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationVerifySerialNumber;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Blur overlay from the RealtimeBlurView library; it has no binding expression and is reached
   * only through this field.
   */
  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageSubheader;

  /**
   * Binding of the included step_toolbar layout, which receives this binding's view model.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Null until setViewModel has been called.
   */
  @Bindable
  protected VerifySerialNumberDialogViewModel mViewModel;

  protected VerifySerialNumberDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationVerifySerialNumber,
      LottieAnimationView animationView, RealtimeBlurView blur, ConstraintLayout mainContainer,
      TextView message, TextView messageSubheader, StepToolbarBinding toolbar) {
    // The subclass passes 3 observed local fields: the toolbar binding and two LiveData values
    // from the model.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationVerifySerialNumber = animationVerifySerialNumber;
    this.animationView = animationView;
    this.blur = blur;
    this.mainContainer = mainContainer;
    this.message = message;
    this.messageSubheader = messageSubheader;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(
      @Nullable VerifySerialNumberDialogViewModel viewModel);

  @Nullable
  public VerifySerialNumberDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VerifySerialNumberDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifySerialNumberDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<VerifySerialNumberDialogFragmentBinding>inflateInternal(inflater, R.layout.verify_serial_number_dialog_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static VerifySerialNumberDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifySerialNumberDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a container, so the root's layout_ attributes are not applied and the
    // caller attaches the view.
    return ViewDataBinding.<VerifySerialNumberDialogFragmentBinding>inflateInternal(inflater, R.layout.verify_serial_number_dialog_fragment, null, false, component);
  }

  @NonNull
  public static VerifySerialNumberDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifySerialNumberDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated root of verify_serial_number_dialog_fragment; a view from any
    // other layout fails the cast.
    return (VerifySerialNumberDialogFragmentBinding)bind(component, view, R.layout.verify_serial_number_dialog_fragment);
  }
}
