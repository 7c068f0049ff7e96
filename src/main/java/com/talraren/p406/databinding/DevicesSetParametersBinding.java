/*
 * Declares the binding for the devices_set_parameters layout. It exposes public handles to a
 * Lottie progress animation, three text views and the included toolbar and progress bindings, and
 * holds the view model slot. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one, and those build the concrete
 * binding through ViewDataBinding. setViewModel is abstract, so the subclass decides which flags
 * and views it updates.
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
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.DevicesSetParametersViewModel;

public abstract class DevicesSetParametersBinding extends ViewDataBinding {
  /**
   * Lottie animation view that serves as the circular progress indicator in this layout.
   */
  @NonNull
  public final LottieAnimationView circularProgressbar;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtProgress;

  /**
   * Bindable view model that the subclass assigns in setViewModel and getViewModel returns.
   */
  @Bindable
  protected DevicesSetParametersViewModel mViewModel;

  protected DevicesSetParametersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView circularProgressbar, TextView message,
      StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar, TextView txtMessage,
      TextView txtProgress) {
    // The subclass passes in the views it resolved from the layout's tags. This constructor only
    // stores them, together with the count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressbar = circularProgressbar;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtMessage = txtMessage;
    this.txtProgress = txtProgress;
  }

  public abstract void setViewModel(@Nullable DevicesSetParametersViewModel viewModel);

  @Nullable
  public DevicesSetParametersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevicesSetParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is converted to DataBindingComponent inside of the method.
   */
  @NonNull
  @Deprecated
  public static DevicesSetParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.devices_set_parameters and returns the binding created for that layout.
    return ViewDataBinding.<DevicesSetParametersBinding>inflateInternal(inflater, R.layout.devices_set_parameters, root, attachToRoot, component);
  }

  @NonNull
  public static DevicesSetParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is converted to DataBindingComponent inside of the method.
   */
  @NonNull
  @Deprecated
  public static DevicesSetParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot leave the inflated view detached, with no parent
    // layout params.
    return ViewDataBinding.<DevicesSetParametersBinding>inflateInternal(inflater, R.layout.devices_set_parameters, null, false, component);
  }

  @NonNull
  public static DevicesSetParametersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is converted to DataBindingComponent inside of the method.
   */
  @Deprecated
  public static DevicesSetParametersBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from
    // devices_set_parameters.
    return (DevicesSetParametersBinding)bind(component, view, R.layout.devices_set_parameters);
  }
}
