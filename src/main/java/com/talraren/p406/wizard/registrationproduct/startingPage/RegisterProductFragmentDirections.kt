/*
 * Builds the navigation requests that leave the register-product starting page. Each companion
 * factory wraps its arguments in a private data class that implements NavDirections and pairs a
 * fixed action id with a Bundle. Callers only ever see the NavDirections interface, and the
 * private constructor keeps the outer class from being instantiated. The Bundle keys are string
 * literals, so whichever destination reads them must use exactly the same names.
 */
package com.talraren.p406.wizard.registrationproduct.startingPage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.cloud.model.RegisterDto
import com.talraren.p406.data.model.entities.Nation
import java.io.Serializable

class RegisterProductFragmentDirections private constructor() {
    /**
     * Carries the plant id, plant name and country name to the product list action; as a data
     * class, two instances holding equal strings compare equal.
     */
    private data class ActionRegisterProductFragmentToRegisterProductListFragment(
        val plantId: String,
        val plantName: String,
        val countryName: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_register_product_fragment_to_register_product_list_fragment

        /**
         * A new Bundle is built on every read of arguments, so changing a returned Bundle does not
         * affect later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("plantId", this.plantId)
            result.putString("plantName", this.plantName)
            result.putString("countryName", this.countryName)
            return result
        }
    }

    /**
     * Carries the same three strings plus an optional RegisterDto, an optional Nation and the
     * registered flag to the product fields action.
     */
    private data class ActionRegisterProductFragmentToNavRegisterProductFields(
        val plantId: String,
        val plantName: String,
        val countryName: String,
        val registerDto: RegisterDto?,
        val nation: Nation?,
        val registered: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_register_product_fragment_to_nav_register_product_fields

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("plantId", this.plantId)
            result.putString("plantName", this.plantName)
            result.putString("countryName", this.countryName)
            // The storage method is chosen from the declared class, not the runtime value:
            // Parcelable is tried first, so a type implementing both interfaces goes in as
            // Parcelable. A null registerDto still passes the nullable cast and is stored as null
            // under its key.
            if (Parcelable::class.java.isAssignableFrom(RegisterDto::class.java)) {
                result.putParcelable("registerDto", this.registerDto as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RegisterDto::class.java)) {
                result.putSerializable("registerDto", this.registerDto as Serializable?)
            } else {
                // This throws only when arguments is read, not when the directions object is
                // created.
                throw UnsupportedOperationException(RegisterDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("registered", this.registered)
            // Nation follows the same rule: Parcelable first, then Serializable, otherwise an
            // exception when arguments is read.
            if (Parcelable::class.java.isAssignableFrom(Nation::class.java)) {
                result.putParcelable("nation", this.nation as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Nation::class.java)) {
                result.putSerializable("nation", this.nation as Serializable?)
            } else {
                throw UnsupportedOperationException(Nation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionRegisterProductFragmentToRegisterProductListFragment(
            plantId: String,
            plantName: String,
            countryName: String
        ): NavDirections =
                ActionRegisterProductFragmentToRegisterProductListFragment(plantId, plantName, countryName)

        /**
         * Because registered defaults to false, callers that leave it out send "registered" as
         * false.
         */
        fun actionRegisterProductFragmentToNavRegisterProductFields(
            plantId: String,
            plantName: String,
            countryName: String,
            registerDto: RegisterDto?,
            nation: Nation?,
            registered: Boolean = false
        ): NavDirections = ActionRegisterProductFragmentToNavRegisterProductFields(plantId, plantName,
                countryName, registerDto, nation, registered)
    }
}
