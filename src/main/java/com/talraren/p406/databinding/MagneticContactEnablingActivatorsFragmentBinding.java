/*
 * Declares the typed binding for the enabling-activators screen layout. Its fields give direct
 * access to the animation view, the blur view, the list, the message text and the nested toolbar
 * and progress bindings. It holds the bindable view model and offers static inflate and bind
 * factories, all of which resolve to magnetic_contact_enabling_activators_fragment. A subclass
 * supplies setViewModel and the actual binding logic.
 */
package com.talraren.p406.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public abstract class MagneticContactEnablingActivatorsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final com.github.mmin18.widget.RealtimeBlurView blur;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView enablingActivatorsList;
    @NonNull
    public final TextView message;
    @NonNull
    public final com.talraren.p406.databinding.StepProgressLayoutBinding progressBar;
    @NonNull
    public final com.talraren.p406.databinding.StepToolbarBinding toolbar;
    /**
     * Written by the subclass's setViewModel. It stays null until a view model is set, and
     * getViewModel returns it as is.
     */
    @Bindable
    protected com.talraren.p406.wizard.devices.magneticcontact.MagneticContactEnablingActivatorsViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks; the
     * view fields are stored exactly as the subclass passes them.
     */
    protected MagneticContactEnablingActivatorsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , com.github.mmin18.widget.RealtimeBlurView blur
        , androidx.recyclerview.widget.RecyclerView enablingActivatorsList
        , TextView message
        , com.talraren.p406.databinding.StepProgressLayoutBinding progressBar
        , com.talraren.p406.databinding.StepToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.blur = blur;
        this.enablingActivatorsList = enablingActivatorsList;
        this.message = message;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
    /**
     * Implementations are expected to store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.talraren.p406.wizard.devices.magneticcontact.MagneticContactEnablingActivatorsViewModel viewModel);
    @Nullable
    public com.talraren.p406.wizard.devices.magneticcontact.MagneticContactEnablingActivatorsViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static MagneticContactEnablingActivatorsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, so callers don't need to pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MagneticContactEnablingActivatorsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast holds because this layout id is bound to this binding type.
        return (MagneticContactEnablingActivatorsFragmentBinding)inflateInternal(inflater, R.layout.magnetic_contact_enabling_activators_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static MagneticContactEnablingActivatorsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a parent itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MagneticContactEnablingActivatorsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (MagneticContactEnablingActivatorsFragmentBinding)inflateInternal(inflater, R.layout.magnetic_contact_enabling_activators_fragment, null, false, component);
    }
    @NonNull
    public static MagneticContactEnablingActivatorsFragmentBinding bind(@NonNull android.view.View view) {
        // Wraps a view that has already been inflated from this layout, instead of inflating a new
        // one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MagneticContactEnablingActivatorsFragmentBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (MagneticContactEnablingActivatorsFragmentBinding)bind(component, view, R.layout.magnetic_contact_enabling_activators_fragment);
    }
}
