/*
 * Holds typed references to the views of the device_functionality_access_fragment layout so
 * callers reach them without repeated lookups. Callers either use one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up each required child by id and wraps the two included sub-layouts in their own binding
 * objects. If a view is absent, it throws a NullPointerException naming the first missing id. The
 * instance never changes after construction, and getRoot returns the ConstraintLayout at the root
 * of the layout.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talraren.p406.R;

public final class DeviceFunctionalityAccessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animationLayer;

  @NonNull
  public final LottieAnimationView animationLottie;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  private DeviceFunctionalityAccessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationLayer, @NonNull LottieAnimationView animationLottie,
      @NonNull ComposeView composeView, @NonNull StepProgressLayoutBinding progressBar,
      @NonNull StepToolbarBinding toolbar) {
    this.rootView = rootView;
    this.animationLayer = animationLayer;
    this.animationLottie = animationLottie;
    this.composeView = composeView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFunctionalityAccessFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFunctionalityAccessFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params. Attaching is done
    // separately below, so bind always receives the layout's own root and not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.device_functionality_access_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The one-argument inflate passes null with false, so it never enters
    // this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFunctionalityAccessFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block while id still holds the failing id; only full
    // success returns from inside it. Lookups run in a fixed order, so if both animation_layer and
    // toolbar are absent, the error names animation_layer.
    missingId: {
      id = R.id.animation_layer;
      ConstraintLayout animationLayer = ViewBindings.findChildViewById(rootView, id);
      if (animationLayer == null) {
        break missingId;
      }

      id = R.id.animation_lottie;
      LottieAnimationView animationLottie = ViewBindings.findChildViewById(rootView, id);
      if (animationLottie == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding, which does its own child lookups
      // and can throw for ids missing inside it.
      StepProgressLayoutBinding binding_progressBar = StepProgressLayoutBinding.bind(progressBar);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      StepToolbarBinding binding_toolbar = StepToolbarBinding.bind(toolbar);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new DeviceFunctionalityAccessFragmentBinding((ConstraintLayout) rootView, animationLayer,
          animationLottie, composeView, binding_progressBar, binding_toolbar);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
