/*
 * Carries the six arguments of the devices detail destination and converts them to and from a
 * Bundle or a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write each
 * property under a key equal to its name, and fromBundle and fromSavedStateHandle read the same
 * keys back to rebuild the object, so the keys on both sides must stay in step. The three model
 * types are stored as Parcelable or Serializable, chosen at runtime by checking which interface
 * their class implements. Reading demands every key be present with a non-null value, because no
 * argument has a default, and any gap throws IllegalArgumentException.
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
 * Implementing NavArgs lets navigation code treat this as a destination's argument holder, and
 * being a data class gives it equality and copy over all six properties.
 */
data class DevicesDetailFragmentArgs(
  val deviceId: Long,
  val deviceName: String,
  val applicationType: ApplicationType,
  val itemType: ItemType,
  val deviceType: DeviceType,
  val goToOtherAdd: Boolean
) : NavArgs {
  /**
   * The suppression silences the compiler warning on casting the model types to Parcelable or
   * Serializable; the isAssignableFrom checks below decide at runtime which cast actually runs.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Primitives and the String go straight in under keys matching the property names, which
    // fromBundle reads back unchanged.
    result.putLong("deviceId", this.deviceId)
    result.putString("deviceName", this.deviceName)
    // The test is on the class, not the instance, so a given build always takes the same branch;
    // Parcelable is checked first, so a type implementing both is stored as Parcelable, and if
    // ApplicationType is an enum it lands in the Serializable branch through java.lang.Enum.
    if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
      result.putParcelable("applicationType", this.applicationType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
      result.putSerializable("applicationType", this.applicationType as Serializable)
    } else {
      // Reached only when the type implements neither interface; throwing here means no partly
      // filled Bundle is ever returned.
      throw UnsupportedOperationException(ApplicationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ItemType::class.java)) {
      result.putParcelable("itemType", this.itemType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
      result.putSerializable("itemType", this.itemType as Serializable)
    } else {
      throw UnsupportedOperationException(ItemType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // DeviceType follows the same Parcelable-then-Serializable order as the two types above.
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putParcelable("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.putSerializable("deviceType", this.deviceType as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("goToOtherAdd", this.goToOtherAdd)
    // The finished Bundle holds exactly six entries, one per constructor parameter.
    return result
  }

  /**
   * Writes the same six keys with the same branch choice as toBundle, so fromSavedStateHandle can
   * read the result back.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Long and Boolean are stored boxed in the handle, which is why the reader declares them
    // nullable and checks them for null.
    result.set("deviceId", this.deviceId)
    result.set("deviceName", this.deviceName)
    if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
      result.set("applicationType", this.applicationType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
      result.set("applicationType", this.applicationType as Serializable)
    } else {
      throw UnsupportedOperationException(ApplicationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ItemType::class.java)) {
      result.set("itemType", this.itemType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
      result.set("itemType", this.itemType as Serializable)
    } else {
      throw UnsupportedOperationException(ItemType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
      result.set("deviceType", this.deviceType as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("goToOtherAdd", this.goToOtherAdd)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun fromBundle(bundle: Bundle): DevicesDetailFragmentArgs {
      // Pointing the bundle at this class's loader lets it find app-defined Parcelable classes
      // when the stored values are unparcelled by the reads below.
      bundle.setClassLoader(DevicesDetailFragmentArgs::class.java.classLoader)
      val __deviceId : Long
      // A missing key throws instead of defaulting; getLong alone would quietly return 0L, so a
      // bundle without "deviceId" would otherwise yield device 0.
      if (bundle.containsKey("deviceId")) {
        __deviceId = bundle.getLong("deviceId")
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      val __deviceName : String?
      if (bundle.containsKey("deviceName")) {
        // getString gives null when the key maps to a stored null, so a present key can still fail
        // the non-null contract here.
        __deviceName = bundle.getString("deviceName")
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
      }
      val __applicationType : ApplicationType?
      if (bundle.containsKey("applicationType")) {
        // The class-level check mirrors toBundle; bundle.get returns the stored object whichever
        // way it was put, and the cast narrows it, with bundle.get's deprecation covered by the
        // suppression above.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
            Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          __applicationType = bundle.get("applicationType") as ApplicationType?
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // containsKey is true even for a key holding null, so this second check is what keeps the
        // property non-null.
        if (__applicationType == null) {
          throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
      }
      val __itemType : ItemType?
      if (bundle.containsKey("itemType")) {
        if (Parcelable::class.java.isAssignableFrom(ItemType::class.java) ||
            Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
          // ItemType is read with the same guard and cast as applicationType.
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
      val __deviceType : DeviceType?
      if (bundle.containsKey("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          // DeviceType uses the same guard, cast and null check as the two model types before it.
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
      val __goToOtherAdd : Boolean
      if (bundle.containsKey("goToOtherAdd")) {
        // Booleans get the same presence check, because getBoolean would return false for a
        // missing key and hide the gap.
        __goToOtherAdd = bundle.getBoolean("goToOtherAdd")
      } else {
        throw IllegalArgumentException("Required argument \"goToOtherAdd\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed in constructor order, and the earlier null checks let the nullable
      // locals be smart-cast to the non-null parameter types.
      return DevicesDetailFragmentArgs(__deviceId, __deviceName, __applicationType, __itemType, __deviceType, __goToOtherAdd)
    }

    /**
     * Reads the same six keys from a SavedStateHandle; because the handle returns boxed values,
     * even deviceId and goToOtherAdd need explicit null checks that the Bundle path does not.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DevicesDetailFragmentArgs {
      val __deviceId : Long?
      if (savedStateHandle.contains("deviceId")) {
        // The indexed get takes its type from the declared variable, Long? here.
        __deviceId = savedStateHandle["deviceId"]
        // For example, a handle holding "deviceId" mapped to null passes contains but is rejected
        // here, since the property is a primitive long.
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
      val __applicationType : ApplicationType?
      if (savedStateHandle.contains("applicationType")) {
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
            Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          // Inference from the variable's declared type reads the value as ApplicationType?, after
          // the same interface check used when writing.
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
      val __itemType : ItemType?
      if (savedStateHandle.contains("itemType")) {
        if (Parcelable::class.java.isAssignableFrom(ItemType::class.java) ||
            Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
          // itemType is read the same way, typed by its ItemType? variable.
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
      val __deviceType : DeviceType?
      if (savedStateHandle.contains("deviceType")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          // deviceType is read the same way, and the null check below enforces the non-null
          // contract.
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
      val __goToOtherAdd : Boolean?
      if (savedStateHandle.contains("goToOtherAdd")) {
        // A stored null Boolean is rejected just below, mirroring the check on deviceId.
        __goToOtherAdd = savedStateHandle["goToOtherAdd"]
        if (__goToOtherAdd == null) {
          throw IllegalArgumentException("Argument \"goToOtherAdd\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"goToOtherAdd\" is missing and does not have an android:defaultValue")
      }
      // Each local was null-checked above, so all six pass to the constructor as non-null values
      // in declaration order.
      return DevicesDetailFragmentArgs(__deviceId, __deviceName, __applicationType,
          __itemType, __deviceType, __goToOtherAdd)
    }
  }
}
