/*
 * Declares the data-binding surface for the device_options_cross_rele_fragment screen: two
 * buttons, a message TextView, the main container, and the bindings of the included toolbar and
 * progress-bar layouts. The class is abstract; DeviceOptionsCrossReleFragmentBindingImpl extends
 * it and supplies setViewModel along with the binding logic. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal, and every bind overload into ViewDataBinding.bind, with this
 * layout's id. The non-deprecated overloads fill in DataBindingUtil's default component.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.devices.crossrele.entry_point.DeviceOptionsCrossReleViewModel;

public abstract class DeviceOptionsCrossReleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnAssociate;

  @NonNull
  public final TalrarenButton btnIgnore;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Current view model read by the binding expressions; it is null until setViewModel is called.
   * Writing it through setViewModel rather than directly lets the subclass mark the binding dirty
   * and schedule a rebind.
   */
  @Bindable
  protected DeviceOptionsCrossReleViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed local fields the base class tracks. The subclass
   * passes 2, one for each included layout.
   */
  protected DeviceOptionsCrossReleFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenButton btnAssociate, TalrarenButton btnIgnore,
      ConstraintLayout mainContainer, TextView message, StepProgressLayoutBinding progressBar,
      StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAssociate = btnAssociate;
    this.btnIgnore = btnIgnore;
    this.mainContainer = mainContainer;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * The subclass accepts null; executeBindings then clears the message text and background and
   * forwards null to both included bindings.
   */
  public abstract void setViewModel(@Nullable DeviceOptionsCrossReleViewModel viewModel);

  @Nullable
  public DeviceOptionsCrossReleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceOptionsCrossReleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so the deprecated four-argument overload is the only
    // path that accepts a custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceOptionsCrossReleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceOptionsCrossReleFragmentBinding>inflateInternal(inflater, R.layout.device_options_cross_rele_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceOptionsCrossReleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceOptionsCrossReleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<DeviceOptionsCrossReleFragmentBinding>inflateInternal(inflater, R.layout.device_options_cross_rele_fragment, null, false, component);
  }

  public static DeviceOptionsCrossReleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceOptionsCrossReleFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds a binding for a view already inflated from this layout id, and
    // the result is cast to this type.
    return (DeviceOptionsCrossReleFragmentBinding)bind(component, view, R.layout.device_options_cross_rele_fragment);
  }
}
