package com.talraren.p406.wizard.devices.adapters

import com.talraren.p406.wizard.registrationproduct.registrationForm.RegisterField

/**
 * View model of [RegisterProductFieldsAdapter]
 */
class RegisterProductFieldsItemViewModel(
    var header: String?,
    var bottom: Boolean,
    var plantName: String?,
    val id: Int? = null,
    val name: String? = null,
    val value: String? = null,
    val field: RegisterField?,
    val required: Boolean
) {
}
