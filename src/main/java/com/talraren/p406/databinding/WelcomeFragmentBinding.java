/*
 * Gives typed access to the welcome_fragment layout: five TalrarenButtons, a LinearLayout menu
 * container, two text views and the nested binding of an included step toolbar. It also holds a
 * WelcomeFragmentViewModel_A001 that layout expressions read. The view model goes in through the
 * abstract setViewModel, which a subclass implements so that it can mark its state dirty and
 * schedule a rebind, and it comes back out through getViewModel. The static inflate and bind
 * overloads all resolve to ViewDataBinding with R.layout.welcome_fragment, and the overloads
 * without a component argument use DataBindingUtil's default component.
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

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;

public abstract class WelcomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnAssociate;

  @NonNull
  public final TalrarenButton btnCreate;

  @NonNull
  public final TalrarenButton btnLogout;

  @NonNull
  public final TalrarenButton btnManagePlant;

  @NonNull
  public final TalrarenButton btnUpdateDevice;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * A binding object for an included layout rather than a plain view, so its own views and
   * variables are reached through it.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected com.talraren.p406.welcome.WelcomeFragmentViewModel_A001 mViewModel;

  protected WelcomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TalrarenButton btnAssociate, TalrarenButton btnCreate, TalrarenButton btnLogout,
      TalrarenButton btnManagePlant, TalrarenButton btnUpdateDevice, LinearLayout menuContainer,
      TextView textView8, TextView textView9, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAssociate = btnAssociate;
    this.btnCreate = btnCreate;
    this.btnLogout = btnLogout;
    this.btnManagePlant = btnManagePlant;
    this.btnUpdateDevice = btnUpdateDevice;
    this.menuContainer = menuContainer;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so that the implementation can record the change in its dirty flags and pass the
   * model on to the included toolbar.
   */
  public abstract void setViewModel(@Nullable com.talraren.p406.welcome.WelcomeFragmentViewModel_A001 viewModel);

  @Nullable
  public com.talraren.p406.welcome.WelcomeFragmentViewModel_A001 getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for welcome_fragment; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<WelcomeFragmentBinding>inflateInternal(inflater, R.layout.welcome_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<WelcomeFragmentBinding>inflateInternal(inflater, R.layout.welcome_fragment, null, false, component);
  }

  @NonNull
  public static WelcomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a welcome_fragment layout.
    return (WelcomeFragmentBinding)bind(component, view, R.layout.welcome_fragment);
  }
}
