package com.talraren.p406.home

import com.talraren.p406.data.model.entities.Plant
import kotlinx.coroutines.delay

/**
 * Caricamento degli impianti eseguito dopo un'attesa di un secondo.
 *
 * @param viewModel [PlantsListViewModel] che verrà utilizzato per ricaricare gli impianti
 */
internal class DelayedLoadPlants(
    private val viewModel: PlantsListViewModel
) {

    suspend operator fun invoke(): List<Plant>? {
        // The delay suspends, so cancelling the coroutine during the wait skips the load.
        delay(1_000)
        return viewModel.loadPlants()
    }
}
