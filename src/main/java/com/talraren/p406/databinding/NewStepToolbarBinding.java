/*
 * Typed view binding for the new_step_toolbar layout. It exposes the layout's five image buttons,
 * two button containers and title as final fields, and offers static inflate and bind factories.
 * Every factory ends in the base class's inflateInternal or bind with R.layout.new_step_toolbar.
 * The non-deprecated overloads only add DataBindingUtil's default component. The concrete subclass
 * finds the views and passes them to the protected constructor.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public abstract class NewStepToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatImageButton btnConfirm;

  @NonNull
  public final AppCompatImageButton btnExit;

  @NonNull
  public final AppCompatImageButton btnNext;

  @NonNull
  public final LinearLayout leftBtnContainer;

  @NonNull
  public final LinearLayout rightBtnContainer;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The fields are final and set once here. _localFieldCount tells the base class how many
   * observable slots to track, and the concrete subclass passes 0 because nothing in this layout
   * is observed.
   */
  protected NewStepToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnBack, AppCompatImageButton btnClose, AppCompatImageButton btnConfirm,
      AppCompatImageButton btnExit, AppCompatImageButton btnNext, LinearLayout leftBtnContainer,
      LinearLayout rightBtnContainer, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.leftBtnContainer = leftBtnContainer;
    this.rightBtnContainer = rightBtnContainer;
    this.title = title;
  }

  @NonNull
  public static NewStepToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static NewStepToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the caller must add the
    // returned root view itself.
    return (NewStepToolbarBinding)ViewDataBinding.<NewStepToolbarBinding>inflateInternal(inflater, R.layout.new_step_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static NewStepToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static NewStepToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params derived
    // from a parent.
    return (NewStepToolbarBinding)ViewDataBinding.<NewStepToolbarBinding>inflateInternal(inflater, R.layout.new_step_toolbar, null, false, component);
  }

  @NonNull
  public static NewStepToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static NewStepToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated view, which is expected to be the root of new_step_toolbar rather
    // than any child of it.
    return (NewStepToolbarBinding)bind(component, view, R.layout.new_step_toolbar);
  }
}
