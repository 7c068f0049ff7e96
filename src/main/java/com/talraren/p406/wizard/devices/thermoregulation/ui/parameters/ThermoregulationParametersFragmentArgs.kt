/*
 * Carries the arguments of the thermoregulation parameters screen: a required device id and a
 * functionality type that defaults to NONE. toBundle and toSavedStateHandle write both values, and
 * fromBundle and fromSavedStateHandle read them back under the same two string keys, so a key
 * change must be made on both sides. Both readers fall back to NONE when the type key is absent
 * and throw when deviceId is absent.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.parameters

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.wizard.devices.thermoregulation.type.ThermoregulationFunctionalityType
import java.io.Serializable

data class ThermoregulationParametersFragmentArgs(
  val deviceId: Long,
  val thermoregulationFunctionalityType:
      ThermoregulationFunctionalityType =
      ThermoregulationFunctionalityType.NONE
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The type goes in as a Parcelable when its class implements Parcelable, otherwise as a
    // Serializable; if it is neither, no type entry is written and a reader later yields NONE.
    if (Parcelable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java)) {
      result.putParcelable("thermoregulationFunctionalityType",
          this.thermoregulationFunctionalityType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java)) {
      result.putSerializable("thermoregulationFunctionalityType",
          this.thermoregulationFunctionalityType as Serializable)
    }
    result.putLong("deviceId", this.deviceId)
    return result
  }

  /**
   * Uses the same keys and the same Parcelable-then-Serializable rule as toBundle, but writes into
   * a SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java)) {
      result.set("thermoregulationFunctionalityType",
          this.thermoregulationFunctionalityType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java)) {
      result.set("thermoregulationFunctionalityType",
          this.thermoregulationFunctionalityType as Serializable)
    }
    result.set("deviceId", this.deviceId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ThermoregulationParametersFragmentArgs {
      // Setting the class loader lets the bundle unparcel the app's own type class when the type
      // entry is read.
      bundle.classLoader = ThermoregulationParametersFragmentArgs::class.java.classLoader
      val deviceId : Long
      val thermoregulationFunctionalityType : ThermoregulationFunctionalityType
      if (bundle.containsKey("thermoregulationFunctionalityType")) {
        if (Parcelable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java) ||
          Serializable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java)) {
          // A stored null throws here, and a stored value of another class fails the cast with a
          // ClassCastException.
          thermoregulationFunctionalityType =
              bundle.get("thermoregulationFunctionalityType") as ThermoregulationFunctionalityType?
              ?: throw IllegalArgumentException("Argument \"thermoregulationFunctionalityType\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(ThermoregulationFunctionalityType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        thermoregulationFunctionalityType = ThermoregulationFunctionalityType.NONE
      }
      // deviceId has no default, so a bundle without it throws; getLong alone would return 0 for a
      // missing key, which is why containsKey is checked first.
      if (bundle.containsKey("deviceId")) {
        deviceId = bundle.getLong("deviceId")
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      return ThermoregulationParametersFragmentArgs(deviceId, thermoregulationFunctionalityType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ThermoregulationParametersFragmentArgs {
      // Declared nullable because SavedStateHandle.get returns a nullable value; the null check
      // below smart-casts deviceId to Long for the constructor call.
      val deviceId : Long?
      val thermoregulationFunctionalityType : ThermoregulationFunctionalityType?
      if (savedStateHandle.contains("thermoregulationFunctionalityType")) {
        if (Parcelable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java) ||
          Serializable::class.java.isAssignableFrom(ThermoregulationFunctionalityType::class.java)) {
          thermoregulationFunctionalityType =
              savedStateHandle.get<ThermoregulationFunctionalityType?>("thermoregulationFunctionalityType")
              ?: throw IllegalArgumentException("Argument \"thermoregulationFunctionalityType\" is marked as non-null but was passed a null value")
        } else {
          throw UnsupportedOperationException(ThermoregulationFunctionalityType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        thermoregulationFunctionalityType = ThermoregulationFunctionalityType.NONE
      }
      if (savedStateHandle.contains("deviceId")) {
        deviceId = savedStateHandle["deviceId"]
        if (deviceId == null) {
          throw IllegalArgumentException("Argument \"deviceId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      // For example, a handle holding only deviceId = 7 yields deviceId 7 with type NONE.
      return ThermoregulationParametersFragmentArgs(deviceId, thermoregulationFunctionalityType)
    }
  }
}
