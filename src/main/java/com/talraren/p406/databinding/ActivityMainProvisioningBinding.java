/*
 * Wraps a provisioning screen layout rooted at a RelativeLayout. It exposes three buttons,
 * containers, a progress bar, a RecyclerView and several status text views as final fields.
 * inflate builds the view tree and delegates to bind, which resolves each of the sixteen required
 * children by id in the order the fields are declared. All of them are found before the
 * constructor runs; the first missing one aborts with a NullPointerException carrying its resource
 * name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talraren.p406.R;

public final class ActivityMainProvisioningBinding implements ViewBinding {

    /**
     * Root of the inflated tree; it stays private and is returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final and filled only from a lookup that bind has already checked for
     * null.
     */
    @NonNull
    public final Button btnAssociate;

    @NonNull
    public final Button btnStart;

    @NonNull
    public final Button btnStop;

    @NonNull
    public final RelativeLayout layoutProvisioned;

    /**
     * Only the list view itself is bound; no adapter or layout manager is attached here.
     */
    @NonNull
    public final RecyclerView lvWifi;

    @NonNull
    public final LinearLayout primaryLayout;

    @NonNull
    public final ProgressBar progressbarFile;

    @NonNull
    public final TextView tvAppUuid;

    @NonNull
    public final TextView tvAppkey;

    @NonNull
    public final TextView tvDeviceAddress;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvIsAssociated;

    @NonNull
    public final TextView tvIsIdentified;

    @NonNull
    public final TextView tvNetkey;

    @NonNull
    public final TextView tvNoDevice;

    @NonNull
    public final TextView tvStateMesh;

    /**
     * Private constructor: instances come only from bind, after all sixteen lookups have
     * succeeded.
     */
    private ActivityMainProvisioningBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnAssociate, @NonNull Button btnStart, @NonNull Button btnStop,
            @NonNull RelativeLayout layoutProvisioned, @NonNull RecyclerView lvWifi,
            @NonNull LinearLayout primaryLayout, @NonNull ProgressBar progressbarFile,
            @NonNull TextView tvAppUuid, @NonNull TextView tvAppkey,
            @NonNull TextView tvDeviceAddress, @NonNull TextView tvDeviceName,
            @NonNull TextView tvIsAssociated, @NonNull TextView tvIsIdentified,
            @NonNull TextView tvNetkey, @NonNull TextView tvNoDevice,
            @NonNull TextView tvStateMesh) {
        this.rootView = rootView;
        this.btnAssociate = btnAssociate;
        this.btnStart = btnStart;
        this.btnStop = btnStop;
        this.layoutProvisioned = layoutProvisioned;
        this.lvWifi = lvWifi;
        this.primaryLayout = primaryLayout;
        this.progressbarFile = progressbarFile;
        this.tvAppUuid = tvAppUuid;
        this.tvAppkey = tvAppkey;
        this.tvDeviceAddress = tvDeviceAddress;
        this.tvDeviceName = tvDeviceName;
        this.tvIsAssociated = tvIsAssociated;
        this.tvIsIdentified = tvIsIdentified;
        this.tvNetkey = tvNetkey;
        this.tvNoDevice = tvNoDevice;
        this.tvStateMesh = tvStateMesh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainProvisioningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainProvisioningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and the view is added afterwards, so the returned
        // root is always the inflated layout.
        View root = inflater.inflate(R.layout.activity_main_provisioning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainProvisioningBinding bind(@NonNull View rootView) {
        // id is rewritten before each lookup, so on a break it still holds the id of the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.btn_associate;
            // A view carrying this id but of another class fails at this assignment with
            // ClassCastException, not with the missing-view error.
            Button btnAssociate = ViewBindings.findChildViewById(rootView, id);
            if (btnAssociate == null) {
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

            id = R.id.layout_provisioned;
            RelativeLayout layoutProvisioned = ViewBindings.findChildViewById(rootView, id);
            if (layoutProvisioned == null) {
                break missingId;
            }

            id = R.id.lv_wifi;
            // The list is looked up like the other children and must exist even if it has no items
            // yet.
            RecyclerView lvWifi = ViewBindings.findChildViewById(rootView, id);
            if (lvWifi == null) {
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

            // Last required child; passing this check means the whole layout matched.
            id = R.id.tv_state_mesh;
            TextView tvStateMesh = ViewBindings.findChildViewById(rootView, id);
            if (tvStateMesh == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a RelativeLayout, otherwise
            // ClassCastException is thrown.
            return new ActivityMainProvisioningBinding((RelativeLayout) rootView, btnAssociate,
                    btnStart, btnStop, layoutProvisioned, lvWifi, primaryLayout, progressbarFile,
                    tvAppUuid, tvAppkey, tvDeviceAddress, tvDeviceName, tvIsAssociated,
                    tvIsIdentified, tvNetkey, tvNoDevice, tvStateMesh);
        }
        // Reached only through a break; getResourceName turns the integer id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
