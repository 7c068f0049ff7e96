package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public abstract class AmbientsNameFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final com.github.mmin18.widget.RealtimeBlurView blur;
    @NonNull
    public final com.talraren.p406.utils.customviews.TalrarenEditText etEnvironmentName;
    @NonNull
    public final android.widget.TextView etError;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final com.talraren.p406.databinding.StepProgressLayoutBinding progressBar;
    @NonNull
    public final com.talraren.p406.databinding.StepToolbarBinding toolbar;
    /**
     * Protected so that the subclass's setViewModel can store it. getViewModel returns it as it
     * is, which is null until a view model is set.
     */
    @Bindable
    protected com.talraren.p406.wizard.ambients.AmbientsNameViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The view references
     * are stored exactly as passed, with no checks.
     */
    protected AmbientsNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView, com.github.mmin18.widget.RealtimeBlurView blur
        , com.talraren.p406.utils.customviews.TalrarenEditText etEnvironmentName, android.widget.TextView etError
        , androidx.appcompat.widget.AppCompatImageView imageView, com.talraren.p406.databinding.StepProgressLayoutBinding progressBar
        , com.talraren.p406.databinding.StepToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.blur = blur;
        this.etEnvironmentName = etEnvironmentName;
        this.etError = etError;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the view model, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.talraren.p406.wizard.ambients.AmbientsNameViewModel ViewModel);
    @Nullable
    public com.talraren.p406.wizard.ambients.AmbientsNameViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AmbientsNameFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil's default component on to the
        // deprecated variants.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AmbientsNameFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: root supplies layout parameters, and attachToRoot decides
        // whether the new view is added to it.
        return (AmbientsNameFragmentBinding)androidx.databinding.ViewDataBinding.<AmbientsNameFragmentBinding>inflateInternal(inflater, R.layout.ambients_name_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static AmbientsNameFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AmbientsNameFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and detached, so no parent layout parameters are applied to the
        // root view.
        return (AmbientsNameFragmentBinding)androidx.databinding.ViewDataBinding.<AmbientsNameFragmentBinding>inflateInternal(inflater, R.layout.ambients_name_fragment, null, false, component);
    }
    @NonNull
    public static AmbientsNameFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AmbientsNameFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view that has already been inflated from this layout in a binding, instead of
        // inflating a new one.
        return (AmbientsNameFragmentBinding)bind(component, view, R.layout.ambients_name_fragment);
    }
}
