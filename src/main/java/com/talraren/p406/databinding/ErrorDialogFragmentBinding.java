/*
 * Holds typed references to the error dialog layout's eight views and its bindable
 * ErrorDialogModel, leaving setModel to a subclass. Every static inflate and bind overload ends in
 * either inflateInternal or bind against the error_dialog_fragment layout. The shorter overloads
 * supply DataBindingUtil's default component.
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

public abstract class ErrorDialogFragmentBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.github.mmin18.widget.RealtimeBlurView blurView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton btnClose;
  @NonNull
  public final TalrarenButton btnFirst;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView errorImage;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout errorLayout;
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
   * Only stores the view references. _localFieldCount is passed to the base class to size its
   * table of observed slots.
   */
  protected ErrorDialogFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull com.github.mmin18.widget.RealtimeBlurView blurView,
      @NonNull androidx.appcompat.widget.AppCompatImageButton btnClose,
      @NonNull TalrarenButton btnFirst, @NonNull androidx.appcompat.widget.AppCompatImageView errorImage,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout errorLayout,
      @NonNull TextView errorMessage, @NonNull AppCompatTextView errorTitle,
      @NonNull Toolbar errorToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.btnClose = btnClose;
    this.btnFirst = btnFirst;
    this.errorImage = errorImage;
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.errorToolbar = errorToolbar;
  }


  /**
   * The implementation shown in ErrorDialogFragmentBindingImpl stores the model, sets a dirty bit
   * and requests a rebind, so views update on the next binding pass rather than at once.
   */
  public abstract void setModel(@Nullable ErrorDialogModel Model);

  @Nullable
  public ErrorDialogModel getModel() {
    return mModel;
  }


  @NonNull
  public static ErrorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and therefore inflates without a parent, detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static ErrorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  @Deprecated
  public static ErrorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component is forwarded to inflateInternal, which inflates this specific layout and
    // returns its binding.
    return androidx.databinding.ViewDataBinding.<ErrorDialogFragmentBinding>inflateInternal(inflater, R.layout.error_dialog_fragment, root, attachToRoot, component);
  }


  @NonNull
  @Deprecated
  public static ErrorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot set to false inflates the view without adding it to any
    // parent.
    return androidx.databinding.ViewDataBinding.<ErrorDialogFragmentBinding>inflateInternal(inflater, R.layout.error_dialog_fragment, null, false, component);
  }


  @NonNull
  public static ErrorDialogFragmentBinding bind(@NonNull View view) {
    // The view passed in is expected to be the root of error_dialog_fragment.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @Nullable
  @Deprecated
  public static ErrorDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to this layout.
    return (ErrorDialogFragmentBinding)bind(component, view, R.layout.error_dialog_fragment);
  }
}
