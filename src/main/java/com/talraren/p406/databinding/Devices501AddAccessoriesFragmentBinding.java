/*
 * Declares the typed view fields and the view-model property of the add-accessories layout, along
 * with static inflate and bind entry points. The inflate and bind methods go through the data
 * binding library, which creates the concrete binding class for this layout. That class fills the
 * fields through the protected constructor and implements setViewModel.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.smartvoiceswitch.Devices501AddAccessoriesViewModel;

/**
 * Only subclasses can set the view references, and each one is final once the constructor runs.
 */
public abstract class Devices501AddAccessoriesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurview;

  @NonNull
  public final TalrarenButton btnCommandEnd;

  @NonNull
  public final TalrarenButton btnCommandWired;

  @NonNull
  public final FrameLayout layoutCommandWired;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  /**
   * Included layouts are exposed as their own bindings rather than as plain views.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected Devices501AddAccessoriesViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * tracking.
   */
  protected Devices501AddAccessoriesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blurview, TalrarenButton btnCommandEnd,
      TalrarenButton btnCommandWired, FrameLayout layoutCommandWired, ConstraintLayout mainContainer,
      TextView message, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurview = blurview;
    this.btnCommandEnd = btnCommandEnd;
    this.btnCommandWired = btnCommandWired;
    this.layoutCommandWired = layoutCommandWired;
    this.mainContainer = mainContainer;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and schedule a rebind; the views are updated later, not during
   * the call.
   */
  public abstract void setViewModel(@Nullable Devices501AddAccessoriesViewModel viewModel);

  @Nullable
  public Devices501AddAccessoriesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing a parent with attachToRoot false lets the root's layout params be resolved against
   * that parent without adding it.
   */
  @NonNull
  public static Devices501AddAccessoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Devices501AddAccessoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's resource and returns the binding created for it.
    return ViewDataBinding.<Devices501AddAccessoriesFragmentBinding>inflateInternal(inflater, R.layout.devices501_add_accessories_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Devices501AddAccessoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Devices501AddAccessoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against any container.
    return ViewDataBinding.<Devices501AddAccessoriesFragmentBinding>inflateInternal(inflater, R.layout.devices501_add_accessories_fragment, null, false, component);
  }

  /**
   * For a view that is already inflated from this layout; it creates or looks up the binding for
   * that view.
   */
  public static Devices501AddAccessoriesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Devices501AddAccessoriesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Devices501AddAccessoriesFragmentBinding)bind(component, view, R.layout.devices501_add_accessories_fragment);
  }
}
