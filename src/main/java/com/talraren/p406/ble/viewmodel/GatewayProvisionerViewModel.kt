/*
 * A ViewModel that gets a GatewayNrfMeshRepository by injection through the application's Android
 * injector while it is built, then hands every public call to it. Connection, readiness and
 * provisioning state, the node, element and model selection, and the mesh objects are all read
 * from or passed to the repository, so this class keeps no other state. Injection must finish
 * before any member is used, and the init block does that before the constructor returns. When the
 * ViewModel is cleared, it resets the repository's provisioning LiveData.
 */
package com.talraren.p406.ble.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.dfu.models.ConnectionState

import javax.inject.Inject

import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.provisionerstates.UnprovisionedMeshNode
import no.nordicsemi.android.mesh.transport.Element
import no.nordicsemi.android.mesh.transport.MeshModel
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode

class GatewayProvisionerViewModel(context: Context) : ViewModel() {

    /**
     * Filled in by the inject call in init, and read by every other member of this class.
     */
    @Inject
    lateinit var mNrfMeshRepository: GatewayNrfMeshRepository

    /**
     * The application context must be a TalrarenApplication, or the cast throws ClassCastException.
     * Until injection runs, any use of the lateinit repository throws
     * UninitializedPropertyAccessException.
     */
    init {
        (context.applicationContext as TalrarenApplication).androidInjector().inject(this)
    }

    /**
     * Runs when the ViewModel is discarded, so the provisioning LiveData held by the repository is
     * reset and does not carry into the next screen that reads it.
     */
    override fun onCleared() {
        super.onCleared()
        mNrfMeshRepository.clearProvisioningLiveData()
    }

    /**
     * LiveData<Void> carries no value; observers react only to the emission.
     */
    fun isDeviceReady(): LiveData<Void> {
        return mNrfMeshRepository.isDeviceReady()
    }

    fun getConnectionState(): LiveData<ConnectionState> {
        return mNrfMeshRepository.getConnectionState()
    }

    fun isConnected(): LiveData<Boolean> {
        return mNrfMeshRepository.isConnected()
    }

    fun isReconnecting(): LiveData<Boolean> {
        return mNrfMeshRepository.isReconnecting()
    }

    fun isProvisioningComplete(): Boolean {
        return mNrfMeshRepository.isProvisioningComplete()
    }

    fun isCompositionDataStatusReceived(): Boolean {
        return mNrfMeshRepository.isCompositionDataStatusReceived()
    }

    /**
     * Every level of the result may be null, so callers must check the LiveData and each node in
     * the list.
     */
    fun getProvisionedNodes(): LiveData<List<ProvisionedMeshNode?>?>? {
        return mNrfMeshRepository.getProvisionedNodes()
    }

    fun setSelectedMeshNode(meshNode: ProvisionedMeshNode?) {
        mNrfMeshRepository.setSelectedMeshNode(meshNode)
    }

    fun isAppKeyAddCompleted(): Boolean {
        return mNrfMeshRepository.isAppKeyAddCompleted()
    }

    fun getProvisioningStatus(): ProvisioningStatusLiveData {
        return mNrfMeshRepository.getProvisioningState()
    }

    /**
     * A false force does nothing, so only callers that pass true drop the link.
     */
    fun disconnect(force: Boolean) {
        if (!force) return

        mNrfMeshRepository.disconnect()
    }

    /**
     * The link is dropped before the callbacks are removed, in that order.
     */
    fun clearProvisioningCallbacks() {
        disconnect(true)
        mNrfMeshRepository.removeCallbacks()
    }

    fun getUnProvisionedMeshNode(): LiveData<UnprovisionedMeshNode> {
        return mNrfMeshRepository.getUnprovisionedMeshNode()
    }

    fun getProvisionedMeshNode(): LiveData<ProvisionedMeshNode> {
        return mNrfMeshRepository.getProvisionedMeshNode()
    }

    /**
     * A null node throws NullPointerException here, before the MeshManagerApi starts static OOB
     * provisioning.
     */
    fun startProvisioning(node: UnprovisionedMeshNode?) {
        mNrfMeshRepository.getMeshManagerApi().startProvisioningWithStaticOOB(node!!)
    }

    val meshNetworkLiveData: MeshNetworkLiveData
        get() = mNrfMeshRepository.getMeshNetworkLiveData()

    fun getNrfMeshRepository(): GatewayNrfMeshRepository {
        return mNrfMeshRepository
    }

    val bleMeshManager: BleMeshManager
        get() = mNrfMeshRepository.getBleMeshManager()

    val meshManagerApi: MeshManagerApi
        get() = mNrfMeshRepository.getMeshManagerApi()

    fun getSelectedMeshNode(): LiveData<ProvisionedMeshNode>? {
        return mNrfMeshRepository.getSelectedMeshNode()
    }

    fun setSelectedElement(element: Element?) {
        mNrfMeshRepository.setSelectedElement(element)
    }

    fun getSelectedElement(): LiveData<Element>? {
        return mNrfMeshRepository.getSelectedElement()
    }

    fun setSelectedModel(model: MeshModel?) {
        mNrfMeshRepository.setSelectedModel(model)
    }

    fun getSelectedModel(): LiveData<MeshModel>? {
        return mNrfMeshRepository.getSelectedModel()
    }
}
