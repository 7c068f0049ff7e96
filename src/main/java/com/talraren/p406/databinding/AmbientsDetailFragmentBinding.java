/*
 * Declares the binding type for the ambients_detail_fragment layout. Its final fields expose the
 * recycler, the Lottie animation, two blur views, the close and delete controls, the delete texts
 * and a message, plus two nested bindings for the progress bar and toolbar. An
 * AmbientsDetailViewModel variable is its bindable input. Each static inflate and bind overload
 * goes through ViewDataBinding with R.layout.ambients_detail_fragment, and setViewModel is left to
 * a subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;
import com.talraren.p406.utils.customviews.TalrarenButton;
import com.talraren.p406.wizard.ambients.AmbientsDetailViewModel;

/**
 * Binding for ambients_detail_fragment.xml, with a final field for each view that has an ID.
 */
public abstract class AmbientsDetailFragmentBinding extends ViewDataBinding {
  // variables
  @Nullable
  @Bindable
  protected AmbientsDetailViewModel mViewModel;

  @NonNull
  public final RecyclerView ambientDetailRecycler;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final TalrarenButton deleteButton;

  @NonNull
  public final TextView deleteMessage;

  @NonNull
  public final AppCompatTextView deleteTitle;

  @NonNull
  public final TextView message;

  /**
   * This is a child binding rather than a view, so the progress layout's views are reached through
   * its own fields.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  /**
   * This is also a child binding, so the toolbar's views are reached through its fields rather
   * than directly.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  /**
   * Stores the views and child bindings that the subclass has already located. _localFieldCount
   * goes to the base class, which sizes its list of observed fields with it.
   */
  protected AmbientsDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ambientDetailRecycler, LottieAnimationView animationView,
      RealtimeBlurView blur, RealtimeBlurView blurView, AppCompatImageButton btnClose,
      TalrarenButton deleteButton, TextView deleteMessage, AppCompatTextView deleteTitle,
      TextView message, StepProgressLayoutBinding progressBar, StepToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ambientDetailRecycler = ambientDetailRecycler;
    this.animationView = animationView;
    this.blur = blur;
    this.blurView = blurView;
    this.btnClose = btnClose;
    this.deleteButton = deleteButton;
    this.deleteMessage = deleteMessage;
    this.deleteTitle = deleteTitle;
    this.message = message;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * Left abstract, so the subclass decides how the view model reaches the views.
   */
  public abstract void setViewModel(@Nullable AmbientsDetailViewModel ViewModel);

  @Nullable
  public AmbientsDetailViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static AmbientsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so any binding adapters registered on it apply to
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmbientsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is attached to root only when attachToRoot is true; either way, the
    // binding for the new view is returned.
    return ViewDataBinding.<AmbientsDetailFragmentBinding>inflateInternal(inflater, R.layout.ambients_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AmbientsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmbientsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<AmbientsDetailFragmentBinding>inflateInternal(inflater, R.layout.ambients_detail_fragment, null, false, component);
  }

  @NonNull
  public static AmbientsDetailFragmentBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmbientsDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from ambients_detail_fragment, instead of
    // inflating a new one.
    return (AmbientsDetailFragmentBinding)bind(component, view, R.layout.ambients_detail_fragment);
  }
}
