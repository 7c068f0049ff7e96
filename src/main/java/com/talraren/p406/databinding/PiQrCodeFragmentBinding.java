/*
 * Declares typed view references and the bound PiQrCodeViewModel for the pi_qr_code_fragment
 * layout, leaving the actual transfer of model values to views to a subclass through the abstract
 * setViewModel. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal and the bind overloads wrap an already inflated view. The
 * overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.videophone.qrScan.PiQrCodeViewModel;

@SuppressWarnings("unchecked")
public abstract class PiQrCodeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btnFlash;
    @NonNull
    public final LinearLayout linearDoNotShowAnymore;
    @NonNull
    public final TextView message;
    /**
     * progressBar and toolbar are bindings of included layouts rather than plain views, so they
     * carry their own view model and flags.
     */
    @NonNull
    public final StepProgressLayoutBinding progressBar;
    @NonNull
    public final CheckBox radioButtonEnvironmentsTutorial;
    @NonNull
    public final SurfaceView surfaceView;
    @NonNull
    public final StepToolbarBinding toolbar;
    @NonNull
    public final TextView txtQrCode;
    @Bindable
    protected PiQrCodeViewModel mViewModel;

    protected PiQrCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton btnFlash
        , LinearLayout linearDoNotShowAnymore
        , TextView message
        , StepProgressLayoutBinding progressBar
        , CheckBox radioButtonEnvironmentsTutorial
        , SurfaceView surfaceView
        , StepToolbarBinding toolbar
        , TextView txtQrCode
    ) {
        // _localFieldCount sizes the base class's table of observed fields, one slot per object a
        // subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFlash = btnFlash;
        this.linearDoNotShowAnymore = linearDoNotShowAnymore;
        this.message = message;
        this.progressBar = progressBar;
        this.radioButtonEnvironmentsTutorial = radioButtonEnvironmentsTutorial;
        this.surfaceView = surfaceView;
        this.toolbar = toolbar;
        this.txtQrCode = txtQrCode;
    }

    public abstract void setViewModel(@Nullable PiQrCodeViewModel viewModel);

    @Nullable
    public PiQrCodeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PiQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed through, so the caller decides whether the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PiQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PiQrCodeFragmentBinding>inflateInternal(inflater, R.layout.pi_qr_code_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static PiQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PiQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view is created unattached and the caller
        // must add it to a parent.
        return ViewDataBinding.<PiQrCodeFragmentBinding>inflateInternal(inflater, R.layout.pi_qr_code_fragment, null, false, component);
    }
    @NonNull
    public static PiQrCodeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PiQrCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for this layout id on the given view; the cast
        // assumes the view was inflated from pi_qr_code_fragment.
        return (PiQrCodeFragmentBinding)bind(component, view, R.layout.pi_qr_code_fragment);
    }
}
