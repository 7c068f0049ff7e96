/*
 * Declares the binding for the ambients_helper_h011_fragment layout. It holds typed references to
 * three row layouts, two text views and the included toolbar's binding, plus a @Bindable
 * AmbientsHelperH011ViewModel. The static inflate and bind methods go through DataBindingUtil's
 * default component and ViewDataBinding, which return the concrete subclass tied to this layout
 * id. Subclasses must implement setViewModel to store the model and schedule a rebind.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.ambients.AmbientsHelperH011ViewModel;

public abstract class AmbientsHelperH011FragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llH011Bottom;
    @NonNull
    public final LinearLayout llH011Middle;
    @NonNull
    public final LinearLayout llH011Top;
    @NonNull
    public final StepToolbarBinding toolbar;
    @NonNull
    public final TextView txtH011Bottom;
    @NonNull
    public final TextView txtH011Top;
    @Bindable
    protected AmbientsHelperH011ViewModel mViewModel;

    protected AmbientsHelperH011FragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llH011Bottom, LinearLayout llH011Middle,
        LinearLayout llH011Top, StepToolbarBinding toolbar, TextView txtH011Bottom,
        TextView txtH011Top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llH011Bottom = llH011Bottom;
        this.llH011Middle = llH011Middle;
        this.llH011Top = llH011Top;
        this.toolbar = toolbar;
        this.txtH011Bottom = txtH011Bottom;
        this.txtH011Top = txtH011Top;
    }

    @Nullable
    public AmbientsHelperH011ViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable AmbientsHelperH011ViewModel viewModel);

    @NonNull
    public static AmbientsHelperH011FragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot follows the usual LayoutInflater
        // meaning for the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AmbientsHelperH011FragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which binding class is created. A binding of another type for this
        // id would fail the declared return type.
        return ViewDataBinding.<AmbientsHelperH011FragmentBinding>inflateInternal(inflater, R.layout.ambients_helper_h011_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AmbientsHelperH011FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AmbientsHelperH011FragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root view is inflated unattached and without parent layout
        // params.
        return ViewDataBinding.<AmbientsHelperH011FragmentBinding>inflateInternal(inflater, R.layout.ambients_helper_h011_fragment, null, false, component);
    }

    @NonNull
    public static AmbientsHelperH011FragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AmbientsHelperH011FragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view having been inflated from ambients_helper_h011_fragment.
        return (AmbientsHelperH011FragmentBinding)bind(component, view, R.layout.ambients_helper_h011_fragment);
    }
}
