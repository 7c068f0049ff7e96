/*
 * Gives typed access to every view of the main_scan layout by finding each one once, by ID, under
 * a RelativeLayout root. Both inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind looks the views up in a fixed order and either returns a binding
 * holding all of them or throws, naming the first ID it could not find. Callers then read the
 * public final fields and use getRoot as the screen's content view, and no lookup is repeated
 * after construction.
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

public final class MainScanBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, already cast to RelativeLayout; getRoot returns it so
   * the whole tree can be attached or set as content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAssociate;

  @NonNull
  public final Button btnGoToDfu;

  @NonNull
  public final Button btnIdentify;

  @NonNull
  public final Button btnRemoveNodes;

  @NonNull
  public final Button btnSaved;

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
  public final TextView tvAppUuid;

  @NonNull
  public final TextView tvAppkey;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFileStatus;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvIsAssociated;

  @NonNull
  public final TextView tvIsIdentified;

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
  public final TextView tvStateMesh;

  @NonNull
  public final TextView tvUploading;

  private MainScanBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAssociate,
      @NonNull Button btnGoToDfu, @NonNull Button btnIdentify, @NonNull Button btnRemoveNodes,
      @NonNull Button btnSaved, @NonNull Button btnStart, @NonNull Button btnStop,
      @NonNull Button btnUpdateFw, @NonNull RelativeLayout layoutInformationFile,
      @NonNull RelativeLayout layoutProgressbarDFU, @NonNull LinearLayout primaryLayout,
      @NonNull ProgressBar progressbarFile, @NonNull TextView tvAppUuid, @NonNull TextView tvAppkey,
      @NonNull TextView tvDevice, @NonNull TextView tvDeviceName, @NonNull TextView tvFileStatus,
      @NonNull TextView tvFileType, @NonNull TextView tvIsAssociated,
      @NonNull TextView tvIsIdentified, @NonNull TextView tvNameDimension,
      @NonNull TextView tvNameFile, @NonNull TextView tvNetkey, @NonNull TextView tvNoDevice,
      @NonNull TextView tvPercentage, @NonNull TextView tvStateMesh, @NonNull TextView tvUploading) {
    this.rootView = rootView;
    this.btnAssociate = btnAssociate;
    this.btnGoToDfu = btnGoToDfu;
    this.btnIdentify = btnIdentify;
    this.btnRemoveNodes = btnRemoveNodes;
    this.btnSaved = btnSaved;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.btnUpdateFw = btnUpdateFw;
    this.layoutInformationFile = layoutInformationFile;
    this.layoutProgressbarDFU = layoutProgressbarDFU;
    this.primaryLayout = primaryLayout;
    this.progressbarFile = progressbarFile;
    this.tvAppUuid = tvAppUuid;
    this.tvAppkey = tvAppkey;
    this.tvDevice = tvDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvFileStatus = tvFileStatus;
    this.tvFileType = tvFileType;
    this.tvIsAssociated = tvIsAssociated;
    this.tvIsIdentified = tvIsIdentified;
    this.tvNameDimension = tvNameDimension;
    this.tvNameFile = tvNameFile;
    this.tvNetkey = tvNetkey;
    this.tvNoDevice = tvNoDevice;
    this.tvPercentage = tvPercentage;
    this.tvStateMesh = tvStateMesh;
    this.tvUploading = tvUploading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built on its own and is not added anywhere;
    // LayoutInflater then has no parent from which to create layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards, because
    // LayoutInflater returns the parent instead of the new view when it attaches, and bind needs
    // the inflated root itself.
    View root = inflater.inflate(R.layout.main_scan, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScanBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error message below reports.
    int id;
    // Each failed lookup breaks out of this block and skips the return inside it, so control
    // reaches the code after the block only when a view is missing. The checks stop at the first
    // gap: if btn_identify and tv_netkey were both absent, only btn_identify would be reported.
    missingId: {
      id = R.id.btn_associate;
      // findChildViewById returns null instead of throwing when nothing under rootView has the ID,
      // and the result takes the type of the variable it is assigned to.
      Button btnAssociate = ViewBindings.findChildViewById(rootView, id);
      if (btnAssociate == null) {
        break missingId;
      }

      id = R.id.btn_go_to_dfu;
      Button btnGoToDfu = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToDfu == null) {
        break missingId;
      }

      id = R.id.btn_identify;
      Button btnIdentify = ViewBindings.findChildViewById(rootView, id);
      if (btnIdentify == null) {
        break missingId;
      }

      id = R.id.btn_remove_nodes;
      Button btnRemoveNodes = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveNodes == null) {
        break missingId;
      }

      id = R.id.btn_saved;
      Button btnSaved = ViewBindings.findChildViewById(rootView, id);
      if (btnSaved == null) {
        break missingId;
      }

      id = R.id.btn_start;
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

      id = R.id.tv_app_uuid;
      TextView tvAppUuid = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUuid == null) {
        break missingId;
      }

      id = R.id.tv_appkey;
      TextView tvAppkey = ViewBindings.findChildViewById(rootView, id);
      if (tvAppkey == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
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

      id = R.id.tv_is_associated;
      TextView tvIsAssociated = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAssociated == null) {
        break missingId;
      }

      id = R.id.tv_is_identified;
      TextView tvIsIdentified = ViewBindings.findChildViewById(rootView, id);
      if (tvIsIdentified == null) {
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

      id = R.id.tv_state_mesh;
      TextView tvStateMesh = ViewBindings.findChildViewById(rootView, id);
      if (tvStateMesh == null) {
        break missingId;
      }

      id = R.id.tv_uploading;
      TextView tvUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvUploading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a view of another type passed
      // to bind fails here with ClassCastException.
      return new MainScanBinding((RelativeLayout) rootView, btnAssociate, btnGoToDfu, btnIdentify,
          btnRemoveNodes, btnSaved, btnStart, btnStop, btnUpdateFw, layoutInformationFile,
          layoutProgressbarDFU, primaryLayout, progressbarFile, tvAppUuid, tvAppkey, tvDevice,
          tvDeviceName, tvFileStatus, tvFileType, tvIsAssociated, tvIsIdentified, tvNameDimension,
          tvNameFile, tvNetkey, tvNoDevice, tvPercentage, tvStateMesh, tvUploading);
    }
    // Turns the numeric ID into its resource name, such as "com.talraren.p406:id/btn_stop", so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a binding with some fields
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
