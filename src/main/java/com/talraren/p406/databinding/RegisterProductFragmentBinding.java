/*
 * Holds typed handles for the register_product_fragment layout: three text views, plus the
 * included toolbar and step progress bindings. It also has a slot for the view model, whose setter
 * a subclass supplies. Every static inflate and bind overload ends in ViewDataBinding with that
 * layout id, and DataBindingUtil's default component is used when the caller gives none.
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

import com.talraren.p406.R;
import com.talraren.p406.wizard.registrationproduct.startingPage.RegisterProductViewModel;

public abstract class RegisterProductFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final AppCompatTextView registrationLinkInfo;

  @NonNull
  public final AppCompatTextView registrationProductDescription;

  @NonNull
  public final NewStepToolbarBinding toolbar;

  /**
   * Stays null until a subclass's setViewModel stores a model. getViewModel returns this field
   * directly.
   */
  @Bindable
  protected RegisterProductViewModel mViewModel;

  /**
   * Only stores the views it is handed, which must already be located. _localFieldCount goes to
   * the base class unchanged.
   */
  protected RegisterProductFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView message, StepProgressLayoutBinding progressBar,
      AppCompatTextView registrationLinkInfo, AppCompatTextView registrationProductDescription,
      NewStepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.progressBar = progressBar;
    this.registrationLinkInfo = registrationLinkInfo;
    this.registrationProductDescription = registrationProductDescription;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RegisterProductViewModel viewModel);

  @Nullable
  public RegisterProductViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RegisterProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterProductFragmentBinding>inflateInternal(inflater, R.layout.register_product_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RegisterProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegisterProductFragmentBinding>inflateInternal(inflater, R.layout.register_product_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating one. The layout id lets
   * the base class build the matching binding.
   */
  public static RegisterProductFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterProductFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RegisterProductFragmentBinding)bind(component, view, R.layout.register_product_fragment);
  }
}
