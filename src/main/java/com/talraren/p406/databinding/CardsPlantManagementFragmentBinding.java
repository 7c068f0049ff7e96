/*
 * Declares the typed handle for the plant cards management screen. The views of
 * cards_plant_management_fragment are exposed as final fields, including a blur overlay and the
 * cards RecyclerView with its container, with the toolbar and progress bar includes as nested
 * bindings. The CardsPlantManagementViewModel is the only mutable state and is assigned through
 * the abstract setViewModel, which subclasses implement to schedule a rebind. Static inflate and
 * bind methods create an instance from a LayoutInflater or from an already inflated view.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.cards.CardsPlantManagementViewModel;

@SuppressWarnings("deprecation")
public abstract class CardsPlantManagementFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RealtimeBlurView blurview;
    @NonNull
    public final RecyclerView cardsList;
    @NonNull
    public final LinearLayout containerCardList;
    @NonNull
    public final ConstraintLayout mainContainer;
    @NonNull
    public final TextView message;
    @NonNull
    public final StepProgressLayoutBinding progressBar;
    @NonNull
    public final StepToolbarBinding toolbar;

    /**
     * Null until a view model is assigned; subclasses write it in setViewModel and getViewModel
     * returns it as is.
     */
    @Bindable
    protected CardsPlantManagementViewModel mViewModel;

    /**
     * Every view is resolved from the inflated hierarchy before this runs; the references never
     * change afterwards.
     */
    protected CardsPlantManagementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  RealtimeBlurView blurview, RecyclerView cardsList,
                                                  LinearLayout containerCardList, ConstraintLayout mainContainer,
                                                  TextView message, StepProgressLayoutBinding progressBar,
                                                  StepToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurview = blurview;
        this.cardsList = cardsList;
        this.containerCardList = containerCardList;
        this.mainContainer = mainContainer;
        this.message = message;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable CardsPlantManagementViewModel viewModel);

    @Nullable
    public CardsPlantManagementViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot decides whether the root is added to the parent or the parent only supplies
     * layout parameters; the default component is filled in.
     */
    @NonNull
    public static CardsPlantManagementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardsPlantManagementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                              boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CardsPlantManagementFragmentBinding>inflateInternal(inflater, R.layout.cards_plant_management_fragment, root, attachToRoot, component);
    }

    /**
     * Uses no parent and no attachment; the caller places the returned root view.
     */
    @NonNull
    public static CardsPlantManagementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardsPlantManagementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CardsPlantManagementFragmentBinding>inflateInternal(inflater, R.layout.cards_plant_management_fragment, null, false, component);
    }

    /**
     * Binds a view already inflated from cards_plant_management_fragment and casts the result to
     * this type.
     */
    public static CardsPlantManagementFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardsPlantManagementFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardsPlantManagementFragmentBinding) bind(component, view, R.layout.cards_plant_management_fragment);
    }
}
