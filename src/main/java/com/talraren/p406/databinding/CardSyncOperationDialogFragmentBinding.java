/*
 * Declares the views of the card sync operation dialog layout as public final fields, together
 * with a bindable CardSyncOperationViewModel slot, and offers static inflate and bind factories.
 * Each factory ends in ViewDataBinding.inflateInternal or bind with the
 * card_sync_operation_dialog_fragment layout id, and that call produces the concrete binding. The
 * abstract setViewModel is left for that class to implement, so it can mark the views for
 * rebinding.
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
import com.talraren.p406.wizard.verifyplant.p436.proceed.CardSyncOperationViewModel;

public abstract class CardSyncOperationDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView bluetoothAnimationView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final ConstraintLayout checkAnimationContainer;

  @NonNull
  public final LottieAnimationView checkAnimationView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  /**
   * Written by the implementing setViewModel and read by getViewModel; it stays null until a view
   * model is given.
   */
  @Bindable
  protected CardSyncOperationViewModel mViewModel;

  /**
   * Holds the binding of the included step_toolbar layout rather than a plain view, so the
   * toolbar's own bindings are driven through it.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass tracks; the view
   * references are fixed here and, being final, never reassigned.
   */
  protected CardSyncOperationDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView bluetoothAnimationView,
      RealtimeBlurView blurView, ConstraintLayout checkAnimationContainer,
      LottieAnimationView checkAnimationView, ConstraintLayout mainContainer, TextView message,
      StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothAnimationView = bluetoothAnimationView;
    this.blurView = blurView;
    this.checkAnimationContainer = checkAnimationContainer;
    this.checkAnimationView = checkAnimationView;
    this.mainContainer = mainContainer;
    this.message = message;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CardSyncOperationViewModel viewModel);

  @Nullable
  public CardSyncOperationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CardSyncOperationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component
    // registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSyncOperationDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CardSyncOperationDialogFragmentBinding>inflateInternal(inflater, R.layout.card_sync_operation_dialog_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static CardSyncOperationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the given parent is not made the owner of the new view tree, which
    // the caller then attaches itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSyncOperationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CardSyncOperationDialogFragmentBinding>inflateInternal(inflater, R.layout.card_sync_operation_dialog_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CardSyncOperationDialogFragmentBinding bind(@NonNull View view) {
    // The layout id passed here decides which binding class is created, which is why the result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSyncOperationDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (CardSyncOperationDialogFragmentBinding)bind(bindingComponent, view, R.layout.card_sync_operation_dialog_fragment);
  }
}
