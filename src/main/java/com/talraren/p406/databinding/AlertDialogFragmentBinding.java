/*
 * Declares the binding type for the alert_dialog_fragment layout. Its public final fields expose
 * the blur view, close button, action button, image, title, message, toolbar and root
 * ConstraintLayout, and an AlertCustomModel variable supplies their content. Each static inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.alert_dialog_fragment. setModel is left to a subclass.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.custompopup.AlertCustomModel;
import com.talraren.p406.utils.customviews.TalrarenButton;

/**
 * Binding for alert_dialog_fragment.xml, with a final field for each view that has an ID.
 */
public abstract class AlertDialogFragmentBinding extends ViewDataBinding {
  // variables
  @Nullable
  @Bindable
  protected AlertCustomModel mModel;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final TalrarenButton btnFirst;

  @NonNull
  public final AppCompatImageView errorImage;

  /**
   * This is the layout's root view, held at slot 0 of the implementation's bindings array.
   */
  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final AppCompatTextView errorTitle;

  @NonNull
  public final Toolbar errorToolbar;

  /**
   * The constructor only stores views that the subclass has already located. _localFieldCount
   * tells the base class how many observable fields it should track, and
   * AlertDialogFragmentBindingImpl passes 0.
   */
  protected AlertDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealtimeBlurView blurView, AppCompatImageButton btnClose, TalrarenButton btnFirst,
      AppCompatImageView errorImage, ConstraintLayout errorLayout, TextView errorMessage,
      AppCompatTextView errorTitle, Toolbar errorToolbar) {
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
   * AlertDialogFragmentBindingImpl stores the model, marks it dirty and requests a rebind, so the
   * views pick up its values on the next pass.
   */
  public abstract void setModel(@Nullable AlertCustomModel Model);

  @Nullable
  public AlertCustomModel getModel() {
    // Returns the last model that was set, or null if setModel has not been called.
    return mModel;
  }

  @NonNull
  public static AlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so any binding adapters registered on it apply to
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding typed by the layout ID.
    return ViewDataBinding.<AlertDialogFragmentBinding>inflateInternal(inflater, R.layout.alert_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root's layout params are not resolved against any
    // container, and the caller must add the view itself.
    return ViewDataBinding.<AlertDialogFragmentBinding>inflateInternal(inflater, R.layout.alert_dialog_fragment, null, false, component);
  }

  @NonNull
  public static AlertDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that was already inflated from alert_dialog_fragment, instead
    // of inflating a new one.
    return (AlertDialogFragmentBinding)bind(component, view, R.layout.alert_dialog_fragment);
  }
}
