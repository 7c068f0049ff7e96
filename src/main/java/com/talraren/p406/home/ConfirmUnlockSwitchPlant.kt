package com.talraren.p406.home

import com.talraren.p406.home.adapters.HomePlantListItemViewModel

/**
 * Azione eseguita dopo la conferma dello sblocco: esegue lo switch verso l'impianto selezionato.
 *
 * @param viewModel [PlantsListViewModel] sul quale eseguire [PlantsListViewModel.switchPlant]
 * @param plantToSwitch [HomePlantListItemViewModel] sul quale eseguire la richiesta di switch
 */
internal class ConfirmUnlockSwitchPlant(
    private val viewModel: PlantsListViewModel,
    private val plantToSwitch: HomePlantListItemViewModel
) {

    /**
     * Each call sends a new switch request for the same plant, so repeated calls repeat the
     * switch.
     */
    operator fun invoke() {
        viewModel.switchPlant(plantToSwitch)
    }
}
