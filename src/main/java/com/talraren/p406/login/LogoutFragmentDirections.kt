/*
 * Navigation action from the logout screen to the main fragment. It carries a "reset" boolean
 * argument, which defaults to true.
 */
package com.talraren.p406.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.R

class LogoutFragmentDirections private constructor() {
    private data class ActionLogoutFragmentToMainFragment(
        val reset: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_logout_fragment_to_main_fragment

        /**
         * a new Bundle is built on every read
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("reset", this.reset)
            return result
        }
    }

    companion object {
        fun actionLogoutFragmentToMainFragment(reset: Boolean = true): NavDirections =
            ActionLogoutFragmentToMainFragment(reset)
    }
}
