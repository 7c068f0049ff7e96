/*
 * Packs a fragment's eight navigation arguments into a data class and converts them to and from a
 * Bundle or a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write
 * every field, and fromBundle and fromSavedStateHandle read them back. A reader throws
 * IllegalArgumentException when a required key is absent or holds null. It throws
 * UnsupportedOperationException when ApplicationType, ItemType or DeviceType is neither Parcelable
 * nor Serializable. Only isReconfigure is optional and falls back to false, and each key string
 * must match between writer and reader or the round trip fails.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.generic.ItemType
import java.io.Serializable

/**
 * Being a data class, two instances are equal when all eight fields match, so an object written
 * with toBundle and read back with fromBundle compares equal to the original.
 */
data class DeviceUpdateNameFragmentArgs(
  val applicationType: ApplicationType,

  val name: String,

  val deviceId: Long,

  val accessoryId: Long,

  val itemType: ItemType,

  val ambientId: Long,

  val deviceType: DeviceType,

  val isReconfigure: Boolean = false
) : NavArgs {
  /**
   * Builds a new Bundle holding every field, including isReconfigure when it is false, so
   * fromBundle never needs the default for a bundle made here.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is stored as
    // Parcelable; an enum type reaches the Serializable branch because java.lang.Enum implements
    // Serializable.
    if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
      result.putParcelable("applicationType", this.applicationType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
      result.putSerializable("applicationType", this.applicationType as Serializable)
    } else {
      // Reached only when ApplicationType implements neither interface; the check runs at call
      // time on every write, not when the class loads.
      throw UnsupportedOperationException(ApplicationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("name", this.name)
    // Longs are stored as primitives, so each id keeps its value exactly, including zero and
    // negative numbers.
    result.putLong("deviceId", this.deviceId)
    result.putLong("accessoryId", this.accessoryId)
    if (Parcelable::class.java.isAssignableFrom(ItemType::class.java)) {
      result.putParcelable("itemType", this.itemType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
      result.putSerializable("itemType", this.itemType as Serializable)
    } else {
      throw UnsupportedOperationException(ItemType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putLong("ambientId", this.ambientId)
    // isReconfigure is written before deviceType here, but Bundle keys are unordered, so this
    // order has no effect on reading.
    result.putBoolean("isReconfigure", this.isReconfigure)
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
   * Builds a new SavedStateHandle with the same keys and the same Parcelable-before-Serializable
   * choice as toBundle, so either form can be read by its matching from-method.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
      result.set("applicationType", this.applicationType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
      result.set("applicationType", this.applicationType as Serializable)
    } else {
      throw UnsupportedOperationException(ApplicationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The indexing operator calls SavedStateHandle.set; the Long and Boolean values below are
    // stored boxed, which is why fromSavedStateHandle reads them as nullable types.
    result["name"] = this.name
    result["deviceId"] = this.deviceId
    result["accessoryId"] = this.accessoryId
    if (Parcelable::class.java.isAssignableFrom(ItemType::class.java)) {
      result.set("itemType", this.itemType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
      result.set("itemType", this.itemType as Serializable)
    } else {
      throw UnsupportedOperationException(ItemType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result["ambientId"] = this.ambientId
    result["isReconfigure"] = this.isReconfigure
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
    fun fromBundle(bundle: Bundle): DeviceUpdateNameFragmentArgs {
      // Sets the class loader before any read so Bundle can unparcel the app's own Parcelable
      // classes; without it, reading a Parcelable model type can fail with a class-not-found
      // error.
      bundle.setClassLoader(DeviceUpdateNameFragmentArgs::class.java.classLoader)
      val __applicationType : ApplicationType?
      if (bundle.containsKey("applicationType")) {
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
            Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          // The untyped get is cast to the nullable model type; a stored value of another class
          // throws ClassCastException here rather than IllegalArgumentException.
          __applicationType = bundle.get("applicationType") as ApplicationType?
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Catches a key that exists but maps to null, which containsKey alone does not rule out.
        if (__applicationType == null) {
          throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        // getString returns null both for a stored null and for a value of another type, and both
        // cases end in the IllegalArgumentException below.
        __name = bundle.getString("name")
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      val __deviceId : Long
      if (bundle.containsKey("deviceId")) {
        // containsKey guards presence, but getLong returns 0 if the key holds a non-long value, so
        // a mistyped entry reads as deviceId 0 instead of failing.
        __deviceId = bundle.getLong("deviceId")
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      val __accessoryId : Long
      if (bundle.containsKey("accessoryId")) {
        __accessoryId = bundle.getLong("accessoryId")
      } else {
        throw IllegalArgumentException("Required argument \"accessoryId\" is missing and does not have an android:defaultValue")
      }
      val __itemType : ItemType?
      if (bundle.containsKey("itemType")) {
        if (Parcelable::class.java.isAssignableFrom(ItemType::class.java) ||
            Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
          __itemType = bundle.get("itemType") as ItemType?
        } else {
          throw UnsupportedOperationException(ItemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__itemType == null) {
          throw IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"itemType\" is missing and does not have an android:defaultValue")
      }
      val __ambientId : Long
      if (bundle.containsKey("ambientId")) {
        __ambientId = bundle.getLong("ambientId")
      } else {
        throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
      }
      val __isReconfigure : Boolean
      // isReconfigure is the only argument with a default: a bundle lacking the key yields false,
      // matching the constructor default.
      if (bundle.containsKey("isReconfigure")) {
        __isReconfigure = bundle.getBoolean("isReconfigure")
      } else {
        __isReconfigure = false
      }
      val __deviceType : DeviceType?
      if (bundle.containsKey("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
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
      // The constructor takes deviceType before isReconfigure, which differs from the read order
      // above; positional arguments must follow the declared parameter order.
      return DeviceUpdateNameFragmentArgs(__applicationType, __name, __deviceId, __accessoryId,
          __itemType, __ambientId, __deviceType, __isReconfigure)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceUpdateNameFragmentArgs {
      val __applicationType : ApplicationType?
      if (savedStateHandle.contains("applicationType")) {
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
            Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          // The typed indexing get infers ApplicationType? from the declared variable; a value of
          // another class can surface as ClassCastException when this variable is used.
          __applicationType = savedStateHandle["applicationType"]
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__applicationType == null) {
          throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (savedStateHandle.contains("name")) {
        __name = savedStateHandle["name"]
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable because the handle stores boxed Longs and a key can be set to null; the
      // check below turns that into IllegalArgumentException instead of an unboxing failure.
      val __deviceId : Long?
      if (savedStateHandle.contains("deviceId")) {
        __deviceId = savedStateHandle["deviceId"]
        if (__deviceId == null) {
          throw IllegalArgumentException("Argument \"deviceId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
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
      val __itemType : ItemType?
      if (savedStateHandle.contains("itemType")) {
        if (Parcelable::class.java.isAssignableFrom(ItemType::class.java) ||
            Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
          __itemType = savedStateHandle["itemType"]
        } else {
          throw UnsupportedOperationException(ItemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__itemType == null) {
          throw IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"itemType\" is missing and does not have an android:defaultValue")
      }
      val __ambientId : Long?
      if (savedStateHandle.contains("ambientId")) {
        __ambientId = savedStateHandle["ambientId"]
        if (__ambientId == null) {
          throw IllegalArgumentException("Argument \"ambientId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
      }
      val __isReconfigure : Boolean?
      if (savedStateHandle.contains("isReconfigure")) {
        // For example, a handle with isReconfigure set to true yields true; one without the key
        // skips this branch and yields false; one set to null throws.
        __isReconfigure = savedStateHandle["isReconfigure"]
        if (__isReconfigure == null) {
          throw IllegalArgumentException("Argument \"isReconfigure\" of type boolean does not support null values")
        }
      } else {
        __isReconfigure = false
      }
      val __deviceType : DeviceType?
      if (savedStateHandle.contains("deviceType")) {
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
      // Every required value has passed its presence and null checks by this point, so the
      // smart-cast nullable locals can be passed as non-null constructor arguments.
      return DeviceUpdateNameFragmentArgs(__applicationType, __name, __deviceId, __accessoryId,
          __itemType, __ambientId, __deviceType, __isReconfigure)
    }
  }
}
