/*
 * Turns the callback-driven load, import and reset flows of MeshManagerApi into suspend functions.
 * Each suspend function installs its own MeshManagerCallbacks, starts with loadMeshNetwork, and
 * resumes the coroutine from whichever callback ends its flow. Before resuming, successfully or
 * with an exception, it calls restoreMeshManagerApi, which hands callbacks back to
 * nrfMeshRepository and points both repositories at the same api. The sequence number in
 * PreferencesRepository is shared state: export writes it, and import reads it to set the
 * provisioner node's sequence number, both through calculateTalrarenSeqNumber. Calls on one api
 * should run one at a time, since each replaces the callbacks the previous one installed.
 */
package com.talraren.p406.utils

import com.talraren.p406.ble.viewmodel.GatewayNrfMeshRepository
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.data.repository.PreferencesRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import no.nordicsemi.android.mesh.AllocatedGroupRange
import no.nordicsemi.android.mesh.AllocatedSceneRange
import no.nordicsemi.android.mesh.AllocatedUnicastRange
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.MeshManagerCallbacks
import no.nordicsemi.android.mesh.MeshNetwork
import no.nordicsemi.android.mesh.provisionerstates.UnprovisionedMeshNode
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import timber.log.Timber

class NetworkImportExportUtils {

    companion object {

        /**
         * Loads the stored network, saves an updated sequence number to preferences, restores the
         * repositories' callbacks, and resumes with the JSON string from
         * meshManagerApi.exportMeshNetwork. Load failure or import failure resumes with a
         * Throwable that carries the error text.
         */
        suspend fun exportMeshNetwork(
            meshManagerApi: MeshManagerApi,
            nrfMeshRepository: NrfMeshRepository,
            gwNrfMeshRepository: GatewayNrfMeshRepository,
            preferencesRepository: PreferencesRepository
        ): String = suspendCoroutine { continuation ->
            meshManagerApi.setMeshManagerCallbacks(object : MeshManagerCallbacks {
                override fun sendProvisioningPdu(
                    meshNode: UnprovisionedMeshNode?,
                    pdu: ByteArray?
                ) { }

                override fun onMeshPduCreated(pdu: ByteArray?) { }

                // Reports 23, the default BLE ATT MTU; this flow sends no PDUs, so the value is
                // not used to split anything here.
                override fun getMtu(): Int = 23

                override fun onNetworkImported(meshNetwork: MeshNetwork?) { }

                // Restoring before resuming keeps the repositories receiving mesh callbacks even
                // when the caller's coroutine fails.
                override fun onNetworkImportFailed(error: String?) {
                    restoreMeshManagerApi(meshManagerApi, nrfMeshRepository, gwNrfMeshRepository)
                    continuation.resumeWithException(Throwable(error))
                }

                // The provisioner's own node is looked up by the selected provisioner's UUID. If
                // either is missing, the node is null and the stored value simply grows by 50.
                override fun onNetworkLoaded(meshNetwork: MeshNetwork?) {
                    val uuid = meshManagerApi.meshNetwork?.selectedProvisioner?.provisionerUuid
                    val provisionerNode = meshManagerApi.meshNetwork?.getNode(uuid)
                    preferencesRepository.seqNumber = calculateTalrarenSeqNumber(
                        provisionerNode,
                        preferencesRepository
                    )

                    restoreMeshManagerApi(meshManagerApi, nrfMeshRepository, gwNrfMeshRepository)

                    // Export runs after the restore; restoreMeshManagerApi only rewires callbacks
                    // and live data, so the exported network is the one just loaded.
                    continuation.resume(meshManagerApi.exportMeshNetwork())
                }

                override fun onNetworkLoadFailed(error: String?) {
                    restoreMeshManagerApi(meshManagerApi, nrfMeshRepository, gwNrfMeshRepository)
                    continuation.resumeWithException(Throwable(error))
                }

                override fun onNetworkUpdated(meshNetwork: MeshNetwork?) { }
            })

            meshManagerApi.loadMeshNetwork()
        }

        /**
         * Three steps: the initial load fires onNetworkLoaded, which deletes the stored network
         * and imports backup. Then onNetworkImported trims provisioners, ensures an Android
         * provisioner is selected, sets its node's sequence number and adds the fixed scene group
         * before resuming with the imported network.
         */
        suspend fun deleteAndImportMeshNetwork(
            meshManagerApi: MeshManagerApi,
            nrfMeshRepository: NrfMeshRepository,
            gwNrfMeshRepository: GatewayNrfMeshRepository,
            preferencesRepository: PreferencesRepository,
            backup: String?
        ): MeshNetwork? = suspendCoroutine { continuation ->
            meshManagerApi.setMeshManagerCallbacks(object : MeshManagerCallbacks {
                override fun sendProvisioningPdu(
                    meshNode: UnprovisionedMeshNode?,
                    pdu: ByteArray?
                ) { }

                override fun onMeshPduCreated(pdu: ByteArray?) { }

                override fun getMtu(): Int = 23

                override fun onNetworkImported(meshNetwork: MeshNetwork?) {
                    val networkKey = meshNetwork?.netKeys?.first()?.key


                    // Every provisioner except the one at AndroidProvisionerAddress is removed, so
                    // at most that one survives the import.
                    meshManagerApi.meshNetwork?.provisioners
                        ?.filter { it.provisionerAddress != Constants.AndroidProvisionerAddress }
                        ?.forEach { meshManagerApi.meshNetwork?.removeProvisioner(it) }

                    val provisioner = meshManagerApi.meshNetwork?.provisioners?.firstOrNull {
                        it.provisionerAddress == Constants.AndroidProvisionerAddress
                    }
                    // 0xC000–0xFEFF is the whole group address space below the fixed group
                    // addresses that start at 0xFF00.
                    provisioner?.allocatedGroupRanges = listOf(AllocatedGroupRange(0xC000, 0xFEFF))
                    provisioner?.let {
                        meshManagerApi.meshNetwork?.updateProvisioner(it)
                    }

                    // If no provisioner at AndroidProvisionerAddress came with the backup, one is
                    // created with unicast range 1–32767 (all of 0x0001–0x7FFF), given that
                    // address, selected and added; otherwise the surviving one is selected. The
                    // result is the owner of the group created below.
                    val provisionerForGroup =
                        if (provisioner == null) {
                            val allocatedUnicastRange = AllocatedUnicastRange(1, 32767)
                            val allocatedGroupRange = AllocatedGroupRange(0xC000, 0xFEFF)
                            val allocatedSceneRange = AllocatedSceneRange(0x0001, 0x3333)
                            meshManagerApi.meshNetwork?.createProvisioner("Android Provisioner", allocatedUnicastRange, allocatedGroupRange, allocatedSceneRange)!!
                                .also {
                                    it.assignProvisionerAddress(Constants.AndroidProvisionerAddress)
                                    meshManagerApi.meshNetwork?.selectProvisioner(it)
                                    meshManagerApi.meshNetwork?.addProvisioner(it)
                                    meshManagerApi.meshNetwork?.setUnicastAddress(Constants.AndroidProvisionerAddress)

                                    // After the new provisioner is added, the network's cached
                                    // sequence numbers are cleared and loaded again.
                                    meshManagerApi.meshNetwork?.lastSelected = true
                                    meshManagerApi.meshNetwork?.sequenceNumbers?.clear()
                                    meshManagerApi.meshNetwork?.loadSequenceNumbers()
                                }
                        } else {
                            meshManagerApi.meshNetwork?.selectProvisioner(provisioner)
                            provisioner
                        }

                    val uuid = meshManagerApi.meshNetwork?.selectedProvisioner?.provisionerUuid
                    val provisionerNode = meshManagerApi.meshNetwork?.getNode(uuid)
                    // Example: node at 120 and stored 100 gives 120; node at 80 and stored 100
                    // gives 150. The value is written to the node only, not back to preferences.
                    val seqNumber = calculateTalrarenSeqNumber(
                        provisionerNode,
                        preferencesRepository
                    )
                    provisionerNode?.sequenceNumber = seqNumber

                    // The group at SCENE_FIXED_ADDRESS is created only when the backup lacks it,
                    // so importing twice does not add a duplicate; its name is the current plant
                    // UID as text.
                    val fixedGroup = meshManagerApi.meshNetwork?.getGroup(Constants.SCENE_FIXED_ADDRESS)
                    if (fixedGroup == null) {
                        val groupName = String.format("%s", preferencesRepository.currentSelectedPlantUid)
                        meshManagerApi.meshNetwork?.createGroup(provisionerForGroup, Constants.SCENE_FIXED_ADDRESS, groupName)
                            ?.also {
                                meshManagerApi.meshNetwork?.addGroup(it)
                            }
                    }


                    restoreMeshManagerApi(meshManagerApi, nrfMeshRepository, gwNrfMeshRepository)
                    continuation.resume(meshNetwork)
                }

                override fun onNetworkImportFailed(error: String?) {
                    restoreMeshManagerApi(meshManagerApi, nrfMeshRepository, gwNrfMeshRepository)
                    continuation.resumeWithException(Throwable(error))
                }

                override fun onNetworkLoaded(meshNetwork: MeshNetwork?) {
                    meshManagerApi.deleteMeshNetworkFromDb(meshNetwork)
                    meshManagerApi.importMeshNetworkJson(backup)
                }

                override fun onNetworkLoadFailed(error: String?) {
                    restoreMeshManagerApi(meshManagerApi, nrfMeshRepository, gwNrfMeshRepository)
                    continuation.resumeWithException(Throwable(error))
                }

                override fun onNetworkUpdated(meshNetwork: MeshNetwork?) { }
            })

            meshManagerApi.loadMeshNetwork()
        }

        /**
         * Runs two loads: the first onNetworkLoaded calls resetMeshNetwork, and the next
         * onNetworkLoaded delivers the new network. Failures in either load resume with a
         * Throwable.
         */
        suspend fun resetMeshNetwork(
            meshManagerApi: MeshManagerApi,
            nrfMeshRepository: NrfMeshRepository,
            gwNrfMeshRepository: GatewayNrfMeshRepository,
            networkKey: String? = null
        ): MeshNetwork? = suspendCoroutine { continuation ->
            Timber.d("RESET MESH NETWORK INIT")
            // The first load triggers the reset; the load that follows the reset completes the call
            var networkDeleteTriggered = false
            meshManagerApi.setMeshManagerCallbacks(object : MeshManagerCallbacks {
                override fun sendProvisioningPdu(
                    meshNode: UnprovisionedMeshNode?,
                    pdu: ByteArray?,
                ) {
                    Timber.d("MESH NETWORK SEND PROVISIONING PDU")
                }

                override fun onMeshPduCreated(pdu: ByteArray?) {
                    Timber.d("MESH NETWORK PDU CREATED")
                }

                override fun getMtu(): Int {
                    Timber.d("GET MTU")
                    return 23
                }

                // If an import completes while these callbacks are installed, the call ends with
                // the imported network.
                override fun onNetworkImported(meshNetwork: MeshNetwork?) {
                    meshNetwork?.netKeys?.first()?.let {
                        it.key
                    }

                    restoreMeshManagerApi(meshManagerApi, nrfMeshRepository, gwNrfMeshRepository)
                    continuation.resume(meshNetwork)
                }

                override fun onNetworkImportFailed(error: String?) {
                    Timber.d("MESH NETWORK IMPORT FAILED")
                    restoreMeshManagerApi(meshManagerApi, nrfMeshRepository, gwNrfMeshRepository)
                    continuation.resumeWithException(Throwable(error))
                }

                override fun onNetworkLoaded(meshNetwork: MeshNetwork?) {
                    Timber.d("MESH NETWORK LOADED")

                    if (networkDeleteTriggered) {
                        Timber.d("MESH NETWORK RECREATED")
                        // When networkKey is given, it replaces the key of the new network's first
                        // net key (index 0) before the network is returned.
                        if (networkKey != null) {
                            meshNetwork!!.updateNetKey(meshNetwork.getNetKey(0), networkKey)
                        }

                        restoreMeshManagerApi(meshManagerApi, nrfMeshRepository, gwNrfMeshRepository)
                        continuation.resume(meshNetwork)
                    } else {
                        Timber.d("MESH NETOWORK DELETE TRIGGERED")
                        // The flag is set before resetMeshNetwork runs, so the following
                        // onNetworkLoaded takes the completion branch instead of resetting again.
                        networkDeleteTriggered = true
                        meshManagerApi.resetMeshNetwork()
                    }
                }

                override fun onNetworkLoadFailed(error: String?) {
                    Timber.d("MESH NETWORK LOAD FAILED")
                    restoreMeshManagerApi(meshManagerApi, nrfMeshRepository, gwNrfMeshRepository)
                    continuation.resumeWithException(Throwable(error))
                }

                override fun onNetworkUpdated(meshNetwork: MeshNetwork?) {
                    Timber.d("MESH NETWORK UPDATED")
                }
            })

            Timber.d("LOAD MESH NETWORK INIT")
            meshManagerApi.loadMeshNetwork()
        }

        /**
         * Hands callbacks back to nrfMeshRepository and gives both repositories the same api
         * instance, then refreshes their live data from its current network.
         */
        fun restoreMeshManagerApi(
            meshManagerApi: MeshManagerApi,
            nrfMeshRepository: NrfMeshRepository,
            gwNrfMeshRepository: GatewayNrfMeshRepository
        ) {
            meshManagerApi.setMeshManagerCallbacks(nrfMeshRepository)
            nrfMeshRepository.mMeshManagerApi = meshManagerApi
            gwNrfMeshRepository.mMeshManagerApi = meshManagerApi
            // With no network loaded the api references are still updated, but the live data
            // refresh is skipped.
            if (meshManagerApi.meshNetwork == null) return

            nrfMeshRepository.meshNetworkLiveData.loadNetworkInformation(meshManagerApi.meshNetwork!!)
            gwNrfMeshRepository.meshNetworkLiveData.loadNetworkInformation(meshManagerApi.meshNetwork!!)
        }

        /**
         * Keeps the node's own sequence number when it is at least the stored one; otherwise uses
         * the stored value plus 50, so the result is never below the stored value. Example: node
         * 300, stored 300 gives 300; node 299, stored 300 gives 350; a null node with stored 0
         * gives 50.
         */
        fun calculateTalrarenSeqNumber(
            provisionerNode: ProvisionedMeshNode?,
            preferencesRepository: PreferencesRepository
        ): Int {
            return if (provisionerNode != null && provisionerNode.sequenceNumber >= preferencesRepository.seqNumber) {
                provisionerNode.sequenceNumber
            } else {
                preferencesRepository.seqNumber + 50
            }
        }
    }
}
