/*
 * Declares the binding for one card list item. It exposes the location and name text views, the
 * container and the sync icon, and holds a CardsListItemViewModel that a subclass sets through the
 * abstract setter. Each inflate and bind overload resolves to
 * verify_cards_coherence_card_list_item, and those without a component use DataBindingUtil's
 * default component.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel;

public abstract class VerifyCardsCoherenceCardListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView cardCoherenceLocation;
    @NonNull
    public final TextView cardName;
    @NonNull
    public final ConstraintLayout itemContainer;
    @NonNull
    public final AppCompatImageView syncIcon;

    /**
     * The views arrive already found in the layout tree and are stored as given; _localFieldCount
     * is the number of observed slots the subclass needs.
     */
    protected VerifyCardsCoherenceCardListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView cardCoherenceLocation, TextView cardName,
        ConstraintLayout itemContainer, AppCompatImageView syncIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardCoherenceLocation = cardCoherenceLocation;
        this.cardName = cardName;
        this.itemContainer = itemContainer;
        this.syncIcon = syncIcon;
    }

    /**
     * Implementations store the value in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable CardsListItemViewModel viewModel);

    @Nullable
    public CardsListItemViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    @Nullable
    protected CardsListItemViewModel mViewModel;

    @NonNull
    public static VerifyCardsCoherenceCardListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the item view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated()
    public static VerifyCardsCoherenceCardListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VerifyCardsCoherenceCardListItemBinding>inflateInternal(inflater, R.layout.verify_cards_coherence_card_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static VerifyCardsCoherenceCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated()
    public static VerifyCardsCoherenceCardListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<VerifyCardsCoherenceCardListItemBinding>inflateInternal(inflater, R.layout.verify_cards_coherence_card_list_item, null, false, component);
    }

    @NonNull
    public static VerifyCardsCoherenceCardListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated()
    public static VerifyCardsCoherenceCardListItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view having been inflated from the card list item layout.
        return (VerifyCardsCoherenceCardListItemBinding)bind(component, view, R.layout.verify_cards_coherence_card_list_item);
    }
}
