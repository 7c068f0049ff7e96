/*
 * Exposes the views of the plants list screen layout as typed fields, and holds the list view
 * model that a concrete subclass binds to them. A caller gets an instance in one of two ways: an
 * inflate overload creates the layout, and bind wraps a root view that is already inflated.
 * setViewModel, which the subclass implements, then stores the model and schedules a rebind. The
 * toolbar field is a nested binding for an included layout, so its views and model are reached
 * through that binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.talraren.p406.R;
import com.talraren.p406.plantsmanagement.PlantsManagementListViewModel;

/**
 * The class is abstract so that the concrete class chosen at inflate time supplies setViewModel
 * and the binding logic; the view fields are set once in the constructor and never reassigned.
 */
public abstract class PlantsManagementListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final RecyclerView plantList;

  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Read by getViewModel and by the subclass when it rebinds; it stays null until setViewModel
   * stores a model.
   */
  @Bindable
  protected PlantsManagementListViewModel mViewModel;

  protected PlantsManagementListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView loadingAnimationView, LinearLayout menuContainer,
      TextView message, RecyclerView plantList, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimationView = loadingAnimationView;
    this.menuContainer = menuContainer;
    this.message = message;
    this.plantList = plantList;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PlantsManagementListViewModel viewModel);

  @Nullable
  public PlantsManagementListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlantsManagementListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlantsManagementListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the list fragment layout; with attachToRoot true the new views are added to root,
    // otherwise root, if given, only supplies layout parameters.
    return ViewDataBinding.<PlantsManagementListFragmentBinding>inflateInternal(inflater, R.layout.plants_management_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlantsManagementListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlantsManagementListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view has no container layout parameters and the
    // caller must attach it.
    return ViewDataBinding.<PlantsManagementListFragmentBinding>inflateInternal(inflater, R.layout.plants_management_list_fragment, null, false, component);
  }

  public static PlantsManagementListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlantsManagementListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of the list fragment layout, and the result is cast to
    // this binding type.
    return (PlantsManagementListFragmentBinding)bind(component, view, R.layout.plants_management_list_fragment);
  }
}
