/*
 * Carries the arguments for the device parameter screen between a navigation Bundle or
 * SavedStateHandle and a typed value object. toBundle and toSavedStateHandle write each property
 * under a key equal to its name, and fromBundle and fromSavedStateHandle read those same keys
 * back. On reading, dmId and delete must be present, while a missing dgId, dwId, isModify or
 * deviceType falls back to the same default the constructor declares. Writing an object and then
 * reading it through the matching method therefore gives an equal object.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

/**
 * dmId and delete have no defaults, so every caller must supply them, and both readers throw
 * IllegalArgumentException when either key is absent.
 */
data class DevicesSetParametersFragmentArgs(
  val dmId: Long,
  val delete: Boolean,
  val dgId:Long = -1L,
  val dwId:Long = -1L,
  val isModify:Boolean = false,
  val deviceType:DeviceType = DeviceType.None
) : NavArgs {
  /**
   * Both longs and both booleans are stored under their property names. deviceType is only stored
   * if DeviceType implements Parcelable or Serializable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("dmId", this.dmId)
    result.putLong("dgId", this.dgId)
    result.putLong("dwId", this.dwId)
    result.putBoolean("delete", this.delete)
    result.putBoolean("isModify", this.isModify)
    // The Parcelable check comes first, so a type implementing both interfaces is stored as a
    // Parcelable. If it implements neither, the key is not written, and fromBundle then reads
    // deviceType back as DeviceType.None.
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putParcelable("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putSerializable("deviceType", this.deviceType as Serializable)
    }
    return result
  }

  /**
   * Uses the same keys and the same type checks as toBundle, so fromSavedStateHandle can read the
   * result.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("dmId", this.dmId)
    result.set("dgId", this.dgId)
    result.set("dwId", this.dwId)
    result.set("delete", this.delete)
    result.set("isModify", this.isModify)
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DevicesSetParametersFragmentArgs {
      // Sets the loader so that a Parcelable deviceType can be rebuilt with a class loader that
      // knows DeviceType.
      bundle.classLoader = DevicesSetParametersFragmentArgs::class.java.classLoader
      val __dmId : Long
      if (bundle.containsKey("dmId")) {
        __dmId = bundle.getLong("dmId")
      } else {
        throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
      }
      val __dgId : Long
      if (bundle.containsKey("dgId")) {
        __dgId = bundle.getLong("dgId")
      } else {
        // A missing dgId gives -1L, and a missing dwId likewise gives -1L, the same as the
        // constructor defaults.
        __dgId = -1L
      }
      val __dwId : Long
      if (bundle.containsKey("dwId")) {
        __dwId = bundle.getLong("dwId")
      } else {
        __dwId = -1L
      }
      val __delete : Boolean
      if (bundle.containsKey("delete")) {
        __delete = bundle.getBoolean("delete")
      } else {
        throw IllegalArgumentException("Required argument \"delete\" is missing and does not have an android:defaultValue")
      }
      val __isModify : Boolean
      if (bundle.containsKey("isModify")) {
        __isModify = bundle.getBoolean("isModify")
      } else {
        __isModify = false
      }
      val __deviceType : DeviceType?
      if (bundle.containsKey("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          // Bundle.get returns an untyped value, and the cast allows null. A key that is present
          // but holds null is therefore caught by the check below rather than silently accepted.
          __deviceType = bundle.get("deviceType") as DeviceType?
          if (__deviceType == null) {
            throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
          }
        } else {
          // This is reached only when the key exists but DeviceType is neither Parcelable nor
          // Serializable.
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __deviceType = DeviceType.None
      }
      // The constructor takes its arguments in a different order from the one in which the keys
      // are read (dmId, delete, dgId, dwId, isModify, deviceType), so the order here must match
      // the constructor.
      return DevicesSetParametersFragmentArgs(__dmId, __delete, __dgId, __dwId, __isModify, __deviceType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DevicesSetParametersFragmentArgs {
      // SavedStateHandle lookups return a nullable value. A key that exists with a null value is
      // treated separately from a key that is absent, and it throws instead of taking the default.
      val __dmId : Long?
      if (savedStateHandle.contains("dmId")) {
        __dmId = savedStateHandle["dmId"]
        if (__dmId == null) {
          throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
      }
      val __dgId : Long?
      if (savedStateHandle.contains("dgId")) {
        __dgId = savedStateHandle["dgId"]
        if (__dgId == null) {
          throw IllegalArgumentException("Argument \"dgId\" of type long does not support null values")
        }
      } else {
        // Absent keys take the constructor defaults: -1L for dgId and dwId, and false for
        // isModify.
        __dgId = -1L
      }
      val __dwId : Long?
      if (savedStateHandle.contains("dwId")) {
        __dwId = savedStateHandle["dwId"]
        if (__dwId == null) {
          throw IllegalArgumentException("Argument \"dwId\" of type long does not support null values")
        }
      } else {
        __dwId = -1L
      }
      val __delete : Boolean?
      if (savedStateHandle.contains("delete")) {
        __delete = savedStateHandle["delete"]
        if (__delete == null) {
          throw IllegalArgumentException("Argument \"delete\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"delete\" is missing and does not have an android:defaultValue")
      }
      val __isModify : Boolean?
      if (savedStateHandle.contains("isModify")) {
        __isModify = savedStateHandle["isModify"]
        if (__isModify == null) {
          throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
        }
      } else {
        __isModify = false
      }
      val __deviceType : DeviceType?
      if (savedStateHandle.contains("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          // The stored value is cast to DeviceType by the typed lookup. A stored null throws just
          // below.
          __deviceType = savedStateHandle["deviceType"]
          if (__deviceType == null) {
            throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent deviceType becomes DeviceType.None, matching fromBundle.
        __deviceType = DeviceType.None
      }
      return DevicesSetParametersFragmentArgs(__dmId, __delete, __dgId, __dwId, __isModify, __deviceType)
    }
  }
}
