/*
 * Declares the typed handle to the magnetic_contact_name_fragment layout: etDeviceName, etError,
 * imageView inside rlImgView, and the included toolbar and step-progress bindings. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which creates a concrete
 * subclass that fills these final fields through the constructor. The model is then set through
 * setViewModel and read back with getViewModel.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenEditText;
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactNameViewModel;

/**
 * Subclasses must supply setViewModel. The view fields are assigned once, in the constructor.
 */
public abstract class MagneticContactNameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenEditText etDeviceName;

  @NonNull
  public final TextView etError;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Holds the binding object of an included layout rather than a View, and the toolbar field does
   * the same.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final RelativeLayout rlImgView;

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected MagneticContactNameViewModel mViewModel;

  /**
   * _localFieldCount reserves the observed slots in the base class. Each view argument is stored
   * as given.
   */
  protected MagneticContactNameFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenEditText etDeviceName, TextView etError, AppCompatImageView imageView,
      StepProgressLayoutBinding progressBar, RelativeLayout rlImgView, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDeviceName = etDeviceName;
    this.etError = etError;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.rlImgView = rlImgView;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null.
   */
  public abstract void setViewModel(@Nullable MagneticContactNameViewModel viewModel);

  @Nullable
  public MagneticContactNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MagneticContactNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagneticContactNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so layout params from a container are not applied to the root.
    return ViewDataBinding.<MagneticContactNameFragmentBinding>inflateInternal(inflater, R.layout.magnetic_contact_name_fragment, null, false, component);
  }

  @NonNull
  public static MagneticContactNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagneticContactNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot true only with a non-null root.
    return ViewDataBinding.<MagneticContactNameFragmentBinding>inflateInternal(inflater, R.layout.magnetic_contact_name_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MagneticContactNameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagneticContactNameFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (MagneticContactNameFragmentBinding)bind(component, view, R.layout.magnetic_contact_name_fragment);
  }
}
