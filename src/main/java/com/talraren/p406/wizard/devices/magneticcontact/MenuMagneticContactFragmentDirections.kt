/*
 * Builds the NavDirections the magnetic-contact menu navigates with. One action goes to the
 * wired-contact assignment dialog and carries a MagneticContactType and a dmId. The other two
 * actions only delegate to NavMagneticContactSystemFunctionDirections. The private constructor
 * leaves the companion factories as the only entry points.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavMagneticContactSystemFunctionDirections
import com.talraren.p406.R
import java.io.Serializable

class MenuMagneticContactFragmentDirections private constructor() {

    private data class ActionMenuContactMagneticDialogToAssignContactWiredDialog(
        val magneticContactType: MagneticContactType,
        val dmId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_menu_contact_magnetic_dialog_to_assign_contact_wired_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The storage format is chosen at runtime: Parcelable is tried first, then
                // Serializable. An enum MagneticContactType is Serializable through
                // java.lang.Enum, so it takes the second branch.
                if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
                    result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
                    result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
                } else {
                    // This runs only when arguments is read, not when the action is created, so an
                    // unsupported type fails at navigation time.
                    throw UnsupportedOperationException(MagneticContactType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The receiving destination must read the same two keys, "magneticContactType" and
                // "dmId", for the values to arrive.
                result.putLong("dmId", this.dmId)
                return result
            }
    }

    companion object {
        fun actionMenuContactMagneticDialogToAssignContactWiredDialog(
            magneticContactType: MagneticContactType,
            dmId: Long
        ): NavDirections =
            ActionMenuContactMagneticDialogToAssignContactWiredDialog(magneticContactType, dmId)

        /**
         * Exposes the pop action of NavMagneticContactSystemFunctionDirections so this screen can
         * navigate with it directly.
         */
        fun actionNavMagneticContactSystemFunctionDetailPop(): NavDirections =
            NavMagneticContactSystemFunctionDirections.actionNavMagneticContactSystemFunctionDetailPop()

        /**
         * Forwards every argument unchanged, including the nullable activators and the optional
         * activatorFunction, which callers may omit.
         */
        fun actionNavDevicesFunctionalities(
            meshId: Long,
            isThermoRegulationFuncs: Boolean,
            isAddContactWired: Boolean,
            wiredName: String,
            magneticContactType: MagneticContactType,
            activators: Activators?,
            activatorFunction: String = ""
        ): NavDirections = NavMagneticContactSystemFunctionDirections.actionNavDevicesFunctionalities(
            meshId,
            isThermoRegulationFuncs,
            isAddContactWired,
            wiredName,
            magneticContactType,
            activators,
            activatorFunction
        )
    }
}
