/*
 * Holds the five arguments of the name screen and turns them into, or back from, a Bundle or a
 * SavedStateHandle under fixed string keys. The two writers store every field, and the two readers
 * look up each key in the same order and throw IllegalArgumentException on the first one that is
 * missing or null. MagneticContactType is stored as Parcelable or Serializable, depending on which
 * interface its class implements, and this is checked by reflection on every call. Any key renamed
 * in a writer must be renamed in both readers and in the matching argument declaration.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class MagneticContactNameFragmentArgs(
  val magneticContactType: MagneticContactType,
  val fwVersion: String,
  val serialNumber: String,
  val magneticContactName: String,
  val ambientId: Long
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call, so changes to the result never touch this instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as
    // Parcelable. An enum type falls through to the Serializable branch, because Enum implements
    // Serializable.
    if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
      result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
      result.putSerializable("magneticContactType", this.magneticContactType as
          Serializable)
    } else {
      // Reached only when the type implements neither interface, so nothing is returned for such a
      // type.
      throw UnsupportedOperationException(MagneticContactType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("fwVersion", this.fwVersion)
    result.putString("serialNumber", this.serialNumber)
    result.putString("magneticContactName", this.magneticContactName)
    // Stored as a primitive long, which fromBundle reads back with getLong.
    result.putLong("ambientId", this.ambientId)
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
      result.set("magneticContactType", this.magneticContactType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
      result.set("magneticContactType", this.magneticContactType as Serializable)
    } else {
      throw UnsupportedOperationException(MagneticContactType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("fwVersion", this.fwVersion)
    result.set("serialNumber", this.serialNumber)
    result.set("magneticContactName", this.magneticContactName)
    result.set("ambientId", this.ambientId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MagneticContactNameFragmentArgs {
      // Sets the class loader so that a Parcelable contact type can be unmarshalled by the
      // bundle.get call below.
      bundle.setClassLoader(MagneticContactNameFragmentArgs::class.java.classLoader)
      val __magneticContactType : MagneticContactType?
      if (bundle.containsKey("magneticContactType")) {
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java) ||
            Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          // bundle.get returns an untyped value, and the cast fails with ClassCastException if the
          // key holds some other type.
          __magneticContactType = bundle.get("magneticContactType") as MagneticContactType?
        } else {
          throw UnsupportedOperationException(MagneticContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key can be present and still map to null, so being present alone is not enough for
        // this non-null field.
        if (__magneticContactType == null) {
          throw IllegalArgumentException("Argument \"magneticContactType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"magneticContactType\" is missing and does not have an android:defaultValue")
      }
      val __fwVersion : String?
      if (bundle.containsKey("fwVersion")) {
        // getString returns null both for a stored null and for a value that is not a String, and
        // either case fails the check below.
        __fwVersion = bundle.getString("fwVersion")
        if (__fwVersion == null) {
          throw IllegalArgumentException("Argument \"fwVersion\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fwVersion\" is missing and does not have an android:defaultValue")
      }
      val __serialNumber : String?
      if (bundle.containsKey("serialNumber")) {
        __serialNumber = bundle.getString("serialNumber")
        if (__serialNumber == null) {
          throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
      }
      val __magneticContactName : String?
      if (bundle.containsKey("magneticContactName")) {
        __magneticContactName = bundle.getString("magneticContactName")
        if (__magneticContactName == null) {
          throw IllegalArgumentException("Argument \"magneticContactName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"magneticContactName\" is missing and does not have an android:defaultValue")
      }
      val __ambientId : Long
      if (bundle.containsKey("ambientId")) {
        // No null check here, since getLong returns 0 rather than null when the stored value is
        // not a long.
        __ambientId = bundle.getLong("ambientId")
      } else {
        throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
      }
      return MagneticContactNameFragmentArgs(__magneticContactType, __fwVersion, __serialNumber,
          __magneticContactName, __ambientId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MagneticContactNameFragmentArgs {
      val __magneticContactType : MagneticContactType?
      if (savedStateHandle.contains("magneticContactType")) {
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java) ||
            Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          // The type check only guards against a contact type that cannot be stored at all. The
          // value is then taken as-is from the handle.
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
      val __fwVersion : String?
      if (savedStateHandle.contains("fwVersion")) {
        __fwVersion = savedStateHandle.get<String?>("fwVersion")
        if (__fwVersion == null) {
          throw IllegalArgumentException("Argument \"fwVersion\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fwVersion\" is missing and does not have an android:defaultValue")
      }
      val __serialNumber : String?
      if (savedStateHandle.contains("serialNumber")) {
        __serialNumber = savedStateHandle.get<String?>("serialNumber")
        if (__serialNumber == null) {
          throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
      }
      val __magneticContactName : String?
      if (savedStateHandle.contains("magneticContactName")) {
        __magneticContactName = savedStateHandle.get<String?>("magneticContactName")
        if (__magneticContactName == null) {
          throw IllegalArgumentException("Argument \"magneticContactName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"magneticContactName\" is missing and does not have an android:defaultValue")
      }
      // Declared as nullable Long here, unlike in fromBundle, because the handle can return null,
      // hence the separate type-specific error below.
      val __ambientId : Long?
      if (savedStateHandle.contains("ambientId")) {
        __ambientId = savedStateHandle.get<Long?>("ambientId")
        if (__ambientId == null) {
          throw IllegalArgumentException("Argument \"ambientId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
      }
      // The null checks above let every local be smart-cast to its non-null type for the
      // constructor.
      return MagneticContactNameFragmentArgs(__magneticContactType, __fwVersion, __serialNumber,
          __magneticContactName, __ambientId)
    }
  }
}
