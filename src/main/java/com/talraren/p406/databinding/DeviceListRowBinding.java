/*
 * Gives typed access to one device_list_row layout: two TextViews for name and address and an
 * image view for rssi, under a RelativeLayout root. The inflate overloads end in bind, which finds
 * the three children in a fixed order and throws a NullPointerException naming the first one that
 * is absent. Each row binding keeps the same views for its whole life, since all fields are final.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talraren.p406.R;

public final class DeviceListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatImageView rssi;

  private DeviceListRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView name, @NonNull AppCompatImageView rssi) {
    this.rootView = rootView;
    this.address = address;
    this.name = name;
    this.rssi = rssi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same inflate-then-attach sequence as the other bindings, so the returned binding
    // always wraps the row itself and never the parent.
    View root = inflater.inflate(R.layout.device_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order address, name, rssi. The failed step leaves id set, so the code
    // after the block reports which view was missing.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rssi;
      AppCompatImageView rssi = ViewBindings.findChildViewById(rootView, id);
      if (rssi == null) {
        break missingId;
      }

      // Reaching this point means all three lookups succeeded. The root must still be a
      // RelativeLayout, or the cast throws.
      return new DeviceListRowBinding((RelativeLayout) rootView, address, name, rssi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
