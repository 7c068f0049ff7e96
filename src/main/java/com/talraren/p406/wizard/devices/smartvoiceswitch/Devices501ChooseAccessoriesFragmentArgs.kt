/*
 * Carries the five navigation arguments for the accessory-choosing screen and converts them to and
 * from a Bundle or a SavedStateHandle. The two writers and the two readers use the same string
 * keys, so values written by one side are found by the other. operationType, dmId and dwId are
 * required, and reading throws IllegalArgumentException when any of them is missing. deviceType
 * falls back to DeviceType.None and isModify falls back to false, the same defaults as the
 * constructor. Object-typed arguments must be Parcelable or Serializable, otherwise conversion
 * throws UnsupportedOperationException.
 */
package com.talraren.p406.wizard.devices.smartvoiceswitch

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.devices.DeviceNavArgs
import java.io.Serializable

/**
 * Because this is a data class, equals, hashCode and copy cover all five properties.
 */
data class Devices501ChooseAccessoriesFragmentArgs(
  val operationType: DeviceNavArgs.OperationType,
  val dmId: Long,
  val dwId: Long,
  val deviceType: DeviceType = DeviceType.None,
  val isModify: Boolean = false
) : NavArgs {
  /**
   * Type support is checked at runtime on the class, and the Parcelable branch is tried first. An
   * enum implements Serializable, so an enum OperationType is stored with putSerializable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
      result.putParcelable("operationType", this.operationType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java))
        {
      result.putSerializable("operationType", this.operationType as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike operationType there is no else branch here. If DeviceType were neither Parcelable nor
    // Serializable, the key would just be left out, and fromBundle would then read it as
    // DeviceType.None.
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putParcelable("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putSerializable("deviceType", this.deviceType as Serializable)
    }
    // Primitive values are stored directly and cannot be null.
    result.putLong("dmId", this.dmId)
    result.putLong("dwId", this.dwId)
    result.putBoolean("isModify", this.isModify)
    return result
  }

  /**
   * Uses the same keys and the same Parcelable-before-Serializable order as toBundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
      result.set("operationType", this.operationType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java))
        {
      result.set("operationType", this.operationType as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Serializable)
    }
    // set boxes these values, which is why fromSavedStateHandle reads them back as nullable Long
    // and Boolean.
    result.set("dmId", this.dmId)
    result.set("dwId", this.dwId)
    result.set("isModify", this.isModify)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): Devices501ChooseAccessoriesFragmentArgs {
      // Sets the class loader first, so that app-defined Parcelable or Serializable values in a
      // Bundle that came from a parcel can be loaded when they are read.
      bundle.setClassLoader(Devices501ChooseAccessoriesFragmentArgs::class.java.classLoader)
      // A missing key throws, and so does a key that is present but holds null.
      val __operationType : DeviceNavArgs.OperationType?
      if (bundle.containsKey("operationType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
          // The cast is to a nullable type, so a stored null reaches the explicit check below. A
          // value of another type fails the cast with ClassCastException.
          __operationType = bundle.get("operationType") as DeviceNavArgs.OperationType?
          if (__operationType == null) {
            throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
      }
      // This argument is optional. An absent key gives DeviceType.None, but a key that is present
      // and holds null still throws.
      val __deviceType : DeviceType?
      if (bundle.containsKey("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          __deviceType = bundle.get("deviceType") as DeviceType?
          if (__deviceType == null) {
            throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __deviceType = DeviceType.None
      }
      val __dmId : Long
      if (bundle.containsKey("dmId")) {
        // getLong returns 0 for an absent key, so containsKey is checked first. That way an
        // explicit dmId of 0 is accepted, while a missing dmId throws.
        __dmId = bundle.getLong("dmId")
      } else {
        throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
      }
      val __dwId : Long
      if (bundle.containsKey("dwId")) {
        __dwId = bundle.getLong("dwId")
      } else {
        throw IllegalArgumentException("Required argument \"dwId\" is missing and does not have an android:defaultValue")
      }
      // A missing isModify becomes false, the same as the constructor default.
      val __isModify : Boolean
      if (bundle.containsKey("isModify")) {
        __isModify = bundle.getBoolean("isModify")
      } else {
        __isModify = false
      }
      // Arguments are passed by position and must stay in constructor order: operationType, dmId,
      // dwId, deviceType, isModify.
      return Devices501ChooseAccessoriesFragmentArgs(__operationType, __dmId, __dwId, __deviceType,
          __isModify)
    }

    /**
     * Applies the same required and default rules as fromBundle. Because the handle holds boxed
     * values, a key that is present with a null value is rejected for every argument, including
     * the Long and Boolean ones.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        Devices501ChooseAccessoriesFragmentArgs {
      val __operationType : DeviceNavArgs.OperationType?
      if (savedStateHandle.contains("operationType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceNavArgs.OperationType::class.java)) {
          __operationType = savedStateHandle.get<DeviceNavArgs.OperationType>("operationType")
          if (__operationType == null) {
            throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(DeviceNavArgs.OperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
      }
      val __deviceType : DeviceType?
      if (savedStateHandle.contains("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          __deviceType = savedStateHandle.get<DeviceType>("deviceType")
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
      // This is nullable because get<Long> returns a boxed value. A present key holding null is
      // rejected rather than read as 0.
      val __dmId : Long?
      if (savedStateHandle.contains("dmId")) {
        __dmId = savedStateHandle.get<Long>("dmId")
        if (__dmId == null) {
          throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
      }
      val __dwId : Long?
      if (savedStateHandle.contains("dwId")) {
        __dwId = savedStateHandle.get<Long>("dwId")
        if (__dwId == null) {
          throw IllegalArgumentException("Argument \"dwId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dwId\" is missing and does not have an android:defaultValue")
      }
      // A missing key defaults to false. A present key holding null throws rather than defaulting.
      val __isModify : Boolean?
      if (savedStateHandle.contains("isModify")) {
        __isModify = savedStateHandle.get<Boolean>("isModify")
        if (__isModify == null) {
          throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
        }
      } else {
        __isModify = false
      }
      return Devices501ChooseAccessoriesFragmentArgs(__operationType, __dmId, __dwId, __deviceType,
          __isModify)
    }
  }
}
