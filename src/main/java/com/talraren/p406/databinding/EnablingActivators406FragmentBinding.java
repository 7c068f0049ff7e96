/*
 * Declares typed view fields and a bindable view-model slot for the
 * enabling_activators406_fragment layout, together with static helpers that inflate or bind it. A
 * concrete subclass fills the fields through the constructor and implements setViewModel. Callers
 * get an instance from inflate or bind and then set its view model.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public abstract class EnablingActivators406FragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final com.github.mmin18.widget.RealtimeBlurView blur;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView enablingActivatorsList;
    @NonNull
    public final android.widget.TextView message;
    /**
     * progressBar and toolbar are bindings of included layouts rather than plain views, so they
     * carry their own view models.
     */
    @NonNull
    public final com.talraren.p406.databinding.StepProgressLayoutBinding progressBar;
    @NonNull
    public final com.talraren.p406.databinding.StepToolbarBinding toolbar;
    /**
     * Protected and bindable so the subclass can store it and notify listeners; getViewModel
     * returns null until a model is set.
     */
    @Bindable
    protected com.talraren.p406.wizard.devices.magneticcontact.EnablingActivators406ViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed objects the subclass tracks by id. The view
     * references are assigned once here and never change afterwards.
     */
    protected EnablingActivators406FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView animationView, com.github.mmin18.widget.RealtimeBlurView blur, androidx.recyclerview.widget.RecyclerView enablingActivatorsList, android.widget.TextView message, com.talraren.p406.databinding.StepProgressLayoutBinding progressBar, com.talraren.p406.databinding.StepToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.blur = blur;
        this.enablingActivatorsList = enablingActivatorsList;
        this.message = message;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * The subclass stores the model and schedules a rebind of the views derived from it.
     */
    public abstract void setViewModel(@Nullable com.talraren.p406.wizard.devices.magneticcontact.EnablingActivators406ViewModel viewModel);

    @Nullable
    public com.talraren.p406.wizard.devices.magneticcontact.EnablingActivators406ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static EnablingActivators406FragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.enabling_activators406_fragment, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static EnablingActivators406FragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding created for it; with attachToRoot true the
        // new view is also added to root.
        return ViewDataBinding.<EnablingActivators406FragmentBinding>inflateInternal(inflater, R.layout.enabling_activators406_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static EnablingActivators406FragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.enabling_activators406_fragment, null, false, component)
     */
    @NonNull
    @Deprecated
    public static EnablingActivators406FragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<EnablingActivators406FragmentBinding>inflateInternal(inflater, R.layout.enabling_activators406_fragment, null, false, component);
    }

    @NonNull
    public static EnablingActivators406FragmentBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static EnablingActivators406FragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout; the cast relies on the
        // view coming from enabling_activators406_fragment.
        return (EnablingActivators406FragmentBinding)bind(component, view, R.layout.enabling_activators406_fragment);
    }
}
