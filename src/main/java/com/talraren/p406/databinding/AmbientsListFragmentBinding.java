/*
 * Declares the binding for the ambients_list_fragment layout. It holds typed references to the
 * list RecyclerView, a message TextView and the included progress bar and toolbar bindings, plus a
 * @Bindable AmbientsListViewModel. The static inflate and bind overloads go through
 * DataBindingUtil's default component and ViewDataBinding, which return the concrete subclass tied
 * to this layout id. Subclasses implement setViewModel to store the model and schedule a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.wizard.ambients.AmbientsListViewModel;

public abstract class AmbientsListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView ambientsList;
    @NonNull
    public final TextView message;
    @NonNull
    public final StepProgressLayoutBinding progressBar;
    @NonNull
    public final StepToolbarBinding toolbar;
    @Bindable
    protected AmbientsListViewModel mViewModel;

    protected AmbientsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView ambientsList, TextView message, StepProgressLayoutBinding progressBar,
        StepToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ambientsList = ambientsList;
        this.message = message;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Nullable
    public AmbientsListViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable AmbientsListViewModel viewModel);

    @NonNull
    public static AmbientsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component. attachToRoot keeps the usual LayoutInflater
        // meaning for the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AmbientsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class ViewDataBinding creates. It must be the
        // subclass of this type registered for ambients_list_fragment.
        return ViewDataBinding.<AmbientsListFragmentBinding>inflateInternal(inflater, R.layout.ambients_list_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AmbientsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AmbientsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view is inflated detached and without parent layout params.
        return ViewDataBinding.<AmbientsListFragmentBinding>inflateInternal(inflater, R.layout.ambients_list_fragment, null, false, component);
    }

    @NonNull
    public static AmbientsListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AmbientsListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from ambients_list_fragment. A view from another
        // layout yields a different binding type.
        return (AmbientsListFragmentBinding)bind(component, view, R.layout.ambients_list_fragment);
    }
}
