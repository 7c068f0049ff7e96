/*
 * Exposes the single name TextView of the device-cards plant layout and offers the usual ways to
 * create the binding, either by inflating the layout or by binding an already-inflated view. No
 * bindable variables are declared, so callers set the text themselves through deviceNameListCards.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public abstract class ItemDevicesListCardsPlantBinding extends ViewDataBinding {
    @NonNull
    public final TextView deviceNameListCards;

    protected ItemDevicesListCardsPlantBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView deviceNameListCards) {
        super(_bindingComponent, _root, _localFieldCount);
        // Kept as a public final field so callers reach the view without looking it up by id.
        this.deviceNameListCards = deviceNameListCards;
    }

    @NonNull
    public static ItemDevicesListCardsPlantBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component to the four-argument overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDevicesListCardsPlantBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDevicesListCardsPlantBinding>inflateInternal(inflater, R.layout.item_devices_list_cards_plant, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDevicesListCardsPlantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDevicesListCardsPlantBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned root is attached to nothing
        // and gets no layout params from a parent.
        return ViewDataBinding.<ItemDevicesListCardsPlantBinding>inflateInternal(inflater, R.layout.item_devices_list_cards_plant, null, false, component);
    }

    public static ItemDevicesListCardsPlantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDevicesListCardsPlantBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from item_devices_list_cards_plant
        // and casts it to this type.
        return (ItemDevicesListCardsPlantBinding)bind(component, view, R.layout.item_devices_list_cards_plant);
    }
}
