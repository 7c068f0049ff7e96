/*
 * Builds the navigation actions that start from the devices detail screen. Each non-pop factory in
 * the companion wraps its arguments in a private data class that implements NavDirections, pairing
 * a fixed action id with a Bundle built from the stored values. Strings and primitives go into the
 * Bundle through typed puts. Model types and enum-like types are written with putParcelable or
 * putSerializable after a runtime check of their declared class. The six pop factories are
 * forwarded to NavDevicesDirections. Nothing here navigates or keeps shared state, and values are
 * packed only when a caller reads arguments.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo
import com.talraren.p406.wizard.devices.cronoaccessories.AccessoryType
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import com.talraren.p406.wizard.generic.ItemType
import java.io.Serializable

/**
 * The private constructor means no instance can be made, so all access goes through the companion.
 * The factories return the NavDirections interface, which keeps the concrete action classes hidden
 * from callers.
 */
class DevicesDetailFragmentDirections private constructor() {
    companion object {
        /**
         * The pop factories take no arguments. Each one returns exactly what the same-named
         * NavDevicesDirections function builds, so their action ids and pop behavior are defined
         * there and not here.
         */
        fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()
        fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()
        fun actionNavDevicesOtherAddPop(): NavDirections = NavDevicesDirections.actionNavDevicesOtherAddPop()
        fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()
        fun actionNavDevicesDetailPop(): NavDirections = NavDevicesDirections.actionNavDevicesDetailPop()
        fun actionDevicesAssociationPop(): NavDirections = NavDevicesDirections.actionDevicesAssociationPop()

        /**
         * The DeviceMesh is stored as given and packed only when arguments is read. If DeviceMesh
         * is neither Parcelable nor Serializable, the failure happens at that later read, not when
         * this factory is called.
         */
        fun actionDevicesDetailFragmentToNavAccessFunctionality(
            deviceMesh: DeviceMesh,
        ): NavDirections = ActionDevicesDetailFragmentToNavAccessFunctionality(deviceMesh)

        /**
         * All eight values pass through unchanged. isReconfigure defaults to false, so a call that
         * gives only the first seven values puts isReconfigure=false into the Bundle.
         */
        fun actionDevicesDetailFragmentToDevicesUpdateNameFragment(
            applicationType: ApplicationType,
            name: String,
            deviceId: Long,
            accessoryId: Long,
            ambientId: Long,
            deviceType: DeviceType,
            itemType: ItemType,
            isReconfigure: Boolean = false,
        ): NavDirections = ActionDevicesDetailFragmentToDevicesUpdateNameFragment(applicationType, name, deviceId, accessoryId, ambientId, deviceType, itemType, isReconfigure)

        /**
         * isModify defaults to false. For example, calling with dmId 12 and a device type yields a
         * Bundle holding dmId=12, that deviceType and isModify=false.
         */
        fun actionDevicesDetailFragmentToSmartVoiceSwitchAddAccessories(
            dmId: Long,
            deviceType: DeviceType,
            isModify: Boolean = false,
        ): NavDirections = ActionDevicesDetailFragmentToSmartVoiceSwitchAddAccessories(dmId, deviceType, isModify)

        /**
         * All three values are required. The magnetic contact type is packed with the same
         * Parcelable-or-Serializable check used for the other model types.
         */
        fun actionDevicesDetailFragmentToNavMagneticContactModifySystemFunction(
            dmId: Long,
            accessoryId: Long,
            magneticContactType: MagneticContactType,
        ): NavDirections = ActionDevicesDetailFragmentToNavMagneticContactModifySystemFunction(dmId, accessoryId, magneticContactType)

        /**
         * Both values are primitives, so the resulting Bundle can never hit the unsupported-type
         * exception.
         */
        fun actionDevicesDetailFragmentToNavigationMagneticContactSystemFunctions(
            dmId: Long,
            isAddContactWired: Boolean,
        ): NavDirections = ActionDevicesDetailFragmentToNavigationMagneticContactSystemFunctions(dmId, isAddContactWired)

        /**
         * Both names are plain Strings stored as given, so an empty name reaches the destination
         * as an empty string. Only accessoryType goes through the type check.
         */
        fun actionDevicesDetailFragmentToNavCronoDelete(
            deviceId: Long,
            deviceName: String,
            accessoryId: Long,
            accessoryName: String,
            accessoryType: AccessoryType,
        ): NavDirections = ActionDevicesDetailFragmentToNavCronoDelete(deviceId, deviceName, accessoryId, accessoryName, accessoryType)

        /**
         * This holds a single Long id, and the action is named from "detail" rather than from the
         * fragment id used by most factories here.
         */
        fun actionDetailToCrossReleOperations(
            dmId: Long,
        ): NavDirections = ActionDetailToCrossReleOperations(dmId)

        /**
         * Both flags default to true. Calling with only interfaceContactId 4, cronoId 8 and a type
         * therefore sends isFromDetail=true and isDelete=true.
         */
        fun actionDetailToCrossDelete(
            interfaceContactId: Long,
            cronoId: Long,
            accessoryType: AccessoryType,
            isFromDetail: Boolean = true,
            isDelete: Boolean = true,
        ): NavDirections = ActionDetailToCrossDelete(interfaceContactId, cronoId, accessoryType, isFromDetail, isDelete)

        /**
         * isFromDetail defaults to true here, unlike the DevicesOtherToAdd factory below, where
         * the caller must always pass it.
         */
        fun actionDevicesOtherToAddToNavCronoAccessories(
            accessoryType: AccessoryType,
            dmId: Long,
            isFromDetail: Boolean = true,
        ): NavDirections = ActionDevicesOtherToAddToNavCronoAccessories(accessoryType, dmId, isFromDetail)

        /**
         * The contact id and the DeviceMesh are both sent. The destination receives the id
         * separately even when the mesh object also carries identifying data.
         */
        fun actionDevicesDetailFragmentToMagneticContactEnablingActivatorsFragment(
            magneticContactId: Long,
            isFromDetail: Boolean,
            isModify: Boolean,
            deviceMesh: DeviceMesh,
        ): NavDirections = ActionDevicesDetailFragmentToMagneticContactEnablingActivatorsFragment(magneticContactId, isFromDetail, isModify, deviceMesh)

        /**
         * This has the same shape as the magnetic contact variant, but its first value is written
         * under the key deviceId, not magneticContactId.
         */
        fun actionDevicesDetailFragmentToDeviceEnablingActivatorsFragment(
            deviceId: Long,
            isFromDetail: Boolean,
            isModify: Boolean,
            deviceMesh: DeviceMesh,
        ): NavDirections = ActionDevicesDetailFragmentToDeviceEnablingActivatorsFragment(deviceId, isFromDetail, isModify, deviceMesh)

        /**
         * Unlike the two activator factories above, this one sends no separate id; only isModify
         * and the DeviceMesh reach the Bundle.
         */
        fun actionDeviceDetailFragmentToEnablingActivators436Fragment(
            isModify: Boolean,
            deviceMesh: DeviceMesh,
        ): NavDirections = ActionDeviceDetailFragmentToEnablingActivators436Fragment(isModify, deviceMesh)

        /**
         * The three feature flags are independent booleans, and nothing prevents several from
         * being true at once. isRadarSensitivityFuncs defaults to false when omitted.
         */
        fun actionDevicesDetailFragmentToNavDevicesFunctionalities(
            isModify: Boolean,
            meshId: Long,
            deviceType: DeviceType,
            isThermoRegulationFuncs: Boolean,
            isAddContactWired: Boolean,
            isRadarSensitivityFuncs: Boolean = false,
        ): NavDirections = ActionDevicesDetailFragmentToNavDevicesFunctionalities(isModify, meshId, deviceType, isThermoRegulationFuncs, isAddContactWired, isRadarSensitivityFuncs)

        /**
         * Example: actionDeleteEnoceanSetParametersFragment(5, 7, true) yields dmId=5, dgId=7,
         * delete=true, dwId=-1, isModify=false and deviceType=DeviceType.None.
         */
        fun actionDeleteEnoceanSetParametersFragment(
            dmId: Long,
            dgId: Long,
            delete: Boolean,
            dwId: Long = -1,
            isModify: Boolean = false,
            deviceType: DeviceType = DeviceType.None,
        ): NavDirections = ActionDeleteEnoceanSetParametersFragment(dmId, dgId, delete, dwId, isModify, deviceType)

        /**
         * This mirrors the EnOcean variant with the roles swapped: dwId is required and dgId
         * defaults to -1. Passing (5, 9, false) gives dgId=-1 and deviceType=DeviceType.None.
         */
        fun actionDeleteWiredSetParametersFragment(
            dmId: Long,
            dwId: Long,
            delete: Boolean,
            dgId: Long = -1,
            isModify: Boolean = false,
            deviceType: DeviceType = DeviceType.None,
        ): NavDirections = ActionDeleteWiredSetParametersFragment(dmId, dwId, delete, dgId, isModify, deviceType)

        /**
         * The single UpdateFirmwareInfo object is the only payload. Whether it reaches the Bundle
         * as Parcelable or as Serializable depends on the interfaces its class declares.
         */
        fun actionFwoptions(
            updateFirmwareInfo: UpdateFirmwareInfo,
        ): NavDirections = ActionFwoptions(updateFirmwareInfo)

        /**
         * This carries only the mesh id, which is written under the key dmId.
         */
        fun actionDeleteToDevicesDelete(
            dmId: Long,
        ): NavDirections = ActionDeleteToDevicesDelete(dmId)

        /**
         * ambientParentName is the only nullable value. A null passed here is stored as a null
         * String mapping under its key, not left out of the Bundle.
         */
        fun actionDevicesDetailFragmentToNavDevicesUpdatePosition(
            ambientParentId: Long,
            deviceId: Long,
            deviceName: String,
            ambientParentName: String?,
        ): NavDirections = ActionDevicesDetailFragmentToNavDevicesUpdatePosition(ambientParentId, deviceId, deviceName, ambientParentName)

        /**
         * This shares its key names and order with the first half of the functionalities action
         * (isModify, meshId, deviceType), without the feature flags.
         */
        fun actionDevicesDetailFragmentToNavDevicesUpdateAspect(
            isModify: Boolean,
            meshId: Long,
            deviceType: DeviceType,
        ): NavDirections = ActionDevicesDetailFragmentToNavDevicesUpdateAspect(isModify, meshId, deviceType)

        /**
         * dmIdJustProvisioned is a plain Long and is sent alongside the full DeviceMesh. Both the
         * ApplicationType and the DeviceMesh must pass the type check, or reading arguments
         * throws.
         */
        fun actionDevicesDetailFragmentToDevicesToAssociateCrossReleFragment(
            isFromDetail: Boolean,
            applicationType: ApplicationType,
            dmIdJustProvisioned: Long,
            deviceMesh: DeviceMesh
        ): NavDirections = ActionDevicesDetailFragmentToDevicesToAssociateCrossReleFragment(isFromDetail, applicationType, dmIdJustProvisioned, deviceMesh)

        /**
         * The parameter order here is DeviceMesh first, then isFromDetail, which is the reverse of
         * the cross relay association factory above.
         */
        fun actionDevicesDetailFragmentToDevicesIntercomAccessFragment(
            deviceMesh: DeviceMesh,
            isFromDetail: Boolean
        ): NavDirections = ActionDevicesDetailFragmentToDevicesIntercomAccessFragment(deviceMesh, isFromDetail)

        /**
         * qrKey defaults to null and is still written, so the destination sees a null qrKey rather
         * than a missing key.
         */
        fun actionDevicesDetailFragmentToNavDevicesAccessoryConfig(
            assignNameNavArgType: DeviceNavArgs.DevAssignNameNavArg,
            dgId: Long,
            dmId: Long,
            isReconfigure: Boolean,
            qrKey: String? = null,
        ): NavDirections = ActionDevicesDetailFragmentToNavDevicesAccessoryConfig(assignNameNavArgType, dgId, dmId, isReconfigure, qrKey)

        /**
         * The deviceType parameter here is DeviceNavArgs.ChildDeviceType, not DeviceType. dfKey is
         * the only Int argument in the class and travels through putInt.
         */
        fun actionDevicesDetailFragmentToAssignFunctionFragment(
            operationType: DeviceNavArgs.OperationType,
            deviceType: DeviceNavArgs.ChildDeviceType,
            dmId: Long,
            dgId: Long,
            dwId: Long,
            dfKey: Int,
            deviceFunc: String,
        ): NavDirections = ActionDevicesDetailFragmentToAssignFunctionFragment(operationType, deviceType, dmId, dgId, dwId, dfKey, deviceFunc)

        /**
         * All four values are required. The deviceName is written as given, empty or not.
         */
        fun actionDevicesDetailFragmentToDevicesOtherToAdd(
            deviceName: String,
            dmId: Long,
            deviceType: DeviceType,
            isFromDetail: Boolean,
        ): NavDirections = ActionDevicesDetailFragmentToDevicesOtherToAdd(deviceName, dmId, deviceType, isFromDetail)
    }

