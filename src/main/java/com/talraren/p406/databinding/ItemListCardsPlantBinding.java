/*
 * Declares the typed handle for the card row used in the plant list. It holds the card name text,
 * the card type image, the selection container and a RecyclerView, plus bindable CardListener and
 * CardsListItemViewModel variables whose setters a subclass implements. Instances come from the
 * inflate overloads, which inflate R.layout.item_list_cards_plant, or from bind, which wraps a
 * view that is already inflated; all of these go through ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.adapters.CardListener;
import com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel;

public abstract class ItemListCardsPlantBinding extends ViewDataBinding {
    @NonNull
    public final TextView cardName;
    @NonNull
    public final AppCompatImageView cardTypeImage;
    @NonNull
    public final LinearLayout containerCardSelect;
    /**
     * The nested list is exposed for callers to configure; no binding expression writes to it.
     */
    @NonNull
    public final RecyclerView devicesMeshList;
    /**
     * The getters read these fields directly; assign them through the setters so that any rebind
     * logic in the subclass runs.
     */
    @Bindable
    protected CardListener mCardListener;
    @Bindable
    protected CardsListItemViewModel mViewModel;

    /**
     * Receives views that the subclass has already located; the local field count goes straight to
     * ViewDataBinding.
     */
    protected ItemListCardsPlantBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cardName, AppCompatImageView cardTypeImage, LinearLayout containerCardSelect,
        RecyclerView devicesMeshList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardName = cardName;
        this.cardTypeImage = cardTypeImage;
        this.containerCardSelect = containerCardSelect;
        this.devicesMeshList = devicesMeshList;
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
     * Inflates with the default binding component. The root may be null, and attachToRoot decides
     * whether the row is added to it.
     */
    @NonNull
    public static ItemListCardsPlantBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListCardsPlantBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemListCardsPlantBinding>inflateInternal(inflater, R.layout.item_list_cards_plant, root, attachToRoot, component);
    }

    /**
     * Inflates a detached row, with no parent and no attachment.
     */
    @NonNull
    public static ItemListCardsPlantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListCardsPlantBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemListCardsPlantBinding>inflateInternal(inflater, R.layout.item_list_cards_plant, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from item_list_cards_plant rather than inflating a
     * new one.
     */
    public static ItemListCardsPlantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListCardsPlantBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemListCardsPlantBinding)bind(component, view, R.layout.item_list_cards_plant);
    }
}
