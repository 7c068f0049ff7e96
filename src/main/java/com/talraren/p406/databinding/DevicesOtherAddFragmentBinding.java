/*
 * Declares typed view fields and the view-model holder for the devices_other_add_fragment layout,
 * plus static factories that inflate or attach that layout and return its binding. Subclasses
 * supply setViewModel and push the values into the views. Callers obtain an instance through
 * inflate or bind, then set the view model and the lifecycle owner.
 */
package com.talraren.p406.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DevicesOtherAddFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.talraren.p406.utils.customviews.TalrarenButton btnCommandEnd;
    @NonNull
    public final com.talraren.p406.utils.customviews.TalrarenButton btnCommandRadio;
    @NonNull
    public final com.talraren.p406.utils.customviews.TalrarenButton btnCommandWired;
    @NonNull
    public final com.talraren.p406.utils.customviews.TalrarenButton btnMagneticContact;
    @NonNull
    public final com.talraren.p406.utils.customviews.TalrarenButton btnSpinContact;
    @NonNull
    public final android.widget.FrameLayout layoutCommandRadio;
    @NonNull
    public final android.widget.FrameLayout layoutCommandWired;
    @NonNull
    public final android.widget.FrameLayout layoutMagneticContact;
    @NonNull
    public final android.widget.FrameLayout layoutSpinContact;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainContainer;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final com.talraren.p406.databinding.StepProgressLayoutBinding progressBar;
    @NonNull
    public final com.talraren.p406.databinding.StepToolbarBinding toolbar;

    /**
     * Marked bindable so that notifyPropertyChanged for the view model reaches listeners. It stays
     * null until a subclass's setViewModel stores a value.
     */
    @Bindable
    @Nullable 
    protected com.talraren.p406.wizard.devices.DevicesOtherAddViewModel mViewModel;

    public com.talraren.p406.wizard.devices.DevicesOtherAddViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable com.talraren.p406.wizard.devices.DevicesOtherAddViewModel ViewModel);

    /**
     * _localFieldCount is the number of observed sources the subclass tracks; it is forwarded to
     * the base class together with the root view.
     */
    protected DevicesOtherAddFragmentBinding(@Nullable Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount
         ,com.talraren.p406.utils.customviews.TalrarenButton btnCommandEnd
         ,com.talraren.p406.utils.customviews.TalrarenButton btnCommandRadio
         ,com.talraren.p406.utils.customviews.TalrarenButton btnCommandWired
         ,com.talraren.p406.utils.customviews.TalrarenButton btnMagneticContact
         ,com.talraren.p406.utils.customviews.TalrarenButton btnSpinContact
         ,android.widget.FrameLayout layoutCommandRadio
         ,android.widget.FrameLayout layoutCommandWired
         ,android.widget.FrameLayout layoutMagneticContact
         ,android.widget.FrameLayout layoutSpinContact
         ,androidx.constraintlayout.widget.ConstraintLayout mainContainer
         ,android.widget.TextView message
         ,com.talraren.p406.databinding.StepProgressLayoutBinding progressBar
         ,com.talraren.p406.databinding.StepToolbarBinding toolbar
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommandEnd = btnCommandEnd;
        this.btnCommandRadio = btnCommandRadio;
        this.btnCommandWired = btnCommandWired;
        this.btnMagneticContact = btnMagneticContact;
        this.btnSpinContact = btnSpinContact;
        this.layoutCommandRadio = layoutCommandRadio;
        this.layoutCommandWired = layoutCommandWired;
        this.layoutMagneticContact = layoutMagneticContact;
        this.layoutSpinContact = layoutSpinContact;
        this.mainContainer = mainContainer;
        this.message = message;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default binding component held by DataBindingUtil.
     */
    @NonNull
    public static com.talraren.p406.databinding.DevicesOtherAddFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.talraren.p406.databinding.DevicesOtherAddFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return (DevicesOtherAddFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.talraren.p406.R.layout.devices_other_add_fragment, null, false, component);
    }

    @NonNull
    public static com.talraren.p406.databinding.DevicesOtherAddFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.talraren.p406.databinding.DevicesOtherAddFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DevicesOtherAddFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.talraren.p406.R.layout.devices_other_add_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static com.talraren.p406.databinding.DevicesOtherAddFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.talraren.p406.databinding.DevicesOtherAddFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id selects which binding is created for the view.
        return (DevicesOtherAddFragmentBinding)bind(component, view, com.talraren.p406.R.layout.devices_other_add_fragment);
    }
}
