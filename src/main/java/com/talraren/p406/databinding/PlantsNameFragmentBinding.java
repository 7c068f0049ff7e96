/*
 * Abstract binding for the plants_name_fragment layout. It holds final references to that layout's
 * views, the included toolbar binding and a bindable PlantsNameViewModel, and leaves setViewModel
 * to a concrete subclass. The static inflate overloads inflate that layout, and the bind overloads
 * attach to a view already inflated from it. Overloads without a component argument fall back to
 * DataBindingUtil's default component.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenEditText;
import com.talraren.p406.wizard.plant.PlantsNameViewModel;

public abstract class PlantsNameFragmentBinding extends ViewDataBinding {


    public final LottieAnimationView animationView;

    @NonNull
    public final LottieAnimationView animationViewLoading;

    @NonNull
    public final RealtimeBlurView blur;

    @NonNull
    public final TextView etError;

    @NonNull
    public final TalrarenEditText etPlantName;

    @NonNull
    public final ConstraintLayout layoutAddPlant;

    @NonNull
    public final TextView message;

    @NonNull
    public final StepToolbarBinding toolbar;

    /**
     * Set by the subclass's setViewModel and returned by getViewModel.
     */
    @Bindable
    protected PlantsNameViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will use.
     */
    protected PlantsNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animationView, LottieAnimationView animationViewLoading, RealtimeBlurView blur
        , TextView etError, TalrarenEditText etPlantName, ConstraintLayout layoutAddPlant, TextView message
        , StepToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.animationViewLoading = animationViewLoading;
        this.blur = blur;
        this.etError = etError;
        this.etPlantName = etPlantName;
        this.layoutAddPlant = layoutAddPlant;
        this.message = message;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable PlantsNameViewModel viewModel);

    @Nullable
    public PlantsNameViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PlantsNameFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlantsNameFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates plants_name_fragment into the given parent, attaches it only if
        // attachToRoot is true, and returns its binding.
        return ViewDataBinding.<PlantsNameFragmentBinding>inflateInternal(inflater, R.layout.plants_name_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PlantsNameFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlantsNameFragmentBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<PlantsNameFragmentBinding>inflateInternal(inflater, R.layout.plants_name_fragment, null, false, component);
    }

    public static PlantsNameFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlantsNameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view that was inflated from plants_name_fragment and casts the result
        // to this type.
        return (PlantsNameFragmentBinding)bind(component, view, R.layout.plants_name_fragment);
    }
}
