/*
 * Inflates fragment_talraren_dialog and wraps its five views. bind looks them up by id in a fixed
 * order: close button, image, message, title, toolbar. On the first absent view it throws a
 * NullPointerException naming that id. inflate never attaches during inflation and instead adds
 * the root to the parent itself when asked.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talraren.p406.R;

/**
 * View binding for fragment_talraren_dialog: close button, image, message, title and toolbar. It has
 * no data variables.
 */
public final class FragmentTalrarenDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final AppCompatTextView errorTitle;

  @NonNull
  public final Toolbar errorToolbar;

  private FragmentTalrarenDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatImageView errorImage,
      @NonNull TextView errorMessage, @NonNull AppCompatTextView errorTitle,
      @NonNull Toolbar errorToolbar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.errorToolbar = errorToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalrarenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is not placed anywhere yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalrarenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_talraren_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalrarenDialogBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    // Only the first missing view is reported, because the break skips all later lookups.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.error_image;
      AppCompatImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_title;
      AppCompatTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.error_toolbar;
      Toolbar errorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (errorToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, else a ClassCastException is
      // thrown.
      return new FragmentTalrarenDialogBinding((ConstraintLayout) rootView, btnClose, errorImage,
          errorMessage, errorTitle, errorToolbar);
    }
    // getResourceName turns the id of the failed lookup into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
