/*
 * Gives typed access to the views of the card_list_fragment layout and to the CardListViewModel it
 * displays. The fields hold image and text views, four LinearLayout containers, a RecyclerView, a
 * Lottie animation view, a ConstraintLayout, a TextView, and the nested bindings of an included
 * progress layout and toolbar. The constructor sets each field once. The static inflate and bind
 * factories pass the layout id to ViewDataBinding, which returns the concrete subclass that
 * implements setViewModel. Callers inflate or bind first, then set the view model.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.cards.CardListViewModel;

public abstract class CardListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addCardIcon;

  @NonNull
  public final AppCompatTextView addCardLabel;

  @NonNull
  public final AppCompatTextView addCardMessage;

  @NonNull
  public final AppCompatTextView addCardTestIcon;

  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final LottieAnimationView circularProgressbar;

  @NonNull
  public final LinearLayout containerAddCardTestIcon;

  @NonNull
  public final LinearLayout containerAddIcon;

  @NonNull
  public final LinearLayout containerCardList;

  @NonNull
  public final LinearLayout containerIconSynch;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  /**
   * This is a nested binding for an included layout rather than a View; its own views are reached
   * through it.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final AppCompatTextView synchConfigMessage;

  @NonNull
  public final AppCompatImageView synchIcon;

  @NonNull
  public final AppCompatTextView synchronizeConfigLabel;

  /**
   * This is also a nested binding for an included layout, not a View.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Only the subclass setViewModel writes this field. getViewModel returns it as it stands,
   * possibly null.
   */
  @Bindable
  protected CardListViewModel mViewModel;

  /**
   * Many arguments share a type: five AppCompatTextView, four LinearLayout and two
   * AppCompatImageView. A caller that swaps two arguments of the same type still compiles but
   * wires the wrong view to a field, so the order must follow this parameter list exactly.
   */
  protected CardListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addCardIcon, AppCompatTextView addCardLabel,
      AppCompatTextView addCardMessage, AppCompatTextView addCardTestIcon, RecyclerView cardsList,
      LottieAnimationView circularProgressbar, LinearLayout containerAddCardTestIcon,
      LinearLayout containerAddIcon, LinearLayout containerCardList,
      LinearLayout containerIconSynch, ConstraintLayout mainContainer, TextView message,
      StepProgressLayoutBinding progressBar, AppCompatTextView synchConfigMessage,
      AppCompatImageView synchIcon, AppCompatTextView synchronizeConfigLabel,
      StepToolbarBinding toolbar) {
    // _localFieldCount sizes the base table of observed fields and must match the slots the
    // subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardIcon = addCardIcon;
    this.addCardLabel = addCardLabel;
    this.addCardMessage = addCardMessage;
    this.addCardTestIcon = addCardTestIcon;
    this.cardsList = cardsList;
    this.circularProgressbar = circularProgressbar;
    this.containerAddCardTestIcon = containerAddCardTestIcon;
    this.containerAddIcon = containerAddIcon;
    this.containerCardList = containerCardList;
    this.containerIconSynch = containerIconSynch;
    this.mainContainer = mainContainer;
    this.message = message;
    this.progressBar = progressBar;
    this.synchConfigMessage = synchConfigMessage;
    this.synchIcon = synchIcon;
    this.synchronizeConfigLabel = synchronizeConfigLabel;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable CardListViewModel viewModel);

  @Nullable
  public CardListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CardListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view stays
    // unattached.
    return ViewDataBinding.<CardListFragmentBinding>inflateInternal(inflater, R.layout.card_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CardListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout parameters.
    return ViewDataBinding.<CardListFragmentBinding>inflateInternal(inflater, R.layout.card_list_fragment, null, false, component);
  }

  public static CardListFragmentBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated card_list_fragment layout.
    return (CardListFragmentBinding)bind(component, view, R.layout.card_list_fragment);
  }
}
