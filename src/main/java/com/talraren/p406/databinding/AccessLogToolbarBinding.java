/*
 * Binds the access_log_toolbar layout: six image buttons split across a left and a right
 * LinearLayout, plus a bindable AccessLogWizardViewModel that layout expressions can read.
 * Inflation and binding all run through ViewDataBinding with the toolbar layout id. They use
 * DataBindingUtil's default component unless one is passed to a deprecated overload. The view
 * model is set through the abstract setViewModel, and getViewModel returns whatever mViewModel
 * holds.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.generic.AccessLogWizardViewModel;

public abstract class AccessLogToolbarBinding extends ViewDataBinding {
  @Bindable
  protected AccessLogWizardViewModel mViewModel;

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
  public final AppCompatImageButton btnShare;

  @NonNull
  public final LinearLayout leftBtnContainer;

  @NonNull
  public final LinearLayout rightBtnContainer;

  /**
   * The views arrive already looked up from the inflated layout. Each is kept in a final field, so
   * a binding stays tied to the view tree it was created for.
   */
  protected AccessLogToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnBack, AppCompatImageButton btnClose,
      AppCompatImageButton btnConfirm, AppCompatImageButton btnExit, AppCompatImageButton btnNext,
      AppCompatImageButton btnShare, LinearLayout leftBtnContainer,
      LinearLayout rightBtnContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.btnShare = btnShare;
    this.leftBtnContainer = leftBtnContainer;
    this.rightBtnContainer = rightBtnContainer;
  }

  /**
   * Abstract here, so what is stored and whether the layout updates depend on the subclass. The
   * argument may be null.
   */
  public abstract void setViewModel(@Nullable AccessLogWizardViewModel viewModel);

  @Nullable
  public AccessLogWizardViewModel getViewModel() {
    // Returns null until a view model has been stored.
    return mViewModel;
  }

  @NonNull
  public static AccessLogToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessLogToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessLogToolbarBinding>inflateInternal(inflater, R.layout.access_log_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static AccessLogToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessLogToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving the toolbar detached for the
    // caller to place.
    return ViewDataBinding.<AccessLogToolbarBinding>inflateInternal(inflater, R.layout.access_log_toolbar, null, false, component);
  }

  @NonNull
  public static AccessLogToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessLogToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccessLogToolbarBinding)bind(component, view, R.layout.access_log_toolbar);
  }
}
