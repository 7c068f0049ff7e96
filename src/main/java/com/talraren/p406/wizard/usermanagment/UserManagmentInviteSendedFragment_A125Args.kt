/*
 * Carries the invite-sent screen's navigation arguments to and from a Bundle under the keys email
 * and back_plants.
 */
package com.talraren.p406.wizard.usermanagment

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class UserManagmentInviteSendedFragment_A125Args(
    val email: String,
    val backPlants: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle = Bundle().also {
        // These keys must match the ones fromBundle reads.
        it.putString("email", this.email)
        it.putBoolean("back_plants", this.backPlants)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserManagmentInviteSendedFragment_A125Args {
            bundle.classLoader = UserManagmentInviteSendedFragment_A125Args::class.java.classLoader
            // A missing email throws IllegalArgumentException; back_plants defaults to false when
            // absent.
            val email = requireNotNull(bundle.getString("email")) { "Argument \"email\" is missing and does not have an android:defaultValue" }
            return UserManagmentInviteSendedFragment_A125Args(email, bundle.getBoolean("back_plants", false))
        }
    }
}
