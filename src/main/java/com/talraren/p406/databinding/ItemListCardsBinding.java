/*
 * Declares the typed handle for the card row view. It holds ten child views from the row and two
 * bindable variables, a CardListener and a CardsListItemViewModel, whose setters a subclass
 * implements so that they can schedule view updates. Callers get an instance in one of two ways:
 * the inflate overloads inflate R.layout.item_list_cards, and bind wraps a row that is already
 * inflated. Both paths go through ViewDataBinding, which picks the concrete class for that layout.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.adapters.CardListener;
import com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel;

public abstract class ItemListCardsBinding extends ViewDataBinding {
    /**
     * These text views receive the view model's name and value when bindings run.
     */
    @NonNull
    public final TextView cardName;
    @NonNull
    public final TextView cardUid;
    /**
     * Row containers. The delete, edit and sync containers have their visibility driven by the
     * view model, and delete and edit also receive click callbacks.
     */
    @NonNull
    public final LinearLayout containerDelete;
    @NonNull
    public final LinearLayout containerEdit;
    @NonNull
    public final LinearLayout containerSynch;
    @NonNull
    public final LinearLayout containerTimedCardType;
    @NonNull
    public final AppCompatImageView deleteIcon;
    @NonNull
    public final AppCompatImageView editIcon;
    @NonNull
    public final AppCompatImageView synchIcon;
    @NonNull
    public final AppCompatImageView timedIcon;
    /**
     * Backing fields for the two variables. The getters return them directly, but writes should go
     * through the abstract setters so that a rebind gets scheduled.
     */
    @Bindable
    protected CardListener mCardListener;
    @Bindable
    protected CardsListItemViewModel mViewModel;

    /**
     * Called by the subclass with views it has already looked up from the inflated hierarchy; the
     * local field count is passed to ViewDataBinding unchanged.
     */
    protected ItemListCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cardName, TextView cardUid, LinearLayout containerDelete, LinearLayout containerEdit,
        LinearLayout containerSynch, LinearLayout containerTimedCardType,
        AppCompatImageView deleteIcon, AppCompatImageView editIcon, AppCompatImageView synchIcon,
        AppCompatImageView timedIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardName = cardName;
        this.cardUid = cardUid;
        this.containerDelete = containerDelete;
        this.containerEdit = containerEdit;
        this.containerSynch = containerSynch;
        this.containerTimedCardType = containerTimedCardType;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.synchIcon = synchIcon;
        this.timedIcon = timedIcon;
    }

    public abstract void setCardListener(@Nullable CardListener cardListener);

    @Nullable
    public CardListener getCardListener() {
        return mCardListener;
    }

    public abstract void setViewModel(@Nullable CardsListItemViewModel viewModel);

    @Nullable
    public CardsListItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates a new row with the default binding component. The root may be null, and
     * attachToRoot has the usual LayoutInflater meaning.
     */
    @NonNull
    public static ItemListCardsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListCardsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemListCardsBinding>inflateInternal(inflater, R.layout.item_list_cards, root, attachToRoot, component);
    }

    /**
     * Inflates a detached row with no parent, so no layout params from a parent are applied.
     */
    @NonNull
    public static ItemListCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListCardsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemListCardsBinding>inflateInternal(inflater, R.layout.item_list_cards, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from item_list_cards instead of inflating a new one.
     */
    public static ItemListCardsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListCardsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemListCardsBinding)bind(component, view, R.layout.item_list_cards);
    }
}
