/*
 * Declares the typed binding for the home_fragment layout: public final fields hold the views that
 * have ids, and a bindable view model slot feeds the layout's expressions. The static inflate
 * overloads build R.layout.home_fragment through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view already inflated from that layout. The overloads that take no component
 * pass DataBindingUtil's default component to the deprecated ones. HomeFragmentBindingImpl
 * supplies the views to the constructor, implements setViewModel and pushes view model values into
 * the views.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.talraren.p406.R;
import com.talraren.p406.home.HomeViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton appCompatImageButton;

  @NonNull
  public final DrawerLayout drawerView;

  @NonNull
  public final RecyclerView homeRecycler;

  @NonNull
  public final TextView permissionDebugView;

  @NonNull
  public final AppCompatTextView plants;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel runs; the implementation stores the model here and then schedules a
   * rebind.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track;
   * HomeFragmentBindingImpl passes 4, one for each LiveData it observes.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageButton appCompatImageButton,
      DrawerLayout drawerView, RecyclerView homeRecycler, TextView permissionDebugView,
      AppCompatTextView plants, TextView textView2, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appCompatImageButton = appCompatImageButton;
    this.drawerView = drawerView;
    this.homeRecycler = homeRecycler;
    this.permissionDebugView = permissionDebugView;
    this.plants = plants;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached anywhere and gets no layout
    // params from a parent, so the caller must add it.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.home_fragment, because the layout id decides
    // which binding class is built.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
