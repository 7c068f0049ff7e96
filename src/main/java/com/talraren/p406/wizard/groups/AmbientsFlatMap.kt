/*
 * Forwards ambient lists into a collector, taken either from the view model's top-level ambients
 * flow or from the repository's sub-ambient flow for the current plant.
 */
package com.talraren.p406.wizard.groups

import com.talraren.p406.data.model.entities.Ambient
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

internal suspend fun GroupsViewModel.emitAmbientsFor(
    collector: FlowCollector<List<Ambient>>,
    value: Long
) {
    // 0 selects the top-level ambients, any other id its sub-ambients
    val flow =
        if (value == 0L) ambients.mapLatest { it }
        else ambientsRepo.getSubAmbientsFlow(plantId, value)

    // emitAll suspends here and passes on each list until the chosen flow completes or this
    // coroutine is cancelled.
    collector.emitAll(flow)
}
