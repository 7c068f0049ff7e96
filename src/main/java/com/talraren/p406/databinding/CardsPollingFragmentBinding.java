/*
 * Declares the typed handle for the cards polling screen. Views of cards_polling_fragment are
 * exposed as final fields, among them two Lottie animation views, a blur overlay, and the cards
 * RecyclerView with its container, with the toolbar include as a nested binding. Unlike the two
 * management screens, it has no progress bar binding. The CardsPollingViewModel is held in
 * mViewModel and assigned through the abstract setViewModel. Static inflate and bind methods build
 * an instance from a LayoutInflater or an inflated view.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.talraren.p406.wizard.devices.cards.CardsPollingViewModel;

@SuppressWarnings("deprecation")
public abstract class CardsPollingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationPollingCard;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final RealtimeBlurView blur;
    @NonNull
    public final RecyclerView cardsList;
    @NonNull
    public final LinearLayout containerCardList;
    @NonNull
    public final ConstraintLayout mainContainer;
    @NonNull
    public final TextView message;
    /**
     * The toolbar is the only included layout, exposed as its own binding rather than as a view.
     */
    @NonNull
    public final StepToolbarBinding toolbar;

    /**
     * Null until set; the subclass's setViewModel writes it and getViewModel returns it unchanged.
     */
    @Bindable
    protected CardsPollingViewModel mViewModel;

    /**
     * Every view argument comes from the inflated hierarchy and stays fixed for the binding's
     * lifetime.
     */
    protected CardsPollingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          LottieAnimationView animationPollingCard, LottieAnimationView animationView,
                                          RealtimeBlurView blur, RecyclerView cardsList,
                                          LinearLayout containerCardList, ConstraintLayout mainContainer,
                                          TextView message, StepToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationPollingCard = animationPollingCard;
        this.animationView = animationView;
        this.blur = blur;
        this.cardsList = cardsList;
        this.containerCardList = containerCardList;
        this.mainContainer = mainContainer;
        this.message = message;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable CardsPollingViewModel viewModel);

    @Nullable
    public CardsPollingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; with attachToRoot false the parent supplies only layout
     * parameters.
     */
    @NonNull
    public static CardsPollingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardsPollingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CardsPollingFragmentBinding>inflateInternal(inflater, R.layout.cards_polling_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates detached with no parent; the caller adds the returned root view.
     */
    @NonNull
    public static CardsPollingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardsPollingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CardsPollingFragmentBinding>inflateInternal(inflater, R.layout.cards_polling_fragment, null, false, component);
    }

    /**
     * Wraps an existing view inflated from cards_polling_fragment and casts the result to this
     * type.
     */
    public static CardsPollingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardsPollingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardsPollingFragmentBinding) bind(component, view, R.layout.cards_polling_fragment);
    }
}
