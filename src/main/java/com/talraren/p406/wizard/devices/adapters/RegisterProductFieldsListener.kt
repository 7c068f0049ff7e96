/*
 * Edit-click callback the adapter hands to every register row binding.
 */
package com.talraren.p406.wizard.devices.adapters

/**
 * Listener used for [RegisterProductFieldsAdapter]
 */
interface RegisterProductFieldsListener {
    fun onClickEditField(registerField: RegisterProductFieldsItemViewModel)
}
