/*
 * Declares the typed handle for the ambients tutorial layout. It has public final fields for the
 * do-not-show-again row and its checkbox, the tutorial text, and the included toolbar and progress
 * bindings, plus a bindable AmbientsTutorialViewModel slot. Static inflate and bind factories all
 * resolve to R.layout.ambients_tutorial_fragment through ViewDataBinding. The concrete subclass
 * supplies setViewModel.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public abstract class AmbientsTutorialFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout linearDoNotShowAnymore;
    @NonNull
    public final com.talraren.p406.databinding.StepProgressLayoutBinding progress;
    @NonNull
    public final android.widget.CheckBox radioButtonEnvironmentsTutorial;
    @NonNull
    public final com.talraren.p406.databinding.StepToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView tutorialMessage;
    /**
     * The subclass's setViewModel writes this field. getViewModel returns it as it is, which is
     * null until a view model is set.
     */
    @Bindable
    protected com.talraren.p406.wizard.ambients.AmbientsTutorialViewModel mViewModel;

    /**
     * The included progress binding is named progress here, unlike the progressBar name in the
     * other screens. References are stored as given, with no checks.
     */
    protected AmbientsTutorialFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linearDoNotShowAnymore, com.talraren.p406.databinding.StepProgressLayoutBinding progress
        , android.widget.CheckBox radioButtonEnvironmentsTutorial, com.talraren.p406.databinding.StepToolbarBinding toolbar
        , android.widget.TextView tutorialMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearDoNotShowAnymore = linearDoNotShowAnymore;
        this.progress = progress;
        this.radioButtonEnvironmentsTutorial = radioButtonEnvironmentsTutorial;
        this.toolbar = toolbar;
        this.tutorialMessage = tutorialMessage;
    }

    public abstract void setViewModel(@Nullable com.talraren.p406.wizard.ambients.AmbientsTutorialViewModel ViewModel);
    @Nullable
    public com.talraren.p406.wizard.ambients.AmbientsTutorialViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AmbientsTutorialFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Without a component, DataBindingUtil's default component is passed on to the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AmbientsTutorialFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root provides layout parameters and may receive the view, depending on attachToRoot.
        return (AmbientsTutorialFragmentBinding)androidx.databinding.ViewDataBinding.<AmbientsTutorialFragmentBinding>inflateInternal(inflater, R.layout.ambients_tutorial_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static AmbientsTutorialFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AmbientsTutorialFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached and with no parent, so the caller must add the returned root view to a
        // container itself.
        return (AmbientsTutorialFragmentBinding)androidx.databinding.ViewDataBinding.<AmbientsTutorialFragmentBinding>inflateInternal(inflater, R.layout.ambients_tutorial_fragment, null, false, component);
    }
    @NonNull
    public static AmbientsTutorialFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AmbientsTutorialFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout in a binding, with the given component.
        return (AmbientsTutorialFragmentBinding)bind(component, view, R.layout.ambients_tutorial_fragment);
    }
}
