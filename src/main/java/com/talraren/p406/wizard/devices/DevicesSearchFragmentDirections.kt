/*
 * Builds navigation requests from a device search screen and its related wizard steps. Each public
 * factory in the companion wraps its arguments in a private data class that implements
 * NavDirections, pairing a fixed action resource id with an arguments Bundle. That Bundle is
 * rebuilt on every read of arguments and writes each value under a string key that the destination
 * must read back by the same name. Enum-like types go in as Parcelable or Serializable, depending
 * on which interface their class implements. The pop factories forward to NavDevicesDirections,
 * and the one action without arguments uses ActionOnlyNavDirections.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import java.io.Serializable

/**
 * The private constructor keeps the class from being instantiated, so it serves only as a
 * namespace for the companion factories and the nested direction types.
 */
public class DevicesSearchFragmentDirections private constructor() {
    public companion object {
        /**
         * applicationType defaults to ApplicationType.None, so callers can omit it; the bundle
         * then still holds None under "applicationType" whenever that type is Parcelable or
         * Serializable.
         */
        fun actionDevicesSearchFragmentToFirmwareCheck(
            deviceName: String,
            ambientId: Long,
            deviceType: DeviceType,
            applicationType: ApplicationType = ApplicationType.None
        ): NavDirections = ActionDevicesSearchFragmentToFirmwareCheck(deviceName, ambientId, deviceType, applicationType)

        /**
         * This builds the action from the diverter-type screen to configuration.
         * magneticContactType defaults to NO_CONFIG. magneticContactName defaults to a
         * two-character string of quote marks rather than an empty string, and passing null is
         * allowed.
         */
        fun actionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
            applicationType: ApplicationType,
            deviceName: String,
            ambientId: Long,
            deviceType: DeviceType,
            fwVersion: String,
            serialNumber: String,
            magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
            magneticContactName: String? = "\"\""
        ): NavDirections =
            ActionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(applicationType, deviceName, ambientId,
                deviceType, fwVersion, serialNumber, magneticContactType, magneticContactName)

        /**
         * fwVersion comes last and defaults to "0.0.0", so a caller with no firmware version still
         * yields a bundle holding that key. Here serialNumber comes before fwVersion, while the
         * gauge variant below takes fwVersion first; both are Strings, so a positional call that
         * swaps them still compiles.
         */
        fun actionDevicesSearchFragmentToDevicesDiverterTypeFragment(
            ambientId: Long,
            deviceName: String,
            deviceType: DeviceType,
            serialNumber: String,
            fwVersion: String = "0.0.0"
        ): NavDirections =
            ActionDevicesSearchFragmentToDevicesDiverterTypeFragment(ambientId, deviceName, deviceType, serialNumber, fwVersion)

        /**
         * Takes the same values as the diverter-type action, but fwVersion has no default and
         * comes before serialNumber; named arguments keep the two String parameters from being
         * mixed up.
         */
        fun actionDevicesSearchFragmentToDevicesGaugeDiverterTypeFragment(
                ambientId: Long,
                deviceName: String,
                deviceType: DeviceType,
                fwVersion: String,
                serialNumber: String
        ): NavDirections =
            ActionDevicesSearchFragmentToDevicesGaugeDiverterTypeFragment(ambientId, deviceName, deviceType, fwVersion, serialNumber)

        /**
         * Both flags default to false, so a call with no arguments produces a bundle holding two
         * false booleans rather than missing keys.
         */
        fun actionDevicesSearchFragmentToDevicesListFragment(isFromHome: Boolean = false, isFromActivatorsEnabling: Boolean = false): NavDirections =
            ActionDevicesSearchFragmentToDevicesListFragment(isFromHome, isFromActivatorsEnabling)

