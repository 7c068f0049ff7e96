/*
 * The constructor fills the repository field through the application's Android injector, and each
 * method then forwards to that repository unchanged. No connection, provisioning or network state
 * is kept here; every LiveData returned belongs to the repository, so observers see whatever the
 * repository publishes, including after this view model is cleared.
 */
package com.talraren.p406.ble.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.talraren.p406.TalrarenApplication;
import com.talraren.p406.ble.BleMeshManager;
import com.talraren.p406.ble.dfu.models.ConnectionState;
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice;

import java.util.List;

import javax.inject.Inject;

import no.nordicsemi.android.mesh.MeshManagerApi;
import no.nordicsemi.android.mesh.provisionerstates.UnprovisionedMeshNode;
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode;

/**
 * The screens' way to the device mesh repository: connection, provisioning and the network.
 */
public class MeshProvisionerViewModel extends ViewModel {

    @Inject
    public NrfMeshRepository mNrfMeshRepository;

    /**
     * The application must be a TalrarenApplication or the cast throws; the repository field stays
     * null until inject returns.
     */
    public MeshProvisionerViewModel(final Context context) {
        ((TalrarenApplication) context.getApplicationContext()).androidInjector().inject(this);
    }

    /**
     * A null device is logged by the repository and nothing else happens.
     */
    public void connect(final Context context, final ExtendedBluetoothDevice device, final boolean connectToNetwork) {
        mNrfMeshRepository.connect(context, device, connectToNetwork);
    }

    /**
     * Does nothing unless force is true.
     */
    public void disconnect(final boolean force) {
        // With force false the link stays up, so a screen can leave without dropping a connection
        // another screen still uses.
        if (force) mNrfMeshRepository.disconnect();
    }

    /**
     * Stops the repository's pending provisioning steps and callbacks; disconnects when force is true.
     */
    public void clearProvisioningCallbacks(final boolean force) {
        // The disconnect, when forced, is queued first; the repository then cancels its delayed
        // steps and detaches the provisioning callbacks, which its next connect or identify binds
        // again.
        disconnect(force);
        mNrfMeshRepository.removeCallbacks();
    }

    public LiveData<Boolean> isConnected() {
        return mNrfMeshRepository.isConnected();
    }

    /**
     * The value is always null; each emission itself means the device became ready.
     */
    public LiveData<Void> isDeviceReady() {
        return mNrfMeshRepository.isDeviceReady();
    }

    public LiveData<ConnectionState> getConnectionState() {
        return mNrfMeshRepository.getConnectionState();
    }

    public MeshManagerApi getMeshManagerApi() {
        return mNrfMeshRepository.getMeshManagerApi();
    }

    public BleMeshManager getBleMeshManager() {
        return mNrfMeshRepository.getBleMeshManager();
    }

    public NrfMeshRepository getNrfMeshRepository() {
        return mNrfMeshRepository;
    }

    public MeshNetworkLiveData getMeshNetworkLiveData() {
        return mNrfMeshRepository.getMeshNetworkLiveData();
    }

    public LiveData<UnprovisionedMeshNode> getUnProvisionedMeshNode() {
        return mNrfMeshRepository.getUnprovisionedMeshNode();
    }

    public LiveData<ProvisionedMeshNode> getProvisionedMeshNode() {
        return mNrfMeshRepository.getProvisionedMeshNode();
    }

    public LiveData<List<ProvisionedMeshNode>> getProvisionedNodes() {
        return mNrfMeshRepository.getProvisionedNodes();
    }

    /**
     * Returns the repository's provisioning step LiveData, which stays empty of configuration
     * steps until provisioning has completed.
     */
    public ProvisioningStatusLiveData getProvisioningStatus() {
        return mNrfMeshRepository.getProvisioningState();
    }

    public void setSelectedMeshNode(final ProvisionedMeshNode node) {
        mNrfMeshRepository.setSelectedMeshNode(node);
    }
}
