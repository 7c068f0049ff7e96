/*
 * Declares the typed view holder for the assign-name scene layout. Public final fields expose the
 * inflated views and two included step bindings, a protected field holds the view model, and
 * static inflate and bind methods build an instance from the layout resource. A concrete subclass
 * resolves the views and passes them to the constructor. It also implements setViewModel, so that
 * changing the model schedules a rebind. Callers get an instance only through these static
 * methods, then set the view model before the views show its data.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenEditText;
import com.talraren.p406.wizard.devices.smartvoiceswitch.Devices501AssignNameSceneViewModel;

public abstract class Devices501AssignNameSceneFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final RealtimeBlurView blurview;

  @NonNull
  public final TextView etError;

  @NonNull
  public final TalrarenEditText etScenarioDeviceName;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected Devices501AssignNameSceneViewModel mViewModel;

  /**
   * Receives views the subclass has already located in the layout; _localFieldCount is the number
   * of observable sources the subclass tracks, which the base class keeps listeners for.
   */
  protected Devices501AssignNameSceneFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      RealtimeBlurView blurview, TextView etError, TalrarenEditText etScenarioDeviceName,
      TextView message, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.blurview = blurview;
    this.etError = etError;
    this.etScenarioDeviceName = etScenarioDeviceName;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * The subclass implementation also marks the binding dirty and requests a rebind; storing the
   * field alone would leave the views unchanged.
   */
  public abstract void setViewModel(@Nullable Devices501AssignNameSceneViewModel viewModel);

  /**
   * Returns whatever setViewModel last received: null before the first call or after null was set.
   */
  @Nullable
  public Devices501AssignNameSceneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Devices501AssignNameSceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this overload and the deprecated one give the same
    // result when no component is configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Devices501AssignNameSceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<Devices501AssignNameSceneFragmentBinding>inflateInternal(inflater, R.layout.devices501_assign_name_scene_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Devices501AssignNameSceneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Devices501AssignNameSceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Devices501AssignNameSceneFragmentBinding>inflateInternal(inflater, R.layout.devices501_assign_name_scene_fragment, null, false, component);
  }

  public static Devices501AssignNameSceneFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Devices501AssignNameSceneFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Devices501AssignNameSceneFragmentBinding)bind(component, view, R.layout.devices501_assign_name_scene_fragment);
  }
}
