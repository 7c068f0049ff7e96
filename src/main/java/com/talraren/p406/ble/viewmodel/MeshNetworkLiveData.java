/*
 * Keeps the network and node name in fields and publishes the object itself as its value, so
 * observers read both through the getters. Each setter publishes with setValue on the main thread
 * and postValue elsewhere; posted updates arrive later, and several posted before delivery reach
 * observers once.
 */
package com.talraren.p406.ble.viewmodel;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import no.nordicsemi.android.mesh.MeshNetwork;
import no.nordicsemi.android.mesh.NetworkKey;

/**
 * The loaded mesh network and the name of the device being connected; observers are told when
 * either changes.
 */
public class MeshNetworkLiveData extends LiveData<MeshNetworkLiveData> {
    private MeshNetwork meshNetwork;
    private String nodeName;

    public void loadNetworkInformation(final MeshNetwork meshNetwork) {
        this.meshNetwork = meshNetwork;
        publish();
    }

    public MeshNetwork getMeshNetwork() {
        return meshNetwork;
    }

    public NetworkKey getPrimaryNetworkKey() {
        // Null until loadNetworkInformation has been given a network.
        return meshNetwork == null ? null : meshNetwork.getPrimaryNetworkKey();
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(final String nodeName) {
        this.nodeName = nodeName;
        publish();
    }

    private void publish() {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(this);
        else postValue(this);
    }
}
