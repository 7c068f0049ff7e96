/*
 * Describes the single navigation route from the nation list screen to the product fields screen.
 * A caller obtains it only through the companion factory, since the outer class cannot be
 * instantiated. The returned NavDirections pairs a fixed action id with a Bundle built on demand
 * from the captured values. That Bundle uses the same keys and the same
 * Parcelable-before-Serializable rule as NationListFragmentArgs.toBundle. It also adds an isModify
 * flag.
 */
package com.talraren.p406.wizard.registrationproduct.nationList

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.cloud.model.RegisterDto
import com.talraren.p406.data.model.entities.Nation
import java.io.Serializable

class NationListFragmentDirections private constructor() {
    /**
     * This is a private data class, so two directions built from equal values compare equal.
     * Outside code sees it only as NavDirections.
     */
    private data class ActionNationListFragmentToRegisterProductFieldsFragment(
        val plantId: String,
        val plantName: String,
        val countryName: String,
        val registerDto: RegisterDto?,
        val nation: Nation?,
        val registered: Boolean = false,
        val isModify: Boolean = false
    ) : NavDirections {
        /**
         * Identifies the navigation action that the navigation controller looks up when this route
         * is followed.
         */
        override val actionId: Int = R.id.action_nation_list_fragment_to_register_product_fields_fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("plantId", this.plantId)
                result.putString("plantName", this.plantName)
                result.putBoolean("registered", this.registered)
                // isModify is the one key this route writes that NationListFragmentArgs does not.
                // It is false unless the caller passes true.
                result.putBoolean("isModify", this.isModify)
                result.putString("countryName", this.countryName)
                if (Parcelable::class.java.isAssignableFrom(RegisterDto::class.java)) {
                    result.putParcelable("registerDto", this.registerDto as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RegisterDto::class.java)) {
                    result.putSerializable("registerDto", this.registerDto as Serializable?)
                } else {
                    throw UnsupportedOperationException(RegisterDto::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Nation::class.java)) {
                    result.putParcelable("nation", this.nation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Nation::class.java)) {
                    result.putSerializable("nation", this.nation as Serializable?)
                } else {
                    throw UnsupportedOperationException(Nation::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Both flags default to false. A caller from the nation list therefore needs only the
         * three strings and the two nullable objects.
         */
        fun actionNationListFragmentToRegisterProductFieldsFragment(
            plantId: String,
            plantName: String,
            countryName: String,
            registerDto: RegisterDto?,
            nation: Nation?,
            registered: Boolean = false,
            isModify: Boolean = false
        ): NavDirections = ActionNationListFragmentToRegisterProductFieldsFragment(plantId,
                plantName, countryName, registerDto, nation, registered, isModify)
    }
}
