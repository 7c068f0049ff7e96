/*
 * Gives typed access to the views of the magnetic_contact_wired_delete_fragment layout and holds
 * its view model. The views are the confirm button, the message text view and the included step
 * toolbar binding. Every inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * bind with this layout id, and subclasses supply setViewModel.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.magneticcontact.editsystemfunction.delete.MagneticContactWiredDeleteViewModel;

public abstract class MagneticContactWiredDeleteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnConfirm;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected MagneticContactWiredDeleteViewModel mViewModel;

  /**
   * Stores views already located by the subclass. _localFieldCount is the number of observable
   * slots the subclass will use.
   */
  protected MagneticContactWiredDeleteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TalrarenButton btnConfirm, TextView message, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.message = message;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MagneticContactWiredDeleteViewModel viewModel);

  @Nullable
  public MagneticContactWiredDeleteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MagneticContactWiredDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component. attachToRoot decides whether the new view is added
    // to root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagneticContactWiredDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated and which binding class is expected back.
    return ViewDataBinding.<MagneticContactWiredDeleteFragmentBinding>inflateInternal(inflater, R.layout.magnetic_contact_wired_delete_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MagneticContactWiredDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagneticContactWiredDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the inflated view stays detached.
    return ViewDataBinding.<MagneticContactWiredDeleteFragmentBinding>inflateInternal(inflater, R.layout.magnetic_contact_wired_delete_fragment, null, false, component);
  }

  @NonNull
  public static MagneticContactWiredDeleteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MagneticContactWiredDeleteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of a view inflated from this layout and casts the result to this type.
    return (MagneticContactWiredDeleteFragmentBinding)bind(component, view, R.layout.magnetic_contact_wired_delete_fragment);
  }
}
