/*
 * Declares typed view handles and a view-model slot for the register_product_fields_fragment
 * layout, and leaves setViewModel and the binding logic to a subclass. The constructor only stores
 * the views it is handed. Every static inflate and bind overload ends in ViewDataBinding with that
 * layout id, using DataBindingUtil's default component when the caller gives none. The included
 * layouts appear as their own binding objects, progressBar and toolbar, and their views are
 * reached through them.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.registrationproduct.registrationForm.RegisterProductFieldsViewModel;

public abstract class RegisterProductFieldsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final LinearLayout containerFieldsList;

  @NonNull
  public final RecyclerView fieldsList;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final NewStepToolbarBinding toolbar;

  /**
   * Stays null until a subclass's setViewModel stores a model. getViewModel returns this field as
   * is.
   */
  @Bindable
  protected RegisterProductFieldsViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to the base class. Each view must already be located,
   * since every handle is stored final.
   */
  protected RegisterProductFieldsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur,
      LinearLayout containerFieldsList, RecyclerView fieldsList, AppCompatTextView message,
      StepProgressLayoutBinding progressBar, NewStepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.containerFieldsList = containerFieldsList;
    this.fieldsList = fieldsList;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RegisterProductFieldsViewModel viewModel);

  @Nullable
  public RegisterProductFieldsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RegisterProductFieldsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterProductFieldsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterProductFieldsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterProductFieldsFragmentBinding>inflateInternal(inflater, R.layout.register_product_fields_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RegisterProductFieldsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegisterProductFieldsFragmentBinding>inflateInternal(inflater, R.layout.register_product_fields_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one. The layout id
   * tells the base class which binding to build.
   */
  public static RegisterProductFieldsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterProductFieldsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RegisterProductFieldsFragmentBinding)bind(component, view, R.layout.register_product_fields_fragment);
  }
}
