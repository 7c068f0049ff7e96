/*
 * Carries the five arguments of the device position list screen and converts them to and from a
 * Bundle or a SavedStateHandle under fixed string keys. An instance comes from the constructor or
 * from fromBundle/fromSavedStateHandle, and toBundle/toSavedStateHandle write it back out. Each
 * from-method reads exactly what the matching to-method writes, so a key renamed in only one place
 * makes reading throw. isSubAmbient is the only argument that may be absent, and it then falls
 * back to false, the same value as the constructor default.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DevicesUpdatePositionListFragmentArgs(
  val ambientParentId: Long,
  val ambientParentName: String?,
  val deviceId: Long,
  val deviceName: String,
  val isSubAmbient: Boolean = false
) : NavArgs {
  /**
   * Every field is written, including a null ambientParentName; putString still records the key,
   * so containsKey succeeds in fromBundle and the value reads back as null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("ambientParentId", this.ambientParentId)
    result.putString("ambientParentName", this.ambientParentName)
    result.putLong("deviceId", this.deviceId)
    result.putString("deviceName", this.deviceName)
    result.putBoolean("isSubAmbient", this.isSubAmbient)
    return result
  }

  /**
   * Values go in boxed, so the Long and Boolean come back as nullable types in
   * fromSavedStateHandle, which is why that method needs null checks the Bundle path lacks.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["ambientParentId"] = this.ambientParentId
    result["ambientParentName"] = this.ambientParentName
    result["deviceId"] = this.deviceId
    result["deviceName"] = this.deviceName
    result["isSubAmbient"] = this.isSubAmbient
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DevicesUpdatePositionListFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(DevicesUpdatePositionListFragmentArgs::class.java.classLoader)
      val __ambientParentId : Long
      // A missing key throws instead of silently reading getLong's default of 0, which would look
      // like a real id.
      if (bundle.containsKey("ambientParentId")) {
        __ambientParentId = bundle.getLong("ambientParentId")
      } else {
        throw IllegalArgumentException("Required argument \"ambientParentId\" is missing and does not have an android:defaultValue")
      }
      val __ambientParentName : String?
      if (bundle.containsKey("ambientParentName")) {
        __ambientParentName = bundle.getString("ambientParentName")
      } else {
        throw IllegalArgumentException("Required argument \"ambientParentName\" is missing and does not have an android:defaultValue")
      }
      val __deviceId : Long
      if (bundle.containsKey("deviceId")) {
        __deviceId = bundle.getLong("deviceId")
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      val __deviceName : String?
      if (bundle.containsKey("deviceName")) {
        __deviceName = bundle.getString("deviceName")
        // deviceName is non-null in the constructor, so a key holding null is rejected here with a
        // named message rather than failing later.
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
      }
      val __isSubAmbient : Boolean
      // For example, a bundle without "isSubAmbient" yields false, the same value as omitting it
      // in the constructor.
      if (bundle.containsKey("isSubAmbient")) {
        __isSubAmbient = bundle.getBoolean("isSubAmbient")
      } else {
        __isSubAmbient = false
      }
      return DevicesUpdatePositionListFragmentArgs(__ambientParentId, __ambientParentName,
          __deviceId, __deviceName, __isSubAmbient)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DevicesUpdatePositionListFragmentArgs {
      val __ambientParentId : Long?
      if (savedStateHandle.contains("ambientParentId")) {
        // A stored null cannot become the non-null Long field, so it is rejected even though the
        // key exists.
        __ambientParentId = savedStateHandle["ambientParentId"]
        if (__ambientParentId == null) {
          throw IllegalArgumentException("Argument \"ambientParentId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ambientParentId\" is missing and does not have an android:defaultValue")
      }
      val __ambientParentName : String?
      if (savedStateHandle.contains("ambientParentName")) {
        __ambientParentName = savedStateHandle["ambientParentName"]
      } else {
        throw IllegalArgumentException("Required argument \"ambientParentName\" is missing and does not have an android:defaultValue")
      }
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
      val __isSubAmbient : Boolean?
      if (savedStateHandle.contains("isSubAmbient")) {
        // A present key holding null throws; only a missing key falls back to false, as in
        // fromBundle.
        __isSubAmbient = savedStateHandle["isSubAmbient"]
        if (__isSubAmbient == null) {
          throw IllegalArgumentException("Argument \"isSubAmbient\" of type boolean does not support null values")
        }
      } else {
        __isSubAmbient = false
      }
      return DevicesUpdatePositionListFragmentArgs(__ambientParentId, __ambientParentName,
          __deviceId, __deviceName, __isSubAmbient)
    }
  }
}