    /**
     * As a data class, two instances built from equal DeviceMesh values compare equal and hash
     * alike. Equality is over the constructor properties only, not over actionId.
     */
    private data class ActionDevicesDetailFragmentToNavAccessFunctionality(
        val deviceMesh: DeviceMesh,
    ) : NavDirections {
        /**
         * The action id comes from the generated resource class R. It is fixed per class and does
         * not depend on any argument.
         */
        override val actionId = R.id.action_devices_detail_fragment_to_nav_access_functionality
        /**
         * This silences Kotlin's "cast can never succeed" warning on the casts below. Those casts
         * are guarded at run time by the isAssignableFrom checks, so a branch runs only when the
         * cast holds.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // The getter builds a new Bundle on every read, so changes to one returned Bundle
                // do not affect later reads.
                val result = Bundle()

                // Parcelable is tested first, so a class implementing both interfaces is written
                // with putParcelable. The test looks at DeviceMesh's declared class, not at the
                // runtime class of this particular instance.
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putParcelable("deviceMesh", deviceMesh as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putSerializable("deviceMesh", deviceMesh as Serializable)
                } else {
                    // The exception is thrown from the getter, so it surfaces when something reads
                    // arguments, not when the action object is created.
                    throw UnsupportedOperationException(DeviceMesh::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * This carries three model-type values and five primitive or String values, which makes it the
     * widest action in the class. Each model-type value is checked and packed on its own.
     */
    private data class ActionDevicesDetailFragmentToDevicesUpdateNameFragment(
        val applicationType: ApplicationType,
        val name: String,
        val deviceId: Long,
        val accessoryId: Long,
        val ambientId: Long,
        val deviceType: DeviceType,
        val itemType: ItemType,
        val isReconfigure: Boolean = false,
    ) : NavDirections {
        override val actionId = R.id.action_devices_detail_fragment_to_devices_update_name_fragment
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A Kotlin enum class that is not Parcelable takes the Serializable branch,
                // because every enum extends java.lang.Enum, which implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType", applicationType as Serializable)
                } else {
                    throw UnsupportedOperationException(ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The receiving side looks each value up by this exact key string. Renaming a key
                // here without matching the destination's argument name breaks the handoff.
                result.putString("name", name)
                // The three ids are stored as Longs with no range check, so zero or negative
                // values reach the destination unchanged.
                result.putLong("deviceId", deviceId)
                result.putLong("accessoryId", accessoryId)
                result.putLong("ambientId", ambientId)
                // DeviceType goes through the same check as ApplicationType. A failure on either
                // one stops the build before the later keys are written.
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putParcelable("deviceType", deviceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putSerializable("deviceType", deviceType as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // ItemType is checked last among the model types. If it fails, the exception
                // escapes and the partly filled Bundle is never returned.
                if (Parcelable::class.java.isAssignableFrom(ItemType::class.java)) {
                    result.putParcelable("itemType", itemType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
                    result.putSerializable("itemType", itemType as Serializable)
                } else {
                    throw UnsupportedOperationException(ItemType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // isReconfigure is always written, even when it holds its default of false.
                result.putBoolean("isReconfigure", isReconfigure)
                return result
            }
    }

    private data class ActionDevicesDetailFragmentToSmartVoiceSwitchAddAccessories(
        val dmId: Long,
        val deviceType: DeviceType,
        val isModify: Boolean = false,
    ) : NavDirections {
        /**
         * The action id refers to the smart voice switch accessories destination. Its arguments
         * are keyed dmId, deviceType and isModify.
         */
        override val actionId = R.id.action_devices_detail_fragment_to_smart_voice_switch_add_accessories
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The keys are written in a different order from the constructor. Bundle is a
                // keyed map, so write order does not affect lookups at the destination.
                result.putBoolean("isModify", isModify)
                result.putLong("dmId", dmId)
                // DeviceType is the only non-primitive argument here, so it is the only step that
                // can throw.
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putParcelable("deviceType", deviceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putSerializable("deviceType", deviceType as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionDevicesDetailFragmentToNavMagneticContactModifySystemFunction(
        val dmId: Long,
        val accessoryId: Long,
        val magneticContactType: MagneticContactType,
    ) : NavDirections {
        /**
         * The action id is fixed for this class regardless of which magnetic contact type is
         * passed.
         */
        override val actionId = R.id.action_devices_detail_fragment_to_nav_magnetic_contact_modify_system_function
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both ids are written before the type check. They are lost with the rest of the
                // Bundle if MagneticContactType fails the check.
                result.putLong("dmId", dmId)
                result.putLong("accessoryId", accessoryId)
                if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
                    result.putParcelable("magneticContactType", magneticContactType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
                    result.putSerializable("magneticContactType", magneticContactType as Serializable)
                } else {
                    throw UnsupportedOperationException(MagneticContactType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionDevicesDetailFragmentToNavigationMagneticContactSystemFunctions(
        val dmId: Long,
        val isAddContactWired: Boolean,
    ) : NavDirections {
        /**
         * This is one of the few action classes with no model-type argument, so its getter can
         * never throw.
         */
        override val actionId = R.id.action_devices_detail_fragment_to_navigation_magnetic_contact_system_functions
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // isAddContactWired is sent as a plain boolean. It has no default in either the
                // factory or the class, so callers must always choose it.
                result.putLong("dmId", dmId)
                result.putBoolean("isAddContactWired", isAddContactWired)
                return result
            }
    }

    private data class ActionDevicesDetailFragmentToNavCronoDelete(
        val deviceId: Long,
        val deviceName: String,
        val accessoryId: Long,
        val accessoryName: String,
        val accessoryType: AccessoryType,
    ) : NavDirections {
        /**
         * The action id points to the crono delete destination. The two names it receives are for
         * display or confirmation only as far as this code shows; no id is derived from them.
         */
        override val actionId = R.id.action_devices_detail_fragment_to_nav_crono_delete
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The id and name pairs are written interleaved, device first, then accessory,
                // matching the constructor order.
                result.putLong("deviceId", deviceId)
                result.putString("deviceName", deviceName)
                result.putLong("accessoryId", accessoryId)
                result.putString("accessoryName", accessoryName)
                // AccessoryType is the final value written. If it fails the check, the four
                // earlier values are discarded with the Bundle.
                if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java)) {
                    result.putParcelable("accessoryType", accessoryType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
                    result.putSerializable("accessoryType", accessoryType as Serializable)
                } else {
                    throw UnsupportedOperationException(AccessoryType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionDetailToCrossReleOperations(
        val dmId: Long,
    ) : NavDirections {
        /**
         * This action id uses the shorter "detail" naming, but it still belongs to this detail
         * screen's set of actions.
         */
        override val actionId = R.id.action_detail_to_cross_rele_operations
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle holds just this one Long, so the destination receives dmId and
                // nothing else.
                result.putLong("dmId", dmId)
                return result
            }
    }

    private data class ActionDetailToCrossDelete(
        val interfaceContactId: Long,
        val cronoId: Long,
        val accessoryType: AccessoryType,
        val isFromDetail: Boolean = true,
        val isDelete: Boolean = true,
    ) : NavDirections {
        /**
         * The two boolean defaults of this class match those of its factory, so building it
         * through the factory or directly gives the same Bundle.
         */
        override val actionId = R.id.action_detail_to_cross_delete
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // isFromDetail is written first, ahead of the ids, which differs from the
                // constructor order but not from what the destination can read.
                result.putBoolean("isFromDetail", isFromDetail)
                result.putLong("interfaceContactId", interfaceContactId)
                result.putLong("cronoId", cronoId)
                if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java)) {
                    result.putParcelable("accessoryType", accessoryType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
                    result.putSerializable("accessoryType", accessoryType as Serializable)
                } else {
                    throw UnsupportedOperationException(AccessoryType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // isDelete is written after the type check, so an unsupported AccessoryType
                // prevents it from being stored.
                result.putBoolean("isDelete", isDelete)
                return result
            }
    }

    private data class ActionDevicesOtherToAddToNavCronoAccessories(
        val accessoryType: AccessoryType,
        val dmId: Long,
        val isFromDetail: Boolean = true,
    ) : NavDirections {
        /**
         * The action id is named from the other-to-add screen, yet it is exposed from this detail
         * screen's companion, so it must also be reachable from the detail destination.
         */
        override val actionId = R.id.action_devices_other_to_add_to_nav_crono_accessories
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // AccessoryType is packed first here, before dmId, the reverse of the order used
                // in the crono delete action.
                if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java)) {
                    result.putParcelable("accessoryType", accessoryType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
                    result.putSerializable("accessoryType", accessoryType as Serializable)
                } else {
                    throw UnsupportedOperationException(AccessoryType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putLong("dmId", dmId)
                // isFromDetail keeps the default of true unless the caller overrides it.
                result.putBoolean("isFromDetail", isFromDetail)
                return result
            }
    }

    private data class ActionDevicesDetailFragmentToMagneticContactEnablingActivatorsFragment(
        val magneticContactId: Long,
        val isFromDetail: Boolean,
        val isModify: Boolean,
        val deviceMesh: DeviceMesh
    ) : NavDirections {
        /**
         * The action id is specific to the magnetic contact activators destination and differs
         * from the device activators action below.
         */
        override val actionId = R.id.action_devices_detail_fragment_to_magnetic_contact_enabling_activators_fragment
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The id travels under the key magneticContactId. A destination expecting deviceId
                // would not find it.
                result.putLong("magneticContactId", magneticContactId)
                result.putBoolean("isFromDetail", isFromDetail)
                result.putBoolean("isModify", isModify)
                // The DeviceMesh is checked only after the three primitives have been written. A
                // failure still throws before the Bundle is returned.
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putParcelable("deviceMesh", deviceMesh as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putSerializable("deviceMesh", deviceMesh as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DeviceMesh::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class ActionDevicesDetailFragmentToDeviceEnablingActivatorsFragment(
        val deviceId: Long,
        val isFromDetail: Boolean,
        val isModify: Boolean,
        val deviceMesh: DeviceMesh
    ) : NavDirections {
        /**
         * The action id targets the device activators destination, a different id from the
         * magnetic contact variant, even though both classes carry the same four fields.
         */
        override val actionId = R.id.action_devices_detail_fragment_to_device_enabling_activators_fragment
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The only difference from the magnetic contact Bundle is this key name, deviceId.
                result.putLong("deviceId", deviceId)
                result.putBoolean("isFromDetail", isFromDetail)
                result.putBoolean("isModify", isModify)
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putParcelable("deviceMesh", deviceMesh as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putSerializable("deviceMesh", deviceMesh as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceMesh::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionDeviceDetailFragmentToEnablingActivators436Fragment(
        val isModify: Boolean,
        val deviceMesh: DeviceMesh
    ) : NavDirections {
        /**
         * The action id ends in the 436 activators destination. Its Bundle holds just isModify and
         * the DeviceMesh.
         */
        override val actionId = R.id.action_device_detail_fragment_to_enabling_activators436_fragment
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isModify", isModify)
                // The DeviceMesh is the only value that can make this getter throw.
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putParcelable("deviceMesh", deviceMesh as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putSerializable("deviceMesh", deviceMesh as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceMesh::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionDevicesDetailFragmentToNavDevicesFunctionalities(
        val isModify: Boolean,
        val meshId: Long,
        val deviceType: DeviceType,
        val isThermoRegulationFuncs: Boolean,
        val isAddContactWired: Boolean,
        val isRadarSensitivityFuncs: Boolean = false,
    ) : NavDirections {
        /**
         * The action id targets the functionalities destination. The aspect action further down
         * reuses its first three keys.
         */
        override val actionId = R.id.action_devices_detail_fragment_to_nav_devices_functionalities
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isModify", isModify)
                // The key meshId is used here, whereas most other actions name the same kind of id
                // dmId.
                result.putLong("meshId", meshId)
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putParcelable("deviceType", deviceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putSerializable("deviceType", deviceType as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The three flags are written one after another without cross-checks, so the
                // Bundle carries whatever combination the caller passed.
                result.putBoolean("isThermoRegulationFuncs", isThermoRegulationFuncs)
                result.putBoolean("isRadarSensitivityFuncs", isRadarSensitivityFuncs)
                result.putBoolean("isAddContactWired", isAddContactWired)
                return result
            }
    }

    /**
     * deviceType defaults to DeviceType.None and both ids default to -1 where optional. These
     * defaults match the factory's, so omitted values produce the same Bundle either way.
     */
    private data class ActionDeleteEnoceanSetParametersFragment(
        val dmId: Long,
        val dgId: Long,
        val delete: Boolean,
        val dwId: Long = -1,
        val isModify: Boolean = false,
        val deviceType: DeviceType = DeviceType.None,
    ) : NavDirections {
        /**
         * The action id is tied to the EnOcean parameter destination, not to the wired one, even
         * though both classes share the same field names.
         */
        override val actionId = R.id.action_delete_enocean_set_parameters_fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("dmId", dmId)
                result.putLong("dgId", dgId)
                result.putBoolean("delete", delete)
                // dwId is always written, so a destination reading it sees -1 when the caller left
                // it out rather than finding no key.
                result.putLong("dwId", dwId)
                result.putBoolean("isModify", isModify)
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putParcelable("deviceType", deviceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putSerializable("deviceType", deviceType as Serializable)
                }
                return result
            }
    }

    /**
     * The key set is the same as in the EnOcean class. Only which id is required (dwId) and which
     * defaults to -1 (dgId) differ, along with the action id.
     */
    private data class ActionDeleteWiredSetParametersFragment(
        val dmId: Long,
        val dwId: Long,
        val delete: Boolean,
        val dgId: Long = -1,
        val isModify: Boolean = false,
        val deviceType: DeviceType = DeviceType.None,
    ) : NavDirections {
        /**
         * The action id targets the wired parameter destination, keeping the wired and EnOcean
         * flows apart despite their matching Bundles.
         */
        override val actionId = R.id.action_delete_wired_set_parameters_fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("dmId", dmId)
                result.putLong("dwId", dwId)
                result.putBoolean("delete", delete)
                // dgId defaults to -1 here, and it is written even in that case, just as dwId is
                // in the EnOcean class.
                result.putLong("dgId", dgId)
                result.putBoolean("isModify", isModify)
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putParcelable("deviceType", deviceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putSerializable("deviceType", deviceType as Serializable)
                }
                return result
            }
    }

    private data class ActionFwoptions(
        val updateFirmwareInfo: UpdateFirmwareInfo,
    ) : NavDirections {
        /**
         * The action id targets the firmware options destination. It takes one argument and has no
         * defaults.
         */
        override val actionId = R.id.action_fwoptions
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // UpdateFirmwareInfo is the whole payload, so this check decides on its own
                // whether the getter returns a Bundle or throws.
                if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
                    result.putParcelable("updateFirmwareInfo", updateFirmwareInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
                    result.putSerializable("updateFirmwareInfo", updateFirmwareInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionDeleteToDevicesDelete(
        val dmId: Long,
    ) : NavDirections {
        /**
         * The action id targets the devices delete destination. As with the cross relay operations
         * action, its Bundle holds only dmId.
         */
        override val actionId = R.id.action_delete_to_devices_delete
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // dmId is written with no validation, so any Long value, including zero or a
                // negative one, is passed on.
                result.putLong("dmId", dmId)
                return result
            }
    }

    private data class ActionDevicesDetailFragmentToNavDevicesUpdatePosition(
        val ambientParentId: Long,
        val deviceId: Long,
        val deviceName: String,
        val ambientParentName: String?,
    ) : NavDirections {
        /**
         * actionId is declared as Int explicitly here. The other classes infer the same Int type
         * from the R.id value.
         */
        override val actionId: Int = R.id.action_devices_detail_fragment_to_nav_devices_update_position
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both ids are written before the names. None of the four values goes through the
                // type check, so this getter cannot throw.
                result.putLong("ambientParentId", ambientParentId)
                result.putLong("deviceId", deviceId)
                result.putString("deviceName", deviceName)
                // A null ambientParentName is stored as a null mapping under this key.
                result.putString("ambientParentName", ambientParentName)
                return result
            }
    }

    private data class ActionDevicesDetailFragmentToNavDevicesUpdateAspect(
        val isModify: Boolean,
        val meshId: Long,
        val deviceType: DeviceType,
    ) : NavDirections {
        /**
         * The action id targets the aspect update destination, which receives the same three
         * leading keys as the functionalities action.
         */
        override val actionId = R.id.action_devices_detail_fragment_to_nav_devices_update_aspect
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isModify", isModify)
                // meshId is stored under the key meshId, not dmId, matching the functionalities
                // action.
                result.putLong("meshId", meshId)
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putParcelable("deviceType", deviceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putSerializable("deviceType", deviceType as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Two model types are checked here, ApplicationType first and DeviceMesh second. The
     * primitives are written around them in constructor order.
     */
    private data class ActionDevicesDetailFragmentToDevicesToAssociateCrossReleFragment(
        val isFromDetail: Boolean,
        val applicationType: ApplicationType,
        val dmIdJustProvisioned: Long,
        val deviceMesh: DeviceMesh
    ) : NavDirections {
        override val actionId = R.id.action_devices_detail_fragment_to_devices_to_associate_cross_rele_fragment
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // isFromDetail has no default in this class or its factory, so every caller must
                // pass it.
                result.putBoolean("isFromDetail", isFromDetail)
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putParcelable("applicationType", applicationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    result.putSerializable("applicationType", applicationType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ApplicationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // dmIdJustProvisioned is written only once the ApplicationType check has passed.
                result.putLong("dmIdJustProvisioned", dmIdJustProvisioned)
                // The DeviceMesh check runs last. If it fails, the exception discards the values
                // already written.
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putParcelable("deviceMesh", deviceMesh as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putSerializable("deviceMesh", deviceMesh as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DeviceMesh::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class ActionDevicesDetailFragmentToDevicesIntercomAccessFragment(
        val deviceMesh: DeviceMesh,
        val isFromDetail: Boolean
    ) : NavDirections {
        /**
         * The action id targets the intercom access destination. It shares the
         * DeviceMesh-then-flag layout of its factory.
         */
        override val actionId = R.id.action_devices_detail_fragment_to_devices_intercom_access_fragment
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()

                // The DeviceMesh is packed before the flag, the reverse of the cross relay
                // association action, which writes isFromDetail first.
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putParcelable("deviceMesh", deviceMesh as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putSerializable("deviceMesh", deviceMesh as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceMesh::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // isFromDetail is written after the model check, so it is stored only if
                // DeviceMesh passes.
                result.putBoolean("isFromDetail", isFromDetail)
                return result
            }
    }

    /**
     * The class-level default of null for qrKey matches the factory's. The other four values must
     * always be supplied.
     */
    private data class ActionDevicesDetailFragmentToNavDevicesAccessoryConfig(
        val assignNameNavArgType: DeviceNavArgs.DevAssignNameNavArg,
        val dgId: Long,
        val dmId: Long,
        val isReconfigure: Boolean,
        val qrKey: String? = null
    ) : NavDirections {
        /**
         * The action id targets the accessory configuration destination, reached with an
         * assign-name argument type from DeviceNavArgs.
         */
        override val actionId = R.id.action_devices_detail_fragment_to_nav_devices_accessory_config
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The nested DeviceNavArgs.DevAssignNameNavArg is checked like the top-level model
                // types, and its value is stored under the key assignNameNavArgType.
                if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.DevAssignNameNavArg::class.java)) {
                    result.putParcelable("assignNameNavArgType", assignNameNavArgType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.DevAssignNameNavArg::class.java)) {
                    result.putSerializable("assignNameNavArgType", assignNameNavArgType as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceNavArgs.DevAssignNameNavArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // qrKey is written even when null, so the destination sees an explicit null for
                // the key.
                result.putString("qrKey", qrKey)
                result.putLong("dgId", dgId)
                result.putLong("dmId", dmId)
                // isReconfigure has no default in this class, unlike the update-name action, where
                // it defaults to false.
                result.putBoolean("isReconfigure", isReconfigure)
                return result
            }
    }

    private data class ActionDevicesDetailFragmentToAssignFunctionFragment(
        val operationType: DeviceNavArgs.OperationType,
        val deviceType: DeviceNavArgs.ChildDeviceType,
        val dmId: Long,
        val dgId: Long,
        val dwId: Long,
        val dfKey: Int,
        val deviceFunc: String,
    ) : NavDirections {
        /**
         * The action id targets the assign function destination. Its Bundle mixes two
         * DeviceNavArgs types with three Long ids, one Int and one String.
         */
        override val actionId = R.id.action_devices_detail_fragment_to_assign_function_fragment
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // OperationType is checked first. If it fails, none of the later values is
                // written.
                if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
                    result.putParcelable("operationType", operationType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
                    result.putSerializable("operationType", operationType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DeviceNavArgs.OperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The key deviceType here carries a ChildDeviceType, so a destination sharing code
                // with the other actions must read it as that type, not as DeviceType.
                if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
                    result.putParcelable("deviceType", deviceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.ChildDeviceType::class.java)) {
                    result.putSerializable("deviceType", deviceType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DeviceNavArgs.ChildDeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putLong("dmId", dmId)
                result.putLong("dgId", dgId)
                // All three ids are required and written as given. Unlike the delete-parameter
                // actions, no -1 default is supplied.
                result.putLong("dwId", dwId)
                // dfKey is the only value written with putInt, so the destination must read it as
                // an Int, not a Long.
                result.putInt("dfKey", dfKey)
                // deviceFunc is a non-null String stored as given, including when it is empty.
                result.putString("deviceFunc", deviceFunc)
                return result
            }
    }

    private data class ActionDevicesDetailFragmentToDevicesOtherToAdd(
        val deviceName: String,
        val dmId: Long,
        val deviceType: DeviceType,
        val isFromDetail: Boolean,
    ) : NavDirections {
        /**
         * The action id targets the other-to-add destination. The crono accessories action above
         * is named from that same screen.
         */
        override val actionId = R.id.action_devices_detail_fragment_to_devices_other_to_add
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("deviceName", deviceName)
                result.putLong("dmId", dmId)
                // DeviceType is the only value that can make this getter throw. The name and dmId
                // are already stored when it is checked.
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putParcelable("deviceType", deviceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putSerializable("deviceType", deviceType as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // isFromDetail is written last and has no default, so the caller's value always
                // decides it.
                result.putBoolean("isFromDetail", isFromDetail)
                return result
            }
    }
}
