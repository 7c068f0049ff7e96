/*
 * Links the starting_fragment layout to typed view fields. Each inflate overload inflates the
 * layout and passes the root view to bind. bind looks up the two text views and the separator by
 * id and wraps them, together with the root, in a new instance. If a lookup fails, bind throws a
 * NullPointerException that names the first missing id in lookup order.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talraren.p406.R;

public final class StartingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGoToLoginFragment;

  @NonNull
  public final TextView btnGoToStepsFragments;

  @NonNull
  public final View separator;

  private StartingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGoToLoginFragment, @NonNull TextView btnGoToStepsFragments,
      @NonNull View separator) {
    this.rootView = rootView;
    this.btnGoToLoginFragment = btnGoToLoginFragment;
    this.btnGoToStepsFragments = btnGoToStepsFragments;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand when attachToParent is true.
    // In that case parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.starting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartingFragmentBinding bind(@NonNull View rootView) {
    // id holds the view that was being looked up when a lookup fails
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. The block returns only when all three lookups succeed, so the code after it runs
    // only on failure.
    missingId: {
      id = R.id.btn_go_to_login_fragment;
      TextView btnGoToLoginFragment = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToLoginFragment == null) {
        break missingId;
      }

      id = R.id.btn_go_to_steps_fragments;
      TextView btnGoToStepsFragments = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToStepsFragments == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new StartingFragmentBinding((ConstraintLayout) rootView, btnGoToLoginFragment,
          btnGoToStepsFragments, separator);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
