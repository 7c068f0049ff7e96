/*
 * Holds the five navigation arguments of the gauge and diverter type screen and converts them to
 * and from a Bundle and a SavedStateHandle, under keys equal to the property names. Writing stores
 * each value, using the Parcelable or Serializable form for deviceType depending on its class.
 * Reading checks the keys in turn and throws IllegalArgumentException for the first one that is
 * missing or holds null, so a result always has every field set. For example, toBundle with
 * ambientId 7 and deviceName "Pump" yields a Bundle that fromBundle turns back into an equal
 * instance, since data classes compare by value.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

/**
 * All five properties are non-null and have no default, so each one is required when reading from
 * a Bundle or handle.
 */
data class DevicesGaugeDiverterTypeFragmentArgs(
  val ambientId: Long,
  val deviceName: String,
  val deviceType: DeviceType,
  val fwVersion: String,
  val serialNumber: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("ambientId", this.ambientId)
    result.putString("deviceName", this.deviceName)
    // The check looks at the DeviceType class, not the value, so every call takes the same branch;
    // an enum is Serializable and takes the second branch unless it also implements Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putParcelable("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putSerializable("deviceType", this.deviceType as Serializable)
    } else {
      // Reached only if DeviceType implements neither interface, in which case no instance can be
      // written.
      throw UnsupportedOperationException(DeviceType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("fwVersion", this.fwVersion)
    result.putString("serialNumber", this.serialNumber)
    return result
  }

  /**
   * Uses the same keys and deviceType branching as toBundle, so the result reads back through
   * fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("ambientId", this.ambientId)
    result.set("deviceName", this.deviceName)
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("fwVersion", this.fwVersion)
    result.set("serialNumber", this.serialNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DevicesGaugeDiverterTypeFragmentArgs {
      // Setting the class loader lets a Parcelable or Serializable deviceType be rebuilt with the
      // app's own classes.
      bundle.classLoader = DevicesGaugeDiverterTypeFragmentArgs::class.java.classLoader
      val __ambientId : Long
      // The key is tested first because getLong returns 0 for an absent key, which would hide a
      // missing ambientId.
      if (bundle.containsKey("ambientId")) {
        __ambientId = bundle.getLong("ambientId")
      } else {
        throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
      }
      val __deviceName : String?
      if (bundle.containsKey("deviceName")) {
        __deviceName = bundle.getString("deviceName")
        // A key that is present but holds null is reported separately from a missing key, so the
        // message tells which case occurred.
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
      }
      val __deviceType : DeviceType?
      if (bundle.containsKey("deviceType")) {
        // Same class-level check as in toBundle; when it passes, the stored value is cast, and a
        // value of another type makes the cast fail.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          __deviceType = bundle.get("deviceType") as DeviceType?
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Reached only after the cast succeeds, so null here means the key was stored with a null
        // value.
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
      }
      val __fwVersion : String?
      if (bundle.containsKey("fwVersion")) {
        __fwVersion = bundle.getString("fwVersion")
        if (__fwVersion == null) {
          throw IllegalArgumentException("Argument \"fwVersion\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fwVersion\" is missing and does not have an android:defaultValue")
      }
      val __serialNumber : String?
      if (bundle.containsKey("serialNumber")) {
        __serialNumber = bundle.getString("serialNumber")
        if (__serialNumber == null) {
          throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
      }
      // Each local is smart-cast to non-null after its check, which lets the non-null constructor
      // accept it.
      return DevicesGaugeDiverterTypeFragmentArgs(__ambientId, __deviceName, __deviceType,
          __fwVersion, __serialNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DevicesGaugeDiverterTypeFragmentArgs {
      // Declared nullable because a handle can hold null under a present key, unlike
      // Bundle.getLong, which always yields a primitive.
      val __ambientId : Long?
      if (savedStateHandle.contains("ambientId")) {
        __ambientId = savedStateHandle["ambientId"]
        if (__ambientId == null) {
          throw IllegalArgumentException("Argument \"ambientId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
      }
      val __deviceName : String?
      if (savedStateHandle.contains("deviceName")) {
        __deviceName = savedStateHandle["deviceName"]
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
      }
      val __deviceType : DeviceType?
      if (savedStateHandle.contains("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          // The value is read through the handle's generic getter, with DeviceType inferred from
          // the type of the local.
          __deviceType = savedStateHandle["deviceType"]
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
      }
      val __fwVersion : String?
      if (savedStateHandle.contains("fwVersion")) {
        __fwVersion = savedStateHandle["fwVersion"]
        if (__fwVersion == null) {
          throw IllegalArgumentException("Argument \"fwVersion\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fwVersion\" is missing and does not have an android:defaultValue")
      }
      val __serialNumber : String?
      if (savedStateHandle.contains("serialNumber")) {
        __serialNumber = savedStateHandle["serialNumber"]
        if (__serialNumber == null) {
          throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
      }
      // Fields are checked in the same order as in fromBundle, so both readers build equal
      // instances from equivalent stored state.
      return DevicesGaugeDiverterTypeFragmentArgs(__ambientId, __deviceName, __deviceType,
          __fwVersion, __serialNumber)
    }
  }
}
