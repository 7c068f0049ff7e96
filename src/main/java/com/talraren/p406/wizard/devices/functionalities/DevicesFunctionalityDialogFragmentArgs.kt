/*
 * Holds the arguments for a dialog destination reached through AndroidX Navigation and converts
 * them to and from a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write each
 * property under a fixed string key. fromBundle and fromSavedStateHandle read the same keys back.
 * They require meshId, the three flags, wiredName and magneticContactType, and fall back to
 * defaults for activatorFunction, activators and deviceType. The key strings must stay identical
 * across all four methods, so renaming one means editing every place it appears. Custom types are
 * stored as Parcelable or Serializable depending on which interface their class implements, and
 * that is checked by reflection at runtime.
 */
package com.talraren.p406.wizard.devices.functionalities

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.devices.magneticcontact.Activators
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import java.io.Serializable

/**
 * Immutable argument set. The last three parameters have defaults ("", null and DeviceType.None),
 * and both from-methods substitute exactly these values when the key is absent, so changing a
 * default here also means changing it in both readers.
 */
data class DevicesFunctionalityDialogFragmentArgs(
    val meshId: Long,
    val isThermoRegulationFuncs: Boolean,
    val isRadarSensitivityFuncs: Boolean,
    val isAddContactWired: Boolean,
    val wiredName: String,
    val magneticContactType: MagneticContactType,
    val activatorFunction: String = "",
    val activators: Activators? = null,
    val deviceType: DeviceType = DeviceType.None
) : NavArgs {
    /**
     * Primitives and strings are written directly. Each custom type goes through an
     * isAssignableFrom check. For magneticContactType a class that implements neither interface
     * throws, while activators and deviceType are then simply left out of the Bundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("meshId", this.meshId)
        result.putBoolean("isThermoRegulationFuncs", this.isThermoRegulationFuncs)
        result.putBoolean("isRadarSensitivityFuncs", this.isRadarSensitivityFuncs)
        result.putBoolean("isAddContactWired", this.isAddContactWired)
        result.putString("wiredName", this.wiredName)
        // The key is written even when the value is the default empty string, so fromBundle always
        // finds it and reads it back unchanged.
        result.putString("activatorFunction", this.activatorFunction)
        // Parcelable is tested before Serializable, so a type implementing both is stored as
        // Parcelable. An enum class implements Serializable through java.lang.Enum, so an enum
        // reaches the second branch.
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
            result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
            result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
        } else {
            throw UnsupportedOperationException(MagneticContactType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The cast is to a nullable type because activators defaults to null. A null is stored
        // under the key, so the key is present and fromBundle reads it back as null.
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
            result.putParcelable("activators", this.activators as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Activators::class.java)) {
            result.putSerializable("activators", this.activators as Serializable?)
        }
        // There is no throwing else here. If DeviceType implemented neither interface, the key
        // would be skipped and fromBundle would fall back to DeviceType.None.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.putParcelable("deviceType", this.deviceType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.putSerializable("deviceType", this.deviceType as Serializable?)
        }
        return result
    }


    /**
     * Uses the same keys and the same Parcelable-before-Serializable order as toBundle, so the
     * result can be read by fromSavedStateHandle. Here too, only a magneticContactType class that
     * implements neither interface throws.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The Long and Boolean values are boxed when stored in the handle. fromSavedStateHandle
        // therefore has to guard against a null coming back for them.
        result["meshId"] = this.meshId
        result["isThermoRegulationFuncs"] = this.isThermoRegulationFuncs
        result["isRadarSensitivityFuncs"] = this.isRadarSensitivityFuncs
        result["isAddContactWired"] = this.isAddContactWired
        result["wiredName"] = this.wiredName
        result["activatorFunction"] = this.activatorFunction
        // The nullable cast is harmless because magneticContactType is a non-null property, so the
        // stored value is never null.
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
            result["magneticContactType"] = this.magneticContactType as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
            result["magneticContactType"] = this.magneticContactType as Serializable?
        } else {
            throw UnsupportedOperationException(MagneticContactType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
            result["activators"] = this.activators as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Activators::class.java)) {
            result["activators"] = this.activators as Serializable?
        }
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result["deviceType"] = this.deviceType as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result["deviceType"] = this.deviceType as Serializable?
        }
        return result
    }

    companion object {
        /**
         * Checks the required keys in a fixed order: meshId, isThermoRegulationFuncs,
         * isRadarSensitivityFuncs, isAddContactWired, wiredName, magneticContactType. The first
         * missing key raises an IllegalArgumentException that names it. For example, a Bundle
         * holding only meshId and wiredName fails on isThermoRegulationFuncs, not on wiredName.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicesFunctionalityDialogFragmentArgs {
            // Declared nullable so the raw cast result can be checked with requireNotNull below,
            // rather than failing inside the cast.
            val magneticContactType: MagneticContactType?
            val wiredName: String
            val isAddContactWired: Boolean
            val isRadarSensitivityFuncs: Boolean
            val isThermoRegulationFuncs: Boolean
            val meshId: Long
            // Setting the class loader before any read lets the Bundle resolve the app's own
            // Parcelable classes when it unparcels magneticContactType, activators and deviceType.
            bundle.classLoader = DevicesFunctionalityDialogFragmentArgs::class.java.classLoader
            if (bundle.containsKey("meshId")) {
                meshId = bundle.getLong("meshId")
                if (bundle.containsKey("isThermoRegulationFuncs")) {
                    isThermoRegulationFuncs = bundle.getBoolean("isThermoRegulationFuncs")
                    if (bundle.containsKey("isRadarSensitivityFuncs")) {
                        isRadarSensitivityFuncs = bundle.getBoolean("isRadarSensitivityFuncs")
                        if (bundle.containsKey("isAddContactWired")) {
                            isAddContactWired = bundle.getBoolean("isAddContactWired")
                            if (bundle.containsKey("wiredName")) {
                                // A key that is present but holds null is rejected. An empty
                                // string is accepted as a valid wiredName.
                                wiredName = bundle.getString("wiredName")
                                    ?: throw IllegalArgumentException("Argument \"wiredName\" is marked as non-null but was passed a null value.")
                                // The key is optional: when it is absent the value becomes "",
                                // matching the constructor default. When it is present but null,
                                // the method throws instead of defaulting.
                                val actionFunc: String = if (bundle.containsKey("activatorFunction")) {
                                    bundle.getString("activatorFunction")
                                        ?: throw IllegalArgumentException("Argument \"activatorFunction\" is marked as non-null but was passed a null value.")
                                } else {
                                    ""
                                }
                                // magneticContactType has no default, so a missing key fails
                                // before the interface check is even reached.
                                if (!bundle.containsKey("magneticContactType")) {
                                    throw IllegalArgumentException("Required argument \"magneticContactType\" is missing and does not have an android:defaultValue")
                                } else if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java) || Serializable::class.java.isAssignableFrom(
                                        MagneticContactType::class.java
                                    )
                                ) {
                                    // bundle.get returns an untyped value. The cast throws
                                    // ClassCastException if the stored value is of some other
                                    // class, and lets null through to requireNotNull.
                                    val rawType = bundle.get("magneticContactType") as MagneticContactType?
                                    magneticContactType = rawType
                                    // requireNotNull throws IllegalArgumentException, the same
                                    // exception type the missing-key checks use.
                                    requireNotNull(magneticContactType) { "Argument \"magneticContactType\" is marked as non-null but was passed a null value." }
                                    // Both an absent key and a stored null yield null, because
                                    // activators is nullable. Compare deviceType below, where a
                                    // stored null throws.
                                    val activators: Activators? = if (bundle.containsKey("activators")) {
                                        if (Parcelable::class.java.isAssignableFrom(Activators::class.java) || Serializable::class.java.isAssignableFrom(
                                                Activators::class.java
                                            )
                                        ) {
                                            bundle.get("activators") as Activators?
                                        } else {
                                            // Reached only when the key is present and Activators
                                            // implements neither Parcelable nor Serializable. An
                                            // absent key never gets here.
                                            throw UnsupportedOperationException(Activators::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                        }
                                    } else {
                                        null
                                    }
                                    // An absent key gives DeviceType.None. A key that is present
                                    // but holds null is treated as an error rather than replaced
                                    // by the default.
                                    val deviceType: DeviceType = if (bundle.containsKey("deviceType")) {
                                        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) || Serializable::class.java.isAssignableFrom(
                                                DeviceType::class.java
                                            )
                                        ) {
                                            bundle.get("deviceType") as DeviceType?
                                                ?: throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                                        } else {
                                            throw UnsupportedOperationException(DeviceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                        }
                                    } else {
                                        DeviceType.None
                                    }
                                    // actionFunc is passed in the activatorFunction position. The
                                    // argument order must follow the constructor's parameter
                                    // order.
                                    return DevicesFunctionalityDialogFragmentArgs(
                                        meshId,
                                        isThermoRegulationFuncs,
                                        isRadarSensitivityFuncs,
                                        isAddContactWired,
                                        wiredName,
                                        magneticContactType,
                                        actionFunc,
                                        activators,
                                        deviceType
                                    )
                                } else {
                                    // Reached only when the magneticContactType key exists but its
                                    // class implements neither interface.
                                    throw UnsupportedOperationException(MagneticContactType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                }
                            } else {
                                // Each else closes the containsKey check at the same nesting
                                // depth, so every message names exactly the key that failed, from
                                // the innermost outward.
                                throw IllegalArgumentException("Required argument \"wiredName\" is missing and does not have an android:defaultValue")
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"isAddContactWired\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"isRadarSensitivityFuncs\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"isThermoRegulationFuncs\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"meshId\" is missing and does not have an android:defaultValue")
            }
        }

        /**
         * Mirrors fromBundle: the same required keys in the same order, and the same defaults for
         * the three optional ones. The type of each read is inferred from the local it is assigned
         * to, since the handle's get operator is generic.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DevicesFunctionalityDialogFragmentArgs {
            // The locals are declared without values and assigned exactly once along the success
            // path, which lets Kotlin keep them as val.
            val meshId: Long
            val isThermoRegulationFuncs: Boolean
            val isRadarSensitivityFuncs: Boolean
            val isAddContactWired: Boolean
            val wiredName: String
            val actionFunc: String
            val magneticContactType: MagneticContactType
            val activators: Activators?
            val deviceType: DeviceType
            if (savedStateHandle.contains("meshId")) {
                // Unlike Bundle.getLong, the handle can return null for a present key. A stored
                // null therefore throws rather than becoming zero.
                meshId = savedStateHandle["meshId"] ?: throw IllegalArgumentException("Argument \"meshId\" of type long does not support null values")
                if (savedStateHandle.contains("isThermoRegulationFuncs")) {
                    isThermoRegulationFuncs = savedStateHandle["isThermoRegulationFuncs"]
                        ?: throw IllegalArgumentException("Argument \"isThermoRegulationFuncs\" of type boolean does not support null values")
                    if (savedStateHandle.contains("isRadarSensitivityFuncs")) {
                        isRadarSensitivityFuncs = savedStateHandle["isRadarSensitivityFuncs"]
                            ?: throw IllegalArgumentException("Argument \"isRadarSensitivityFuncs\" of type boolean does not support null values")
                        if (savedStateHandle.contains("isAddContactWired")) {
                            isAddContactWired = savedStateHandle["isAddContactWired"]
                                ?: throw IllegalArgumentException("Argument \"isAddContactWired\" of type boolean does not support null values")
                            if (savedStateHandle.contains("wiredName")) {
                                wiredName = savedStateHandle["wiredName"]
                                    ?: throw IllegalArgumentException("Argument \"wiredName\" is marked as non-null but was passed a null value")
                                // Same rule as in fromBundle: an absent key gives "", and a
                                // present null throws.
                                actionFunc = if (savedStateHandle.contains("activatorFunction")) {
                                    savedStateHandle["activatorFunction"]
                                        ?: throw IllegalArgumentException("Argument \"activatorFunction\" is marked as non-null but was passed a null value")
                                } else {
                                    ""
                                }
                                // A missing magneticContactType is reported before the interface
                                // check, so the message names the key rather than the type.
                                if (!savedStateHandle.contains("magneticContactType")) {
                                    throw IllegalArgumentException("Required argument \"magneticContactType\" is missing and does not have an android:defaultValue")
                                } else if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java) || Serializable::class.java.isAssignableFrom(
                                        MagneticContactType::class.java
                                    )
                                ) {
                                    // The value is read as MagneticContactType because of the
                                    // declared local's type. A stored null is rejected here.
                                    magneticContactType = savedStateHandle["magneticContactType"]
                                        ?: throw IllegalArgumentException("Argument \"magneticContactType\" is marked as non-null but was passed a null value")
                                    // An absent key leaves activators null. A present key is read
                                    // as Activators? and may also be null.
                                    activators = if (savedStateHandle.contains("activators")) {
                                        if (Parcelable::class.java.isAssignableFrom(Activators::class.java) || Serializable::class.java.isAssignableFrom(
                                                Activators::class.java
                                            )
                                        ) {
                                            savedStateHandle["activators"]
                                        } else {
                                            throw UnsupportedOperationException(Activators::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                        }
                                    } else {
                                        null
                                    }
                                    // Absent gives DeviceType.None and a present null throws,
                                    // exactly as in fromBundle.
                                    deviceType = if (savedStateHandle.contains("deviceType")) {
                                        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) || Serializable::class.java.isAssignableFrom(
                                                DeviceType::class.java
                                            )
                                        ) {
                                            savedStateHandle["deviceType"]
                                                ?: throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
                                        } else {
                                            throw UnsupportedOperationException(DeviceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                        }
                                    } else {
                                        DeviceType.None
                                    }
                                    // Builds the result with the same argument order as
                                    // fromBundle, so a round trip through toSavedStateHandle gives
                                    // an equal data-class instance.
                                    return DevicesFunctionalityDialogFragmentArgs(
                                        meshId,
                                        isThermoRegulationFuncs,
                                        isRadarSensitivityFuncs,
                                        isAddContactWired,
                                        wiredName,
                                        magneticContactType,
                                        actionFunc,
                                        activators,
                                        deviceType
                                    )
                                } else {
                                    // Reached only when the magneticContactType key exists but its
                                    // class implements neither Parcelable nor Serializable.
                                    throw UnsupportedOperationException(MagneticContactType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                }
                            } else {
                                throw IllegalArgumentException("Required argument \"wiredName\" is missing and does not have an android:defaultValue")
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"isAddContactWired\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"isRadarSensitivityFuncs\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"isThermoRegulationFuncs\" is missing and does not have an android:defaultValue")
                }
            } else {
                // Outermost branch: without meshId nothing else is examined, so this message takes
                // precedence over any other missing key.
                throw IllegalArgumentException("Required argument \"meshId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
