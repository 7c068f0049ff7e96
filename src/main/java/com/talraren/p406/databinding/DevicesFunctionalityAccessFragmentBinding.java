/*
 * Gives typed access to the views of the devices_functionality_access_fragment layout: a
 * LinearLayoutCompat root, a ComposeView and two included step layouts wrapped in their own
 * bindings. Both inflate overloads end in bind, which looks up each required child by id and
 * builds the binding only when all three are found. Otherwise it throws, naming the first missing
 * id. Nothing in the binding changes after construction.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talraren.p406.R;

public final class DevicesFunctionalityAccessFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final StepProgressLayoutBinding progressBar;

  @NonNull
  public final StepToolbarBinding toolbar;

  private DevicesFunctionalityAccessFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ComposeView composeView, @NonNull StepProgressLayoutBinding progressBar,
      @NonNull StepToolbarBinding toolbar) {
    this.rootView = rootView;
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
  public static DevicesFunctionalityAccessFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout is attached nowhere and the caller must add
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesFunctionalityAccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards. Inflating with attachment
    // returns the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.devices_functionality_access_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesFunctionalityAccessFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the view just
    // searched, so the code after the block reports exactly that view. The three lookups run in a
    // fixed order, so when two views are missing only the first is named.
    missingId: {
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
      StepProgressLayoutBinding binding_progressBar = StepProgressLayoutBinding.bind(progressBar);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      StepToolbarBinding binding_toolbar = StepToolbarBinding.bind(toolbar);

      // The cast assumes the view handed to bind is this layout's LinearLayoutCompat root; any
      // other root type fails here with ClassCastException.
      return new DevicesFunctionalityAccessFragmentBinding((LinearLayoutCompat) rootView,
          composeView, binding_progressBar, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
