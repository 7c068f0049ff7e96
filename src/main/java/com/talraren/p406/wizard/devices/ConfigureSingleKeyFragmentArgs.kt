/*
 * Holds four required arguments (an OperationType value, two Long ids and an Int key) and converts
 * them to and from a Bundle or a SavedStateHandle under fixed string keys. toBundle pairs with
 * fromBundle and toSavedStateHandle with fromSavedStateHandle, so a key renamed in a writer must
 * also be renamed in the matching reader. The readers accept no defaults: a missing key, or a null
 * value where one can appear, raises IllegalArgumentException. operationType is stored as
 * Parcelable or Serializable, depending on which interface its class implements when checked at
 * run time.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.wizard.devices.DeviceNavArgs
import java.io.Serializable

/**
 * As a data class, its equality and hashCode cover all four arguments, so two instances read from
 * equal bundles compare equal.
 */
data class ConfigureSingleKeyFragmentArgs(
  val operationType: DeviceNavArgs.OperationType,
  val dgId: Long,
  val dfKey: Int,
  val dmId: Long
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check comes first, so a type that implements both interfaces is parceled. An
    // enum type passes the Serializable check, because java.lang.Enum implements Serializable.
    if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
      result.putParcelable("operationType", this.operationType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)
        ) {
      result.putSerializable("operationType", this.operationType as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The primitives are written directly, because their Kotlin types are non-null and cannot be
    // missing.
    result.putLong("dgId", this.dgId)
    result.putInt("dfKey", this.dfKey)
    result.putLong("dmId", this.dmId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same type dispatch as toBundle, so the handle holds the same kind of value for
    // operationType that a bundle would.
    if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
      result.set("operationType", this.operationType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)
        ) {
      result.set("operationType", this.operationType as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("dgId", this.dgId)
    result.set("dfKey", this.dfKey)
    result.set("dmId", this.dmId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConfigureSingleKeyFragmentArgs {
      // Setting the class loader before any read lets a Parcelable operationType be rebuilt with
      // this app's classes.
      bundle.setClassLoader(ConfigureSingleKeyFragmentArgs::class.java.classLoader)
      val __operationType : DeviceNavArgs.OperationType?
      if (bundle.containsKey("operationType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
          __operationType = bundle.get("operationType") as DeviceNavArgs.OperationType?
        } else {
          throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets its own message, separate from the message for
        // an absent key.
        if (__operationType == null) {
          throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
      }
      val __dgId : Long
      // containsKey is checked first because getLong returns 0 for a missing key, which would
      // otherwise pass silently as a real id.
      if (bundle.containsKey("dgId")) {
        __dgId = bundle.getLong("dgId")
      } else {
        throw IllegalArgumentException("Required argument \"dgId\" is missing and does not have an android:defaultValue")
      }
      val __dfKey : Int
      if (bundle.containsKey("dfKey")) {
        __dfKey = bundle.getInt("dfKey")
      } else {
        throw IllegalArgumentException("Required argument \"dfKey\" is missing and does not have an android:defaultValue")
      }
      val __dmId : Long
      if (bundle.containsKey("dmId")) {
        __dmId = bundle.getLong("dmId")
      } else {
        throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
      }
      // The argument order matches the primary constructor. Swapping dgId and dmId would still
      // compile, since both are Long.
      return ConfigureSingleKeyFragmentArgs(__operationType, __dgId, __dfKey, __dmId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfigureSingleKeyFragmentArgs {
      val __operationType : DeviceNavArgs.OperationType?
      if (savedStateHandle.contains("operationType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
          __operationType = savedStateHandle.get<DeviceNavArgs.OperationType?>("operationType")
        } else {
          throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__operationType == null) {
          throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
      }
      // The handle stores boxed values, so a Long? is read and null is rejected explicitly. The
      // Bundle path needs no such check, because getLong cannot return null.
      val __dgId : Long?
      if (savedStateHandle.contains("dgId")) {
        __dgId = savedStateHandle["dgId"]
        if (__dgId == null) {
          throw IllegalArgumentException("Argument \"dgId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dgId\" is missing and does not have an android:defaultValue")
      }
      val __dfKey : Int?
      if (savedStateHandle.contains("dfKey")) {
        __dfKey = savedStateHandle["dfKey"]
        if (__dfKey == null) {
          throw IllegalArgumentException("Argument \"dfKey\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dfKey\" is missing and does not have an android:defaultValue")
      }
      val __dmId : Long?
      if (savedStateHandle.contains("dmId")) {
        __dmId = savedStateHandle["dmId"]
        if (__dmId == null) {
          throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
      }
      return ConfigureSingleKeyFragmentArgs(__operationType, __dgId, __dfKey, __dmId)
    }
  }
}
