/*
 * Decides whether the selected plant is marked "PRO" by calling backupApi synchronously.
 * Admin-only users read the flag from their own plant list. Otherwise the plant is fetched
 * directly, and a virtual smart device association may be created along the way. A failed
 * user-plant or plant call throws an Exception with no message.
 */
package com.talraren.p406.workers

import com.talraren.p406.cloud.model.PlantAssociationDto
import com.talraren.p406.data.model.entities.Plant
import com.talraren.p406.data.repository.PlantRepository

import java.util.Locale

internal class PlantProCheck(private val isJustAdmin: Boolean,
                    private val worker: SwitchPlantWorker,
                    private val selectedPlant: Plant,
                    private val plantRepository: PlantRepository) : (Plant) -> Boolean {

    override fun invoke(it: Plant): Boolean {
        return if (isJustAdmin) {
            val plantsUserAPI = worker.backupApi.getUserPlants(true)
            val plantsUserResp = plantsUserAPI.execute()
            if (plantsUserResp.isSuccessful) {
                // A plant missing from the list compares null with "PRO" and yields false.
                plantsUserResp.body()?.find { userPlant -> userPlant.plantuid == selectedPlant.id }?.uservalidationrules == "PRO"
            } else throw Exception()
        } else {
            val plantInst = worker.backupApi.getPlant(selectedPlant.id)
            val plantInstResp = plantInst.execute()
            if (plantInstResp.isSuccessful) {
                val plantDto = plantInstResp.body()
                val plantsAssocAPI = worker.backupApi.instAssociations(true)
                val plantsAssocAPIResp = plantsAssocAPI.execute()
                if (plantsAssocAPIResp.isSuccessful) {
                    val virtualSmartDevice = plantsAssocAPIResp.body()
                    val plantId = selectedPlant.id
                    // Locale.US keeps the uppercasing independent of the device locale. The first
                    // device whose confdoc contains "BLEG" supplies the uuid, or null if none
                    // does.
                    val virtualSmartDeviceUuid = plantDto?.devices?.find { device -> device.confdoc?.uppercase(Locale.US)?.contains("BLEG") == true }?.duid
                    if (PlantAssociationDto.shouldCreateVirtualSmartDevice(virtualSmartDevice, plantId, virtualSmartDeviceUuid)) {
                        // Association errors are only printed, so the PRO result is still
                        // returned; a failed associations call is likewise skipped.
                        try {
                            plantRepository.associateVirtualSmartDevice(selectedPlant)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                plantDto?.userValidationRules == "PRO"
            } else throw Exception()
        }
    }
}
