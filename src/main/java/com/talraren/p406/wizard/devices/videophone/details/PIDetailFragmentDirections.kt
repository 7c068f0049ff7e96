/*
 * Builds the two navigation actions this package offers: one to a delete destination keyed by a
 * Long id, and one to a naming screen. The private constructor and the private data classes leave
 * the companion factories as the only entry point. Each factory returns a NavDirections whose
 * actionId picks the graph action and whose arguments Bundle carries the values.
 */
package com.talraren.p406.wizard.devices.videophone.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import java.io.Serializable

class PIDetailFragmentDirections private constructor() {
    private data class ActionDeleteToDevicesDelete(val dmId: Long) : NavDirections {
        override val actionId: Int = R.id.action_delete_to_devices_delete

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("dmId", this.dmId)
                return result
            }
    }

    private data class ActionPiDetailFragmentToDevicesNameFragment(
    val plantId: String, val ambientId: Long = 0L, val deviceName: String? = "",
    val piDuid: String? = "", val applicationType: ApplicationType = ApplicationType.None) :
        NavDirections {
        override val actionId: Int = R.id.action_pi_detail_fragment_to_devicesNameFragment

        override val arguments: Bundle
            get() {
                // Default example: actionPiDetailFragmentToDevicesNameFragment("p1") yields
                // ambientId 0, deviceName "", plantId "p1", piDuid "" and applicationType None. An
                // explicitly passed null deviceName or piDuid is stored as a null string.
                val result = Bundle()
                result.putLong("ambientId", this.ambientId)
                result.putString("deviceName", this.deviceName)
                result.putString("plantId", this.plantId)
                result.putString("piDuid", this.piDuid)
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", this.applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType", this.applicationType as Serializable)
                }
                return result
            }
    }

    companion object {
        fun actionDeleteToDevicesDelete(dmId: Long): NavDirections =
            ActionDeleteToDevicesDelete(dmId)

        fun actionPiDetailFragmentToDevicesNameFragment(plantId: String, ambientId: Long = 0L,
                deviceName: String? = "", piDuid: String? = "", applicationType: ApplicationType =
                ApplicationType.None): NavDirections =
        ActionPiDetailFragmentToDevicesNameFragment(plantId, ambientId, deviceName, piDuid,
            applicationType)
    }
}
