/*
 * Holds typed references to the views of the devices_qr_code_tutorial_fragment layout, to three
 * nested bindings (toolbar, progress, and the configure_key_box_unique layout), and to the
 * tutorial view model. A subclass fills the fields through the constructor and implements
 * setViewModel to mark the model dirty and rebind. Each inflate and bind overload resolves to the
 * same layout id, and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.DevicesQrCodeTutorialViewModel;

public abstract class DevicesQrCodeTutorialFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included configure_key_box_unique layout; its views are reached through this
   * object.
   */
  @NonNull
  public final ConfigureKeyBoxUniqueBinding configureKeyBoxUniqueLayout;

  @NonNull
  public final LinearLayout linearDoNotShowAnymore;

  /**
   * Nested binding for the step progress layout, exposed under the name progress rather than
   * progressBar.
   */
  @NonNull
  public final StepProgressLayoutBinding progress;

  /**
   * A CheckBox whose checked state the subclass keeps two-way in step with the view model's
   * showTutorial value.
   */
  @NonNull
  public final CheckBox radioButtonEnvironmentsTutorial;

  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView tutorialMessage;

  /**
   * Set only through the subclass setter; stays null until a model is supplied.
   */
  @Bindable
  protected DevicesQrCodeTutorialViewModel mViewModel;

  protected DevicesQrCodeTutorialFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConfigureKeyBoxUniqueBinding configureKeyBoxUniqueLayout,
      LinearLayout linearDoNotShowAnymore, StepProgressLayoutBinding progress,
      CheckBox radioButtonEnvironmentsTutorial, StepToolbarBinding toolbar,
      TextView tutorialMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configureKeyBoxUniqueLayout = configureKeyBoxUniqueLayout;
    this.linearDoNotShowAnymore = linearDoNotShowAnymore;
    this.progress = progress;
    this.radioButtonEnvironmentsTutorial = radioButtonEnvironmentsTutorial;
    this.toolbar = toolbar;
    this.tutorialMessage = tutorialMessage;
  }

  /**
   * The views pick up a new model on the next binding pass, not during this call.
   */
  public abstract void setViewModel(@Nullable DevicesQrCodeTutorialViewModel viewModel);

  @Nullable
  public DevicesQrCodeTutorialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesQrCodeTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesQrCodeTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevicesQrCodeTutorialFragmentBinding>inflateInternal(inflater, R.layout.devices_qr_code_tutorial_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesQrCodeTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicesQrCodeTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates the view detached and without parent layout params.
    return ViewDataBinding.<DevicesQrCodeTutorialFragmentBinding>inflateInternal(inflater, R.layout.devices_qr_code_tutorial_fragment, null, false, component);
  }

  public static DevicesQrCodeTutorialFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicesQrCodeTutorialFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a devices_qr_code_tutorial_fragment layout.
    return (DevicesQrCodeTutorialFragmentBinding)bind(component, view, R.layout.devices_qr_code_tutorial_fragment);
  }
}
