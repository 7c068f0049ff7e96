/*
 * Holds typed references to the views of the verify_identify_card_fragment layout and the view
 * model it shows, and offers the static entry points that create or attach this binding. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that one layout id, so callers get a concrete subclass without naming it. The constructor sets
 * the view fields once. The view model is held in mViewModel and changes only through the abstract
 * setViewModel, which the subclass implements to schedule a refresh of the views.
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
import com.talraren.p406.wizard.verifyplant.VerifyIdentifyCardViewModel;

public abstract class VerifyIdentifyCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final TextView cardAssociation;

  @NonNull
  public final RecyclerView cardAssociationRecView;

  @NonNull
  public final ConstraintLayout cardDetailsContainer;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNameText;

  @NonNull
  public final TextView cardUid;

  @NonNull
  public final TextView cardUidText;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final LottieAnimationView smartphoneNfcAnimation;

  /**
   * Binding of the included step toolbar layout rather than a plain view; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected VerifyIdentifyCardViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed values the subclass tracks; each view
   * argument is stored exactly as received.
   */
  protected VerifyIdentifyCardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blurView, TextView cardAssociation,
      RecyclerView cardAssociationRecView, ConstraintLayout cardDetailsContainer,
      TextView cardName, TextView cardNameText, TextView cardUid, TextView cardUidText,
      ConstraintLayout mainContainer, TextView message, LottieAnimationView smartphoneNfcAnimation,
      StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.cardAssociation = cardAssociation;
    this.cardAssociationRecView = cardAssociationRecView;
    this.cardDetailsContainer = cardDetailsContainer;
    this.cardName = cardName;
    this.cardNameText = cardNameText;
    this.cardUid = cardUid;
    this.cardUidText = cardUidText;
    this.mainContainer = mainContainer;
    this.message = message;
    this.smartphoneNfcAnimation = smartphoneNfcAnimation;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which stores the model and asks for the views to be refreshed
   * from it.
   */
  public abstract void setViewModel(@Nullable VerifyIdentifyCardViewModel viewModel);

  @Nullable
  public VerifyIdentifyCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component; attachToRoot decides whether the inflated tree is
   * added to root or root only supplies layout parameters.
   */
  @NonNull
  public static VerifyIdentifyCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerifyIdentifyCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerifyIdentifyCardFragmentBinding>inflateInternal(inflater, R.layout.verify_identify_card_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and the caller must add it.
   */
  @NonNull
  public static VerifyIdentifyCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerifyIdentifyCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VerifyIdentifyCardFragmentBinding>inflateInternal(inflater, R.layout.verify_identify_card_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated view, which is expected to come from verify_identify_card_fragment.
   */
  public static VerifyIdentifyCardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyIdentifyCardFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VerifyIdentifyCardFragmentBinding)bind(component, view, R.layout.verify_identify_card_fragment);
  }
}
