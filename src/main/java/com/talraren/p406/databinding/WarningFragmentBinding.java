/*
 * Gives typed access to the views of the warning_fragment layout: a close image button, a confirm
 * button, the ConstraintLayout container, a message text and a title text. Each static inflate or
 * bind overload ends in ViewDataBinding with R.layout.warning_fragment, and the overloads without
 * a component argument pass DataBindingUtil's default component. The class declares no bound
 * variables, so callers only read or wire up the exposed views, for example by attaching click
 * listeners to btnClose and confirmBtn.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;

public abstract class WarningFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final TalrarenButton confirmBtn;

  @NonNull
  public final ConstraintLayout warn;

  @NonNull
  public final TextView warningMessage;

  @NonNull
  public final AppCompatTextView warningTitle;

  /**
   * A subclass finds the views in the inflated tree and passes them in here; _localFieldCount
   * tells ViewDataBinding how many observable slots to reserve.
   */
  protected WarningFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnClose, TalrarenButton confirmBtn, ConstraintLayout warn,
      TextView warningMessage, AppCompatTextView warningTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.confirmBtn = confirmBtn;
    this.warn = warn;
    this.warningMessage = warningMessage;
    this.warningTitle = warningTitle;
  }

  @NonNull
  public static WarningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WarningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding for it, which is why the
    // result can be typed as WarningFragmentBinding.
    return ViewDataBinding.<WarningFragmentBinding>inflateInternal(inflater, R.layout.warning_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WarningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WarningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the layout's root keeps no parent-derived layout
    // parameters.
    return ViewDataBinding.<WarningFragmentBinding>inflateInternal(inflater, R.layout.warning_fragment, null, false, component);
  }

  @NonNull
  public static WarningFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WarningFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a warning_fragment layout; binding a view from
    // another layout does not produce this type.
    return (WarningFragmentBinding)bind(component, view, R.layout.warning_fragment);
  }
}
