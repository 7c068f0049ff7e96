/*
 * Declares the typed handle for the cards management screen. Each view of the
 * cards_management_fragment layout is exposed as a final field, the bound CardsManagementViewModel
 * is held, and static inflate and bind entry points build an instance. The view references are
 * fixed once through the constructor, so the view model is the only mutable state. Subclasses
 * implement setViewModel so that assigning it schedules a rebind. Callers either inflate the
 * layout here or bind an already inflated view, then set the view model and a lifecycle owner.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.cards.CardsManagementViewModel;

@SuppressWarnings("deprecation")
public abstract class CardsManagementFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TalrarenButton btnChooseCardList;
    @NonNull
    public final TalrarenButton btnUseNfcDevice;
    @NonNull
    public final TalrarenButton btnUseNfcSmartphone;
    @NonNull
    public final FrameLayout frameUseNfcSmartphone;
    @NonNull
    public final ConstraintLayout mainContainer;
    @NonNull
    public final TextView message;
    /**
     * Included layouts are exposed as their own bindings rather than as views, so their widgets
     * are reached through these nested objects.
     */
    @NonNull
    public final StepProgressLayoutBinding progressBar;
    @NonNull
    public final StepToolbarBinding toolbar;

    /**
     * Null until a view model is assigned; the subclass writes it in setViewModel and getViewModel
     * returns it unchanged.
     */
    @Bindable
    protected CardsManagementViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; every view argument
     * must already be resolved from the inflated hierarchy, and none of them changes afterwards.
     */
    protected CardsManagementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TalrarenButton btnChooseCardList, TalrarenButton btnUseNfcDevice,
                                             TalrarenButton btnUseNfcSmartphone,
                                             FrameLayout frameUseNfcSmartphone, ConstraintLayout mainContainer,
                                             TextView message, StepProgressLayoutBinding progressBar,
                                             StepToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChooseCardList = btnChooseCardList;
        this.btnUseNfcDevice = btnUseNfcDevice;
        this.btnUseNfcSmartphone = btnUseNfcSmartphone;
        this.frameUseNfcSmartphone = frameUseNfcSmartphone;
        this.mainContainer = mainContainer;
        this.message = message;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable CardsManagementViewModel viewModel);

    @Nullable
    public CardsManagementViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Fills in the default binding component; with attachToRoot false the parent only supplies
     * layout parameters and the root is not added to it.
     */
    @NonNull
    public static CardsManagementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardsManagementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CardsManagementFragmentBinding>inflateInternal(inflater, R.layout.cards_management_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root view
     * itself.
     */
    @NonNull
    public static CardsManagementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardsManagementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CardsManagementFragmentBinding>inflateInternal(inflater, R.layout.cards_management_fragment, null, false, component);
    }

    /**
     * Wraps a view already inflated from cards_management_fragment, using the default component,
     * and casts the result to this type.
     */
    public static CardsManagementFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardsManagementFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardsManagementFragmentBinding) bind(component, view, R.layout.cards_management_fragment);
    }
}
