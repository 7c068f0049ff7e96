/*
 * Holds typed references to the devices_error_e130_fragment layout: an image, a constraint
 * container, a text view and the included toolbar binding. The static inflate and bind methods all
 * resolve through ViewDataBinding with this layout resource. The subclass fills the fields and
 * implements setViewModel, which stores the view model in the bindable field declared here.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.err.DevicesErrorE130ViewModel;

public abstract class DevicesErrorE130FragmentBinding extends ViewDataBinding {
  /**
   * This reference is only stored. No code shown here binds anything to the image, so the owner
   * sets its content.
   */
  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final ConstraintLayout llH130Top;

  /**
   * This is the binding of the included toolbar layout. Its views and view model are reached
   * through this object.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView txtE130Top;

  /**
   * Bindable so that observers of this binding are notified when it changes. getViewModel returns
   * it as stored, and it may be null.
   */
  @Bindable
  protected DevicesErrorE130ViewModel mViewModel;

  /**
   * Stores each reference exactly as passed. The subclass supplies them from its mapped slot
   * array, and _localFieldCount is the number of observed fields.
   */
  protected DevicesErrorE130FragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView img1, ConstraintLayout llH130Top,
      StepToolbarBinding toolbar, TextView txtE130Top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.llH130Top = llH130Top;
    this.toolbar = toolbar;
    this.txtE130Top = txtE130Top;
  }

  /**
   * The subclass implementation stores the view model, sets a dirty bit and requests a rebind.
   * Null is accepted.
   */
  public abstract void setViewModel(@Nullable DevicesErrorE130ViewModel viewModel);

  @Nullable
  public DevicesErrorE130ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesErrorE130FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root provides the parent, and the view is attached to it
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesErrorE130FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevicesErrorE130FragmentBinding>inflateInternal(inflater, R.layout.devices_error_e130_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesErrorE130FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesErrorE130FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the returned root has no parent layout
    // parameters until the caller adds it.
    return ViewDataBinding.<DevicesErrorE130FragmentBinding>inflateInternal(inflater, R.layout.devices_error_e130_fragment, null, false, component);
  }

  public static DevicesErrorE130FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesErrorE130FragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view of this layout. The cast depends on the layout resource mapping to
    // this binding type.
    return (DevicesErrorE130FragmentBinding)bind(component, view, R.layout.devices_error_e130_fragment);
  }
}
