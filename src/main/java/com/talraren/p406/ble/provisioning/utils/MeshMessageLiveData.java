package com.talraren.p406.ble.provisioning.utils;

import com.talraren.p406.utils.SingleLiveEvent;

import no.nordicsemi.android.mesh.transport.MeshMessage;

/**
 * This class holds live data returned from the adapters to the UI for specific requirements.
 */
public class MeshMessageLiveData extends SingleLiveEvent<MeshMessage> {
    /**
     * Only forwards to the parent; delivery behaviour comes from SingleLiveEvent.
     */
    @Override
    public void postValue(final MeshMessage meshMessage) {
        super.postValue(meshMessage);
    }
}
