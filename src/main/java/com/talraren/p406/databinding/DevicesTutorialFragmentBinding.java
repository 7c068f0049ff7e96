/*
 * Abstract binding for the devices_tutorial_fragment layout, holding the do-not-show checkbox, the
 * animation view, the message text and the binding of an included toolbar layout. It declares no
 * variables. The inflate and bind methods pass the layout id to ViewDataBinding, using
 * DataBindingUtil's default component unless one is given.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.talraren.p406.R;

public abstract class DevicesTutorialFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkDoNotShowAnymore;

  /**
   * An included layout gets its own binding, so the toolbar's views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final NewStepToolbarBinding toolbar;

  @NonNull
  public final LottieAnimationView tutorialLottie;

  @NonNull
  public final TextView tutorialMessage;

  /**
   * Filled by the generated subclass from the views that mapBindings found.
   */
  protected DevicesTutorialFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkDoNotShowAnymore, NewStepToolbarBinding toolbar, LottieAnimationView tutorialLottie,
      TextView tutorialMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkDoNotShowAnymore = checkDoNotShowAnymore;
    this.toolbar = toolbar;
    this.tutorialLottie = tutorialLottie;
    this.tutorialMessage = tutorialMessage;
  }

  @NonNull
  public static DevicesTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies the top view's layout params, and attachToRoot decides
    // whether the view is also added to it.
    return ViewDataBinding.<DevicesTutorialFragmentBinding>inflateInternal(inflater, R.layout.devices_tutorial_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the top view's layout_ attributes are ignored until it is
    // added somewhere.
    return ViewDataBinding.<DevicesTutorialFragmentBinding>inflateInternal(inflater, R.layout.devices_tutorial_fragment, null, false, component);
  }

  @NonNull
  public static DevicesTutorialFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesTutorialFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DevicesTutorialFragmentBinding)bind(component, view, R.layout.devices_tutorial_fragment);
  }
}
