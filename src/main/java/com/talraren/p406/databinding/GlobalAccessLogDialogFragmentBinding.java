/*
 * Holds typed references to the views of the global access log dialog and the view model bound to
 * them, and offers static factories that inflate that layout or attach to an existing view through
 * the data binding library. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which resolve
 * R.layout.global_access_log_dialog_fragment. A concrete subclass supplies setViewModel, which is
 * expected to store into mViewModel; getViewModel only reads that field back, so it returns null
 * until a view model is set.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.verifyplant.p436.GlobalAccessLogViewModel;

public abstract class GlobalAccessLogDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final TextView emptyLogText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView logListRecView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  /**
   * Binding of the included access log toolbar layout rather than a view, so its own views are
   * reached through this field.
   */
  @NonNull
  public final AccessLogToolbarBinding toolbar;

  @Bindable
  protected GlobalAccessLogViewModel mViewModel;

  /**
   * Receives views already looked up by a subclass; _localFieldCount tells the base class how many
   * observable local fields to track for change callbacks.
   */
  protected GlobalAccessLogDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blurView, TextView emptyLogText,
      LottieAnimationView loadingAnimation, RecyclerView logListRecView,
      ConstraintLayout mainContainer, TextView message, AccessLogToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.emptyLogText = emptyLogText;
    this.loadingAnimation = loadingAnimation;
    this.logListRecView = logListRecView;
    this.mainContainer = mainContainer;
    this.message = message;
    this.toolbar = toolbar;
  }

  /**
   * Left to the subclass, which is where dirty flags and rebinding for the new view model are
   * handled.
   */
  public abstract void setViewModel(@Nullable GlobalAccessLogViewModel viewModel);

  @Nullable
  public GlobalAccessLogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GlobalAccessLogDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalAccessLogDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root or attachToRoot false the caller must add the returned binding's root view
    // to a hierarchy itself.
    return ViewDataBinding.<GlobalAccessLogDialogFragmentBinding>inflateInternal(inflater, R.layout.global_access_log_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalAccessLogDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalAccessLogDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so no parent layout parameters apply until the
    // caller adds the root view.
    return ViewDataBinding.<GlobalAccessLogDialogFragmentBinding>inflateInternal(inflater, R.layout.global_access_log_dialog_fragment, null, false, component);
  }

  public static GlobalAccessLogDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalAccessLogDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (GlobalAccessLogDialogFragmentBinding)bind(component, view, R.layout.global_access_log_dialog_fragment);
  }
}
