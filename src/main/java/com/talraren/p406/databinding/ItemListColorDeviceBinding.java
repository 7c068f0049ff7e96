/*
 * Declares the typed handle for a color swatch item. It exposes one CustomCircleView and a
 * bindable DeviceColorItemViewModel whose setter a subclass implements. Instances come from
 * inflating R.layout.item_list_color_device or from wrapping an existing view with bind, all
 * through ViewDataBinding.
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
import com.talraren.p406.utils.customviews.CustomCircleView;
import com.talraren.p406.wizard.devices.adapters.DeviceColorItemViewModel;

public abstract class ItemListColorDeviceBinding extends ViewDataBinding {
    @NonNull
    public final CustomCircleView containerImage;
    /**
     * getViewModel returns this field as is; assign it through setViewModel so the subclass can
     * schedule a rebind.
     */
    @Bindable
    protected DeviceColorItemViewModel mViewModel;

    /**
     * Takes the circle view the subclass has already located; the local field count is passed to
     * ViewDataBinding unchanged.
     */
    protected ItemListColorDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomCircleView containerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerImage = containerImage;
    }

    public abstract void setViewModel(@Nullable DeviceColorItemViewModel viewModel);

    @Nullable
    public DeviceColorItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default binding component; the root may be null.
     */
    @NonNull
    public static ItemListColorDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListColorDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemListColorDeviceBinding>inflateInternal(inflater, R.layout.item_list_color_device, root, attachToRoot, component);
    }

    /**
     * Inflates a row with no parent and no attachment.
     */
    @NonNull
    public static ItemListColorDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListColorDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemListColorDeviceBinding>inflateInternal(inflater, R.layout.item_list_color_device, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from item_list_color_device.
     */
    public static ItemListColorDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListColorDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemListColorDeviceBinding)bind(component, view, R.layout.item_list_color_device);
    }
}
