package com.talraren.p406.workers

import com.talraren.p406.utils.NetworkImportExportUtils

import no.nordicsemi.android.mesh.MeshNetwork

class DeleteAndImportMeshNetwork(
    private val worker: SwitchPlantWorker,
    private val backup: String
) {
    suspend operator fun invoke(): MeshNetwork? {
        // Every newline is stripped from the backup before import; spaces are kept so that
        // string values stay intact.
        return NetworkImportExportUtils.deleteAndImportMeshNetwork(
            worker.meshManagerApi,
            worker.nrfMeshRepository,
            worker.gwNrfMeshRepository,
            worker.prefRepo,
            backup.replace("\n","")
        )
    }
}
