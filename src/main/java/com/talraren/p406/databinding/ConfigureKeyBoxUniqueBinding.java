/*
 * Declares the binding type for the configure_key_box_unique layout. It holds the four key blocks
 * and their icons, the left and right blocks and a plain view, plus the ConfigureKeysViewModel
 * variable that a concrete subclass binds through setViewModel. The static inflate and bind
 * methods route through ViewDataBinding and DataBindingUtil, which create the subclass and call
 * the protected constructor with views already found in the layout.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.ConfigureKeysViewModel;

public abstract class ConfigureKeyBoxUniqueBinding extends ViewDataBinding {

    public final ConstraintLayout clFirstKey;

    public final ConstraintLayout clFourthKey;

    public final ConstraintLayout clSecondKey;

    public final ConstraintLayout clThirdKey;

    public final AppCompatImageView ivFirstKey;

    public final AppCompatImageView ivFourthKey;

    public final AppCompatImageView ivSecondKey;

    public final AppCompatImageView ivThirdKey;

    public final ConstraintLayout leftBlock;

    public final ConstraintLayout rightBlock;

    public final View view;

    /**
     * Written by the subclass's setViewModel and read by getViewModel; it is null until set.
     */
    @Bindable
    protected ConfigureKeysViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's table of observed fields; the views arrive already
     * located, so this constructor only stores them.
     */
    protected ConfigureKeyBoxUniqueBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clFirstKey, ConstraintLayout clFourthKey, ConstraintLayout clSecondKey,
            ConstraintLayout clThirdKey, AppCompatImageView ivFirstKey, AppCompatImageView ivFourthKey,
            AppCompatImageView ivSecondKey, AppCompatImageView ivThirdKey, ConstraintLayout leftBlock,
            ConstraintLayout rightBlock, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clFirstKey = clFirstKey;
        this.clFourthKey = clFourthKey;
        this.clSecondKey = clSecondKey;
        this.clThirdKey = clThirdKey;
        this.ivFirstKey = ivFirstKey;
        this.ivFourthKey = ivFourthKey;
        this.ivSecondKey = ivSecondKey;
        this.ivThirdKey = ivThirdKey;
        this.leftBlock = leftBlock;
        this.rightBlock = rightBlock;
        this.view = view;
    }

    public abstract void setViewModel(
            @Nullable com.talraren.p406.wizard.devices.ConfigureKeysViewModel viewModel);

    @Nullable
    public com.talraren.p406.wizard.devices.ConfigureKeysViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with no parent and without attaching, using the default component from
     * DataBindingUtil.
     */
    @NonNull
    public static ConfigureKeyBoxUniqueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfigureKeyBoxUniqueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root with attach false, so the inflated view has no parent until the
        // caller adds it.
        return (ConfigureKeyBoxUniqueBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.configure_key_box_unique, null, false, component);
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; root is passed through to
     * the inflater either way.
     */
    @NonNull
    public static ConfigureKeyBoxUniqueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfigureKeyBoxUniqueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ConfigureKeyBoxUniqueBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.configure_key_box_unique, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an inflated configure_key_box_unique layout; the default
     * component is used.
     */
    public static ConfigureKeyBoxUniqueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfigureKeyBoxUniqueBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the binding that ViewDataBinding creates for this layout id.
        return (ConfigureKeyBoxUniqueBinding) bind(component, view, R.layout.configure_key_box_unique);
    }
}