        /**
         * No values travel with this action, so ActionOnlyNavDirections is enough and its
         * arguments bundle is empty.
         */
        fun actionDevicesSearchFragmentToDevicesHelperH001Fragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_devices_search_fragment_to_devicesHelperH001Fragment)


        /**
         * All four values are written as plain string and long entries; none of them is enum-like,
         * so no interface check is needed.
         */
        fun actionDevicesSearchFragmentToMagneticContactOperationsFragment(
            magneticContactName: String,
            ambientId: Long,
            fwVersion: String,
            serialNumber: String
        ): NavDirections =
            ActionDevicesSearchFragmentToMagneticContactOperationsFragment(magneticContactName, ambientId,
                fwVersion, serialNumber)

        fun actionDevicesSearchFragmentToRemoteControlOperationsFragment(remoteControlName: String, ambientId: Long): NavDirections =
            ActionDevicesSearchFragmentToRemoteControlOperationsFragment(remoteControlName, ambientId)
        /**
         * Each pop factory returns the object from NavDevicesDirections unchanged, so its action
         * id and arguments are decided there.
         */
        fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

        fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

        fun actionNavDevicesOtherAddPop(): NavDirections = NavDevicesDirections.actionNavDevicesOtherAddPop()

        fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

        fun actionNavDevicesDetailPop(): NavDirections = NavDevicesDirections.actionNavDevicesDetailPop()

        fun actionDevicesAssociationPop(): NavDirections = NavDevicesDirections.actionDevicesAssociationPop()
    }

    /**
     * As a data class, two instances with equal constructor values are equal and share a hash
     * code; actionId is declared in the body and so takes no part in equality.
     */
    private data class ActionDevicesSearchFragmentToFirmwareCheck(
         val deviceName: String,
         val ambientId: Long,
         val deviceType: DeviceType,
         val applicationType: ApplicationType = ApplicationType.None
    ) : NavDirections {
        override val actionId: Int = R.id.action_devices_search_fragment_to_firmware_check

        /**
         * The getter runs on every access and returns a fresh Bundle, so changes made to one
         * returned bundle never reach the next.
         */
        override val arguments: Bundle get() = Bundle().apply {
            // The check is made on the declared class, not on the value, so the same branch is
            // taken on every call; a Kotlin enum is Serializable through java.lang.Enum, so an
            // enum that is not Parcelable takes the second branch.
            if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                putParcelable("applicationType", applicationType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                putSerializable("applicationType", applicationType as Serializable)
            }
            // There is no else branch for applicationType: if ApplicationType is neither
            // Parcelable nor Serializable, "applicationType" is simply absent, whereas deviceType
            // below throws in that case.
            putString("deviceName", deviceName)
            putLong("ambientId", ambientId)
            if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                putParcelable("deviceType", deviceType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                putSerializable("deviceType", deviceType as Serializable)
            } else {
                // The throw aborts the whole getter, so no bundle reaches the caller, even though
                // deviceName and ambientId were already put.
                throw UnsupportedOperationException(DeviceType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Uses the same conversion pattern, but here applicationType also throws when it is neither
     * Parcelable nor Serializable, while magneticContactType is just skipped.
     */
    private data class ActionDevicesDiverterTypeFragmentToDevicesConfigurationFragment(
         val applicationType: ApplicationType,
         val deviceName: String,
         val ambientId: Long,
         val deviceType: DeviceType,
         val fwVersion: String,
         val serialNumber: String,
         val magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
         val magneticContactName: String? = "\"\""
    ) : NavDirections {

        override val actionId: Int = R.id.action_devices_diverter_type_fragment_to_devices_configuration_fragment

        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                putParcelable("applicationType", applicationType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                putSerializable("applicationType", applicationType as Serializable)
            } else {
                throw UnsupportedOperationException(ApplicationType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("deviceName", deviceName)
            putLong("ambientId", ambientId)
            if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                putParcelable("deviceType", deviceType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                putSerializable("deviceType", deviceType as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("fwVersion", fwVersion)
            putString("serialNumber", serialNumber)
            // If MagneticContactType has neither interface, no "magneticContactType" key is
            // written, and the destination finds that entry absent.
            if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
                putParcelable("magneticContactType", magneticContactType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
                putSerializable("magneticContactType", magneticContactType as Serializable)
            }
            // magneticContactName may be null; putString then stores null under the key, so the
            // key exists but its value is null.
            putString("magneticContactName", magneticContactName)
        }
    }

    private data class ActionDevicesSearchFragmentToDevicesDiverterTypeFragment(
         val ambientId: Long,
         val deviceName: String,
         val deviceType: DeviceType,
         val serialNumber: String,
         val fwVersion: String = "0.0.0"
    ) : NavDirections {
        override val actionId: Int = R.id.action_devices_search_fragment_to_devices_diverter_type_fragment

        override val arguments: Bundle get() = Bundle().apply {
            // Entries are looked up by key, so putting fwVersion first has no effect on what the
            // destination reads.
            putString("fwVersion", fwVersion)
            putLong("ambientId", ambientId)
            putString("deviceName", deviceName)
            if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                putParcelable("deviceType", deviceType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                putSerializable("deviceType", deviceType as Serializable)
            } else {
                // As in the other actions, throwing here means the caller gets no bundle at all.
                throw UnsupportedOperationException(DeviceType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("serialNumber", serialNumber)
        }
    }

    /**
     * The constructor order (ambientId, deviceName, deviceType, fwVersion, serialNumber) matches
     * the factory call exactly; reordering only one of them would swap the two Strings without a
     * compile error.
     */
    private data class ActionDevicesSearchFragmentToDevicesGaugeDiverterTypeFragment(
        val ambientId: Long,
        val deviceName: String,
        val deviceType: DeviceType,
        val fwVersion: String,
        val serialNumber: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_devices_search_fragment_to_devices_gauge_diverter_type_fragment

        override val arguments: Bundle get() = Bundle().apply {
            putLong("ambientId", ambientId)
            putString("deviceName", deviceName)
            if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                putParcelable("deviceType", deviceType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                putSerializable("deviceType", deviceType as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("fwVersion", fwVersion)
            putString("serialNumber", serialNumber)
        }
    }

    private data class ActionDevicesSearchFragmentToDevicesListFragment(
         val isFromHome: Boolean = false,
         val isFromActivatorsEnabling: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_devices_search_fragment_to_devices_list_fragment

        /**
         * Booleans go in directly, with no type check, under keys that must match the
         * destination's argument names.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putBoolean("isFromHome", isFromHome)
            putBoolean("isFromActivatorsEnabling", isFromActivatorsEnabling)
        }
    }

    private data class ActionDevicesSearchFragmentToMagneticContactOperationsFragment(
         val magneticContactName: String,
         val ambientId: Long,
         val fwVersion: String,
         val serialNumber: String
    ) : NavDirections {
        /**
         * actionId has no explicit type; Kotlin infers Int from the resource id constant.
         */
        override val actionId = R.id.action_devices_search_fragment_to_magnetic_contact_operations_fragment

        override val arguments: Bundle get() = Bundle().apply {
            putString("magneticContactName", magneticContactName)
            putLong("ambientId", ambientId)
            putString("fwVersion", fwVersion)
            putString("serialNumber", serialNumber)
        }
    }

    private data class ActionDevicesSearchFragmentToRemoteControlOperationsFragment(
         val remoteControlName: String,
         val ambientId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_devices_search_fragment_to_remote_control_operations_fragment

        /**
         * Only a name and an ambient id travel here, both as plain entries that need no interface
         * check.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("remoteControlName", remoteControlName)
            putLong("ambientId", ambientId)
        }
    }
}
