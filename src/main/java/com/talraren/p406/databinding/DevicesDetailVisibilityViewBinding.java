/*
 * Gives typed access to the compose view and blur view inside the visibility layout, together with
 * its ConstraintLayout root. inflate builds the layout and delegates to bind, which finds both
 * children by id and throws if either is absent.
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

public final class DevicesDetailVisibilityViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RealtimeBlurView realtimeBlurView3;

  private DevicesDetailVisibilityViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull RealtimeBlurView realtimeBlurView3) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.realtimeBlurView3 = realtimeBlurView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesDetailVisibilityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesDetailVisibilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so bind always sees the detached
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.devices_detail_visibility_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesDetailVisibilityViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the block reports exactly the
    // missing view. For example, an absent compose_view yields a message naming compose_view.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.realtimeBlurView3;
      RealtimeBlurView realtimeBlurView3 = ViewBindings.findChildViewById(rootView, id);
      if (realtimeBlurView3 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new DevicesDetailVisibilityViewBinding((ConstraintLayout) rootView, composeView,
          realtimeBlurView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
