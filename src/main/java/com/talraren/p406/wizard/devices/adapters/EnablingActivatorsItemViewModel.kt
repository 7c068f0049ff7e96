/*
 * Plain holder for one activator row. infos defaults to null, hideSelection defaults to false, and
 * hasToggle, the only read-only field, defaults to true.
 */
package com.talraren.p406.wizard.devices.adapters

import com.talraren.p406.cloud.jsonmodel.ActivatorFunction

class EnablingActivatorsItemViewModel(
    var id: Long,
    var name: String,
    var description: String,
    var infos: String? = null,
    var isSelected: Boolean,
    var activatorFunction: ActivatorFunction,
    var hideSelection: Boolean = false,
    val hasToggle: Boolean = true
)
