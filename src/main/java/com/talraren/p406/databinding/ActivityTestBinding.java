/*
 * Abstract binding for the activity_test layout: it holds the layout's buttons, spinner and switch
 * and a TestActivityViewModel variable, while a concrete subclass supplies setModel and the
 * binding logic. Every static inflate and bind method passes the layout id to ViewDataBinding, and
 * the overloads without a component use DataBindingUtil's default one.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.test.TestActivityViewModel;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final Button expireToken;

  @NonNull
  public final Spinner plantSpinner;

  @NonNull
  public final Switch readBackupAtLogin;

  @NonNull
  public final Button saveBackupOnDisk;

  @NonNull
  public final Button testHmac;

  @NonNull
  public final Button workAll;

  @NonNull
  public final Button workAmbient;

  @NonNull
  public final Button workConfDoc;

  @NonNull
  public final Button workGreen;

  @NonNull
  public final Button workMesh;

  @NonNull
  public final Button workWifi;

  @NonNull
  public final Button workWired;

  /**
   * Set only through the subclass's setModel, and null until then, which getModel passes on.
   */
  @Bindable
  protected TestActivityViewModel mModel;

  /**
   * Views arrive in the order the generated subclass takes them from its bindings array;
   * _localFieldCount is the number of observables it watches.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount, Button expireToken, Spinner plantSpinner, Switch readBackupAtLogin, Button saveBackupOnDisk, Button testHmac, Button workAll, Button workAmbient, Button workConfDoc, Button workGreen, Button workMesh, Button workWifi, Button workWired) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expireToken = expireToken;
    this.plantSpinner = plantSpinner;
    this.readBackupAtLogin = readBackupAtLogin;
    this.saveBackupOnDisk = saveBackupOnDisk;
    this.testHmac = testHmac;
    this.workAll = workAll;
    this.workAmbient = workAmbient;
    this.workConfDoc = workConfDoc;
    this.workGreen = workGreen;
    this.workMesh = workMesh;
    this.workWifi = workWifi;
    this.workWired = workWired;
  }

  public abstract void setModel(@Nullable TestActivityViewModel model);

  @Nullable
  public TestActivityViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params for the inflated top view, and attachToRoot
    // decides whether the view is also added to it.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so layout_ attributes on the top view are not applied.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the activity_test layout; the cast gives back this binding type.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
