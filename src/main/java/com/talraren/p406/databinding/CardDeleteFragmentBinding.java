/*
 * Gives typed access to the views of the card_delete_fragment layout and to the
 * CardDeleteViewModel it displays. The fields hold two delete buttons, the main container, a
 * message text view, and the nested bindings of an included progress layout and toolbar. The
 * constructor sets each field once. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, and the concrete subclass it returns implements setViewModel. Callers inflate
 * or bind first, then set the view model.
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
import com.talraren.p406.wizard.devices.cards.CardDeleteViewModel;

public abstract class CardDeleteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TalrarenButton btnDeleteByAllDevices;

  @NonNull
  public final TalrarenButton btnDeleteByDevice;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  /**
   * This is a nested binding for an included layout, not a View.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Only the subclass setViewModel writes this field, and it may be null.
   */
  @Bindable
  protected CardDeleteViewModel mViewModel;

  protected CardDeleteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TalrarenButton btnDeleteByAllDevices, TalrarenButton btnDeleteByDevice,
      ConstraintLayout mainContainer, TextView message, StepProgressLayoutBinding progressBar,
      StepToolbarBinding toolbar) {
    // _localFieldCount must match the number of observed-field slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteByAllDevices = btnDeleteByAllDevices;
    this.btnDeleteByDevice = btnDeleteByDevice;
    this.mainContainer = mainContainer;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CardDeleteViewModel viewModel);

  @Nullable
  public CardDeleteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CardDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<CardDeleteFragmentBinding>inflateInternal(inflater, R.layout.card_delete_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CardDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout parameters.
    return ViewDataBinding.<CardDeleteFragmentBinding>inflateInternal(inflater, R.layout.card_delete_fragment, null, false, component);
  }

  public static CardDeleteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardDeleteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated card_delete_fragment layout.
    return (CardDeleteFragmentBinding)bind(component, view, R.layout.card_delete_fragment);
  }
}
