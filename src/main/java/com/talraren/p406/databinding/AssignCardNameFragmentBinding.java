/*
 * Declares the typed view fields and the bindable view model for the assign-card-name layout, and
 * leaves setViewModel and the update logic to a subclass. The static inflate and bind overloads
 * pick the assign_card_name_fragment layout and a binding component, defaulting to
 * DataBindingUtil.getDefaultComponent. They then delegate to ViewDataBinding, which produces the
 * concrete binding for that layout.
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
import com.talraren.p406.wizard.devices.cards.AssignCardNameViewModel;

public abstract class AssignCardNameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final RealtimeBlurView blurview;

  @NonNull
  public final TalrarenEditText etDeviceName;

  @NonNull
  public final TextView message;

  /**
   * Written by the subclass's setViewModel, which also marks the bindings dirty; getViewModel
   * returns null until one is set.
   */
  @Bindable
  protected AssignCardNameViewModel mViewModel;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks; the view arguments
   * come from the slot array built when the layout is mapped.
   */
  protected AssignCardNameFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      RealtimeBlurView blurview, TalrarenEditText etDeviceName, TextView message,
      StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.blurview = blurview;
    this.etDeviceName = etDeviceName;
    this.message = message;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AssignCardNameViewModel viewModel);

  @Nullable
  public AssignCardNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AssignCardNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree that is not attached to any parent, using the default component; the caller
    // adds the root where needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssignCardNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssignCardNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates assign_card_name_fragment and binds it; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<AssignCardNameFragmentBinding>inflateInternal(inflater, R.layout.assign_card_name_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AssignCardNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<AssignCardNameFragmentBinding>inflateInternal(inflater, R.layout.assign_card_name_fragment, null, false, component);
  }

  @NonNull
  public static AssignCardNameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssignCardNameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout resource on the given view, and
    // the result is cast to this type.
    return (AssignCardNameFragmentBinding)bind(component, view, R.layout.assign_card_name_fragment);
  }
}
