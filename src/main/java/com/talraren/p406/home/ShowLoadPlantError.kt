package com.talraren.p406.home

/**
 * Azione da eseguire sull'istanza di [PlantsListViewModel] per notificare l'errore di caricamento.
 *
 * @param viewModel [PlantsListViewModel] da notificare alla ricezione di un errore
 * @param ex [Exception] che verrà notificato al [PlantsListViewModel]
 */
internal class ShowLoadPlantError(
    private val viewModel: PlantsListViewModel,
    private val ex: Exception
) {

    /**
     * The exception is fixed at construction, so every call reports that same error.
     */
    operator fun invoke() = viewModel.showLoadPlantError(ex)

}
