/*
 * Typed binding for the nfc_card_smartphone_fragment layout. It holds the blur overlays, the card
 * list and its container, the message text, two Lottie animations, the success container, the
 * included step toolbar's own binding and the bindable view model. Static inflate and bind
 * factories all lead to the base class's inflateInternal or bind with that layout id, and the
 * plain overloads supply the default component. The subclass implements setViewModel and fills
 * these fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.cards.NfcCardSmartphoneViewModel;

public abstract class NfcCardSmartphoneFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final ConstraintLayout cardListContainer;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final LottieAnimationView nfcCardSmartphoneAnimation;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final RealtimeBlurView successAnimationBlur;

  @NonNull
  public final ConstraintLayout successAnimationContainer;

  /**
   * This is not a view but the binding of the included step toolbar layout, so its views are
   * reached through its own fields.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected NfcCardSmartphoneViewModel mViewModel;

  protected NfcCardSmartphoneFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blur, RecyclerView cardList,
      ConstraintLayout cardListContainer, ConstraintLayout mainContainer, TextView message,
      LottieAnimationView nfcCardSmartphoneAnimation, LottieAnimationView successAnimation,
      RealtimeBlurView successAnimationBlur, ConstraintLayout successAnimationContainer,
      StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blur = blur;
    this.cardList = cardList;
    this.cardListContainer = cardListContainer;
    this.mainContainer = mainContainer;
    this.message = message;
    this.nfcCardSmartphoneAnimation = nfcCardSmartphoneAnimation;
    this.successAnimation = successAnimation;
    this.successAnimationBlur = successAnimationBlur;
    this.successAnimationContainer = successAnimationContainer;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. Passing null makes
   * the bound expressions fall back to false and null.
   */
  public abstract void setViewModel(@Nullable NfcCardSmartphoneViewModel viewModel);

  @Nullable
  public NfcCardSmartphoneViewModel getViewModel() {
    // Returns the model last set, possibly null, and starts no binding.
    return mViewModel;
  }

  @NonNull
  public static NfcCardSmartphoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static NfcCardSmartphoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the caller adds the view.
    return (NfcCardSmartphoneFragmentBinding)ViewDataBinding.<NfcCardSmartphoneFragmentBinding>inflateInternal(inflater, R.layout.nfc_card_smartphone_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NfcCardSmartphoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static NfcCardSmartphoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root view is inflated detached and without layout params from a
    // parent.
    return (NfcCardSmartphoneFragmentBinding)ViewDataBinding.<NfcCardSmartphoneFragmentBinding>inflateInternal(inflater, R.layout.nfc_card_smartphone_fragment, null, false, component);
  }

  @NonNull
  public static NfcCardSmartphoneFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static NfcCardSmartphoneFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view, which is expected to be the root of an inflated
    // nfc_card_smartphone_fragment.
    return (NfcCardSmartphoneFragmentBinding)bind(component, view, R.layout.nfc_card_smartphone_fragment);
  }
}
