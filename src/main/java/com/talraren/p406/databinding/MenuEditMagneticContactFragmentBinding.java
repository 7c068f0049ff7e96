/*
 * Declares the views and the view-model slot for the edit-magnetic-contact menu layout, plus
 * static factories that either inflate menu_edit_magnetic_contact_fragment or bind an already
 * inflated view. Every factory ends in ViewDataBinding.inflateInternal or bind with that layout
 * id, using the default binding component when none is passed; a concrete subclass supplies
 * setViewModel and hands in the located views.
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

public abstract class MenuEditMagneticContactFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnDelete;

  @NonNull
  public final TalrarenButton btnRename;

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
   * Written by the subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected MenuMagneticContactViewModel mViewModel;

  /**
   * _localFieldCount tells the base how many observable fields the subclass tracks; the views
   * arrive already located by the subclass.
   */
  protected MenuEditMagneticContactFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenButton btnDelete, TalrarenButton btnRename,
      LinearLayout mainContainer, TextView message, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnRename = btnRename;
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
  public static MenuEditMagneticContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuEditMagneticContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuEditMagneticContactFragmentBinding>inflateInternal(inflater, R.layout.menu_edit_magnetic_contact_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MenuEditMagneticContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuEditMagneticContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuEditMagneticContactFragmentBinding>inflateInternal(inflater, R.layout.menu_edit_magnetic_contact_fragment, null, false, component);
  }

  public static MenuEditMagneticContactFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuEditMagneticContactFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from menu_edit_magnetic_contact_fragment.
    return (MenuEditMagneticContactFragmentBinding)bind(component, view, R.layout.menu_edit_magnetic_contact_fragment);
  }
}
