/*
 * Declares the view fields and the model slot for the helper_dialog_fragment layout, plus static
 * factories that inflate that layout or bind an existing view tree to it. The model is held in
 * mModel, which is written through the abstract setModel; getModel simply returns the last value
 * set, or null before any call. Inflate overloads without a component use DataBindingUtil's
 * default, and every path ends in inflateInternal or bind with the same layout id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.helper.HelperDialogModel;

public abstract class HelperDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatImageView helperImage;

  @NonNull
  public final TextView helperMessage;

  @NonNull
  public final AppCompatTextView helperTitle;

  @NonNull
  public final Toolbar helperToolbar;

  @Bindable
  protected HelperDialogModel mModel;

  protected HelperDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnClose, AppCompatImageView helperImage, TextView helperMessage,
      AppCompatTextView helperTitle, Toolbar helperToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.helperImage = helperImage;
    this.helperMessage = helperMessage;
    this.helperTitle = helperTitle;
    this.helperToolbar = helperToolbar;
  }

  /**
   * The implementation in HelperDialogFragmentBindingImpl stores the model and schedules a rebind
   * rather than updating the views during the call.
   */
  public abstract void setModel(@Nullable HelperDialogModel model);

  @Nullable
  public HelperDialogModel getModel() {
    return mModel;
  }

  @NonNull
  public static HelperDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelperDialogFragmentBinding>inflateInternal(inflater, R.layout.helper_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HelperDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelperDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is detached and the caller must attach
    // it itself.
    return ViewDataBinding.<HelperDialogFragmentBinding>inflateInternal(inflater, R.layout.helper_dialog_fragment, null, false, component);
  }

  public static HelperDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelperDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HelperDialogFragmentBinding)bind(component, view, R.layout.helper_dialog_fragment);
  }
}
