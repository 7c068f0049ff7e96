/*
 * Declares the time zone row binding: an image view, a name text view and a
 * GatewayTimeZoneListItemViewModel variable, plus static inflate and bind helpers tied to the
 * item_list_timezone layout. A subclass supplies setViewModel and passes in the found views.
 * getViewModel returns the last value set, or null before any set.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.wizard.gateway.timezone.GatewayTimeZoneListItemViewModel;

public abstract class ItemListTimezoneBinding extends ViewDataBinding {
  /**
   * The concrete binding fills this with a drawable chosen from the view model's selected state.
   */
  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final TextView name;

  @Bindable
  protected GatewayTimeZoneListItemViewModel mViewModel;

  /**
   * Both views arrive already found and cast by the subclass.
   */
  protected ItemListTimezoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView5, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView5 = imageView5;
    this.name = name;
  }

  public abstract void setViewModel(@Nullable GatewayTimeZoneListItemViewModel ViewModel);

  @Nullable
  public GatewayTimeZoneListItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil; the deprecated overload takes it explicitly.
   */
  @NonNull
  public static ItemListTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListTimezoneBinding>inflateInternal(inflater, R.layout.item_list_timezone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListTimezoneBinding>inflateInternal(inflater, R.layout.item_list_timezone, null, false, component);
  }

  /**
   * The cast in the two-argument bind expects a view inflated from item_list_timezone.
   */
  public static ItemListTimezoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListTimezoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListTimezoneBinding)bind(component, view, R.layout.item_list_timezone);
  }
}
