/*
 * Holds six navigation arguments for the application type screen and converts them to and from a
 * Bundle or a SavedStateHandle. The sending side builds an instance and calls toBundle or
 * toSavedStateHandle, and the receiving side rebuilds it with fromBundle or fromSavedStateHandle.
 * All four methods use the same six string keys, each equal to its property name, so renaming a
 * key in one method means changing it in the other three. The read methods require every key to be
 * present and non-null. DeviceType and ApplicationTypeLevel are stored as Parcelable when
 * possible, otherwise as Serializable, otherwise the call throws UnsupportedOperationException.
 */
package com.talraren.p406.wizard.devices.applicationtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.ApplicationTypeLevel
import com.talraren.p406.data.model.DeviceType
import java.io.Serializable

/**
 * Every property is non-null and none has a default, so both from methods reject a missing key as
 * well as a stored null. ambientId is a primitive Long and carries no null check in the Bundle
 * path.
 */
data class ApplicationTypeFragmentArgs(
  val fwVersion: String,
  val serialNumber: String,
  val deviceType: DeviceType,
  val ambientId: Long,
  val deviceName: String,
  val applicationTypeLevels: ApplicationTypeLevel
) : NavArgs {
  /**
   * Strings and the Long go in through typed put calls. For the two model types, the put method is
   * chosen by a class check so the value lands in the Bundle in a form it can carry.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fwVersion", this.fwVersion)
    result.putString("serialNumber", this.serialNumber)
    // The test is on the class, not on the value, so the same branch runs on every call.
    // Parcelable is tried first, so a type that implements both is stored as Parcelable. An enum
    // type is Serializable through java.lang.Enum and takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putParcelable("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putSerializable("deviceType", this.deviceType as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putLong("ambientId", this.ambientId)
    result.putString("deviceName", this.deviceName)
    // Uses the same Parcelable-then-Serializable order as deviceType. fromBundle casts back to
    // ApplicationTypeLevel, so either form round-trips.
    if (Parcelable::class.java.isAssignableFrom(ApplicationTypeLevel::class.java)) {
      result.putParcelable("applicationTypeLevels", this.applicationTypeLevels as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ApplicationTypeLevel::class.java)) {
      result.putSerializable("applicationTypeLevels", this.applicationTypeLevels as Serializable)
    } else {
      throw UnsupportedOperationException(ApplicationTypeLevel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and branch order, but writes into a fresh SavedStateHandle
   * through set. That keeps the two paths interchangeable for fromSavedStateHandle and fromBundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fwVersion", this.fwVersion)
    result.set("serialNumber", this.serialNumber)
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("ambientId", this.ambientId)
    result.set("deviceName", this.deviceName)
    if (Parcelable::class.java.isAssignableFrom(ApplicationTypeLevel::class.java)) {
      result.set("applicationTypeLevels", this.applicationTypeLevels as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ApplicationTypeLevel::class.java)) {
      result.set("applicationTypeLevels", this.applicationTypeLevels as Serializable)
    } else {
      throw UnsupportedOperationException(ApplicationTypeLevel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ApplicationTypeFragmentArgs {
      // The Bundle's class loader is set to this class's loader before any read. Parcelable values
      // of app classes can then be unmarshalled when get is called below.
      bundle.classLoader = ApplicationTypeFragmentArgs::class.java.classLoader
      // Each argument follows one pattern. containsKey first separates a missing key from a stored
      // null, then the value is read, then it is null-checked. Both failures throw
      // IllegalArgumentException with different messages, so the message shows which case
      // happened.
      val __fwVersion : String?
      if (bundle.containsKey("fwVersion")) {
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
      val __deviceType : DeviceType?
      if (bundle.containsKey("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          // bundle.get returns Any?, so the value is cast to DeviceType?. The nullable cast lets a
          // stored null through to the explicit null check below instead of failing here. A value
          // of an unrelated type makes the cast throw ClassCastException.
          __deviceType = bundle.get("deviceType") as DeviceType?
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
      }
      // getLong returns a primitive, so containsKey is the only guard. A key that holds a non-long
      // value yields 0 rather than an exception.
      val __ambientId : Long
      if (bundle.containsKey("ambientId")) {
        __ambientId = bundle.getLong("ambientId")
      } else {
        throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
      }
      val __deviceName : String?
      if (bundle.containsKey("deviceName")) {
        __deviceName = bundle.getString("deviceName")
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
      }
      val __applicationTypeLevels : ApplicationTypeLevel?
      if (bundle.containsKey("applicationTypeLevels")) {
        if (Parcelable::class.java.isAssignableFrom(ApplicationTypeLevel::class.java) ||
            Serializable::class.java.isAssignableFrom(ApplicationTypeLevel::class.java)) {
          // Same nullable cast as deviceType. A wrong stored type throws ClassCastException, and a
          // stored null reaches the IllegalArgumentException below.
          __applicationTypeLevels = bundle.get("applicationTypeLevels") as ApplicationTypeLevel?
        } else {
          throw UnsupportedOperationException(ApplicationTypeLevel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__applicationTypeLevels == null) {
          throw IllegalArgumentException("Argument \"applicationTypeLevels\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"applicationTypeLevels\" is missing and does not have an android:defaultValue")
      }
      // The arguments are passed by position in constructor order. The nullable locals are
      // smart-cast to non-null because every null path above has already thrown.
      return ApplicationTypeFragmentArgs(__fwVersion, __serialNumber, __deviceType, __ambientId,
          __deviceName, __applicationTypeLevels)
    }

    /**
     * Applies the same keys, presence checks and null checks as fromBundle. Values come through
     * the SavedStateHandle typed get operator, with the type taken from each local's declaration,
     * and no class loader step is made.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ApplicationTypeFragmentArgs {
      val __fwVersion : String?
      if (savedStateHandle.contains("fwVersion")) {
        __fwVersion = savedStateHandle["fwVersion"]
        if (__fwVersion == null) {
          throw IllegalArgumentException("Argument \"fwVersion\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fwVersion\" is missing and does not have an android:defaultValue")
      }
      val __serialNumber : String?
      if (savedStateHandle.contains("serialNumber")) {
        __serialNumber = savedStateHandle["serialNumber"]
        if (__serialNumber == null) {
          throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
      }
      val __deviceType : DeviceType?
      if (savedStateHandle.contains("deviceType")) {
        // The class check runs before the read, so a model type that is neither Parcelable nor
        // Serializable fails the same way here as in the write methods.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          __deviceType = savedStateHandle["deviceType"]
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
      // Unlike fromBundle, ambientId is read here as a boxed Long?. A stored null is therefore
      // possible and gets its own message stating that type long does not take null.
      val __ambientId : Long?
      if (savedStateHandle.contains("ambientId")) {
        __ambientId = savedStateHandle["ambientId"]
        if (__ambientId == null) {
          throw IllegalArgumentException("Argument \"ambientId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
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
      val __applicationTypeLevels : ApplicationTypeLevel?
      if (savedStateHandle.contains("applicationTypeLevels")) {
        if (Parcelable::class.java.isAssignableFrom(ApplicationTypeLevel::class.java) ||
            Serializable::class.java.isAssignableFrom(ApplicationTypeLevel::class.java)) {
          __applicationTypeLevels = savedStateHandle["applicationTypeLevels"]
        } else {
          throw UnsupportedOperationException(ApplicationTypeLevel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__applicationTypeLevels == null) {
          throw IllegalArgumentException("Argument \"applicationTypeLevels\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"applicationTypeLevels\" is missing and does not have an android:defaultValue")
      }
      // Builds the result the same way as fromBundle. For the same stored values, both from
      // methods return equal instances under data class equality.
      return ApplicationTypeFragmentArgs(__fwVersion, __serialNumber, __deviceType, __ambientId,
          __deviceName, __applicationTypeLevels)
    }
  }
}
