/*
 * Binds the views of the access_log_list_item layout: a ConstraintLayout root holding a
 * RecyclerView and an included header, whose own binding comes from
 * AccessLogListItemHeaderBinding. bind finds each required child by id and fails with the resource
 * name of the first one absent. The inflate overloads inflate the layout and hand the root to
 * bind.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talraren.p406.R;

public final class AccessLogListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView logItemDetailsRecView;

  @NonNull
  public final AccessLogListItemHeaderBinding logItemHeader;

  /**
   * mainContainer refers to the same ConstraintLayout as the root, not a separate child.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  private AccessLogListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView logItemDetailsRecView,
      @NonNull AccessLogListItemHeaderBinding logItemHeader,
      @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.logItemDetailsRecView = logItemDetailsRecView;
    this.logItemHeader = logItemHeader;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessLogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessLogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand when attachToParent is true. A
    // null parent in that case makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.access_log_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessLogListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break, id names the failing view. If both
      // views are missing, the RecyclerView is the one reported.
      id = R.id.logItemDetailsRecView;
      RecyclerView logItemDetailsRecView = ViewBindings.findChildViewById(rootView, id);
      if (logItemDetailsRecView == null) {
        break missingId;
      }

      id = R.id.logItemHeader;
      View logItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (logItemHeader == null) {
        break missingId;
      }
      AccessLogListItemHeaderBinding binding_logItemHeader = AccessLogListItemHeaderBinding.bind(logItemHeader);

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      return new AccessLogListItemBinding((ConstraintLayout) rootView, logItemDetailsRecView,
          binding_logItemHeader, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
