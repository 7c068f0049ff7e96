/*
 * Holds the three arguments of a navigation destination (a mesh id, a DeviceType and an isModify
 * flag) and converts them to and from a Bundle and a SavedStateHandle under the keys "meshId",
 * "deviceType" and "isModify". The two writers store all three keys, and the two readers rebuild
 * the object from them. A reader has no defaults: a missing key or a null value throws
 * IllegalArgumentException. Keys are checked in the order meshId, deviceType, isModify, so the
 * first missing one names the error.
 */
package com.talraren.p406

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

/**
 * All three properties are non-null and have no defaults, so every key must be present when the
 * object is rebuilt from a Bundle or a SavedStateHandle.
 */
public data class NavDevicesUpdateAspectArgs(
  public val meshId: Long,
  public val deviceType: DeviceType,
  public val isModify: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("meshId", this.meshId)
    // The branch depends only on the DeviceType class, never on the value, so every call takes the
    // same path. Parcelable is tried first, and a Kotlin enum that is not Parcelable takes the
    // Serializable branch, since enums are Serializable.
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putParcelable("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putSerializable("deviceType", this.deviceType as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isModify", this.isModify)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("meshId", this.meshId)
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isModify", this.isModify)
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): NavDevicesUpdateAspectArgs {
      // Sets the class loader before any read so that the Bundle can unmarshal a Parcelable or
      // Serializable DeviceType whose class belongs to the app.
      bundle.classLoader = NavDevicesUpdateAspectArgs::class.java.classLoader
      val __deviceType : DeviceType?
      if (bundle.containsKey("meshId")) {
        val meshId : Long
        // Bundle.getLong returns 0 instead of failing when the stored value is not a Long, so only
        // a missing key is rejected here.
        meshId = bundle.getLong("meshId")
      if (bundle.containsKey("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          // The untyped Bundle.get reads both Parcelable and Serializable storage, which is why
          // DEPRECATION is suppressed. The cast to DeviceType? throws ClassCastException if the
          // key holds another type.
          __deviceType = bundle.get("deviceType") as DeviceType?
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Catches a key that is present but mapped to null, a case that containsKey alone does not
        // rule out.
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
      }
      if (bundle.containsKey("isModify")) {
        val isModify : Boolean
        isModify = bundle.getBoolean("isModify")
        return NavDevicesUpdateAspectArgs(meshId, __deviceType, isModify)
      } else {
        throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
      }
      } else {
        throw IllegalArgumentException("Required argument \"meshId\" is missing and does not have an android:defaultValue")
      }
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NavDevicesUpdateAspectArgs {
      val __deviceType : DeviceType?
      if (savedStateHandle.contains("meshId")) {
        // A SavedStateHandle hands back the boxed value or null, so a key explicitly set to null
        // is rejected here rather than being read as 0.
        val meshId : Long?
        meshId = savedStateHandle.get<Long?>("meshId")
        if (meshId == null) {
          throw IllegalArgumentException("Argument \"meshId\" of type long does not support null values")
        }
      if (savedStateHandle.contains("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          __deviceType = savedStateHandle.get<DeviceType?>("deviceType")
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
      }
      if (savedStateHandle.contains("isModify")) {
        val isModify : Boolean?
        isModify = savedStateHandle.get<Boolean?>("isModify")
        // After this check all three values are non-null and smart-cast for the constructor call.
        if (isModify == null) {
          throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
        }
        return NavDevicesUpdateAspectArgs(meshId, __deviceType, isModify)
      } else {
        throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
      }
      } else {
        throw IllegalArgumentException("Required argument \"meshId\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
