/*
 * Carries the arguments for a device search screen and converts them to and from a Bundle and a
 * SavedStateHandle. The two writers store every property under a key equal to its name, and the
 * two readers look up those same keys. Three arguments are required, meshId,
 * isThermoRegulationFuncs and isAddContactWired, and the readers throw IllegalArgumentException
 * when one is absent; the other six fall back to their constructor defaults. The key strings must
 * stay identical in all four methods, or a value that is written will be silently replaced by its
 * default on the way back.
 */
package com.talraren.p406.wizard.devices.functionalities

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.wizard.devices.magneticcontact.Activators
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import java.io.Serializable

/**
 * The three required properties come first and have no default. Every other property has a
 * default, which matches the fallback used by both readers when its key is missing.
 */
data class DevicesSearchFragmentArgs(
  val meshId: Long,
  val isThermoRegulationFuncs: Boolean,
  val isAddContactWired: Boolean,
  val isModify: Boolean = false,
  val isRadarSensitivityFuncs: Boolean = false,
  val wiredName: String = "",
  val activatorFunction: String = "",
  val magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
  val activators: Activators? = null,
) : NavArgs {
  /**
   * Copies each property into a new Bundle with typed put calls. The two object-typed properties
   * go through the runtime type check below rather than a fixed put call.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isModify", this.isModify)
    result.putLong("meshId", this.meshId)
    result.putBoolean("isThermoRegulationFuncs", this.isThermoRegulationFuncs)
    result.putBoolean("isRadarSensitivityFuncs", this.isRadarSensitivityFuncs)
    result.putBoolean("isAddContactWired", this.isAddContactWired)
    result.putString("wiredName", this.wiredName)
    result.putString("activatorFunction", this.activatorFunction)
    // Parcelable is tested before Serializable, so a type implementing both is stored as
    // Parcelable. If the type implements neither, no key is written, and fromBundle then yields
    // the NO_CONFIG default instead of the value that was held.
    if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
      result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
      result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
    }
    // The nullable casts let a null activators value be written under its key. fromBundle accepts
    // that null, unlike a null magneticContactType.
    if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
      result.putParcelable("activators", this.activators as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Activators::class.java)) {
      result.putSerializable("activators", this.activators as Serializable?)
    }
    return result
  }

  /**
   * Writes the same keys and values as toBundle, using the handle's indexed set. The same
   * Parcelable-then-Serializable choice applies, and nothing is stored for a type that is neither.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["isModify"] = this.isModify
    result["meshId"] = this.meshId
    result["isThermoRegulationFuncs"] = this.isThermoRegulationFuncs
    result["isRadarSensitivityFuncs"] = this.isRadarSensitivityFuncs
    result["isAddContactWired"] = this.isAddContactWired
    result["wiredName"] = this.wiredName
    result["activatorFunction"] = this.activatorFunction
    if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
      result["magneticContactType"] = this.magneticContactType as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
      result["magneticContactType"] = this.magneticContactType as Serializable
    }
    if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
      result["activators"] = this.activators as Parcelable?
    } else if (Serializable::class.java.isAssignableFrom(Activators::class.java)) {
      result["activators"] = this.activators as Serializable?
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DevicesSearchFragmentArgs {
      // Setting the class loader before any get call lets the Bundle unmarshal Parcelable or
      // Serializable values whose classes belong to this app rather than the framework.
      bundle.classLoader = DevicesSearchFragmentArgs::class.java.classLoader
      val __isModify : Boolean
      if (bundle.containsKey("isModify")) {
        // getBoolean cannot return null, so a boolean key that is present always yields a value
        // here. The null checks are needed only for strings and objects.
        __isModify = bundle.getBoolean("isModify")
      } else {
        __isModify = false
      }
      val __meshId : Long
      if (bundle.containsKey("meshId")) {
        __meshId = bundle.getLong("meshId")
      } else {
        throw IllegalArgumentException("Required argument \"meshId\" is missing and does not have an android:defaultValue")
      }
      val __isThermoRegulationFuncs : Boolean
      if (bundle.containsKey("isThermoRegulationFuncs")) {
        __isThermoRegulationFuncs = bundle.getBoolean("isThermoRegulationFuncs")
      } else {
        throw IllegalArgumentException("Required argument \"isThermoRegulationFuncs\" is missing and does not have an android:defaultValue")
      }
      val __isRadarSensitivityFuncs : Boolean
      if (bundle.containsKey("isRadarSensitivityFuncs")) {
        __isRadarSensitivityFuncs = bundle.getBoolean("isRadarSensitivityFuncs")
      } else {
        __isRadarSensitivityFuncs = false
      }
      val __isAddContactWired : Boolean
      if (bundle.containsKey("isAddContactWired")) {
        __isAddContactWired = bundle.getBoolean("isAddContactWired")
      } else {
        throw IllegalArgumentException("Required argument \"isAddContactWired\" is missing and does not have an android:defaultValue")
      }
      val __wiredName : String?
      if (bundle.containsKey("wiredName")) {
        __wiredName = bundle.getString("wiredName")
        // getString returns null when the key is present but was stored with a null value. That
        // case is rejected because wiredName is non-null, and it differs from a missing key, which
        // gives "".
        if (__wiredName == null) {
          throw IllegalArgumentException("Argument \"wiredName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __wiredName = ""
      }
      val __activatorFunction : String?
      if (bundle.containsKey("activatorFunction")) {
        __activatorFunction = bundle.getString("activatorFunction")
        if (__activatorFunction == null) {
          throw IllegalArgumentException("Argument \"activatorFunction\" is marked as non-null but was passed a null value.")
        }
      } else {
        __activatorFunction = ""
      }
      val __magneticContactType : MagneticContactType?
      if (bundle.containsKey("magneticContactType")) {
        // The class check runs only when the key is present. An unsupported type therefore fails
        // with UnsupportedOperationException only if a value was actually supplied. A Kotlin enum
        // passes this check because enum classes are Serializable.
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java) ||
            Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          __magneticContactType = bundle.get("magneticContactType") as MagneticContactType?
        } else {
          throw UnsupportedOperationException(MagneticContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present but null magneticContactType is an error here, whereas a null activators value
        // is accepted as is.
        if (__magneticContactType == null) {
          throw IllegalArgumentException("Argument \"magneticContactType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __magneticContactType = MagneticContactType.NO_CONFIG
      }
      val __activators : Activators?
      if (bundle.containsKey("activators")) {
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java) ||
            Serializable::class.java.isAssignableFrom(Activators::class.java)) {
          __activators = bundle.get("activators") as Activators?
        } else {
          throw UnsupportedOperationException(Activators::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __activators = null
      }
      // The constructor call is positional. Reordering the constructor's parameters would silently
      // swap same-typed arguments, such as the booleans, without any compile error.
      return DevicesSearchFragmentArgs(__meshId, __isThermoRegulationFuncs, __isAddContactWired,
          __isModify, __isRadarSensitivityFuncs, __wiredName, __activatorFunction,
          __magneticContactType, __activators)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DevicesSearchFragmentArgs {
      val __isModify : Boolean?
      if (savedStateHandle.contains("isModify")) {
        __isModify = savedStateHandle["isModify"]
        if (__isModify == null) {
          throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
        }
      } else {
        __isModify = false
      }
      val __meshId : Long?
      if (savedStateHandle.contains("meshId")) {
        __meshId = savedStateHandle["meshId"]
        if (__meshId == null) {
          throw IllegalArgumentException("Argument \"meshId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"meshId\" is missing and does not have an android:defaultValue")
      }
      val __isThermoRegulationFuncs : Boolean?
      if (savedStateHandle.contains("isThermoRegulationFuncs")) {
        __isThermoRegulationFuncs = savedStateHandle["isThermoRegulationFuncs"]
        if (__isThermoRegulationFuncs == null) {
          throw IllegalArgumentException("Argument \"isThermoRegulationFuncs\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isThermoRegulationFuncs\" is missing and does not have an android:defaultValue")
      }
      val __isRadarSensitivityFuncs : Boolean?
      if (savedStateHandle.contains("isRadarSensitivityFuncs")) {
        __isRadarSensitivityFuncs = savedStateHandle["isRadarSensitivityFuncs"]
        if (__isRadarSensitivityFuncs == null) {
          throw IllegalArgumentException("Argument \"isRadarSensitivityFuncs\" of type boolean does not support null values")
        }
      } else {
        __isRadarSensitivityFuncs = false
      }
      val __isAddContactWired : Boolean?
      if (savedStateHandle.contains("isAddContactWired")) {
        __isAddContactWired = savedStateHandle["isAddContactWired"]
        if (__isAddContactWired == null) {
          throw IllegalArgumentException("Argument \"isAddContactWired\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isAddContactWired\" is missing and does not have an android:defaultValue")
      }
      val __wiredName : String?
      if (savedStateHandle.contains("wiredName")) {
        __wiredName = savedStateHandle["wiredName"]
        if (__wiredName == null) {
          throw IllegalArgumentException("Argument \"wiredName\" is marked as non-null but was passed a null value")
        }
      } else {
        __wiredName = ""
      }
      val __activatorFunction : String?
      if (savedStateHandle.contains("activatorFunction")) {
        __activatorFunction = savedStateHandle["activatorFunction"]
        if (__activatorFunction == null) {
          throw IllegalArgumentException("Argument \"activatorFunction\" is marked as non-null but was passed a null value")
        }
      } else {
        __activatorFunction = ""
      }
      val __magneticContactType : MagneticContactType?
      if (savedStateHandle.contains("magneticContactType")) {
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java) ||
            Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          // The value is returned as stored, so it is only usable if it was written by
          // toSavedStateHandle or an equivalent writer using the same type.
          __magneticContactType = savedStateHandle["magneticContactType"]
        } else {
          throw UnsupportedOperationException(MagneticContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__magneticContactType == null) {
          throw IllegalArgumentException("Argument \"magneticContactType\" is marked as non-null but was passed a null value")
        }
      } else {
        __magneticContactType = MagneticContactType.NO_CONFIG
      }
      val __activators : Activators?
      if (savedStateHandle.contains("activators")) {
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java) ||
            Serializable::class.java.isAssignableFrom(Activators::class.java)) {
          // A stored null is kept as null here, which matches the nullable activators property and
          // its null default.
          __activators = savedStateHandle["activators"]
        } else {
          throw UnsupportedOperationException(Activators::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __activators = null
      }
      // This call uses the same positional order as fromBundle, so both readers must change
      // together with the constructor.
      return DevicesSearchFragmentArgs(__meshId, __isThermoRegulationFuncs, __isAddContactWired,
          __isModify, __isRadarSensitivityFuncs, __wiredName, __activatorFunction,
          __magneticContactType, __activators)
    }
  }
}
