/*
 * Holds typed references to the views of the generic helper animation layout and offers static
 * factories that inflate that layout or attach to an existing view through the data binding
 * library. The layout declares no bound variable, so this class carries only views and the
 * included toolbar's binding. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which resolve
 * R.layout.generic_helper_animation_fragment. Behaviour such as invalidation and nested execution
 * lives in GenericHelperAnimationFragmentBindingImpl.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;

public abstract class GenericHelperAnimationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView helperLottie;

  @NonNull
  public final TextView helperTitle;

  @NonNull
  public final RealtimeBlurView realtimeBlurView4;

  @NonNull
  public final LinearLayout subMessage;

  /**
   * Binding of the included new_step_toolbar layout rather than a view; the subclass registers it
   * as a contained binding and runs its bindings during each pass.
   */
  @NonNull
  public final NewStepToolbarBinding toolbar;

  @NonNull
  public final TextView txtHelpBottom;

  /**
   * Receives views already looked up by the subclass; _localFieldCount is the number of observable
   * fields the base class tracks, and the subclass passes 1, for the toolbar.
   */
  protected GenericHelperAnimationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView helperLottie, TextView helperTitle,
      RealtimeBlurView realtimeBlurView4, LinearLayout subMessage, NewStepToolbarBinding toolbar,
      TextView txtHelpBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helperLottie = helperLottie;
    this.helperTitle = helperTitle;
    this.realtimeBlurView4 = realtimeBlurView4;
    this.subMessage = subMessage;
    this.toolbar = toolbar;
    this.txtHelpBottom = txtHelpBottom;
  }

  @NonNull
  public static GenericHelperAnimationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenericHelperAnimationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used by every factory here; with a null root or attachToRoot false the
    // caller must place the root view itself.
    return ViewDataBinding.<GenericHelperAnimationFragmentBinding>inflateInternal(inflater, R.layout.generic_helper_animation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GenericHelperAnimationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenericHelperAnimationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the root view to a hierarchy.
    return ViewDataBinding.<GenericHelperAnimationFragmentBinding>inflateInternal(inflater, R.layout.generic_helper_animation_fragment, null, false, component);
  }

  public static GenericHelperAnimationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenericHelperAnimationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (GenericHelperAnimationFragmentBinding)bind(component, view, R.layout.generic_helper_animation_fragment);
  }
}
