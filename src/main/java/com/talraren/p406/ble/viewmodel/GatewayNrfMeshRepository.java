package com.talraren.p406.ble.viewmodel;

import android.content.Context;

/**
 * The gateway's mesh repository: its own BLE link and LiveData over the shared mesh network. It
 * leaves the mesh library's callbacks to NrfMeshRepository, which provisions and configures nodes.
 */
public class GatewayNrfMeshRepository extends NrfMeshRepository {
    public GatewayNrfMeshRepository(final Context context) {
        super(context, false);
    }
}
