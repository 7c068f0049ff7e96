/*
 * Declares the views and view model slot of the gateway_association_a151_fragment layout, and the
 * static entry points that create a binding for it. A binding is made either by inflating the
 * layout or by attaching to a view already inflated from it. Overloads without a component use the
 * default DataBindingComponent from DataBindingUtil. setViewModel is abstract, so the concrete
 * subclass decides how a new view model marks views dirty and schedules a rebind.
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

import com.talraren.p406.R;
import com.talraren.p406.gwassociation.GatewayAssociationA151ViewModel;
import com.talraren.p406.utils.customviews.TalrarenButton;

public abstract class GatewayAssociationA151FragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnGwAvailable;

  @NonNull
  public final TalrarenButton btnGwNotAvailable;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Holds the view model read by getViewModel. It stays null until setViewModel is called.
   */
  @Bindable
  protected GatewayAssociationA151ViewModel mViewModel;

  protected GatewayAssociationA151FragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TalrarenButton btnGwAvailable, TalrarenButton btnGwNotAvailable,
      TextView message, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    // The local field count sizes the table of observed fields. The view arguments arrive already
    // located by the subclass constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGwAvailable = btnGwAvailable;
    this.btnGwNotAvailable = btnGwNotAvailable;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable GatewayAssociationA151ViewModel viewModel);

  @Nullable
  public GatewayAssociationA151ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GatewayAssociationA151FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the new view is not added to root, and root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayAssociationA151FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GatewayAssociationA151FragmentBinding>inflateInternal(inflater, R.layout.gateway_association_a151_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GatewayAssociationA151FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayAssociationA151FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GatewayAssociationA151FragmentBinding>inflateInternal(inflater, R.layout.gateway_association_a151_fragment, null, false, component);
  }

  @NonNull
  public static GatewayAssociationA151FragmentBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatewayAssociationA151FragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GatewayAssociationA151FragmentBinding)bind(component, view, R.layout.gateway_association_a151_fragment);
  }
}
