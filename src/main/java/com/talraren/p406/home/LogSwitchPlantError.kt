package com.talraren.p406.home

import timber.log.Timber

/**
 * Gestione dell'errore sullo switch fra impianti:
 * l'errore viene emesso sul logging costruito con [Timber].
 */
internal object LogSwitchPlantError : (Throwable) -> Unit {

    /**
     * Logs at error level only; the error is not rethrown.
     */
    override fun invoke(ex: Throwable) = Timber.e(ex)
}
