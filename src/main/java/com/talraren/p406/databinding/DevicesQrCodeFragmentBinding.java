/*
 * Holds typed references to the views of the devices_qr_code_fragment layout, to the two nested
 * bindings for its toolbar and step progress bar, and to the view model that the layout reads. The
 * constructor only stores references handed in by a subclass. The abstract setViewModel leaves the
 * dirty-bit and rebind work to that subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, and the shorter overloads pass
 * DataBindingUtil.getDefaultComponent() as the component.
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
import com.talraren.p406.wizard.devices.DevicesQrCodeViewModel;

public abstract class DevicesQrCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnFlash;

  @NonNull
  public final LinearLayout linearDoNotShowAnymore;

  /**
   * progressBar and toolbar are bindings of included layouts, not views; their own views are
   * reached through these objects.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final CheckBox radioButtonEnvironmentsTutorial;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView txtQrCode;

  /**
   * Written only by the subclass setter; getViewModel returns it and gives null until a model has
   * been set.
   */
  @Bindable
  protected DevicesQrCodeViewModel mViewModel;

  protected DevicesQrCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnFlash, LinearLayout linearDoNotShowAnymore,
      StepProgressLayoutBinding progressBar, CheckBox radioButtonEnvironmentsTutorial,
      SurfaceView surfaceView, TextView textView, StepToolbarBinding toolbar, TextView txtQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFlash = btnFlash;
    this.linearDoNotShowAnymore = linearDoNotShowAnymore;
    this.progressBar = progressBar;
    this.radioButtonEnvironmentsTutorial = radioButtonEnvironmentsTutorial;
    this.surfaceView = surfaceView;
    this.textView = textView;
    this.toolbar = toolbar;
    this.txtQrCode = txtQrCode;
  }

  /**
   * An implementation stores the model, marks it dirty and requests a rebind, so the views change
   * on the next binding pass and not during this call.
   */
  public abstract void setViewModel(@Nullable DevicesQrCodeViewModel viewModel);

  @Nullable
  public DevicesQrCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed to inflateInternal unchanged, and the layout id fixes which binding
    // type comes back.
    return ViewDataBinding.<DevicesQrCodeFragmentBinding>inflateInternal(inflater, R.layout.devices_qr_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates the view detached and without parent layout params.
    return ViewDataBinding.<DevicesQrCodeFragmentBinding>inflateInternal(inflater, R.layout.devices_qr_code_fragment, null, false, component);
  }

  public static DevicesQrCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesQrCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a devices_qr_code_fragment layout; with any other
    // layout the binding returned would be of another type.
    return (DevicesQrCodeFragmentBinding)bind(component, view, R.layout.devices_qr_code_fragment);
  }
}
