/*
 * Builds the NavDirections used to leave the QR code screen. Two private data classes hold the
 * arguments for the forward actions. The companion factories return them typed only as
 * NavDirections, and the pop actions are passed on to NavDevicesDirections. The private
 * constructor means callers use only the companion functions.
 */
package com.talraren.p406.wizard.devices.videophone.qrScan

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R

class PiQrCodeFragmentDirections private constructor() {
    /**
     * Being a data class, two instances are equal when their qrKey and piName are equal, so
     * repeated directions with the same values compare equal.
     */
    private data class ActionPiQrCodeFragmentToPiAssociationFragment(
        val qrKey: String,
        val piName: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_pi_qr_code_fragment_to_piAssociationFragment

        /**
         * A new Bundle is built on each access, and its keys must match the argument names the
         * destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("qrKey", this.qrKey)
                result.putString("piName", this.piName)
                return result
            }
    }

    private data class ActionPiQrCodeFragmentToSimpleHelperFragment(
        @StringRes
        val title: Int,
        @StringRes
        val subtitle: Int,
        val body: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_pi_qr_code_fragment_to_simpleHelperFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The title and subtitle are stored as string resource ids, not resolved text, so
                // the destination must resolve them itself.
                result.putInt("title", this.title)
                result.putInt("subtitle", this.subtitle)
                result.putString("body", this.body)
                return result
            }
    }

    companion object {
        fun actionPiQrCodeFragmentToPiAssociationFragment(qrKey: String, piName: String): NavDirections =
            ActionPiQrCodeFragmentToPiAssociationFragment(qrKey, piName)

        fun actionPiQrCodeFragmentToSimpleHelperFragment(
            @StringRes
            title: Int,
            @StringRes
            subtitle: Int,
            body: String
        ): NavDirections = ActionPiQrCodeFragmentToSimpleHelperFragment(title, subtitle, body)

        /**
         * The pop actions add no arguments of their own and return whatever NavDevicesDirections
         * builds for the matching action.
         */
        fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

        fun actionNavDevicesListPop(): NavDirections =
            NavDevicesDirections.actionNavDevicesListPop()

        fun actionNavDevicesOtherAddPop(): NavDirections =
            NavDevicesDirections.actionNavDevicesOtherAddPop()

        fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

        fun actionNavDevicesDetailPop(): NavDirections =
            NavDevicesDirections.actionNavDevicesDetailPop()

        fun actionDevicesAssociationPop(): NavDirections =
            NavDevicesDirections.actionDevicesAssociationPop()
    }
}
