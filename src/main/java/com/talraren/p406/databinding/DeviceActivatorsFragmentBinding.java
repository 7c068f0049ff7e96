/*
 * Binds the device activators fragment layout into typed references, with a LinearLayoutCompat
 * root. The layout holds an animation layer, two Lottie views, a blur widget and its container, a
 * ComposeView, and two included layouts wrapped as their own bindings. Both inflate overloads
 * finish in bind. bind looks up each required child in a fixed order and throws a
 * NullPointerException naming the first missing resource. The two included subtrees are located as
 * plain views and then handed to StepProgressLayoutBinding.bind and StepToolbarBinding.bind.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;

public final class DeviceActivatorsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout animationLayer;

  @NonNull
  public final LottieAnimationView animationLottie;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * blur holds the RealtimeBlurView widget itself and is separate from blurView below.
   */
  @NonNull
  public final RealtimeBlurView blur;

  /**
   * Despite its name, blurView is a RelativeLayout container, not the blur widget held in blur.
   */
  @NonNull
  public final RelativeLayout blurView;

  @NonNull
  public final ComposeView composeView;

  /**
   * progressBar is a nested binding for an included layout, not a progress view.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  /**
   * toolbar is the nested binding of the included toolbar layout.
   */
  @NonNull
  public final StepToolbarBinding toolbar;

  private DeviceActivatorsFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout animationLayer, @NonNull LottieAnimationView animationLottie,
      @NonNull LottieAnimationView animationView, @NonNull RealtimeBlurView blur,
      @NonNull RelativeLayout blurView, @NonNull ComposeView composeView,
      @NonNull StepProgressLayoutBinding progressBar, @NonNull StepToolbarBinding toolbar) {
    this.rootView = rootView;
    this.animationLayer = animationLayer;
    this.animationLottie = animationLottie;
    this.animationView = animationView;
    this.blur = blur;
    this.blurView = blurView;
    this.composeView = composeView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivatorsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivatorsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.device_activators_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivatorsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the block with id set to the failing resource. Success returns
    // from inside.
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

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.blur;
      RealtimeBlurView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.blur_view;
      RelativeLayout blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The include's root is fetched as a plain View and checked here, so a missing include
      // reports this layout's id before the nested binding maps that subtree.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      StepProgressLayoutBinding binding_progressBar = StepProgressLayoutBinding.bind(progressBar);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      StepToolbarBinding binding_toolbar = StepToolbarBinding.bind(toolbar);

      // The root must be a LinearLayoutCompat, otherwise the cast throws even if all children were
      // found.
      return new DeviceActivatorsFragmentBinding((LinearLayoutCompat) rootView, animationLayer,
          animationLottie, animationView, blur, blurView, composeView, binding_progressBar,
          binding_toolbar);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
