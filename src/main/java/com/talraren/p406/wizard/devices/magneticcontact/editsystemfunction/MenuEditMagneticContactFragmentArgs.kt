/*
 * Holds the three required navigation arguments of the edit-menu dialog and converts them to and
 * from a Bundle and a SavedStateHandle. The writers and readers use the same string keys, so a key
 * renamed in one method must be renamed in all four. How magneticContactType is stored depends on
 * what its type implements: Parcelable is tried first, then Serializable, and otherwise
 * UnsupportedOperationException is thrown. On reading, every argument is required, and a missing
 * key or a stored null throws IllegalArgumentException.
 */
package com.talraren.p406.wizard.devices.magneticcontact.editsystemfunction

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import java.io.Serializable

/**
 * dmId and accessoryId are primitive longs, so a stored null for them can only come from a
 * SavedStateHandle, where values are boxed.
 */
data class MenuEditMagneticContactFragmentArgs(
  val dmId: Long,
  val accessoryId: Long,
  val magneticContactType: MagneticContactType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("dmId", this.dmId)
    result.putLong("accessoryId", this.accessoryId)
    // Parcelable is checked before Serializable, so a type implementing both is stored as
    // Parcelable. A Java enum passes the Serializable branch, because every enum is Serializable.
    if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
      result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
      result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
    } else {
      // Reached only when the type implements neither interface. In that case no Bundle can be
      // built at all.
      throw UnsupportedOperationException(MagneticContactType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys and branch order as toBundle, so fromSavedStateHandle reads back exactly
   * what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("dmId", this.dmId)
    result.set("accessoryId", this.accessoryId)
    if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
      result.set("magneticContactType", this.magneticContactType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
      result.set("magneticContactType", this.magneticContactType as Serializable)
    } else {
      throw UnsupportedOperationException(MagneticContactType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MenuEditMagneticContactFragmentArgs {
      // The class loader is set before reading, so a Parcelable or Serializable value of an
      // app-defined class can be unmarshalled.
      bundle.classLoader = MenuEditMagneticContactFragmentArgs::class.java.classLoader
      val __dmId : Long
      if (bundle.containsKey("dmId")) {
        // getLong returns 0 for an absent key. That is why presence is checked first: a missing
        // dmId is rejected instead of silently becoming 0.
        __dmId = bundle.getLong("dmId")
      } else {
        throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
      }
      val __accessoryId : Long
      if (bundle.containsKey("accessoryId")) {
        __accessoryId = bundle.getLong("accessoryId")
      } else {
        throw IllegalArgumentException("Required argument \"accessoryId\" is missing and does not have an android:defaultValue")
      }
      val __magneticContactType : MagneticContactType?
      if (bundle.containsKey("magneticContactType")) {
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java) ||
            Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          // bundle.get is untyped, so the value is cast to the nullable type and the null case is
          // rejected below. A value of some other class would fail this cast with
          // ClassCastException.
          __magneticContactType = bundle.get("magneticContactType") as MagneticContactType?
        } else {
          throw UnsupportedOperationException(MagneticContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key is present but mapped to null. This is rejected because the constructor
        // parameter is non-null.
        if (__magneticContactType == null) {
          throw IllegalArgumentException("Argument \"magneticContactType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"magneticContactType\" is missing and does not have an android:defaultValue")
      }
      return MenuEditMagneticContactFragmentArgs(__dmId, __accessoryId, __magneticContactType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MenuEditMagneticContactFragmentArgs {
      val __dmId : Long?
      if (savedStateHandle.contains("dmId")) {
        // A SavedStateHandle can hold the key with a null value. The presence check alone cannot
        // rule that out, so null is tested next.
        __dmId = savedStateHandle["dmId"]
        if (__dmId == null) {
          throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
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
      val __magneticContactType : MagneticContactType?
      if (savedStateHandle.contains("magneticContactType")) {
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java) ||
            Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          // The typed get performs an unchecked cast. A wrong stored type surfaces later, where
          // the value is used as MagneticContactType.
          __magneticContactType = savedStateHandle.get<MagneticContactType?>("magneticContactType")
        } else {
          throw UnsupportedOperationException(MagneticContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__magneticContactType == null) {
          throw IllegalArgumentException("Argument \"magneticContactType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"magneticContactType\" is missing and does not have an android:defaultValue")
      }
      // The null checks above let all three nullable locals smart-cast to the constructor's
      // non-null types.
      return MenuEditMagneticContactFragmentArgs(__dmId, __accessoryId, __magneticContactType)
    }
  }
}
