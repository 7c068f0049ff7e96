/*
 * Declares the binding type for the energy load firmware-update layout. It exposes the root
 * container, two Lottie animation views, the blur overlay, two text views and two nested bindings
 * for included layouts. It also holds the view model field, whose setter a subclass supplies. Each
 * public view field is assigned once in the constructor from the views the subclass maps. The
 * inflate and bind helpers end in the library's inflateInternal or bind with
 * R.layout.energy_load_update_fw_fragment, using DataBindingUtil's default component when none is
 * given.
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

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.energyload.EnergyLoadUpdateFwViewModel;

public abstract class EnergyLoadUpdateFwFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final LottieAnimationView circularProgressbar;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  /**
   * Binding of the included step progress layout rather than a view, so its views are reached
   * through this object.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  /**
   * Binding of the included step_toolbar layout; its view model is set through its own
   * setViewModel, as the check-fw binding does.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView txtProgress;

  @Bindable
  protected EnergyLoadUpdateFwViewModel mViewModel;

  /**
   * The arguments come in the order a subclass passes them, after the count of observed fields it
   * tracks.
   */
  protected EnergyLoadUpdateFwFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      LottieAnimationView circularProgressbar, ConstraintLayout mainContainer, TextView message,
      StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar, TextView txtProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.circularProgressbar = circularProgressbar;
    this.mainContainer = mainContainer;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtProgress = txtProgress;
  }

  public abstract void setViewModel(@Nullable EnergyLoadUpdateFwViewModel viewModel);

  @Nullable
  public EnergyLoadUpdateFwViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static EnergyLoadUpdateFwFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnergyLoadUpdateFwFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EnergyLoadUpdateFwFragmentBinding>inflateInternal(inflater, R.layout.energy_load_update_fw_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EnergyLoadUpdateFwFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnergyLoadUpdateFwFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<EnergyLoadUpdateFwFragmentBinding>inflateInternal(inflater, R.layout.energy_load_update_fw_fragment, null, false, component);
  }

  public static EnergyLoadUpdateFwFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the firmware-update layout, because bind is given that layout id
   * and the result is cast to this type.
   */
  @Deprecated
  public static EnergyLoadUpdateFwFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EnergyLoadUpdateFwFragmentBinding)bind(component, view, R.layout.energy_load_update_fw_fragment);
  }
}
