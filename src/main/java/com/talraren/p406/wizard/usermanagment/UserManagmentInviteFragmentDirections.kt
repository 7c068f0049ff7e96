/*
 * Builds the navigation action from the invite screen to the sent screen: the public factory wraps
 * email and backPlants in a private NavDirections data class, which exposes the action id and
 * packs both values into a Bundle.
 */
package com.talraren.p406.wizard.usermanagment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.R

class UserManagmentInviteFragmentDirections private constructor() {
    private data class ActionUserManagmentInviteFragmentToUserManagmentInviteSendedFragment(val email: String, 
        val backPlants: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.action_user_managment_invite_fragment_to_user_managment_invite_sended_fragment

        /**
         * A new Bundle is built on each read, and the keys must match the destination's argument
         * names.
         */
        override val arguments: Bundle get() {
            var result = Bundle()
            result.putString("email", this.email)
            result.putBoolean("back_plants", this.backPlants)
            return result
        }
    }

    companion object {
        fun actionUserManagmentInviteFragmentToUserManagmentInviteSendedFragment(email: String, 
            backPlants: Boolean = false): NavDirections =
                ActionUserManagmentInviteFragmentToUserManagmentInviteSendedFragment(email, backPlants)
    }
}
