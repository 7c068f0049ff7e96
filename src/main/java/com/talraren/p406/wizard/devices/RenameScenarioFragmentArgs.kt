/*
 * Converts the six arguments of a rename-scenario screen to and from the two stores Android
 * navigation uses: a Bundle and a SavedStateHandle. Both writers use the same six keys, and the
 * two companion readers look up exactly those keys. Every argument is required, so a missing key
 * or a null value makes a reader throw instead of filling in a default. The two enum-like types
 * are stored as Parcelable or Serializable, depending on which interface their class implements,
 * and any other type throws UnsupportedOperationException.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.wizard.devices.DeviceNavArgs.ChildDeviceType
import com.talraren.p406.wizard.devices.DeviceNavArgs.OperationType
import java.io.Serializable

/**
 * Immutable holder that implements NavArgs. No field is nullable, and the readers reject null, so
 * a constructed instance always has all six values present.
 */
data class RenameScenarioFragmentArgs(
  val operationType: OperationType,
  val deviceType: ChildDeviceType,
  val dgId: Long,
  val dwId: Long,
  val dfKey: Int,
  val dmId: Long
) : NavArgs {
  /**
   * Builds a new Bundle on each call. Reading it back with fromBundle gives an equal instance,
   * because the keys and the value kinds match.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // This checks the declared class, not the runtime value. The Parcelable test runs first, so a
    // class implementing both interfaces is stored as Parcelable. A class that implements neither
    // fails here, on the first write, and never produces a half-filled bundle.
    if (Parcelable::class.java.isAssignableFrom(OperationType::class.java)) {
      result.putParcelable("operationType", this.operationType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OperationType::class.java)) {
      result.putSerializable("operationType", this.operationType as Serializable)
    } else {
      throw UnsupportedOperationException(OperationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The same Parcelable-then-Serializable choice as for operationType. It is repeated because
    // the two types are checked on their own.
    if (Parcelable::class.java.isAssignableFrom(ChildDeviceType::class.java)) {
      result.putParcelable("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChildDeviceType::class.java)) {
      result.putSerializable("deviceType", this.deviceType as Serializable)
    } else {
      throw UnsupportedOperationException(ChildDeviceType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Primitive arguments go in with typed putters. dfKey is the only Int, and fromBundle must
    // read it with getInt, because a getLong on that key would not return the stored value.
    result.putLong("dgId", this.dgId)
    result.putLong("dwId", this.dwId)
    result.putInt("dfKey", this.dfKey)
    result.putLong("dmId", this.dmId)
    return result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, for example to seed a ViewModel's state in a test.
   * The same keys are used so that fromSavedStateHandle can read them back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OperationType::class.java)) {
      // The cast only fixes the static type passed to set. The handle keeps the object itself, so
      // the Parcelable/Serializable split matters here only for the throw when neither interface
      // applies.
      result.set("operationType", this.operationType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OperationType::class.java)) {
      result.set("operationType", this.operationType as Serializable)
    } else {
      throw UnsupportedOperationException(OperationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ChildDeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChildDeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Serializable)
    } else {
      throw UnsupportedOperationException(ChildDeviceType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Long and Int values are boxed when stored. fromSavedStateHandle reads them back as nullable
    // boxes.
    result.set("dgId", this.dgId)
    result.set("dwId", this.dwId)
    result.set("dfKey", this.dfKey)
    result.set("dmId", this.dmId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RenameScenarioFragmentArgs {
      // The class loader has to be set before any get, or custom Parcelable classes in a parcelled
      // bundle may fail to unmarshal.
      bundle.classLoader = RenameScenarioFragmentArgs::class.java.classLoader
      val __operationType : OperationType?
      if (bundle.containsKey("operationType")) {
        if (Parcelable::class.java.isAssignableFrom(OperationType::class.java) ||
            Serializable::class.java.isAssignableFrom(OperationType::class.java)) {
          // The untyped get is followed by a cast. A value under this key of some other class
          // throws ClassCastException rather than IllegalArgumentException.
          __operationType = bundle.get("operationType") as OperationType?
        } else {
          throw UnsupportedOperationException(OperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value, so containsKey alone does not guarantee a
        // usable argument.
        if (__operationType == null) {
          throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
      }
      val __deviceType : ChildDeviceType?
      if (bundle.containsKey("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(ChildDeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(ChildDeviceType::class.java)) {
          __deviceType = bundle.get("deviceType") as ChildDeviceType?
        } else {
          throw UnsupportedOperationException(ChildDeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
      }
      // containsKey is checked first because getLong returns 0 for an absent key, which would
      // silently turn a missing dgId into 0. A present key holding a non-Long value also reads as
      // 0 through Bundle's typed getter.
      val __dgId : Long
      if (bundle.containsKey("dgId")) {
        __dgId = bundle.getLong("dgId")
      } else {
        throw IllegalArgumentException("Required argument \"dgId\" is missing and does not have an android:defaultValue")
      }
      val __dwId : Long
      if (bundle.containsKey("dwId")) {
        __dwId = bundle.getLong("dwId")
      } else {
        throw IllegalArgumentException("Required argument \"dwId\" is missing and does not have an android:defaultValue")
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
      return RenameScenarioFragmentArgs(__operationType, __deviceType, __dgId, __dwId, __dfKey, __dmId)
    }

    /**
     * Same checks as fromBundle, read from a SavedStateHandle. No class loader step is needed,
     * because the handle holds live objects.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RenameScenarioFragmentArgs {
      val __operationType : OperationType?
      if (savedStateHandle.contains("operationType")) {
        if (Parcelable::class.java.isAssignableFrom(OperationType::class.java) ||
            Serializable::class.java.isAssignableFrom(OperationType::class.java)) {
          // The target type of the assignment fixes the generic type of the get. A mismatched
          // stored value fails on the cast, not in the null check below.
          __operationType = savedStateHandle["operationType"]
        } else {
          throw UnsupportedOperationException(OperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__operationType == null) {
          throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
      }
      val __deviceType : ChildDeviceType?
      if (savedStateHandle.contains("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(ChildDeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(ChildDeviceType::class.java)) {
          __deviceType = savedStateHandle["deviceType"]
        } else {
          throw UnsupportedOperationException(ChildDeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
      }
      // The primitives are read into nullable boxes, because a handle can map a key to null. For
      // example, set("dgId", null) passes contains and then throws below, where fromBundle would
      // have read that case as 0.
      val __dgId : Long?
      if (savedStateHandle.contains("dgId")) {
        __dgId = savedStateHandle["dgId"]
        if (__dgId == null) {
          throw IllegalArgumentException("Argument \"dgId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dgId\" is missing and does not have an android:defaultValue")
      }
      val __dwId : Long?
      if (savedStateHandle.contains("dwId")) {
        __dwId = savedStateHandle["dwId"]
        if (__dwId == null) {
          throw IllegalArgumentException("Argument \"dwId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dwId\" is missing and does not have an android:defaultValue")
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
      // Smart casts after the null checks let the nullable locals be passed to the non-null
      // constructor parameters.
      return RenameScenarioFragmentArgs(__operationType, __deviceType, __dgId, __dwId, __dfKey, __dmId)
    }
  }
}
