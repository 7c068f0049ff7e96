/*
 * Declares the views and view model slot for the cross relay configuration screen, along with
 * factory methods that inflate or bind its layout. The constructor only stores view references
 * that a subclass resolves, and that subclass must provide setViewModel, which fills mViewModel.
 * Each inflate and bind path goes to ViewDataBinding with the devices_cross_rele_config_fragment
 * layout. The overloads without a component use DataBindingUtil's default component.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.crossrele.config_association.DevicesCrossReleConfigViewModel;

public abstract class DevicesCrossReleConfigFragmentBinding extends ViewDataBinding {
    /**
     * The set of views matches the devices configuration binding: two animations, a blur view, an
     * image, three texts and the two included step bindings.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final RealtimeBlurView blur;
    @NonNull
    public final LottieAnimationView circularProgressbar;
    @NonNull
    public final AppCompatImageView imgDfu;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView messageSubheader;
    @NonNull
    public final StepProgressLayoutBinding progressBar;
    @NonNull
    public final StepToolbarBinding toolbar;
    @NonNull
    public final TextView txtProgress;
    @Bindable
    protected DevicesCrossReleConfigViewModel mViewModel;

    protected DevicesCrossReleConfigFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animationView, RealtimeBlurView blur, LottieAnimationView circularProgressbar, AppCompatImageView imgDfu,
            TextView message, TextView messageSubheader, StepProgressLayoutBinding progressBar,
            StepToolbarBinding toolbar, TextView txtProgress) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.blur = blur;
        this.circularProgressbar = circularProgressbar;
        this.imgDfu = imgDfu;
        this.message = message;
        this.messageSubheader = messageSubheader;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.txtProgress = txtProgress;
    }

    public abstract void setViewModel(
            @Nullable DevicesCrossReleConfigViewModel viewModel);

    @Nullable
    public DevicesCrossReleConfigViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DevicesCrossReleConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component applies any binding adapters registered application wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DevicesCrossReleConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The returned object is cast to this type, so the layout must be the one this class
        // binds.
        return (DevicesCrossReleConfigFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.devices_cross_rele_config_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DevicesCrossReleConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DevicesCrossReleConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the layout is inflated standalone and the caller
        // attaches the root view.
        return (DevicesCrossReleConfigFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.devices_cross_rele_config_fragment, null, false, bindingComponent);
    }

    public static DevicesCrossReleConfigFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DevicesCrossReleConfigFragmentBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds views already inflated from this layout instead of inflating new ones.
        return (DevicesCrossReleConfigFragmentBinding)bind(bindingComponent, view, R.layout.devices_cross_rele_config_fragment);
    }
}
