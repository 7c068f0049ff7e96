/*
 * Declares the binding for the card coherence fragment layout. It exposes the card RecyclerView,
 * the main container and the message text, plus two included bindings: one for the step progress
 * layout and one for the toolbar. It holds a VerifyCardsCoherenceViewModel that a subclass sets
 * through the abstract setter. Each inflate and bind overload resolves to
 * verify_cards_coherence_fragment, and those without a component use DataBindingUtil's default
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.wizard.verifyplant.p436.VerifyCardsCoherenceViewModel;

public abstract class VerifyCardsCoherenceFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listContainer;
    @NonNull
    public final ConstraintLayout mainContainer;
    @NonNull
    public final TextView message;
    @NonNull
    public final com.talraren.p406.databinding.StepProgressLayoutBinding progressBar;
    @NonNull
    public final com.talraren.p406.databinding.StepToolbarBinding toolbar;

    /**
     * Views and included bindings arrive already found and are stored as given; _localFieldCount
     * is the number of observed slots the subclass needs.
     */
    protected VerifyCardsCoherenceFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView listContainer, ConstraintLayout mainContainer,
        TextView message, com.talraren.p406.databinding.StepProgressLayoutBinding progressBar,
        com.talraren.p406.databinding.StepToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.mainContainer = mainContainer;
        this.message = message;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the value in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable VerifyCardsCoherenceViewModel viewModel);

    @Nullable
    public VerifyCardsCoherenceViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    @Nullable
    protected VerifyCardsCoherenceViewModel mViewModel;

    @NonNull
    public static VerifyCardsCoherenceFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated()
    public static VerifyCardsCoherenceFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VerifyCardsCoherenceFragmentBinding>inflateInternal(inflater, R.layout.verify_cards_coherence_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static VerifyCardsCoherenceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated()
    public static VerifyCardsCoherenceFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<VerifyCardsCoherenceFragmentBinding>inflateInternal(inflater, R.layout.verify_cards_coherence_fragment, null, false, component);
    }

    @NonNull
    public static VerifyCardsCoherenceFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated()
    public static VerifyCardsCoherenceFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view having been inflated from the coherence fragment layout.
        return (VerifyCardsCoherenceFragmentBinding)bind(component, view, R.layout.verify_cards_coherence_fragment);
    }
}
