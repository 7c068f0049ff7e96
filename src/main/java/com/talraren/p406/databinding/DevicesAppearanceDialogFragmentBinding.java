/*
 * Holds typed, non-null references to the views of the devices_appearance_dialog_fragment layout,
 * together with the nested step toolbar binding and the bound DevicesAppearanceViewModel. Those
 * views are three seek bars, six text views, two image views, two linear and two relative layouts,
 * a constraint layout, a RecyclerView, a Lottie animation view and a blur view. The protected
 * constructor stores views a subclass has already located, so every view field is final and fixed
 * for the life of the binding. Static inflate and bind methods build an instance from the layout
 * resource or an existing view, with the short overloads supplying DataBindingUtil's default
 * component.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.appearance.DevicesAppearanceViewModel;

public abstract class DevicesAppearanceDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final RealtimeBlurView blur;

    @NonNull
    public final AppCompatImageView imvEnableSeasonalColor;

    @NonNull
    public final AppCompatImageView imvPersonalizeColor;

    @NonNull
    public final LinearLayout llColor;

    @NonNull
    public final LinearLayout llEnableColor;

    @NonNull
    public final TextView message;

    @NonNull
    public final ConstraintLayout paramsContainer;

    @NonNull
    public final RelativeLayout rlEnableSeasonalColor;

    @NonNull
    public final RelativeLayout rlPersonalizeColor;

    @NonNull
    public final RecyclerView rvColor;

    @NonNull
    public final AppCompatSeekBar sbActive;

    @NonNull
    public final AppCompatSeekBar sbStandby;

    @NonNull
    public final AppCompatSeekBar sbStandbyClimaZone;

    /**
     * Kept here but written by the subclass's setViewModel; getViewModel returns it as is, so it
     * is null before any model is set.
     */
    @Bindable
    protected DevicesAppearanceViewModel mViewModel;

    /**
     * A binding object for the included toolbar layout, not a View; its views are reached through
     * its own fields.
     */
    @NonNull
    public final StepToolbarBinding toolbar;

    @NonNull
    public final TextView tvActive;

    @NonNull
    public final TextView tvEnableSeasonalColor;

    @NonNull
    public final TextView tvPersonalizeColor;

    @NonNull
    public final TextView tvStandby;

    @NonNull
    public final TextView tvStandbyClimaZone;

    /**
     * Arguments arrive in alphabetical field order with the toolbar binding among them;
     * _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks.
     */
    protected DevicesAppearanceDialogFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
            AppCompatImageView imvEnableSeasonalColor, AppCompatImageView imvPersonalizeColor,
            LinearLayout llColor, LinearLayout llEnableColor, TextView message,
            ConstraintLayout paramsContainer, RelativeLayout rlEnableSeasonalColor,
            RelativeLayout rlPersonalizeColor, RecyclerView rvColor, AppCompatSeekBar sbActive,
            AppCompatSeekBar sbStandby, AppCompatSeekBar sbStandbyClimaZone,
            StepToolbarBinding toolbar, TextView tvActive, TextView tvEnableSeasonalColor,
            TextView tvPersonalizeColor, TextView tvStandby, TextView tvStandbyClimaZone) {
        // The base constructor takes the root and component; each view field is then assigned one
        // to one from its matching argument.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.blur = blur;
        this.imvEnableSeasonalColor = imvEnableSeasonalColor;
        this.imvPersonalizeColor = imvPersonalizeColor;
        this.llColor = llColor;
        this.llEnableColor = llEnableColor;
        this.message = message;
        this.paramsContainer = paramsContainer;
        this.rlEnableSeasonalColor = rlEnableSeasonalColor;
        this.rlPersonalizeColor = rlPersonalizeColor;
        this.rvColor = rvColor;
        this.sbActive = sbActive;
        this.sbStandby = sbStandby;
        this.sbStandbyClimaZone = sbStandbyClimaZone;
        this.toolbar = toolbar;
        this.tvActive = tvActive;
        this.tvEnableSeasonalColor = tvEnableSeasonalColor;
        this.tvPersonalizeColor = tvPersonalizeColor;
        this.tvStandby = tvStandby;
        this.tvStandbyClimaZone = tvStandbyClimaZone;
    }

    /**
     * Abstract: the concrete binding decides how a new model, which may be null, is stored and
     * applied.
     */
    public abstract void setViewModel(@Nullable DevicesAppearanceViewModel viewModel);

    @Nullable
    public DevicesAppearanceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DevicesAppearanceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers need no component of
        // their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DevicesAppearanceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.devices_appearance_dialog_fragment through ViewDataBinding; root
        // supplies layout parameters and becomes the parent only when attachToRoot is true.
        return ViewDataBinding.<DevicesAppearanceDialogFragmentBinding>inflateInternal(inflater, R.layout.devices_appearance_dialog_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static DevicesAppearanceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DevicesAppearanceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the returned root view is detached and has
        // no parent layout parameters.
        return ViewDataBinding.<DevicesAppearanceDialogFragmentBinding>inflateInternal(inflater, R.layout.devices_appearance_dialog_fragment, null, false, component);
    }

    @NonNull
    public static DevicesAppearanceDialogFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DevicesAppearanceDialogFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an existing view; the cast assumes that view was inflated from
        // devices_appearance_dialog_fragment.
        return (DevicesAppearanceDialogFragmentBinding)bind(component, view, R.layout.devices_appearance_dialog_fragment);
    }
}
