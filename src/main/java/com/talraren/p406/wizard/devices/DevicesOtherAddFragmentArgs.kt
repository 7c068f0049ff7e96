/*
 * Carries the arguments for an add-device screen and converts them to and from a Bundle or a
 * SavedStateHandle under the same four keys. The readers require dmId and isFromDetail and throw
 * IllegalArgumentException when either key is absent. When deviceName or deviceType is absent,
 * they fall back to null and DeviceType.None.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

/**
 * dmId and isFromDetail have no defaults, so every caller and both readers must supply them.
 */
data class DevicesOtherAddFragmentArgs(
  val dmId: Long,
  val isFromDetail: Boolean,
  val deviceName: String? = null,
  val deviceType: DeviceType = DeviceType.None,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // A null deviceName is still stored under its key, so fromBundle finds the key and reads null
    // back.
    result.putString("deviceName", this.deviceName)
    result.putLong("dmId", this.dmId)
    // The class check runs at runtime and picks the storage call. An enum takes the Serializable
    // branch, because java.lang.Enum implements Serializable. If DeviceType is neither Parcelable
    // nor Serializable, the key is not written and the readers default to None.
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putParcelable("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putSerializable("deviceType", this.deviceType as Serializable)
    }
    result.putBoolean("isFromDetail", this.isFromDetail)
    return result
  }

  /**
   * Writes the same keys and values as toBundle, but into a SavedStateHandle, which keeps them as
   * boxed objects.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["deviceName"] = this.deviceName
    result["dmId"] = this.dmId
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result["deviceType"] = this.deviceType as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result["deviceType"] = this.deviceType as Serializable
    }
    result["isFromDetail"] = this.isFromDetail
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DevicesOtherAddFragmentArgs {
      // The class loader is set before reading, so a Parcelable or Serializable deviceType is
      // resolved with this class's loader.
      bundle.classLoader = DevicesOtherAddFragmentArgs::class.java.classLoader
      val deviceName : String?
      if (bundle.containsKey("deviceName")) {
        deviceName = bundle.getString("deviceName")
      } else {
        deviceName = null
      }
      val dmId : Long
      if (bundle.containsKey("dmId")) {
        dmId = bundle.getLong("dmId")
      } else {
        throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
      }
      val deviceType : DeviceType?
      if (bundle.containsKey("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
          Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          // A present key holding null is rejected, whereas an absent key falls back to
          // DeviceType.None.
          deviceType = bundle.get("deviceType") as DeviceType?
          if (deviceType == null) {
            throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
          }
        } else {
          // This throws only when the deviceType key is present. When it is absent, the type check
          // is skipped.
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        deviceType = DeviceType.None
      }
      val isFromDetail : Boolean
      if (bundle.containsKey("isFromDetail")) {
        isFromDetail = bundle.getBoolean("isFromDetail")
      } else {
        throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
      }
      return DevicesOtherAddFragmentArgs(dmId, isFromDetail, deviceName, deviceType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DevicesOtherAddFragmentArgs {
      val deviceName : String?
      if (savedStateHandle.contains("deviceName")) {
        deviceName = savedStateHandle["deviceName"]
      } else {
        deviceName = null
      }
      val dmId : Long?
      if (savedStateHandle.contains("dmId")) {
        // Unlike Bundle.getLong, which returns 0 for a missing value, the handle returns the
        // stored boxed object. The value can therefore be null and is checked explicitly.
        dmId = savedStateHandle["dmId"]
        if (dmId == null) {
          throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
      }
      val deviceType : DeviceType?
      if (savedStateHandle.contains("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
          Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          deviceType = savedStateHandle["deviceType"]
          if (deviceType == null) {
            throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        deviceType = DeviceType.None
      }
      val isFromDetail : Boolean?
      if (savedStateHandle.contains("isFromDetail")) {
        // Like dmId, this is read as a nullable Boolean and rejected if null rather than defaulted
        // to false.
        isFromDetail = savedStateHandle["isFromDetail"]
        if (isFromDetail == null) {
          throw IllegalArgumentException("Argument \"isFromDetail\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
      }
      // After the null checks, dmId and isFromDetail are smart-cast to non-null types for the
      // constructor.
      return DevicesOtherAddFragmentArgs(dmId, isFromDetail, deviceName, deviceType)
    }
  }
}
