/*
 * Declares the typed view holder for the choose-accessories layout. It exposes the animation, the
 * blur overlay, two buttons, a linear container and the included step toolbar binding, and keeps
 * the view model in a protected field. Static inflate and bind methods build an instance from the
 * layout resource. A concrete subclass resolves the views and implements setViewModel, so setting
 * the model triggers a rebind of the bound views and the toolbar.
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
import com.talraren.p406.wizard.devices.smartvoiceswitch.Devices501ChooseAccessoriesViewModel;

public abstract class Devices501ChooseAccessoriesFragmentBinding extends ViewDataBinding {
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

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected Devices501ChooseAccessoriesViewModel mViewModel;

  /**
   * Takes views the subclass has already located; _localFieldCount tells the base class how many
   * observable sources to keep listeners for.
   */
  protected Devices501ChooseAccessoriesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      TalrarenButton btnControlDevice, TalrarenButton btnRenameScenario, LinearLayout container,
      StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.btnControlDevice = btnControlDevice;
    this.btnRenameScenario = btnRenameScenario;
    this.container = container;
    this.toolbar = toolbar;
  }

  /**
   * The subclass implementation marks the model dirty, so the next rebind also hands it to the
   * included toolbar.
   */
  public abstract void setViewModel(@Nullable Devices501ChooseAccessoriesViewModel viewModel);

  /**
   * Null until setViewModel is first called or after null was set.
   */
  @Nullable
  public Devices501ChooseAccessoriesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Devices501ChooseAccessoriesFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so results match the deprecated overload when none is
    // configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Devices501ChooseAccessoriesFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned view itself.
    return ViewDataBinding.<Devices501ChooseAccessoriesFragmentBinding>inflateInternal(inflater, R.layout.devices501_choose_accessories_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Devices501ChooseAccessoriesFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Devices501ChooseAccessoriesFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<Devices501ChooseAccessoriesFragmentBinding>inflateInternal(inflater, R.layout.devices501_choose_accessories_fragment, null, false, component);
  }

  public static Devices501ChooseAccessoriesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Devices501ChooseAccessoriesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of creating a new one.
    return (Devices501ChooseAccessoriesFragmentBinding)bind(component, view, R.layout.devices501_choose_accessories_fragment);
  }
}
