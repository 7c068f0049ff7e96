/*
 * Carries three navigation arguments for a dialog: a DeviceMesh, an isFromDetail flag and an
 * OptionActionType. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "deviceMesh", "isFromDetail" and "optionType". The writers store each object as Parcelable or
 * Serializable, picked at run time from its declared class. The readers need all three keys with
 * non-null values and throw IllegalArgumentException otherwise. The key names must match in all
 * four methods, or a round trip loses the value.
 */
package com.talraren.p406.wizard.devices.intercom.functionalities

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.devices.intercom.optionslist.OptionActionType
import java.io.Serializable

data class DeviceFunctionalitiesIntercomDialogArgs(
  public val deviceMesh: DeviceMesh,
  public val isFromDetail: Boolean,
  public val optionType: OptionActionType,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a DeviceMesh that implements both is stored as
    // Parcelable. The test is on the class, not the instance, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
    } else {
      // Reached only when DeviceMesh is neither Parcelable nor Serializable, and then no Bundle is
      // returned. Enum types pass the Serializable test because Java enums are Serializable.
      throw UnsupportedOperationException(DeviceMesh::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The flag is stored as a primitive boolean and needs no type check.
    result.putBoolean("isFromDetail", this.isFromDetail)
    // Applies the same Parcelable-first choice to OptionActionType.
    if (Parcelable::class.java.isAssignableFrom(OptionActionType::class.java)) {
      result.putParcelable("optionType", this.optionType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OptionActionType::class.java)) {
      result.putSerializable("optionType", this.optionType as Serializable)
    } else {
      throw UnsupportedOperationException(OptionActionType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys and type checks as toBundle, but writes into a new SavedStateHandle, so
   * fromSavedStateHandle can read back what this returns.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      result.set("deviceMesh", this.deviceMesh as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      result.set("deviceMesh", this.deviceMesh as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceMesh::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isFromDetail", this.isFromDetail)
    if (Parcelable::class.java.isAssignableFrom(OptionActionType::class.java)) {
      result.set("optionType", this.optionType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OptionActionType::class.java)) {
      result.set("optionType", this.optionType as Serializable)
    } else {
      throw UnsupportedOperationException(OptionActionType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeviceFunctionalitiesIntercomDialogArgs {
      // Sets this class's loader on the bundle before any read, so Parcelable values of app
      // classes can be rebuilt from the parcel.
      bundle.setClassLoader(DeviceFunctionalitiesIntercomDialogArgs::class.java.getClassLoader())
      val __deviceMesh : DeviceMesh?
      if (bundle.containsKey("deviceMesh")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          // bundle.get returns an untyped object, so if the key holds some other type this cast
          // throws ClassCastException instead of IllegalArgumentException.
          __deviceMesh = bundle.get("deviceMesh") as DeviceMesh?
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected apart from a missing key, so the error
        // message tells the two cases apart.
        if (__deviceMesh == null) {
          throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
      }
      val __isFromDetail : Boolean
      if (bundle.containsKey("isFromDetail")) {
        // containsKey is checked first because getBoolean returns false for a missing key, which
        // would hide a missing argument.
        __isFromDetail = bundle.getBoolean("isFromDetail")
      } else {
        throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
      }
      val __optionType : OptionActionType?
      if (bundle.containsKey("optionType")) {
        if (Parcelable::class.java.isAssignableFrom(OptionActionType::class.java) ||
            Serializable::class.java.isAssignableFrom(OptionActionType::class.java)) {
          // Reads optionType with the same cast and type checks used for deviceMesh.
          __optionType = bundle.get("optionType") as OptionActionType?
        } else {
          throw UnsupportedOperationException(OptionActionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__optionType == null) {
          throw IllegalArgumentException("Argument \"optionType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"optionType\" is missing and does not have an android:defaultValue")
      }
      // The earlier null checks throw, so each value here is smart-cast to non-null.
      return DeviceFunctionalitiesIntercomDialogArgs(__deviceMesh, __isFromDetail, __optionType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DeviceFunctionalitiesIntercomDialogArgs {
      // Reads the same keys as fromBundle, but from a SavedStateHandle, with no class loader step.
      val __deviceMesh : DeviceMesh?
      if (savedStateHandle.contains("deviceMesh")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          __deviceMesh = savedStateHandle.get<DeviceMesh?>("deviceMesh")
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deviceMesh == null) {
          throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
      }
      val __isFromDetail : Boolean?
      if (savedStateHandle.contains("isFromDetail")) {
        // The value comes back as a nullable boxed Boolean, so a stored null is caught by the
        // check below instead of being read as false.
        __isFromDetail = savedStateHandle.get<Boolean>("isFromDetail")
        if (__isFromDetail == null) {
          throw IllegalArgumentException("Argument \"isFromDetail\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
      }
      val __optionType : OptionActionType?
      if (savedStateHandle.contains("optionType")) {
        if (Parcelable::class.java.isAssignableFrom(OptionActionType::class.java) ||
            Serializable::class.java.isAssignableFrom(OptionActionType::class.java)) {
          __optionType = savedStateHandle.get<OptionActionType?>("optionType")
        } else {
          throw UnsupportedOperationException(OptionActionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__optionType == null) {
          throw IllegalArgumentException("Argument \"optionType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"optionType\" is missing and does not have an android:defaultValue")
      }
      // Each value has passed a presence check and a null check, so the constructor gets non-null
      // values.
      return DeviceFunctionalitiesIntercomDialogArgs(__deviceMesh, __isFromDetail, __optionType)
    }
  }
}
