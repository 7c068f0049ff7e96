/*
 * Declares the view fields and the view-model slot for the
 * crono_accessories_configuration_fragment layout, and leaves setViewModel to the subclass that
 * performs the binding. The static inflate and bind methods create an instance or attach one to an
 * existing view. The variants without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take it explicitly.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.cronoaccessories.CronoAccessoriesConfigurationViewModel;

public abstract class CronoAccessoriesConfigurationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final LottieAnimationView circularProgressbar;

  @NonNull
  public final AppCompatImageView imgDfu;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageSubheader;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView txtProgress;

  @Bindable
  protected CronoAccessoriesConfigurationViewModel mViewModel;

  /**
   * Receives views already cast from the mapped tree. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected CronoAccessoriesConfigurationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      LottieAnimationView circularProgressbar, AppCompatImageView imgDfu, TextView message,
      TextView messageSubheader, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar,
      TextView txtProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.circularProgressbar = circularProgressbar;
    this.imgDfu = imgDfu;
    this.message = message;
    this.messageSubheader = messageSubheader;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtProgress = txtProgress;
  }

  public abstract void setViewModel(@Nullable CronoAccessoriesConfigurationViewModel ViewModel);

  @Nullable
  public CronoAccessoriesConfigurationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CronoAccessoriesConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CronoAccessoriesConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CronoAccessoriesConfigurationFragmentBinding>inflateInternal(inflater, R.layout.crono_accessories_configuration_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CronoAccessoriesConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CronoAccessoriesConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CronoAccessoriesConfigurationFragmentBinding>inflateInternal(inflater, R.layout.crono_accessories_configuration_fragment, null, false, component);
  }

  public static CronoAccessoriesConfigurationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CronoAccessoriesConfigurationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, found by the layout id.
    return (CronoAccessoriesConfigurationFragmentBinding)bind(component, view, R.layout.crono_accessories_configuration_fragment);
  }
}
