/*
 * Carries the single deviceType navigation argument between a typed object and either a Bundle or
 * a SavedStateHandle, always under the key "deviceType". The writers store the value as Parcelable
 * or Serializable, depending on which interface DeviceType implements. The readers mirror that
 * check and rebuild the object. A missing key yields DeviceType.None, while a key present with a
 * null value throws IllegalArgumentException.
 */
package com.talraren.p406.wizard.devices.helper

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

data class HelperDeviceFunctionsFragmentArgs(
  val deviceType: DeviceType = DeviceType.None
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both is stored as Parcelable; a Java
    // enum takes the Serializable branch. If DeviceType implements neither, nothing is written and
    // a reader later falls back to DeviceType.None.
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putParcelable("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putSerializable("deviceType", this.deviceType as Serializable)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION", "BanParcelableUsage")
    fun fromBundle(bundle: Bundle): HelperDeviceFunctionsFragmentArgs {
      // Setting the class loader lets bundle.get unmarshal Parcelable values whose classes belong
      // to the app rather than the framework.
      bundle.classLoader = HelperDeviceFunctionsFragmentArgs::class.java.classLoader
      val __deviceType : DeviceType?
      if (bundle.containsKey("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          // The untyped, deprecated Bundle.get works for both storage forms, which is why
          // DEPRECATION is suppressed above.
          __deviceType = bundle.get("deviceType") as DeviceType?
          if (__deviceType == null) {
            throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key gives the same default as the constructor, so an empty Bundle reads as
        // DeviceType.None.
        __deviceType = DeviceType.None
      }
      return HelperDeviceFunctionsFragmentArgs(__deviceType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        HelperDeviceFunctionsFragmentArgs {
      val __deviceType : DeviceType?
      if (savedStateHandle.contains("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          // The typed get needs no class loader step, unlike the Bundle path.
          __deviceType = savedStateHandle.get<DeviceType?>("deviceType")
          if (__deviceType == null) {
            throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __deviceType = DeviceType.None
      }
      return HelperDeviceFunctionsFragmentArgs(__deviceType)
    }
  }
}
