/*
 * Holds typed references to the two-option error dialog's six views, including two buttons, and
 * its bindable ErrorDialogModel, with setModel left to a subclass. Every static inflate and bind
 * overload ends in either inflateInternal or bind against the error_two_options_dialog_fragment
 * layout. The shorter overloads use DataBindingUtil's default component.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.utils.error.ErrorDialogModel;

public abstract class ErrorTwoOptionsDialogFragmentBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton btnClose;
  @NonNull
  public final com.talraren.p406.utils.customviews.TalrarenButton btnFirst;
  @NonNull
  public final TalrarenButton btnSecond;
  @NonNull
  public final TextView errorMessage;
  @NonNull
  public final AppCompatTextView errorTitle;
  @NonNull
  public final Toolbar errorToolbar;

  // variables
  @Bindable
  protected ErrorDialogModel mModel;

  /**
   * Only stores the view references and passes the observed-slot count to the base class.
   */
  protected ErrorTwoOptionsDialogFragmentBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount,
      @NonNull androidx.appcompat.widget.AppCompatImageButton btnClose,
      @NonNull com.talraren.p406.utils.customviews.TalrarenButton btnFirst,
      @NonNull TalrarenButton btnSecond, @NonNull TextView errorMessage,
      @NonNull AppCompatTextView errorTitle, @NonNull Toolbar errorToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.errorToolbar = errorToolbar;
  }


  /**
   * Subclasses store the model and schedule a rebind.
   */
  public abstract void setModel(@Nullable ErrorDialogModel Model);

  @Nullable
  public ErrorDialogModel getModel() {
    return mModel;
  }


  @NonNull
  public static ErrorTwoOptionsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the result is detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static ErrorTwoOptionsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  @Deprecated
  public static ErrorTwoOptionsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Forwards the component to inflateInternal together with this layout's resource id.
    return androidx.databinding.ViewDataBinding.<ErrorTwoOptionsDialogFragmentBinding>inflateInternal(inflater, R.layout.error_two_options_dialog_fragment, root, attachToRoot, component);
  }


  @NonNull
  @Deprecated
  public static ErrorTwoOptionsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot set to false inflates without attaching the view.
    return androidx.databinding.ViewDataBinding.<ErrorTwoOptionsDialogFragmentBinding>inflateInternal(inflater, R.layout.error_two_options_dialog_fragment, null, false, component);
  }


  @NonNull
  public static ErrorTwoOptionsDialogFragmentBinding bind(@NonNull View view) {
    // The view is expected to be this layout's root.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @Nullable
  @Deprecated
  public static ErrorTwoOptionsDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to
    // error_two_options_dialog_fragment.
    return (ErrorTwoOptionsDialogFragmentBinding)bind(component, view, R.layout.error_two_options_dialog_fragment);
  }
}
