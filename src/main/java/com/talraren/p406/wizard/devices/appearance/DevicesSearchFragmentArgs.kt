/*
 * Carries the three arguments of the devices search screen between navigation destinations. It
 * packs them into a Bundle or a SavedStateHandle and reads them back with the same keys:
 * "isModify", "meshId" and "deviceType". The writers and readers must agree on these keys, so
 * renaming one side breaks the other. Every argument is required, and a missing key or a null
 * value makes a reader throw IllegalArgumentException instead of using a default. deviceType is
 * stored as Parcelable if its class implements that, else as Serializable; if it implements
 * neither, the code throws UnsupportedOperationException at run time.
 */
package com.talraren.p406.wizard.devices.appearance

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

data class DevicesSearchFragmentArgs(
  val isModify: Boolean,
  val meshId: Long,
  val deviceType: DeviceType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isModify", this.isModify)
    result.putLong("meshId", this.meshId)
    // The test looks at the class, not the value, so every call takes the same branch. Parcelable
    // is checked first, so a type implementing both is written as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putParcelable("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putSerializable("deviceType", this.deviceType as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isModify", this.isModify)
    result.set("meshId", this.meshId)
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DevicesSearchFragmentArgs {
      // Set before any read so the bundle can unmarshal a custom Parcelable or Serializable
      // deviceType with this app's class loader.
      bundle.setClassLoader(DevicesSearchFragmentArgs::class.java.classLoader)
      val __isModify : Boolean
      // getBoolean returns false for an absent key, so containsKey is what tells a stored false
      // apart from a missing argument.
      if (bundle.containsKey("isModify")) {
        __isModify = bundle.getBoolean("isModify")
      } else {
        throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
      }
      val __meshId : Long
      // getLong yields 0 for an absent key, so without this check a missing meshId would pass
      // silently as mesh 0.
      if (bundle.containsKey("meshId")) {
        __meshId = bundle.getLong("meshId")
      } else {
        throw IllegalArgumentException("Required argument \"meshId\" is missing and does not have an android:defaultValue")
      }
      val __deviceType : DeviceType?
      if (bundle.containsKey("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          // A stored value of some other type makes this cast throw ClassCastException rather than
          // return null.
          __deviceType = bundle.get("deviceType") as DeviceType?
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can exist with a null value; rejecting it here keeps the non-null constructor
        // parameter valid.
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
      }
      return DevicesSearchFragmentArgs(__isModify, __meshId, __deviceType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DevicesSearchFragmentArgs {
      val __isModify : Boolean?
      if (savedStateHandle.contains("isModify")) {
        // SavedStateHandle holds boxed values, so a present key can still map to null; this check
        // gives a named error for that case.
        __isModify = savedStateHandle["isModify"]
        if (__isModify == null) {
          throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
      }
      val __meshId : Long?
      if (savedStateHandle.contains("meshId")) {
        __meshId = savedStateHandle["meshId"]
        if (__meshId == null) {
          throw IllegalArgumentException("Argument \"meshId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"meshId\" is missing and does not have an android:defaultValue")
      }
      val __deviceType : DeviceType?
      if (savedStateHandle.contains("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          // Read as Any and then cast, so a value of the wrong type fails with ClassCastException
          // instead of being coerced.
          __deviceType = savedStateHandle.get<Any>("deviceType") as DeviceType?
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
      return DevicesSearchFragmentArgs(__isModify, __meshId, __deviceType)
    }
  }
}
