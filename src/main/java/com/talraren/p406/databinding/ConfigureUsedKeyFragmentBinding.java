/*
 * Holds the views of the configure_used_key_fragment layout and the bindable view-model slot for
 * the used-key screen. The static inflate overloads pass that layout id to inflateInternal, and
 * the bind overloads attach to a view that is already inflated. Concrete subclasses implement
 * setViewModel.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.ConfigureUsedKeyViewModel;

public abstract class ConfigureUsedKeyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurview;

  @NonNull
  public final TalrarenButton btnDelete;

  @NonNull
  public final TalrarenButton btnRename;

  @NonNull
  public final FrameLayout layoutRename;

  @NonNull
  public final TextView message;

  /**
   * The toolbar is the nested binding of an included layout, not a plain view.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Subclasses write this field in setViewModel and getViewModel only returns it, so it stays null
   * until a model is set.
   */
  @Bindable
  protected ConfigureUsedKeyViewModel mViewModel;

  protected ConfigureUsedKeyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealtimeBlurView blurview, TalrarenButton btnDelete, TalrarenButton btnRename,
      FrameLayout layoutRename, TextView message, StepToolbarBinding toolbar) {
    // The local field count tells the base class how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurview = blurview;
    this.btnDelete = btnDelete;
    this.btnRename = btnRename;
    this.layoutRename = layoutRename;
    this.message = message;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ConfigureUsedKeyViewModel viewModel);

  @Nullable
  public ConfigureUsedKeyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConfigureUsedKeyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfigureUsedKeyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfigureUsedKeyFragmentBinding>inflateInternal(inflater, R.layout.configure_used_key_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureUsedKeyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfigureUsedKeyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfigureUsedKeyFragmentBinding>inflateInternal(inflater, R.layout.configure_used_key_fragment, null, false, component);
  }

  public static ConfigureUsedKeyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigureUsedKeyFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, and the result is
    // cast to this type.
    return (ConfigureUsedKeyFragmentBinding)bind(component, view, R.layout.configure_used_key_fragment);
  }
}
