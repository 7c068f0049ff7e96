/*
 * Binds the custom popup dialog layout into a holder of typed view references. Both inflate
 * overloads build the view tree from the layout resource and then call bind. bind looks up seven
 * required children in a fixed order and wraps them, together with the root LinearLayout, in an
 * object whose fields never change. If a child is absent, bind throws at once with the resource
 * name rather than leaving a null field.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talraren.p406.R;

/**
 * The root is private and reached only through getRoot. Every other field is a public final
 * reference set once by the constructor.
 */
public final class CustomPopupDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView btnSingle;

  @NonNull
  public final LinearLayout containerOneButton;

  @NonNull
  public final LinearLayout containerTwoButtons;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private CustomPopupDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLeft,
      @NonNull TextView btnRight, @NonNull TextView btnSingle,
      @NonNull LinearLayout containerOneButton, @NonNull LinearLayout containerTwoButtons,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnSingle = btnSingle;
    this.containerOneButton = containerOneButton;
    this.containerTwoButtons = containerTwoButtons;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root is inflated without a container to
    // resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout's own root and
    // not the parent. Attaching is done separately below, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_popup_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopupDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed.
    // A complete set of views returns from inside the block, so only the failure path reaches the
    // code after it.
    missingId: {
      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_single;
      TextView btnSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnSingle == null) {
        break missingId;
      }

      id = R.id.container_one_button;
      LinearLayout containerOneButton = ViewBindings.findChildViewById(rootView, id);
      if (containerOneButton == null) {
        break missingId;
      }

      id = R.id.container_two_buttons;
      LinearLayout containerTwoButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerTwoButtons == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout. Any other root type throws
      // ClassCastException even when every child is found.
      return new CustomPopupDialogFragmentBinding((LinearLayout) rootView, btnLeft, btnRight,
          btnSingle, containerOneButton, containerTwoButtons, message, title);
    }
    // Converts the numeric id into its full resource name, so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
