/*
 * Holds one time zone's display name and selection flag as mutable properties. Its factory lets
 * ViewModelProvider create an instance preset with those two values.
 */
package com.talraren.p406.wizard.gateway.timezone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GatewayTimeZoneListItemViewModel (
    var name : String,
    var selected : Boolean
) : ViewModel() {
    class Factory(
        private val name : String,
        private val selected : Boolean
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class that this check does not accept throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(GatewayTimeZoneListItemViewModel::class.java))
                return GatewayTimeZoneListItemViewModel(name, selected) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
