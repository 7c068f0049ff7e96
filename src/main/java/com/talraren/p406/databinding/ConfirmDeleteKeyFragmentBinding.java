/*
 * Holds the views of the confirm_delete_key_fragment layout: an animation, two blur views, a
 * confirm button and the message. It also holds the nested toolbar binding and a bindable
 * view-model slot. The static inflate overloads build the binding from that layout, and the bind
 * overloads wrap a view already inflated from it, while subclasses implement setViewModel.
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
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.ConfirmDeleteKeyViewModel;

public abstract class ConfirmDeleteKeyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final RealtimeBlurView blurview;

  @NonNull
  public final TalrarenButton btnConfirm;

  @NonNull
  public final TextView message;

  /**
   * The toolbar is the binding of an included layout, not a plain view.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Written only through the subclass's setViewModel, so getViewModel returns null until then.
   */
  @Bindable
  protected ConfirmDeleteKeyViewModel mViewModel;

  protected ConfirmDeleteKeyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      RealtimeBlurView blurview, TalrarenButton btnConfirm, TextView message, StepToolbarBinding toolbar) {
    // The views arrive already located, and the constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.blurview = blurview;
    this.btnConfirm = btnConfirm;
    this.message = message;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ConfirmDeleteKeyViewModel viewModel);

  @Nullable
  public ConfirmDeleteKeyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConfirmDeleteKeyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDeleteKeyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmDeleteKeyFragmentBinding>inflateInternal(inflater, R.layout.confirm_delete_key_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmDeleteKeyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDeleteKeyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout params from the layout file are not resolved against any
    // container.
    return ViewDataBinding.<ConfirmDeleteKeyFragmentBinding>inflateInternal(inflater, R.layout.confirm_delete_key_fragment, null, false, component);
  }

  public static ConfirmDeleteKeyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmDeleteKeyFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, and the result is
    // cast to this type.
    return (ConfirmDeleteKeyFragmentBinding)bind(component, view, R.layout.confirm_delete_key_fragment);
  }
}
