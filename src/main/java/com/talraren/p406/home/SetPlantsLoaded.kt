package com.talraren.p406.home

/**
 * Operazione sull'istanza di [PlantsListViewModel] che imposta il flag di
 * completamento del caricamento degli impianti.
 *
 * @param viewModel [PlantsListViewModel] sul quale impostare [PlantsListViewModel.plantsLoaded]
 */
internal class SetPlantsLoaded(
    private val viewModel: PlantsListViewModel
) {

    operator fun invoke() {
        // This only ever sets true; nothing here resets the flag for a later reload.
        viewModel.plantsLoaded.value = true
    }

}
