/*
 * Declares typed view fields and a bindable view-model slot for the edit_card_name_fragment
 * layout, together with static helpers that inflate or bind that layout. A concrete subclass fills
 * the fields through the constructor and implements setViewModel. Callers get an instance from
 * inflate or bind and then set its view model.
 */
package com.talraren.p406.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public abstract class EditCardNameFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final com.github.mmin18.widget.RealtimeBlurView blur;
    @NonNull
    public final com.github.mmin18.widget.RealtimeBlurView blurview;
    @NonNull
    public final com.talraren.p406.utils.customviews.TalrarenEditText etDeviceName;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final com.talraren.p406.databinding.StepToolbarBinding toolbar;
    /**
     * Protected and bindable so the subclass can store it in setViewModel and notify listeners;
     * getViewModel returns null until a model is set.
     */
    @Bindable
    protected com.talraren.p406.wizard.devices.cards.EditCardNameViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed objects the subclass tracks by id. The view
     * references are assigned once here and never change afterwards.
     */
    protected EditCardNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView animationView, com.github.mmin18.widget.RealtimeBlurView blur, com.github.mmin18.widget.RealtimeBlurView blurview, com.talraren.p406.utils.customviews.TalrarenEditText etDeviceName, android.widget.TextView message, com.talraren.p406.databinding.StepToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.blur = blur;
        this.blurview = blurview;
        this.etDeviceName = etDeviceName;
        this.message = message;
        this.toolbar = toolbar;
    }

    /**
     * The subclass stores the model and schedules a rebind of every view derived from it.
     */
    public abstract void setViewModel(@Nullable com.talraren.p406.wizard.devices.cards.EditCardNameViewModel viewModel);

    @Nullable
    public com.talraren.p406.wizard.devices.cards.EditCardNameViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static EditCardNameFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.edit_card_name_fragment, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static EditCardNameFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding created for it; with attachToRoot true the
        // new view is also added to root.
        return ViewDataBinding.<EditCardNameFragmentBinding>inflateInternal(inflater, R.layout.edit_card_name_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static EditCardNameFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.edit_card_name_fragment, null, false, component)
     */
    @NonNull
    @Deprecated
    public static EditCardNameFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<EditCardNameFragmentBinding>inflateInternal(inflater, R.layout.edit_card_name_fragment, null, false, component);
    }

    @NonNull
    public static EditCardNameFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static EditCardNameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout; the cast relies on the
        // view coming from edit_card_name_fragment.
        return (EditCardNameFragmentBinding)bind(component, view, R.layout.edit_card_name_fragment);
    }
}
