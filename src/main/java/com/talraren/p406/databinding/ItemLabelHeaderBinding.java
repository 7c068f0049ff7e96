/*
 * Declares a section-header row made of a name TextView and a plain View used as a line on the
 * right, plus a bindable view model whose header text fills the name. A subclass implements
 * setViewModel and pushes the value into the views, while getViewModel returns whatever was last
 * stored. Static helpers either inflate item_label_header, with or without a parent, or bind a
 * view that was already inflated.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.adapters.DevicesListGreenItemViewModel;

public abstract class ItemLabelHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerName;
    @Bindable
    protected DevicesListGreenItemViewModel mViewModel;
    /**
     * No bindable value drives this view, so any change to it must be made directly on the field.
     */
    @NonNull
    public final View rightLine;

    protected ItemLabelHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView headerName, View rightLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerName = headerName;
        this.rightLine = rightLine;
    }

    /**
     * Implemented by the subclass, which stores the value and schedules the text update.
     */
    public abstract void setViewModel(@Nullable DevicesListGreenItemViewModel ViewModel);

    @Nullable
    public DevicesListGreenItemViewModel getViewModel() {
        // Returns the last stored view model, or null if none has been set.
        return mViewModel;
    }

    @NonNull
    public static ItemLabelHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; the view is attached to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLabelHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLabelHeaderBinding>inflateInternal(inflater, R.layout.item_label_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLabelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLabelHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated header is returned detached.
        return ViewDataBinding.<ItemLabelHeaderBinding>inflateInternal(inflater, R.layout.item_label_header, null, false, component);
    }

    public static ItemLabelHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLabelHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from item_label_header and casts it
        // to this type.
        return (ItemLabelHeaderBinding)bind(component, view, R.layout.item_label_header);
    }
}
