/*
 * Carries three navigation arguments for the thermoregulation temperature screen: a functionality
 * type, a season and a device id. It converts them to and from a Bundle and a SavedStateHandle.
 * The writers store each value under a fixed string key and pick Parcelable or Serializable
 * storage by checking the declared class at runtime. The readers look up the same keys in the same
 * order and throw IllegalArgumentException for a key that is absent or holds null. Each key string
 * must match between writer and reader, or the reader reports that argument as missing.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.temperature

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.ble.viewmodel.vendormessagemanager.ThermoResponse.Season
import com.talraren.p406.wizard.devices.thermoregulation.type.ThermoregulationFunctionalityType
import java.io.Serializable

/**
 * Being a data class gives equality, hashing and copy over the three values. That lets two
 * argument sets for the same screen compare equal.
 */
data class ThermoregulationTemperatureFragmentArgs(
    val thermoFuntionalityType: ThermoregulationFunctionalityType,
    val season: Season,
    val deviceId:Long
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a type that implements both is stored as
     * Parcelable. The test runs on the class, not the value, so the outcome is the same for every
     * instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java)) {
            result.putParcelable("thermoFuntionalityType", this.thermoFuntionalityType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java)) {
            result.putSerializable("thermoFuntionalityType", this.thermoFuntionalityType as Serializable?)
        } else {
            // This is reached only when the class implements neither interface. No partial Bundle
            // is returned in that case.
            throw UnsupportedOperationException(ThermoregulationFunctionalityType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Season::class.java)) {
            result.putParcelable("season", this.season as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Season::class.java)) {
            result.putSerializable("season", this.season as Serializable?)
        } else {
            throw UnsupportedOperationException(Season::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // deviceId is a primitive, so it needs no interface check and goes in directly.
        result.putLong("deviceId", this.deviceId)
        return result
    }

    /**
     * Mirrors toBundle with identical keys so that fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java)) {
            result.set("thermoFuntionalityType", this.thermoFuntionalityType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java)) {
            result.set("thermoFuntionalityType", this.thermoFuntionalityType as Serializable?)
        } else {
            throw UnsupportedOperationException(ThermoregulationFunctionalityType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Season::class.java)) {
            result.set("season", this.season as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Season::class.java)) {
            result.set("season", this.season as Serializable?)
        } else {
            throw UnsupportedOperationException(Season::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a boxed Long, which is the type fromSavedStateHandle reads under this key.
        result.set("deviceId", this.deviceId)
        return result
    }

    companion object {
        /**
         * Reads thermoFuntionalityType, then season, then deviceId. The first missing or null
         * argument stops parsing with its own message.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThermoregulationTemperatureFragmentArgs {
            var thermoFuntionalityType: ThermoregulationFunctionalityType? = null
            var season: Season? = null
            // Points the Bundle at this class's loader so that stored Parcelable or Serializable
            // values of app classes can be unmarshalled.
            bundle.classLoader = ThermoregulationTemperatureFragmentArgs::class.java.classLoader
            if (bundle.containsKey("thermoFuntionalityType")) {
                if (!Parcelable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java) && !Serializable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java)) {
                    throw UnsupportedOperationException(
                        ThermoregulationFunctionalityType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A value of some other type under this key fails the cast with ClassCastException
                // rather than IllegalArgumentException.
                thermoFuntionalityType = bundle["thermoFuntionalityType"] as ThermoregulationFunctionalityType?
                if (thermoFuntionalityType == null) {
                    throw IllegalArgumentException("Argument \"thermoFuntionalityType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"thermoFuntionalityType\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("season")) {
                if (!Parcelable::class.java.isAssignableFrom(Season::class.java) && !Serializable::class.java.isAssignableFrom(Season::class.java)) {
                    throw UnsupportedOperationException(
                        Season::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                season = bundle["season"] as Season?
                if (season == null) {
                    throw IllegalArgumentException("Argument \"season\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"season\" is missing and does not have an android:defaultValue")
            }
            // The containsKey check is needed because Bundle.getLong silently returns 0 for an
            // absent key. It also returns 0 for a value of the wrong type, so deviceId 0 is the
            // only sign of that case.
            return if (bundle.containsKey("deviceId")) {
                ThermoregulationTemperatureFragmentArgs(
                    thermoFuntionalityType,
                    season, bundle.getLong("deviceId")
                )
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
        }

        /**
         * Follows the same key order and failure rules as fromBundle. The season and deviceId
         * checks are nested inside the branch for a present thermoFuntionalityType.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ThermoregulationTemperatureFragmentArgs {
            var thermoFuntionalityType: ThermoregulationFunctionalityType? = null
            var season: Season? = null

            return if (savedStateHandle.contains("thermoFuntionalityType")) {
                if (!Parcelable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java) && !Serializable::class.java.isAssignableFrom(
                        ThermoregulationFunctionalityType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        ThermoregulationFunctionalityType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Reads the value untyped and then casts it. A value of a different type throws
                // ClassCastException here.
                thermoFuntionalityType = savedStateHandle.get<Any>("thermoFuntionalityType") as ThermoregulationFunctionalityType?
                if (thermoFuntionalityType == null) {
                    throw IllegalArgumentException("Argument \"thermoFuntionalityType\" is marked as non-null but was passed a null value")
                }
                if (savedStateHandle.contains("season")) {
                    if (!Parcelable::class.java.isAssignableFrom(Season::class.java) && !Serializable::class.java.isAssignableFrom(
                            Season::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(
                            Season::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // Null under an existing key is rejected below, separately from the key being
                    // absent.
                    season = savedStateHandle.get<Any>("season") as Season?
                    if (season == null) {
                        throw IllegalArgumentException("Argument \"season\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"season\" is missing and does not have an android:defaultValue")
                }
                if (savedStateHandle.contains("deviceId")) {
                    // A key present with a null value hits the elvis branch. A non-Long value
                    // fails when assigned to Long.
                    val deviceID: Long = savedStateHandle["deviceId"] ?: throw IllegalArgumentException("Argument \"deviceId\" of type long does not support null values")
                    ThermoregulationTemperatureFragmentArgs(
                        thermoFuntionalityType,
                        season, deviceID
                    )
                } else {
                    throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"thermoFuntionalityType\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
