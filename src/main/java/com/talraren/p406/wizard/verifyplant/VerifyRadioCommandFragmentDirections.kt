/*
 * Builds NavDirections for the three actions that leave the verify-radio-command screen: to the
 * radio result screen, to the verify-plant screen, and a pop that hands off to
 * NavVerifyPlantDirections. Each private direction class pairs a fixed action id from R.id with a
 * Bundle that is rebuilt on every read of arguments. Callers only see the NavDirections interface
 * returned by the companion factories. The private constructor leaves the companion as the only
 * entry point.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavVerifyPlantDirections
import com.talraren.p406.R
import com.talraren.p406.ble.gatt.model.BlacklistGreen
import java.util.Arrays

class VerifyRadioCommandFragmentDirections private constructor() {
    /**
     * Carries isModify and an array of BlacklistGreen. hashCode and toString are overridden so
     * that they use the array's contents, through Arrays.hashCode and contentToString.
     */
    private data class ActionVerifyRadioCommandFragmentToVerifyResultRadioCommandFragment(
        val isModify: Boolean,
        val radioResult: Array<BlacklistGreen>
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_verify_radio_command_fragment_to_verify_result_radio_command_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isModify", this.isModify)
                // The unchecked cast lets the BlacklistGreen array be stored with
                // putParcelableArray under "radioResult".
                @Suppress("UNCHECKED_CAST")
                result.putParcelableArray("radioResult", this.radioResult as Array<Parcelable>)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionVerifyRadioCommandFragmentToVerifyResultRadioCommandFragment)
                    return false
            if (this.isModify != other.isModify) return false
            if (this.radioResult != other.radioResult) return false
            return true
        }

        override fun hashCode(): Int {
            // Worked example: isModify true with an empty radioResult gives 31 * 1 +
            // Arrays.hashCode(empty), which is 31 + 1 = 32.
            var result = if (isModify) 1 else 0
            result = 31 * result + Arrays.hashCode(radioResult)
            return result
        }

        override fun toString(): String =
                "ActionVerifyRadioCommandFragmentToVerifyResultRadioCommandFragment(isModify=${this.isModify}, radioResult=${this.radioResult.contentToString()})"
    }

    /**
     * All four arguments default to false or 0. Because there is no array field, the data class's
     * own equals and hashCode cover them without overrides.
     */
    private data class ActionVerifyRadioCommandFragmentToVerifyPlantFragment(
        public val isFromHome: Boolean = false,
        public val isVerifyFromHome: Boolean = false,
        public val isModify: Boolean = false,
        public val gatewayCount: Int = 0
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_verify_radio_command_fragment_to_verify_plant_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromHome", this.isFromHome)
                result.putBoolean("isVerifyFromHome", this.isVerifyFromHome)
                result.putBoolean("isModify", this.isModify)
                result.putInt("gatewayCount", this.gatewayCount)
                return result
            }
    }

    companion object {
        fun actionVerifyRadioCommandFragmentToVerifyResultRadioCommandFragment(
            isModify: Boolean,
            radioResult: Array<BlacklistGreen>
        ): NavDirections =
                ActionVerifyRadioCommandFragmentToVerifyResultRadioCommandFragment(
                isModify,
                radioResult
        )

        /**
         * Any argument may be left out. The defaults match those of the direction class, so
         * omitted values reach the bundle as false or 0.
         */
        public fun actionVerifyRadioCommandFragmentToVerifyPlantFragment(
            isFromHome: Boolean = false,
            isVerifyFromHome: Boolean = false,
            isModify: Boolean = false,
            gatewayCount: Int = 0
        ): NavDirections
                =
                ActionVerifyRadioCommandFragmentToVerifyPlantFragment(
                isFromHome, isVerifyFromHome,
                isModify, gatewayCount
        )

        /**
         * Builds no action of its own and instead forwards to
         * NavVerifyPlantDirections.actionVerifyPlantPop with isModify moved to the first position.
         * Only isModify is required here.
         */
        fun actionVerifyPlantPop(
            isModify: Boolean,
            isFromHome: Boolean = false,
            isVerifyFromHome: Boolean = false,
            gatewayCount: Int = 0
        ): NavDirections = NavVerifyPlantDirections.actionVerifyPlantPop(
            isModify,
            isFromHome, isVerifyFromHome, gatewayCount
        )
    }
}
