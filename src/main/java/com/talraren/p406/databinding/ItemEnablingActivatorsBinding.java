/*
 * Declares the views of an enabling-activator row and two bindable variables. One is a listener
 * that receives the select and edit actions; the other is an item view model that supplies the
 * row's content. Subclasses implement both setters and decide how a change reaches the views,
 * while the getters return whatever was last stored. Static inflate and bind helpers build the
 * binding from the item_enabling_activators layout, either inflating it with or without a parent
 * or wrapping a view that already exists.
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
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsItemViewModel;
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsListener;

public abstract class ItemEnablingActivatorsBinding extends ViewDataBinding {
    @NonNull
    public final TextView activatorDescription;
    @NonNull
    public final TextView activatorName;
    @NonNull
    public final LinearLayout containerEdit;
    @NonNull
    public final LinearLayout containerSelected;
    @NonNull
    public final AppCompatImageView editIcon;
    @NonNull
    public final AppCompatImageView selectIcon;
    @Bindable
    protected EnablingActivatorsListener mEnablingActivatorListener;
    @Bindable
    protected EnablingActivatorsItemViewModel mViewModel;

    protected ItemEnablingActivatorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView activatorDescription, TextView activatorName, LinearLayout containerEdit,
        LinearLayout containerSelected, AppCompatImageView editIcon, AppCompatImageView selectIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activatorDescription = activatorDescription;
        this.activatorName = activatorName;
        this.containerEdit = containerEdit;
        this.containerSelected = containerSelected;
        this.editIcon = editIcon;
        this.selectIcon = selectIcon;
    }

    public abstract void setEnablingActivatorListener(
        @Nullable EnablingActivatorsListener enablingActivatorListener);

    /**
     * Returns the last stored listener, or null if none has been set.
     */
    @Nullable
    public EnablingActivatorsListener getEnablingActivatorListener() {
        return mEnablingActivatorListener;
    }

    public abstract void setViewModel(
        @Nullable EnablingActivatorsItemViewModel viewModel);

    /**
     * Returns the last stored view model, or null if none has been set.
     */
    @Nullable
    public EnablingActivatorsItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemEnablingActivatorsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; the parent gives layout params and the view is
        // attached only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEnablingActivatorsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_enabling_activators and returns it wrapped in this binding type.
        return ViewDataBinding.<ItemEnablingActivatorsBinding>inflateInternal(inflater, R.layout.item_enabling_activators, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEnablingActivatorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEnablingActivatorsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated row is returned detached.
        return ViewDataBinding.<ItemEnablingActivatorsBinding>inflateInternal(inflater, R.layout.item_enabling_activators, null, false, component);
    }

    public static ItemEnablingActivatorsBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEnablingActivatorsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemEnablingActivatorsBinding)bind(component, view, R.layout.item_enabling_activators);
    }
}
