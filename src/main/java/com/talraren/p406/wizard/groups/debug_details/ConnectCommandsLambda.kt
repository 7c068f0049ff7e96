package com.talraren.p406.wizard.groups.debug_details

import com.talraren.p406.ble.viewmodel.vendormessagemanager.RemoteBehaviourResponse
import kotlinx.coroutines.flow.asFlow

/**
 * Requests the remote behaviour of each command address, one after the other.
 */
class ConnectCommandsLambda(
    private val commands: List<Int>,
    private val responseList: MutableList<Pair<Int, RemoteBehaviourResponse.RemoteBehaviour>>,
    private val fragment: GroupDebugDetailsFragment
) {
    /**
     * The next command address is emitted only after the collector's request for the previous one
     * has resumed.
     */
    suspend fun run() {
        commands
            .asFlow()
            .collect(ConnectBehaviourCollector(responseList, fragment))
    }
}
