/*
 * Declares the view handles and the view-model slot for the energy_load_check_fw_fragment layout,
 * with static factories that inflate or bind that layout and cast the result to this type. The
 * constructor stores nine views and the included toolbar binding, all received from a subclass.
 * That subclass also implements setViewModel and so decides how a new view model is flagged for
 * rebinding. getViewModel returns whatever the subclass last stored. The deprecated overloads take
 * an explicit component; the rest use DataBindingUtil's default.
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

public abstract class EnergyLoadCheckFwFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.github.mmin18.widget.RealtimeBlurView blur;
    @NonNull
    public final android.widget.FrameLayout btnUpdateContainer;
    @NonNull
    public final com.talraren.p406.utils.customviews.TalrarenButton btnUpdateFw;
    @NonNull
    public final com.talraren.p406.utils.customviews.TalrarenButton btnUpdateLater;
    @NonNull
    public final android.widget.TextView fwRecentVersion;
    @NonNull
    public final android.widget.TextView fwVersion;
    @NonNull
    public final android.widget.LinearLayout linearLayout3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainContainer;
    @NonNull
    public final android.widget.TextView message;
    /**
     * This is a binding of the included layout rather than a view.
     */
    @NonNull
    public final com.talraren.p406.databinding.StepToolbarBinding toolbar;
    @Bindable
    protected com.talraren.p406.wizard.devices.energyload.EnergyLoadCheckFwViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the view arguments arrive in the
     * order this signature lists them.
     */
    protected EnergyLoadCheckFwFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mmin18.widget.RealtimeBlurView blur
        , android.widget.FrameLayout btnUpdateContainer
        , com.talraren.p406.utils.customviews.TalrarenButton btnUpdateFw
        , com.talraren.p406.utils.customviews.TalrarenButton btnUpdateLater
        , android.widget.TextView fwRecentVersion
        , android.widget.TextView fwVersion
        , android.widget.LinearLayout linearLayout3
        , androidx.constraintlayout.widget.ConstraintLayout mainContainer
        , android.widget.TextView message
        , com.talraren.p406.databinding.StepToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blur = blur;
        this.btnUpdateContainer = btnUpdateContainer;
        this.btnUpdateFw = btnUpdateFw;
        this.btnUpdateLater = btnUpdateLater;
        this.fwRecentVersion = fwRecentVersion;
        this.fwVersion = fwVersion;
        this.linearLayout3 = linearLayout3;
        this.mainContainer = mainContainer;
        this.message = message;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable com.talraren.p406.wizard.devices.energyload.EnergyLoadCheckFwViewModel viewModel);
    @Nullable
    public com.talraren.p406.wizard.devices.energyload.EnergyLoadCheckFwViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static EnergyLoadCheckFwFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component, then delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EnergyLoadCheckFwFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates energy_load_check_fw_fragment; with attachToRoot true, the result is also added
        // to root.
        return (EnergyLoadCheckFwFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.energy_load_check_fw_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static EnergyLoadCheckFwFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EnergyLoadCheckFwFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the view is created detached.
        return (EnergyLoadCheckFwFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.energy_load_check_fw_fragment, null, false, component);
    }
    public static EnergyLoadCheckFwFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EnergyLoadCheckFwFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an energy_load_check_fw_fragment layout for the cast to
        // match.
        return (EnergyLoadCheckFwFragmentBinding)bind(component, view, R.layout.energy_load_check_fw_fragment);
    }
}
