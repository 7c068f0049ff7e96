/*
 * Declares the base binding for the help_smart_voice_switch_fragment layout under the data binding
 * library, exposing the included toolbar's own binding as a field. The static inflate and bind
 * methods take an optional binding component; the overloads without one fetch the default from
 * DataBindingUtil, and all paths go through ViewDataBinding, which creates the concrete subclass.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;

public abstract class HelpSmartVoiceSwitchFragmentBinding extends ViewDataBinding {
  /**
   * The included toolbar layout's binding, so its views and pending bindings are reached through
   * this object.
   */
  @NonNull
  public final NewStepToolbarBinding toolbar;

  /**
   * _localFieldCount sets how many observed local fields the base class tracks for change
   * notification.
   */
  protected HelpSmartVoiceSwitchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, NewStepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static HelpSmartVoiceSwitchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpSmartVoiceSwitchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource ID and returns the binding registered for
    // it, cast to this type.
    return ViewDataBinding.<HelpSmartVoiceSwitchFragmentBinding>inflateInternal(inflater, R.layout.help_smart_voice_switch_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HelpSmartVoiceSwitchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpSmartVoiceSwitchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container.
    return ViewDataBinding.<HelpSmartVoiceSwitchFragmentBinding>inflateInternal(inflater, R.layout.help_smart_voice_switch_fragment, null, false, component);
  }

  @NonNull
  public static HelpSmartVoiceSwitchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpSmartVoiceSwitchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; the view must come from this layout or the cast of the result
    // can fail.
    return (HelpSmartVoiceSwitchFragmentBinding)bind(component, view, R.layout.help_smart_voice_switch_fragment);
  }
}
