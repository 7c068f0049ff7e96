package com.talraren.p406.wizard.devices.adapters

/**
 * Listener used for [RegisterProductFieldsAdapter]
 */
interface SendDataProductListener {
    /**
     * Takes no arguments, so the handler must gather the form data itself.
     */
    fun onClickSendData()
}
