/*
 * Supplies the navigation directions available from the firmware-options search screen. Callers
 * never create an instance and use the companion functions, each returning a NavDirections for
 * androidx.navigation. Only the DFU action carries data: an UpdateFirmwareInfo that is packed into
 * a Bundle under "updateFirmwareInfo" each time arguments is read. The pop action is forwarded to
 * NavDevicesFwoptionsDirections, so both sources name the same action id.
 */
package com.talraren.p406.wizard.devices.fwoptions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesFwoptionsDirections
import com.talraren.p406.R
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo
import java.io.Serializable

/**
 * Directions class generated from androidx.navigation.
 */
class DevicesFwOptionsSearchFragmentDirections private constructor() {
    /**
     * Because it is a data class, two directions built from equal UpdateFirmwareInfo values
     * compare equal.
     */
    private data class ActionSearchToDfu(
        val updateFirmwareInfo: UpdateFirmwareInfo) : NavDirections {
        override val actionId: Int = R.id.action_search_to_dfu

        /**
         * Builds a fresh Bundle on every read instead of caching one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a type implementing both interfaces is stored as
                // Parcelable. If it implements neither, the exception comes from reading
                // arguments, not from building the directions.
                if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
                    result.putParcelable("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
                    result.putSerializable("updateFirmwareInfo", this.updateFirmwareInfo as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionSearchToDfu(updateFirmwareInfo: UpdateFirmwareInfo): NavDirections =
                ActionSearchToDfu(updateFirmwareInfo)

        /**
         * Carries no arguments, so ActionOnlyNavDirections with just the action id is enough.
         */
        fun actionDevicesListFragmentToDevicesHelperH001Fragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_devices_list_fragment_to_devicesHelperH001Fragment)

        fun actionDevicesFwoptionsPop(): NavDirections = NavDevicesFwoptionsDirections.actionDevicesFwoptionsPop()
    }
}
