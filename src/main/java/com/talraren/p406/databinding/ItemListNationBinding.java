/*
 * Declares the binding type for the item_list_nation layout. It exposes the selection container,
 * the title and the check icon as public fields and holds a NationItemViewModel. Its static
 * inflate and bind methods go through ViewDataBinding with the default binding component and cast
 * the result to this type.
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
import com.talraren.p406.wizard.devices.adapters.NationItemViewModel;

public abstract class ItemListNationBinding extends ViewDataBinding {
    /**
     * These three views are handed in by the subclass constructor from the views it found. They
     * stay fixed for the binding's lifetime.
     */
    @NonNull
    public final LinearLayout containerSelectNation;
    @NonNull
    public final TextView nationTitle;
    @NonNull
    public final AppCompatImageView selectIcon;
    /**
     * Set only by the subclass's setViewModel and read back through getViewModel. It stays null
     * until a model is set.
     */
    @Bindable
    protected NationItemViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The three views
     * arrive in the order the fields are declared.
     */
    protected ItemListNationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerSelectNation, TextView nationTitle, AppCompatImageView selectIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerSelectNation = containerSelectNation;
        this.nationTitle = nationTitle;
        this.selectIcon = selectIcon;
    }

    public abstract void setViewModel(@Nullable NationItemViewModel ViewModel);

    public NationItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemListNationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListNationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the binding returned for item_list_nation is of this type.
        return (ItemListNationBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.item_list_nation, root, attachToRoot, bindingComponent
        );
    }

    @NonNull
    public static ItemListNationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is not attached to any view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListNationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemListNationBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.item_list_nation, null, false, bindingComponent
        );
    }

    /**
     * Wraps a view already inflated from item_list_nation instead of inflating a new one.
     */
    public static ItemListNationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListNationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemListNationBinding)bind(bindingComponent, view, R.layout.item_list_nation);
    }
}
