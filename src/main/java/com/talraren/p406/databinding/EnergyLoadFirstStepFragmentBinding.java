/*
 * Declares the binding type for the energy load first-step layout. It holds the animation view,
 * the blur overlay and the view model field, and leaves setViewModel to a concrete subclass. Every
 * static inflate and bind method ends in the library's inflateInternal or bind with
 * R.layout.energy_load_first_step_fragment. The overloads without a component pass
 * DataBindingUtil's default component.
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

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.energyload.EnergyLoadFirstStepViewModel;

public abstract class EnergyLoadFirstStepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @Bindable
  protected EnergyLoadFirstStepViewModel mViewModel;

  /**
   * _localFieldCount goes to the library base class as the number of observed fields the subclass
   * tracks.
   */
  protected EnergyLoadFirstStepFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
  }

  public abstract void setViewModel(@Nullable EnergyLoadFirstStepViewModel viewModel);

  @Nullable
  public EnergyLoadFirstStepViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static EnergyLoadFirstStepFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnergyLoadFirstStepFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<EnergyLoadFirstStepFragmentBinding>inflateInternal(inflater, R.layout.energy_load_first_step_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EnergyLoadFirstStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static EnergyLoadFirstStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EnergyLoadFirstStepFragmentBinding>inflateInternal(inflater, R.layout.energy_load_first_step_fragment, null, false, component);
  }

  public static EnergyLoadFirstStepFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the first-step layout, because bind is given that layout id and
   * the result is cast to this type.
   */
  @Deprecated
  public static EnergyLoadFirstStepFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EnergyLoadFirstStepFragmentBinding)bind(component, view, R.layout.energy_load_first_step_fragment);
  }
}
