/*
 * Declares the views and the view-model slot for the magnetic-contact menu layout, with its
 * accesses and sensors buttons, and static factories that inflate menu_magnetic_contact_fragment
 * or bind an existing view. The two-argument inflate and one-argument bind fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with the layout id. A concrete subclass implements
 * setViewModel and supplies the located views through the protected constructor.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.magneticcontact.MenuMagneticContactViewModel;

public abstract class MenuMagneticContactFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnAccesses;

  @NonNull
  public final TalrarenButton btnSensors;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView message;

  /**
   * Child binding of the included toolbar layout, exposed alongside the plain views.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it unchanged.
   */
  @Bindable
  protected MenuMagneticContactViewModel mViewModel;

  /**
   * _localFieldCount goes straight to the base and must match the number of observable fields the
   * subclass tracks.
   */
  protected MenuMagneticContactFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenButton btnAccesses, TalrarenButton btnSensors,
      LinearLayout mainContainer, TextView message, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccesses = btnAccesses;
    this.btnSensors = btnSensors;
    this.mainContainer = mainContainer;
    this.message = message;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MenuMagneticContactViewModel viewModel);

  @Nullable
  public MenuMagneticContactViewModel getViewModel() {
    // Null until a view model is set, or after null is set.
    return mViewModel;
  }

  @NonNull
  public static MenuMagneticContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuMagneticContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuMagneticContactFragmentBinding>inflateInternal(inflater, R.layout.menu_magnetic_contact_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MenuMagneticContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached (attachToRoot false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuMagneticContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuMagneticContactFragmentBinding>inflateInternal(inflater, R.layout.menu_magnetic_contact_fragment, null, false, component);
  }

  public static MenuMagneticContactFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuMagneticContactFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from menu_magnetic_contact_fragment.
    return (MenuMagneticContactFragmentBinding)bind(component, view, R.layout.menu_magnetic_contact_fragment);
  }
}
