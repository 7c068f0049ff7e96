/*
 * Declares the binding for the registration_field_name_fragment layout. It exposes the layout's
 * views and the included toolbar as final fields, assigned once by the constructor a subclass
 * calls, and holds a bindable view model. Static inflate and bind factories all target this
 * layout. The shorter overloads pass the default binding component.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenEditText;
import com.talraren.p406.utils.customviews.TalrarenEditTextMultiLine;
import com.talraren.p406.wizard.registrationproduct.registrationForm.RegistrationFieldNameViewModel;

public abstract class RegistrationFieldNameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * The layout carries two blur views, blur and blurview, each bound to its own field.
   */
  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final RealtimeBlurView blurview;

  /**
   * A multi-line and a single-line edit field are both present, each in its own field.
   */
  @NonNull
  public final TalrarenEditTextMultiLine etFieldMultiName;

  @NonNull
  public final TalrarenEditText etFieldName;

  @NonNull
  public final AppCompatTextView message;

  /**
   * A second text view beside message.
   */
  @NonNull
  public final AppCompatTextView messageRequired;

  /**
   * The included toolbar layout comes as its own binding rather than as a view.
   */
  @NonNull
  public final NewStepToolbarBinding toolbar;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected RegistrationFieldNameViewModel mViewModel;

  /**
   * Every view argument is stored as is; the subclass supplies them in this order from its mapped
   * bindings.
   */
  protected RegistrationFieldNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, RealtimeBlurView blur, RealtimeBlurView blurview, TalrarenEditTextMultiLine etFieldMultiName, TalrarenEditText etFieldName, AppCompatTextView message, AppCompatTextView messageRequired, NewStepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.blurview = blurview;
    this.etFieldMultiName = etFieldMultiName;
    this.etFieldName = etFieldName;
    this.message = message;
    this.messageRequired = messageRequired;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RegistrationFieldNameViewModel viewModel);

  @Nullable
  public RegistrationFieldNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RegistrationFieldNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationFieldNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the view is
    // also added to it.
    return ViewDataBinding.<RegistrationFieldNameFragmentBinding>inflateInternal(inflater, R.layout.registration_field_name_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationFieldNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationFieldNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the caller places the returned root.
    return ViewDataBinding.<RegistrationFieldNameFragmentBinding>inflateInternal(inflater, R.layout.registration_field_name_fragment, null, false, component);
  }

  @NonNull
  public static RegistrationFieldNameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationFieldNameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the cast to hold.
    return (RegistrationFieldNameFragmentBinding)bind(component, view, R.layout.registration_field_name_fragment);
  }
}
