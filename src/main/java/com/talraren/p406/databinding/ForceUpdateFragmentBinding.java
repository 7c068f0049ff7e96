/*
 * Abstract data-binding base for the force_update_fragment layout. It holds the four buttons, the
 * menu container, the message text, the included step-toolbar binding and the bindable view model.
 * A generated subclass supplies the views through the constructor and implements setViewModel. The
 * static inflate and bind overloads create instances; those without a component argument pass
 * DataBindingUtil's default component.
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
import com.talraren.p406.forceupdate.ForceUpdateViewModel;
import com.talraren.p406.utils.customviews.TalrarenButton;

public abstract class ForceUpdateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnCheckUpdates;

  @NonNull
  public final TalrarenButton btnNotNow;

  @NonNull
  public final TalrarenButton btnRetry;

  @NonNull
  public final TalrarenButton btnUpdate;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Protected so the subclass's setViewModel can write it; getViewModel returns whatever was last
   * set, or null before any set.
   */
  @Bindable
  protected ForceUpdateViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, passed straight to
   * ViewDataBinding.
   */
  protected ForceUpdateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TalrarenButton btnCheckUpdates, TalrarenButton btnNotNow, TalrarenButton btnRetry,
      TalrarenButton btnUpdate, LinearLayout menuContainer, TextView message,
      StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckUpdates = btnCheckUpdates;
    this.btnNotNow = btnNotNow;
    this.btnRetry = btnRetry;
    this.btnUpdate = btnUpdate;
    this.menuContainer = menuContainer;
    this.message = message;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable ForceUpdateViewModel viewModel);

  @Nullable
  public ForceUpdateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ForceUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForceUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ForceUpdateFragmentBinding>inflateInternal(inflater, R.layout.force_update_fragment, null, false, component);
  }

  @NonNull
  public static ForceUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForceUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; root also supplies layout
    // parameters.
    return ViewDataBinding.<ForceUpdateFragmentBinding>inflateInternal(inflater, R.layout.force_update_fragment, root, attachToRoot, component);
  }

  public static ForceUpdateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForceUpdateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view as this layout's binding; the cast relies on that binding
    // being of this type.
    return (ForceUpdateFragmentBinding)bind(component, view, R.layout.force_update_fragment);
  }
}
