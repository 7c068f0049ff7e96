/*
 * Wraps a device entry for the update-position list as a ComparableAmbientViewModel with an id and
 * an ambient-parent flag. Its Factory keeps the constructor arguments and builds the view model
 * when a ViewModelProvider asks for one.
 */
package com.talraren.p406.wizard.devices.adapters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.wizard.ambients.ComparableAmbientViewModel
import com.talraren.p406.wizard.generic.ItemType

class DevicesUpdatePositionItemViewModel(
    name: String,
    var id: Long,
    itemType: ItemType,
    var isAmbientParent: Boolean
) : ComparableAmbientViewModel(name, itemType) {

    class Factory(
        private val name: String,
        private val id: Long,
        private val itemType: ItemType,
        private val isAmbientParent: Boolean
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts any supertype, so a request for ViewModel itself
            // returns this class; an unrelated class leads to the exception below.
            if (modelClass.isAssignableFrom(DevicesUpdatePositionItemViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return DevicesUpdatePositionItemViewModel(
                    name = name,
                    id = id,
                    itemType = itemType,
                    isAmbientParent = isAmbientParent
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }
}
