/*
 * Typed binding for the options_fragment layout. It holds the layout's Lottie animation, five
 * TalrarenButton actions, two linear layouts, four text views, the toolbar's binding and a
 * bindable OptionsViewModel. Static inflate and bind factories lead to the base class's
 * inflateInternal or bind with R.layout.options_fragment, and the non-deprecated ones use the
 * default component. A subclass supplies setViewModel and passes the resolved views to the
 * protected constructor.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.talraren.p406.R;
import com.talraren.p406.home.OptionsViewModel;
import com.talraren.p406.utils.customviews.TalrarenButton;

public abstract class OptionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TalrarenButton btnAssociatePlant;

  @NonNull
  public final TalrarenButton btnLogout;

  @NonNull
  public final TalrarenButton btnManagePlant;

  @NonNull
  public final TalrarenButton btnNewPlant;

  @NonNull
  public final TalrarenButton btnUpdateDevice;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView textView11;

  /**
   * This is the toolbar layout's binding object, not a view, so its views are reached through its
   * own fields.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView userName;

  @Bindable
  protected OptionsViewModel mViewModel;

  /**
   * All fields are final and assigned once here in parameter order. _localFieldCount sets how many
   * observable slots the base class tracks.
   */
  protected OptionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TalrarenButton btnAssociatePlant, TalrarenButton btnLogout,
      TalrarenButton btnManagePlant, TalrarenButton btnNewPlant, TalrarenButton btnUpdateDevice,
      LinearLayout linearLayout5, LinearLayout menuContainer, TextView message,
      TextView privacyPolicy, TextView textView11, StepToolbarBinding toolbar, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.btnAssociatePlant = btnAssociatePlant;
    this.btnLogout = btnLogout;
    this.btnManagePlant = btnManagePlant;
    this.btnNewPlant = btnNewPlant;
    this.btnUpdateDevice = btnUpdateDevice;
    this.linearLayout5 = linearLayout5;
    this.menuContainer = menuContainer;
    this.message = message;
    this.privacyPolicy = privacyPolicy;
    this.textView11 = textView11;
    this.toolbar = toolbar;
    this.userName = userName;
  }

  /**
   * The concrete subclass decides how the model is stored and bound.
   */
  public abstract void setViewModel(@Nullable OptionsViewModel viewModel);

  @Nullable
  public OptionsViewModel getViewModel() {
    // May be null until a model is set, and reading it starts no binding.
    return mViewModel;
  }

  @NonNull
  public static OptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static OptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends layout params and the caller adds the view.
    return (OptionsFragmentBinding)ViewDataBinding.<OptionsFragmentBinding>inflateInternal(inflater, R.layout.options_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static OptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root is inflated detached and without layout params from a
    // parent.
    return (OptionsFragmentBinding)ViewDataBinding.<OptionsFragmentBinding>inflateInternal(inflater, R.layout.options_fragment, null, false, component);
  }

  @NonNull
  public static OptionsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static OptionsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated options_fragment layout.
    return (OptionsFragmentBinding)bind(component, view, R.layout.options_fragment);
  }
}
