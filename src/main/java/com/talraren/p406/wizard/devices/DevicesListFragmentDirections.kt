/*
 * Builds the navigation actions that leave the devices list screen, each as a NavDirections value
 * that pairs an action id with a Bundle of arguments. Callers use only the companion factories;
 * the private data classes hold the typed arguments and turn them into a Bundle each time the
 * arguments property is read. Argument-free actions reuse ActionOnlyNavDirections, and the pop
 * actions hand off to NavDevicesDirections. The destination must read the same string keys that
 * the getters write.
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
import com.talraren.p406.data.model.GaugeConfigStatus
import com.talraren.p406.wizard.generic.ItemType
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; it only serves as a namespace for
 * the companion factories and the direction classes.
 */
class DevicesListFragmentDirections private constructor() {
    /**
     * Being a data class, two instances built from the same id, plant and name are equal, which
     * lets callers compare directions by value.
     */
    private data class ActionDevicesListFragmentToDevicesCombinationFragment(
        val ambientId: Long,
        val plantId: String,
        val deviceName: String
    ) : NavDirections {
        override val actionId = R.id.action_devices_list_fragment_to_devices_combination_fragment

        /**
         * The getter builds a fresh Bundle on every read, so changes to one returned Bundle never
         * reach the next caller.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("ambientId", this.ambientId)
                result.putString("plantId", this.plantId)
                result.putString("deviceName", this.deviceName)
                return result
            }
    }

    private data class ActionDevicesListFragmentToDevicesDetailFragment(
        val deviceId: Long,
        val deviceType: DeviceType,
        val applicationType: ApplicationType,
        val itemType: ItemType,
        val isFromHome: Boolean,
        val deviceName: String,
        val goToOtherAdd: Boolean
    ) : NavDirections {
        override val actionId = R.id.action_devices_list_fragment_to_devices_detail_fragment

        /**
         * The casts below are only reached after the runtime class check has passed, so the
         * suppressed warning covers casts that cannot fail on the branch that runs.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("deviceId", this.deviceId)
                // The check tests the declared class DeviceType, not the instance, so the same
                // branch is taken for every value. Parcelable wins over Serializable if a type
                // implements both. A Kotlin enum falls to the Serializable branch because Enum
                // implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putParcelable("deviceType", deviceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putSerializable("deviceType", deviceType as Serializable)
                } else {
                    // Reached only when the type implements neither interface; the failure
                    // surfaces when the arguments are read, not when the direction is created.
                    throw UnsupportedOperationException("${DeviceType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType", applicationType as Serializable)
                } else {
                    throw UnsupportedOperationException("${ApplicationType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                if (Parcelable::class.java.isAssignableFrom(ItemType::class.java)) {
                    result.putParcelable("itemType", itemType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
                    result.putSerializable("itemType", itemType as Serializable)
                } else {
                    throw UnsupportedOperationException("${ItemType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // Primitive and String arguments need no type check and are written directly under
                // their fixed keys.
                result.putBoolean("isFromHome", this.isFromHome)
                result.putString("deviceName", this.deviceName)
                result.putBoolean("goToOtherAdd", this.goToOtherAdd)
                return result
            }
    }

    /**
     * deviceName and parentAmbientId have defaults, so a caller passing only the first three
     * values gets the name "device" and parent id 0. ambientParentName may be null.
     */
    private data class ActionDevicesListFragmentToDevicesCollocationFragment(
        val applicationType: ApplicationType,
        val isSubAmbient: Boolean,
        val ambientParentName: String?,
        val deviceName: String = "device",
        val parentAmbientId: Long = 0L
    ) : NavDirections {
        override val actionId = R.id.action_devices_list_fragment_to_devices_collocation_fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Write order is irrelevant because a Bundle is keyed by name; deviceName is
                // simply written first here.
                result.putString("deviceName", this.deviceName)
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType", applicationType as Serializable)
                } else {
                    throw UnsupportedOperationException("${ApplicationType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putBoolean("isSubAmbient", this.isSubAmbient)
                // When the default is used, the receiver gets 0 under parentAmbientId rather than
                // a missing key, so it cannot tell a default from an explicit zero.
                result.putLong("parentAmbientId", this.parentAmbientId)
                // A null ambientParentName is stored as a null value under the key, so the key is
                // still present in the Bundle.
                result.putString("ambientParentName", this.ambientParentName)
                return result
            }
    }

    /**
     * Carries a single GaugeConfigStatus, written with the same Parcelable-or-Serializable choice
     * used for the other object arguments.
     */
    private data class ActionDevicesListFragmentToDevicesErrorE130Fragment(
        val configStatus: GaugeConfigStatus
    ) : NavDirections {
        override val actionId = R.id.action_devices_list_fragment_to_devicesErrorE130Fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // If GaugeConfigStatus is an enum, this check fails and the Serializable branch
                // stores the value.
                if (Parcelable::class.java.isAssignableFrom(GaugeConfigStatus::class.java)) {
                    result.putParcelable("configStatus", configStatus as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GaugeConfigStatus::class.java)) {
                    result.putSerializable("configStatus", configStatus as Serializable)
                } else {
                    throw UnsupportedOperationException("${GaugeConfigStatus::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Only a device id is passed; the Long is written with putLong, so a receiver reading it with
     * a default sees that default only when the key is absent.
     */
    private data class ActionDevicesListFragmentToManagementSerialNumberFragment(
        val deviceId: Long
    ) : NavDirections {
        override val actionId = R.id.action_devices_list_fragment_to_management_serial_number_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("deviceId", this.deviceId)
                return result
            }
    }

    companion object {
        /**
         * These factories take no arguments, so ActionOnlyNavDirections is enough and yields an
         * empty arguments Bundle.
         */
        fun actionDevicesListFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_devices_list_fragment_to_home_fragment)

        fun actionDevicesListFragmentToNavGateway(): NavDirections =
            ActionOnlyNavDirections(R.id.action_devices_list_fragment_to_nav_gateway)

        /**
         * Arguments are passed positionally in the same order the data class declares them, so
         * reordering either list silently swaps ambientId-independent String values plantId and
         * deviceName.
         */
        fun actionDevicesListFragmentToDevicesCombinationFragment(
            ambientId: Long,
            plantId: String,
            deviceName: String
        ): NavDirections = ActionDevicesListFragmentToDevicesCombinationFragment(ambientId,plantId,deviceName)

        /**
         * Named arguments tie each parameter to its field, so reordering the data class parameters
         * would not misassign values here.
         */
        fun actionDevicesListFragmentToDevicesDetailFragment(
            deviceId: Long,
            deviceType: DeviceType,
            applicationType: ApplicationType,
            itemType: ItemType,
            isFromHome: Boolean,
            deviceName: String,
            goToOtherAdd: Boolean
        ): NavDirections = ActionDevicesListFragmentToDevicesDetailFragment(
            deviceId = deviceId,
            deviceType = deviceType,
            applicationType = applicationType,
            itemType = itemType,
            isFromHome = isFromHome,
            deviceName = deviceName,
            goToOtherAdd = goToOtherAdd
        )

        /**
         * The defaults repeat those of the data class; since the values are always passed through,
         * the factory's defaults are the ones that take effect.
         */
        fun actionDevicesListFragmentToDevicesCollocationFragment(
            applicationType: ApplicationType,
            isSubAmbient: Boolean,
            ambientParentName: String?,
            deviceName: String = "device",
            parentAmbientId: Long = 0L
        ): NavDirections = ActionDevicesListFragmentToDevicesCollocationFragment(applicationType,isSubAmbient,
            ambientParentName,deviceName,parentAmbientId)

        /**
         * Uses a separate action id from the other factories and, like them, carries no arguments.
         */
        fun testActionDevicesListFragmentToDevicesFunctionalityFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.test_action_devices_list_fragment_to_devices_functionality_fragment)

        fun actionDevicesListFragmentToDevicesHelperH001Fragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_devices_list_fragment_to_devicesHelperH001Fragment)

        fun actionDevicesListFragmentToDevicesHelperH012Fragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_devices_list_fragment_to_devicesHelperH012Fragment)

        /**
         * The status object goes into the Bundle only when the arguments are read, so an
         * unsupported type fails at navigation time.
         */
        fun actionDevicesListFragmentToDevicesErrorE130Fragment(
            configStatus: GaugeConfigStatus
        ): NavDirections = ActionDevicesListFragmentToDevicesErrorE130Fragment(configStatus)

        fun actionDevicesListFragmentToManagementSerialNumberFragment(
            deviceId: Long
        ): NavDirections = ActionDevicesListFragmentToManagementSerialNumberFragment(deviceId)

        /**
         * These pop actions reuse the directions from NavDevicesDirections so that callers on this
         * screen can reach them through the same class as the other actions.
         */
        fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

        fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

        fun actionNavDevicesOtherAddPop(): NavDirections = NavDevicesDirections.actionNavDevicesOtherAddPop()

        fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

        fun actionNavDevicesDetailPop(): NavDirections = NavDevicesDirections.actionNavDevicesDetailPop()

        fun actionDevicesAssociationPop(): NavDirections = NavDevicesDirections.actionDevicesAssociationPop()
    }
}
