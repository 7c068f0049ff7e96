/*
 * Declares the data-binding surface for the devices436_list_fragment layout: a Lottie animation
 * view, two blur views, the device RecyclerView, a message TextView, the main container, and the
 * bindings of the included toolbar and progress-bar layouts. The class is abstract and leaves
 * setViewModel to a subclass, which must store the Devices436ListViewModel in mViewModel for
 * getViewModel to return it. Every inflate overload ends in ViewDataBinding.inflateInternal, and
 * every bind overload in ViewDataBinding.bind, with this layout's id. The non-deprecated overloads
 * supply DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.wizard.devices.cards.Devices436ListViewModel;

public abstract class Devices436ListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final RecyclerView devices436List;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  @Bindable
  protected Devices436ListViewModel mViewModel;

  /**
   * Each view field is final and assigned only here. The subclass resolves the views, passes them
   * in along with the count of observed local fields, and they cannot be swapped later.
   */
  protected Devices436ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, RealtimeBlurView blur, RealtimeBlurView blurView,
      RecyclerView devices436List, ConstraintLayout mainContainer, TextView message,
      StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.blur = blur;
    this.blurView = blurView;
    this.devices436List = devices436List;
    this.mainContainer = mainContainer;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable Devices436ListViewModel viewModel);

  @Nullable
  public Devices436ListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Devices436ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; apart from that it behaves like the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Devices436ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root, attaching only if attachToRoot is true,
    // and returns the binding created for it, cast to this type.
    return ViewDataBinding.<Devices436ListFragmentBinding>inflateInternal(inflater, R.layout.devices436_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Devices436ListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Devices436ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same call with no parent and no attaching, for callers that add the root
    // themselves.
    return ViewDataBinding.<Devices436ListFragmentBinding>inflateInternal(inflater, R.layout.devices436_list_fragment, null, false, component);
  }

  public static Devices436ListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Devices436ListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout. The layout id passed here must match that
    // view, and the returned ViewDataBinding is cast to this type.
    return (Devices436ListFragmentBinding)bind(component, view, R.layout.devices436_list_fragment);
  }
}
