/*
 * Packages one plant switch as a Runnable so it can be handed to a thread or an executor. The
 * constructor captures every argument, and run forwards them to the top-level switchPlant function
 * with the worker first. Nothing is returned and no exception is caught here, so failures reach
 * whatever runs the task.
 */
package com.talraren.p406.workers

import com.talraren.p406.data.model.entities.Plant
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.ConfDocRepository
import com.talraren.p406.data.repository.ConfigurationStepsRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.GaddrBlacklistItemRepository
import com.talraren.p406.data.repository.GatewayRepository
import com.talraren.p406.data.repository.GroupsRepository
import com.talraren.p406.data.repository.PlantRepository
import com.talraren.p406.data.repository.UnicastBlacklistItemRepository
import com.talraren.p406.data.repository.WifiConfRepository

/**
 * All values are fixed at construction, so each call to run repeats the switch with the same
 * plant, flags and backup text. Build a new instance to switch again with other inputs.
 */
class SwitchPlantWorkerRunnable(private val worker: SwitchPlantWorker,
                                private val plant: Plant,
                                private val isJustAdmin: Boolean,
                                private val plantRepository: PlantRepository,
                                private val isAdmin: Boolean,
                                private val configurationStepsRepository: ConfigurationStepsRepository,
                                private val confDocRepository: ConfDocRepository,
                                private val gatewayRepository: GatewayRepository,
                                private val deviceRepository: DeviceRepository,
                                private val wifiConfRepository: WifiConfRepository,
                                private val unicastBlacklistItemRepository: UnicastBlacklistItemRepository,
                                private val gaddrBlacklistItemRepository: GaddrBlacklistItemRepository,
                                private val cardRepository: CardRepository,
                                private val backup: String,
                                private val groupsRepository: GroupsRepository,
                                private val ambientRepository: AmbientRepository) : Runnable {

    override fun run() {
        // Arguments are passed by position and must stay in switchPlant's parameter order.
        // isJustAdmin and isAdmin are both Boolean, so swapping them would still compile but would
        // change behaviour.
        switchPlant(worker,
            plant,
            isJustAdmin,
            plantRepository,
            isAdmin,
            configurationStepsRepository,
            confDocRepository,
            gatewayRepository,
            deviceRepository,
            wifiConfRepository,
            unicastBlacklistItemRepository,
            gaddrBlacklistItemRepository,
            cardRepository,
            backup,
            groupsRepository,
            ambientRepository)
    }
}
