/*
 * Holds typed handles to the views of the card-coherence operation dialog layout and gives the
 * static ways to get a binding for it. Each inflate overload inflates that layout through the data
 * binding library, with or without a parent and with the default or a given component. bind
 * instead wraps a view already inflated from the layout. A concrete subclass resolves the views
 * and implements setViewModel, storing the model in mViewModel, which getViewModel returns.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.verifyplant.p436.VerifyCardsCoherenceOperationViewModel;

public abstract class VerifyCardsCoherenceOperationDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final ConstraintLayout cardListContainer;

  @NonNull
  public final RecyclerView cardListRecView;

  @NonNull
  public final LottieAnimationView communicationAnimation;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final RealtimeBlurView successAnimationBlur;

  @NonNull
  public final ConstraintLayout successAnimationContainer;

  @NonNull
  public final ImageButton syncIconButton;

  @NonNull
  public final TextView syncOptionDetails;

  @NonNull
  public final TextView syncOptionLabel;

  /**
   * The toolbar is a binding for an included layout rather than a view; its view is reached
   * through getRoot.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Marked Bindable so property-change notifications can be raised for it; written by the
   * subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected VerifyCardsCoherenceOperationViewModel mViewModel;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; each view argument is stored
   * into the field of the same name, so callers must pass them in this order.
   */
  protected VerifyCardsCoherenceOperationDialogFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RealtimeBlurView blurView,
      ConstraintLayout cardListContainer, RecyclerView cardListRecView,
      LottieAnimationView communicationAnimation, ConstraintLayout mainContainer, TextView message,
      LottieAnimationView successAnimation, RealtimeBlurView successAnimationBlur,
      ConstraintLayout successAnimationContainer, ImageButton syncIconButton,
      TextView syncOptionDetails, TextView syncOptionLabel, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.cardListContainer = cardListContainer;
    this.cardListRecView = cardListRecView;
    this.communicationAnimation = communicationAnimation;
    this.mainContainer = mainContainer;
    this.message = message;
    this.successAnimation = successAnimation;
    this.successAnimationBlur = successAnimationBlur;
    this.successAnimationContainer = successAnimationContainer;
    this.syncIconButton = syncIconButton;
    this.syncOptionDetails = syncOptionDetails;
    this.syncOptionLabel = syncOptionLabel;
    this.toolbar = toolbar;
  }

  /**
   * The concrete binding stores the model, raises its view-model dirty bit and schedules a rebind,
   * so views change on the next binding pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable VerifyCardsCoherenceOperationViewModel viewModel);

  @Nullable
  public VerifyCardsCoherenceOperationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VerifyCardsCoherenceOperationDialogFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyCardsCoherenceOperationDialogFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // it, typed by the generic argument.
    return ViewDataBinding.<VerifyCardsCoherenceOperationDialogFragmentBinding>inflateInternal(inflater, R.layout.verify_cards_coherence_operation_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VerifyCardsCoherenceOperationDialogFragmentBinding inflate(LayoutInflater inflater) {
    // Delegates with the default component and, through the next overload, no parent, so the view
    // is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyCardsCoherenceOperationDialogFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent the root element's layout parameters have no parent to be resolved
    // against, and the view is returned unattached.
    return ViewDataBinding.<VerifyCardsCoherenceOperationDialogFragmentBinding>inflateInternal(inflater, R.layout.verify_cards_coherence_operation_dialog_fragment, null, false, component);
  }

  public static VerifyCardsCoherenceOperationDialogFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a view inflated from this layout, because the overload below
    // casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyCardsCoherenceOperationDialogFragmentBinding bind(@NonNull View view,
      Object component) {
    // Looks up or creates the binding for this layout id on the given view and casts it to this
    // type.
    return (VerifyCardsCoherenceOperationDialogFragmentBinding)bind(component, view, R.layout.verify_cards_coherence_operation_dialog_fragment);
  }
}
