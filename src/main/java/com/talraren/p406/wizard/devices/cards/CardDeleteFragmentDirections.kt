/*
 * Provides the one action from the card delete screen to the gates list, which carries no
 * arguments; the class has no instances.
 */
package com.talraren.p406.wizard.devices.cards

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R

class CardDeleteFragmentDirections private constructor() {
    companion object {
        fun actionCardDeleteFragmentToGatesListFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.action_card_delete_fragment_to_gates_list_fragment)
    }
}
