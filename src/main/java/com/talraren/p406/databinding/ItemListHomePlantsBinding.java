/*
 * Declares the binding type for the item_list_home_plants layout, which holds a
 * HomePlantListItemViewModel. Its static inflate and bind methods route through ViewDataBinding
 * with the default binding component, and each returns the concrete binding cast to this type.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.home.adapters.HomePlantListItemViewModel;

public abstract class ItemListHomePlantsBinding extends ViewDataBinding {
    /**
     * Stored here for the subclass to bind. getViewModel returns it as last set, or null.
     */
    @Bindable
    protected HomePlantListItemViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    protected ItemListHomePlantsBinding(Object _bindingComponent, View _root, int _localFieldCount
 ) {
    super(_bindingComponent, _root, _localFieldCount);

}

    public abstract void setViewModel(@Nullable HomePlantListItemViewModel ViewModel);

    public HomePlantListItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemListHomePlantsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListHomePlantsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemListHomePlantsBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.item_list_home_plants, root, attachToRoot, bindingComponent
        );
    }

    @NonNull
    public static ItemListHomePlantsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the resulting view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListHomePlantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemListHomePlantsBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.item_list_home_plants, null, false, bindingComponent
        );
    }

    /**
     * Wraps a view already inflated from item_list_home_plants instead of inflating a new one.
     */
    public static ItemListHomePlantsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListHomePlantsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemListHomePlantsBinding)bind(bindingComponent, view, R.layout.item_list_home_plants);
    }
}
