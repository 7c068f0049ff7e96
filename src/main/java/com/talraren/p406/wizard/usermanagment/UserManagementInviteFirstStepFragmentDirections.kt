/*
 * Creates the NavDirections for three navigation actions that leave the first invite step. The
 * private constructor means only the companion's factory functions are used. Only one of these
 * actions carries an argument.
 */
package com.talraren.p406.wizard.usermanagment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R

class UserManagementInviteFirstStepFragmentDirections private constructor() {
    /**
     * Sends hideMenu under the key "hideMenu" together with its action id.
     */
    private data class ActionUserManagmentInviteStartToNavPlant(
        val hideMenu: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_user_managment_invite_start_to_nav_plant

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("hideMenu", this.hideMenu)
                return result
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries an action id and no arguments.
         */
        fun actionUserManagmentInviteStartToHomeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_user_managment_invite_start__to_home_fragment)

        /**
         * The fragment's success path passes true here.
         */
        fun actionUserManagmentInviteStartToNavPlant(hideMenu: Boolean = false): NavDirections =
                ActionUserManagmentInviteStartToNavPlant(hideMenu)

        fun actionUserManagmentInviteStartFragmentToUserManagmentInviteFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_user_managment_invite_start_fragment_to_user_managment_invite_fragment)
    }
}
