/*
 * Gives typed access to the views of the assign_function_fragment layout and to the
 * AssignFunctionViewModel it displays. The final fields hold an animation view, a blur overlay,
 * two buttons, a container and the nested binding of an included step toolbar, and the constructor
 * sets each of them once. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, which returns the concrete subclass for that layout. That subclass implements
 * setViewModel. Callers inflate or bind first, then set the view model.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.AssignFunctionViewModel;

public abstract class AssignFunctionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final TalrarenButton btnControlDevice;

  @NonNull
  public final TalrarenButton btnRenameScenario;

  @NonNull
  public final LinearLayout container;

  /**
   * This is a child binding for an included layout rather than a View; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Only a subclass setViewModel writes this field. getViewModel returns whatever was set last,
   * which may be null.
   */
  @Bindable
  protected AssignFunctionViewModel mViewModel;

  protected AssignFunctionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, RealtimeBlurView blur, TalrarenButton btnControlDevice,
      TalrarenButton btnRenameScenario, LinearLayout container, StepToolbarBinding toolbar) {
    // _localFieldCount sizes the base class table of observed fields, so it must equal the number
    // of listener slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.btnControlDevice = btnControlDevice;
    this.btnRenameScenario = btnRenameScenario;
    this.container = container;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable AssignFunctionViewModel viewModel);

  @Nullable
  public AssignFunctionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AssignFunctionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssignFunctionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view
    // stays unattached.
    return ViewDataBinding.<AssignFunctionFragmentBinding>inflateInternal(inflater, R.layout.assign_function_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AssignFunctionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssignFunctionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout parameters.
    return ViewDataBinding.<AssignFunctionFragmentBinding>inflateInternal(inflater, R.layout.assign_function_fragment, null, false, component);
  }

  public static AssignFunctionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssignFunctionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated assign_function_fragment layout.
    return (AssignFunctionFragmentBinding)bind(component, view, R.layout.assign_function_fragment);
  }
}
