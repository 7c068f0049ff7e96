/*
 * Gives typed access to the views of the wifi_list_item layout, a ConstraintLayout root with
 * TextViews for frequency, SSID and encryption type, with no variables or observation. Both
 * inflate overloads go through the three-argument form, which inflates the layout and then calls
 * bind. bind looks up each child by id and either returns a binding or throws a
 * NullPointerException that names the first missing id.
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

public final class WifiListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvSsid;

  @NonNull
  public final TextView tvTypeEncryption;

  private WifiListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFrequency,
      @NonNull TextView tvSsid, @NonNull TextView tvTypeEncryption) {
    this.rootView = rootView;
    this.tvFrequency = tvFrequency;
    this.tvSsid = tvSsid;
    this.tvTypeEncryption = tvTypeEncryption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the parent's layout parameters without attaching, which leaves
    // attaching to the explicit addView step below.
    View root = inflater.inflate(R.layout.wifi_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the view that failed to be found.
    missingId: {
      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_ssid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      id = R.id.tv_type_encryption;
      TextView tvTypeEncryption = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeEncryption == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new WifiListItemBinding((ConstraintLayout) rootView, tvFrequency, tvSsid,
          tvTypeEncryption);
    }
    // The resource name makes the exception message readable; lookups happen in the order
    // frequency, SSID, encryption type, so only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
