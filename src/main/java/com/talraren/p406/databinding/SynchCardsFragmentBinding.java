/*
 * Typed view holder for the synch_cards_fragment layout. It exposes two Lottie views, a blur view,
 * an image, the main ConstraintLayout, a message TextView and the nested binding of an included
 * step toolbar, plus a bindable SynchCardsViewModel. The static inflate and bind overloads create
 * or attach an instance for R.layout.synch_cards_fragment; the shorter ones pass DataBindingUtil's
 * default component to the deprecated forms. A subclass implements setViewModel and decides how
 * the model drives the views.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.talraren.p406.wizard.devices.cards.SynchCardsViewModel;

public abstract class SynchCardsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationLoading;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final ImageView imageSynchCard;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  /**
   * This is the binding of an included layout, not a View. The toolbar's own views are reached
   * through it, and its root through getRoot().
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it as stored.
   */
  @Bindable
  protected SynchCardsViewModel mViewModel;

  /**
   * The subclass resolves each view from its bindings array before calling this, and
   * _localFieldCount is passed on unchanged.
   */
  protected SynchCardsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationLoading, LottieAnimationView animationView,
      RealtimeBlurView blur, ImageView imageSynchCard, ConstraintLayout mainContainer,
      TextView message, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationLoading = animationLoading;
    this.animationView = animationView;
    this.blur = blur;
    this.imageSynchCard = imageSynchCard;
    this.mainContainer = mainContainer;
    this.message = message;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SynchCardsViewModel viewModel);

  @Nullable
  public SynchCardsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SynchCardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. Otherwise a
    // non-null root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SynchCardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SynchCardsFragmentBinding>inflateInternal(inflater, R.layout.synch_cards_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SynchCardsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SynchCardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached from any hierarchy.
    return ViewDataBinding.<SynchCardsFragmentBinding>inflateInternal(inflater, R.layout.synch_cards_fragment, null, false, component);
  }

  @NonNull
  public static SynchCardsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SynchCardsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SynchCardsFragmentBinding)bind(component, view, R.layout.synch_cards_fragment);
  }
}
