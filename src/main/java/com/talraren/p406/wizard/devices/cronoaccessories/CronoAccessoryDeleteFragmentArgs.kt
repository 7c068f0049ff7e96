/*
 * Holds the five navigation arguments of the accessory delete screen and converts them to and from
 * a Bundle and a SavedStateHandle. The to methods store each field under a key equal to its name.
 * The from methods read those same keys back and throw IllegalArgumentException when a key is
 * absent or a non-null value is null, so both sides must keep the keys in step. accessoryType is
 * stored as Parcelable when AccessoryType implements it, otherwise as Serializable, and otherwise
 * the code throws UnsupportedOperationException.
 */
package com.talraren.p406.wizard.devices.cronoaccessories

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * All five values are non-null. The two ids are Longs and have no default.
 */
data class CronoAccessoryDeleteFragmentArgs(
  val deviceId: Long,
  val deviceName: String,
  val accessoryId: Long,
  val accessoryName: String,
  val accessoryType: AccessoryType
) : NavArgs {
  /**
   * Writes every field, including the names that the confirm action does not pass on.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("deviceId", this.deviceId)
    result.putString("deviceName", this.deviceName)
    result.putLong("accessoryId", this.accessoryId)
    result.putString("accessoryName", this.accessoryName)
    // Parcelable is checked first. A Java enum is always Serializable, so an enum AccessoryType
    // that does not implement Parcelable takes the putSerializable branch.
    if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java)) {
      result.putParcelable("accessoryType", this.accessoryType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
      result.putSerializable("accessoryType", this.accessoryType as Serializable)
    } else {
      // Reached only if AccessoryType is neither Parcelable nor Serializable, so an enum never
      // gets here.
      throw UnsupportedOperationException(AccessoryType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys and the same Parcelable-then-Serializable rule as toBundle, but stores the
   * values in a SavedStateHandle, which boxes the Longs.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deviceId", this.deviceId)
    result.set("deviceName", this.deviceName)
    result.set("accessoryId", this.accessoryId)
    result.set("accessoryName", this.accessoryName)
    if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java)) {
      result.set("accessoryType", this.accessoryType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
      result.set("accessoryType", this.accessoryType as Serializable)
    } else {
      throw UnsupportedOperationException(AccessoryType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CronoAccessoryDeleteFragmentArgs {
      // The class loader lets custom Parcelable or Serializable values such as accessoryType be
      // unmarshalled from the bundle.
      bundle.setClassLoader(CronoAccessoryDeleteFragmentArgs::class.java.classLoader)
      val __deviceId : Long
      // getLong returns 0 for a missing key. For example, a bundle without "deviceId" would
      // silently yield id 0, so the containsKey check turns that case into an exception instead.
      if (bundle.containsKey("deviceId")) {
        __deviceId = bundle.getLong("deviceId")
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      val __deviceName : String?
      if (bundle.containsKey("deviceName")) {
        __deviceName = bundle.getString("deviceName")
        // A key that is present with a null value, as after putString("deviceName", null), is
        // rejected just like a missing key.
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
      }
      val __accessoryId : Long
      if (bundle.containsKey("accessoryId")) {
        __accessoryId = bundle.getLong("accessoryId")
      } else {
        throw IllegalArgumentException("Required argument \"accessoryId\" is missing and does not have an android:defaultValue")
      }
      val __accessoryName : String?
      if (bundle.containsKey("accessoryName")) {
        __accessoryName = bundle.getString("accessoryName")
        if (__accessoryName == null) {
          throw IllegalArgumentException("Argument \"accessoryName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accessoryName\" is missing and does not have an android:defaultValue")
      }
      val __accessoryType : AccessoryType?
      if (bundle.containsKey("accessoryType")) {
        if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java) ||
            Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
          // Bundle.get returns Any?. The cast accepts null but throws ClassCastException if the
          // stored value is not an AccessoryType.
          __accessoryType = bundle.get("accessoryType") as AccessoryType?
        } else {
          throw UnsupportedOperationException(AccessoryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__accessoryType == null) {
          throw IllegalArgumentException("Argument \"accessoryType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accessoryType\" is missing and does not have an android:defaultValue")
      }
      // Reached only after all five keys were found with non-null values.
      return CronoAccessoryDeleteFragmentArgs(__deviceId, __deviceName, __accessoryId, __accessoryName, __accessoryType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CronoAccessoryDeleteFragmentArgs {
      // Declared Long? because SavedStateHandle.get is nullable, unlike Bundle.getLong, so a
      // stored null must be rejected explicitly.
      val __deviceId : Long?
      if (savedStateHandle.contains("deviceId")) {
        __deviceId = savedStateHandle["deviceId"]
        if (__deviceId == null) {
          throw IllegalArgumentException("Argument \"deviceId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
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
      val __accessoryId : Long?
      if (savedStateHandle.contains("accessoryId")) {
        __accessoryId = savedStateHandle["accessoryId"]
        if (__accessoryId == null) {
          throw IllegalArgumentException("Argument \"accessoryId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accessoryId\" is missing and does not have an android:defaultValue")
      }
      val __accessoryName : String?
      if (savedStateHandle.contains("accessoryName")) {
        __accessoryName = savedStateHandle["accessoryName"]
        if (__accessoryName == null) {
          throw IllegalArgumentException("Argument \"accessoryName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accessoryName\" is missing and does not have an android:defaultValue")
      }
      val __accessoryType : AccessoryType?
      if (savedStateHandle.contains("accessoryType")) {
        if (Parcelable::class.java.isAssignableFrom(AccessoryType::class.java) ||
            Serializable::class.java.isAssignableFrom(AccessoryType::class.java)) {
          // The stored value's type is not checked here. The null check below only rejects a
          // missing value.
          __accessoryType = savedStateHandle["accessoryType"]
        } else {
          throw UnsupportedOperationException(AccessoryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__accessoryType == null) {
          throw IllegalArgumentException("Argument \"accessoryType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accessoryType\" is missing and does not have an android:defaultValue")
      }
      // The non-null checks above smart-cast each nullable local to the non-null constructor
      // parameter.
      return CronoAccessoryDeleteFragmentArgs(__deviceId, __deviceName, __accessoryId, __accessoryName, __accessoryType)
    }
  }
}
