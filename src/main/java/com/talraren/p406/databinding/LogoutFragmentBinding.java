/*
 * Defines the public binding type for R.layout.logout_fragment. It exposes a TalrarenButton and a
 * nested StepToolbarBinding for an included layout, and it holds a LogoutViewModel. The concrete
 * subclass finds the button and the included binding and passes both to the protected constructor.
 * The static inflate and bind overloads produce that subclass, and the overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.login.LogoutViewModel;
import com.talraren.p406.utils.customviews.TalrarenButton;

public abstract class LogoutFragmentBinding extends ViewDataBinding {
  /**
   * Final view field filled from the subclass's mapped views.
   */
  @NonNull
  public final TalrarenButton btnConfirm;

  /**
   * The binding of the included step_toolbar layout, not a plain view. The concrete subclass
   * forwards the model, lifecycle owner and invalidation to it.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected LogoutViewModel mViewModel;

  /**
   * The base class is set up first. The button and the toolbar binding are then stored so that
   * subclass code can rely on them being present.
   */
  protected LogoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TalrarenButton btnConfirm, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable LogoutViewModel viewModel);

  @Nullable
  public LogoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LogoutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component together with the given parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogoutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.logout_fragment and returns the binding made for it, with the included
    // toolbar already bound.
    return ViewDataBinding.<LogoutFragmentBinding>inflateInternal(inflater, R.layout.logout_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LogoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogoutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LogoutFragmentBinding>inflateInternal(inflater, R.layout.logout_fragment, null, false, component);
  }

  @NonNull
  public static LogoutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogoutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast rejects views that were not inflated from logout_fragment.
    return (LogoutFragmentBinding)bind(component, view, R.layout.logout_fragment);
  }
}
