/*
 * Wraps a firmware-update screen layout rooted at a RelativeLayout and exposes its buttons,
 * containers, progress bar and text views as final fields. inflate builds the tree and passes it
 * to bind. bind resolves each required child by id in a fixed order and constructs the binding
 * only when all eighteen are found. The first missing id ends the lookup and is reported through a
 * NullPointerException naming that resource.
 */
package com.talraren.p406.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talraren.p406.R;

public final class ActivityMainDfuBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup in bind that has already
   * rejected null, so none is null on a constructed binding.
   */
  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final Button btnUpdateFw;

  @NonNull
  public final RelativeLayout layoutInformationFile;

  @NonNull
  public final RelativeLayout layoutProgressbarDFU;

  @NonNull
  public final LinearLayout primaryLayout;

  @NonNull
  public final ProgressBar progressbarFile;

  @NonNull
  public final TextView tvAppkey;

  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFileStatus;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvNameDimension;

  @NonNull
  public final TextView tvNameFile;

  @NonNull
  public final TextView tvNetkey;

  @NonNull
  public final TextView tvNoDevice;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvUploading;

  /**
   * Private, so bind is the only way to build an instance, and every presence check happens there
   * first.
   */
  private ActivityMainDfuBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStart,
      @NonNull Button btnStop, @NonNull Button btnUpdateFw,
      @NonNull RelativeLayout layoutInformationFile, @NonNull RelativeLayout layoutProgressbarDFU,
      @NonNull LinearLayout primaryLayout, @NonNull ProgressBar progressbarFile,
      @NonNull TextView tvAppkey, @NonNull TextView tvDeviceAddress, @NonNull TextView tvDeviceName,
      @NonNull TextView tvFileStatus, @NonNull TextView tvFileType,
      @NonNull TextView tvNameDimension, @NonNull TextView tvNameFile, @NonNull TextView tvNetkey,
      @NonNull TextView tvNoDevice, @NonNull TextView tvPercentage, @NonNull TextView tvUploading) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.btnUpdateFw = btnUpdateFw;
    this.layoutInformationFile = layoutInformationFile;
    this.layoutProgressbarDFU = layoutProgressbarDFU;
    this.primaryLayout = primaryLayout;
    this.progressbarFile = progressbarFile;
    this.tvAppkey = tvAppkey;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvDeviceName = tvDeviceName;
    this.tvFileStatus = tvFileStatus;
    this.tvFileType = tvFileType;
    this.tvNameDimension = tvNameDimension;
    this.tvNameFile = tvNameFile;
    this.tvNetkey = tvNetkey;
    this.tvNoDevice = tvNoDevice;
    this.tvPercentage = tvPercentage;
    this.tvUploading = tvUploading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDfuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDfuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps the return value equal to the inflated root
    // even when attaching.
    View root = inflater.inflate(R.layout.activity_main_dfu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDfuBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_start;
      // The result type comes from the assignment target, so a view with this id but of another
      // class fails with ClassCastException rather than returning null.
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btn_update_fw;
      Button btnUpdateFw = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateFw == null) {
        break missingId;
      }

      id = R.id.layout_information_file;
      RelativeLayout layoutInformationFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformationFile == null) {
        break missingId;
      }

      id = R.id.layout_progressbar_DFU;
      RelativeLayout layoutProgressbarDFU = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressbarDFU == null) {
        break missingId;
      }

      id = R.id.primary_layout;
      LinearLayout primaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryLayout == null) {
        break missingId;
      }

      id = R.id.progressbar_file;
      ProgressBar progressbarFile = ViewBindings.findChildViewById(rootView, id);
      if (progressbarFile == null) {
        break missingId;
      }

      // Lookups run one after another; their order matters only for which id gets reported when
      // several views are absent.
      id = R.id.tv_appkey;
      TextView tvAppkey = ViewBindings.findChildViewById(rootView, id);
      if (tvAppkey == null) {
        break missingId;
      }

      id = R.id.tv_device_address;
      TextView tvDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_file_status;
      TextView tvFileStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFileStatus == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tv_name_dimension;
      TextView tvNameDimension = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDimension == null) {
        break missingId;
      }

      id = R.id.tv_name_file;
      TextView tvNameFile = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFile == null) {
        break missingId;
      }

      id = R.id.tv_netkey;
      TextView tvNetkey = ViewBindings.findChildViewById(rootView, id);
      if (tvNetkey == null) {
        break missingId;
      }

      id = R.id.tv_no_device;
      TextView tvNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDevice == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      // Last lookup: getting past it means every one of the eighteen children was found.
      id = R.id.tv_uploading;
      TextView tvUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvUploading == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ActivityMainDfuBinding((RelativeLayout) rootView, btnStart, btnStop, btnUpdateFw,
          layoutInformationFile, layoutProgressbarDFU, primaryLayout, progressbarFile, tvAppkey,
          tvDeviceAddress, tvDeviceName, tvFileStatus, tvFileType, tvNameDimension, tvNameFile,
          tvNetkey, tvNoDevice, tvPercentage, tvUploading);
    }
    // getResourceName gives the full package:type/name string, so the message points at the exact
    // id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
