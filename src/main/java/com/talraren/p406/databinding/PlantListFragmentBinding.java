/*
 * Holds typed references to the views of the plant_list_fragment layout and the
 * PlantsListViewModel bound to it, leaving setViewModel abstract for a subclass to bind the model.
 * The static inflate overloads create the layout through ViewDataBinding.inflateInternal and the
 * bind overloads attach to a view already inflated from it. The overloads without a component
 * forward to the deprecated ones with DataBindingUtil.getDefaultComponent().
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.talraren.p406.R;
import com.talraren.p406.home.PlantsListViewModel;

@SuppressWarnings("unchecked")
public abstract class PlantListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatImageButton btnClose;
    @NonNull
    public final AppCompatImageButton btnMenu;
    @NonNull
    public final AppCompatImageButton btnNext;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final LinearLayout leftBtnContainer;
    @NonNull
    public final RecyclerView plantList;
    @NonNull
    public final LinearLayout rightBtnContainer;
    /**
     * toolbar here is a plain Toolbar view inside this layout, not an included binding, so it has
     * no view model of its own.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tutorialMessage;
    /**
     * Bindable backing field returned by getViewModel; a subclass stores the model here in
     * setViewModel.
     */
    @Bindable
    protected PlantsListViewModel mViewModel;

    protected PlantListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animationView
        , AppCompatImageButton btnClose
        , AppCompatImageButton btnMenu
        , AppCompatImageButton btnNext
        , TextView errorMessage
        , LinearLayout leftBtnContainer
        , RecyclerView plantList
        , LinearLayout rightBtnContainer
        , Toolbar toolbar
        , TextView tutorialMessage
    ) {
        // The local field count comes from the subclass and sizes the table of fields it observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.btnClose = btnClose;
        this.btnMenu = btnMenu;
        this.btnNext = btnNext;
        this.errorMessage = errorMessage;
        this.leftBtnContainer = leftBtnContainer;
        this.plantList = plantList;
        this.rightBtnContainer = rightBtnContainer;
        this.toolbar = toolbar;
        this.tutorialMessage = tutorialMessage;
    }

    public abstract void setViewModel(@Nullable PlantsListViewModel viewModel);

    @Nullable
    public PlantsListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PlantListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot decide whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlantListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PlantListFragmentBinding>inflateInternal(inflater, R.layout.plant_list_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static PlantListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlantListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view is not attached anywhere and the caller
        // must add it.
        return ViewDataBinding.<PlantListFragmentBinding>inflateInternal(inflater, R.layout.plant_list_fragment, null, false, component);
    }
    @NonNull
    public static PlantListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PlantListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from plant_list_fragment.
        return (PlantListFragmentBinding)bind(component, view, R.layout.plant_list_fragment);
    }
}
