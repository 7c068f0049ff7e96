/*
 * Holds typed references to the views and included layouts of the gates list screen, plus a
 * bindable slot for its GatesListViewModel whose setter a subclass supplies. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.gates_list_fragment,
 * so the object returned is a concrete subclass already tied to an inflated hierarchy. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() and delegate
 * to the ones that take it.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.cards.GatesListViewModel;

/**
 * Exposes the views as public final fields so screen code can reach them without findViewById;
 * their values are fixed once the constructor runs.
 */
public abstract class GatesListFragmentBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView accessLabel;

  @NonNull
  public final AppCompatTextView accessMessage;

  @NonNull
  public final AppCompatImageView addAccesIcon;

  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final LinearLayout containerCardList;

  @NonNull
  public final LinearLayout containerIconSynch;

  @NonNull
  public final LinearLayout containerImage;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  /**
   * progressBar and toolbar are bindings of included layouts, not plain views, and are handed this
   * screen's view model by the implementing class whenever that model is replaced.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final AppCompatTextView synchConfigMessage;

  @NonNull
  public final AppCompatImageView synchIcon;

  @NonNull
  public final AppCompatTextView synchronizeConfigLabel;

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected GatesListViewModel mViewModel;

  /**
   * Receives views the subclass has already resolved from the inflated tree; _localFieldCount
   * sizes the base class's table of observed fields, which the subclass fills with LiveData and
   * included bindings.
   */
  protected GatesListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView accessLabel, AppCompatTextView accessMessage,
      AppCompatImageView addAccesIcon, RecyclerView cardsList, LinearLayout containerCardList,
      LinearLayout containerIconSynch, LinearLayout containerImage, ConstraintLayout mainContainer,
      TextView message, StepProgressLayoutBinding progressBar,
      AppCompatTextView synchConfigMessage, AppCompatImageView synchIcon,
      AppCompatTextView synchronizeConfigLabel, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessLabel = accessLabel;
    this.accessMessage = accessMessage;
    this.addAccesIcon = addAccesIcon;
    this.cardsList = cardsList;
    this.containerCardList = containerCardList;
    this.containerIconSynch = containerIconSynch;
    this.containerImage = containerImage;
    this.mainContainer = mainContainer;
    this.message = message;
    this.progressBar = progressBar;
    this.synchConfigMessage = synchConfigMessage;
    this.synchIcon = synchIcon;
    this.synchronizeConfigLabel = synchronizeConfigLabel;
    this.toolbar = toolbar;
  }

  /**
   * A null model is accepted; implementations record it, mark the dependent values dirty and
   * schedule a rebind rather than updating views at once.
   */
  public abstract void setViewModel(@Nullable GatesListViewModel viewModel);

  @Nullable
  public GatesListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GatesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller attaches getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.gates_list_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static GatesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GatesListFragmentBinding>inflateInternal(inflater, R.layout.gates_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GatesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.gates_list_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static GatesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so layout parameters from a container are not
    // applied and the caller must add getRoot() to a parent.
    return ViewDataBinding.<GatesListFragmentBinding>inflateInternal(inflater, R.layout.gates_list_fragment, null, false, component);
  }

  public static GatesListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static GatesListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from R.layout.gates_list_fragment; the
    // base bind resolves the binding for that layout id and the result is cast to this type.
    return (GatesListFragmentBinding)bind(component, view, R.layout.gates_list_fragment);
  }
}
