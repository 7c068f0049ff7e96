/*
 * Hands screens the shared scan repository and, through NrfMeshRepository, the mesh link's
 * readiness signal, connection state, BLE manager and mesh API. It keeps nothing but the two
 * repositories it is given, so each getter returns a repository's own object and every screen
 * using this model sees the same state.
 */
package com.talraren.p406.ble.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.talraren.p406.ble.BleMeshManager;
import com.talraren.p406.ble.dfu.models.ConnectionState;

import no.nordicsemi.android.mesh.MeshManagerApi;

/**
 * Gives screens the scanner and the state of the mesh link it leads to.
 */
public class ScannerViewModel extends ViewModel {
    private final NrfMeshRepository mNrfMeshRepository;
    private final ScannerRepository mScannerRepository;

    public ScannerViewModel(final NrfMeshRepository nrfMeshRepository, final ScannerRepository scannerRepository) {
        mNrfMeshRepository = nrfMeshRepository;
        mScannerRepository = scannerRepository;
    }

    public ScannerRepository getScannerRepository() {
        return mScannerRepository;
    }

    /**
     * A Void value carries nothing, so observers act on the emission alone.
     */
    public LiveData<Void> isDeviceReady() {
        return mNrfMeshRepository.isDeviceReady();
    }

    public LiveData<ConnectionState> getConnectionState() {
        return mNrfMeshRepository.getConnectionState();
    }

    public BleMeshManager getBleMeshManager() {
        return mNrfMeshRepository.getBleMeshManager();
    }

    public MeshManagerApi getMeshManagerApi() {
        return mNrfMeshRepository.getMeshManagerApi();
    }
}
