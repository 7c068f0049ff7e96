/*
 * Holds typed references to the views of the talraren_compose_dialog_fragment layout: a blur view,
 * a Compose host, the root ConstraintLayout and two included layouts wrapped in their own
 * bindings. Callers either inflate the layout through an inflate overload, which ends in bind, or
 * pass an already inflated root straight to bind. bind looks up each required child by id and
 * throws a NullPointerException naming the first absent one, so a returned binding always has
 * every field set.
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

import com.github.mmin18.widget.RealtimeBlurView;
import com.talraren.p406.R;

/**
 * View binding for talraren_compose_dialog_fragment. The root ConstraintLayout is exposed both
 * through getRoot() and as layout.
 */
public final class TalrarenComposeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RealtimeBlurView animationBlur;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Wraps the included step progress layout; its views are reached through this nested binding
   * rather than as fields here.
   */
  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final NewStepToolbarBinding toolbar;

  private TalrarenComposeDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RealtimeBlurView animationBlur, @NonNull ComposeView composeView,
      @NonNull ConstraintLayout layout, @NonNull StepProgressLayoutBinding progressBar,
      @NonNull NewStepToolbarBinding toolbar) {
    this.rootView = rootView;
    this.animationBlur = animationBlur;
    this.composeView = composeView;
    this.layout = layout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalrarenComposeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params have no container to be resolved against, and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalrarenComposeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand below, so root is the layout's own root
    // and not parent, which is what bind needs. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.talraren_compose_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalrarenComposeDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so when a lookup yields null and breaks out of this
    // block, id still names the view that was missing.
    missingId: {
      id = R.id.animation_blur;
      RealtimeBlurView animationBlur = ViewBindings.findChildViewById(rootView, id);
      if (animationBlur == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root itself serves as the layout field and is not searched for among the children.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The include's root is handed to its own binding, which in turn checks that include's
      // children.
      StepProgressLayoutBinding binding_progressBar = StepProgressLayoutBinding.bind(progressBar);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      NewStepToolbarBinding binding_toolbar = NewStepToolbarBinding.bind(toolbar);

      return new TalrarenComposeDialogFragmentBinding((ConstraintLayout) rootView, animationBlur,
          composeView, layout, binding_progressBar, binding_toolbar);
    }
    // Reached only through a break, so id here is always the one whose lookup failed; its resource
    // name makes the crash message point at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
