/*
 * Carries five navigation arguments for the device search screen and converts them between a typed
 * object and the two key-value stores the Navigation and Lifecycle libraries use, Bundle and
 * SavedStateHandle. toBundle and toSavedStateHandle write each property under a key equal to its
 * name. fromBundle and fromSavedStateHandle read those same keys back and rebuild the object, so
 * renaming a key on one side means renaming it in all four methods. Every argument is required:
 * the readers throw IllegalArgumentException when a key is absent or holds null. All four methods
 * throw UnsupportedOperationException if ApplicationType or OptionCrossReleType implements neither
 * Parcelable nor Serializable.
 */
package com.talraren.p406.wizard.devices.crossrele.search_devices_to_associate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.wizard.devices.crossrele.OptionCrossReleType
import java.io.Serializable

/**
 * Holds every argument as a non-null value; being a data class, instances with equal fields
 * compare equal and copy() can change a single argument.
 */
data class DevicesSearchToAssociateCrossReleFragmentArgs(
  val isFromDetail: Boolean,
  val applicationType: ApplicationType,
  val dmIdAlreadyProvisioned: Long,
  val dmIdJustProvisioned: Long,
  val operationCrossReleType: OptionCrossReleType
) : NavArgs {
  /**
   * Builds a new Bundle whose output always round-trips through fromBundle, because it writes
   * every key that fromBundle requires.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromDetail", this.isFromDetail)
    // The check runs on the class at runtime, not on the value, so every call takes the same
    // branch; Parcelable is tested first, so a type implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
      result.putParcelable("applicationType", this.applicationType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
      result.putSerializable("applicationType", this.applicationType as Serializable)
    } else {
      // Reached only when the type implements neither interface; the Bundle built so far is then
      // discarded rather than returned.
      throw UnsupportedOperationException(ApplicationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    // The two ids are stored as primitive longs with no range check, so 0 or negative values pass
    // through unchanged.
    result.putLong("dmIdAlreadyProvisioned", this.dmIdAlreadyProvisioned)
    result.putLong("dmIdJustProvisioned", this.dmIdJustProvisioned)
    if (Parcelable::class.java.isAssignableFrom(OptionCrossReleType::class.java)) {
      result.putParcelable("operationCrossReleType", this.operationCrossReleType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OptionCrossReleType::class.java)) {
      result.putSerializable("operationCrossReleType", this.operationCrossReleType as Serializable)
    } else {
      throw UnsupportedOperationException(OptionCrossReleType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, writing the same five keys so that
   * fromSavedStateHandle accepts its output.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // set boxes the Boolean and the two Long values, which fromSavedStateHandle later reads back
    // as nullable boxed types.
    result.set("isFromDetail", this.isFromDetail)
    if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
      result.set("applicationType", this.applicationType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
      result.set("applicationType", this.applicationType as Serializable)
    } else {
      throw UnsupportedOperationException(ApplicationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    result.set("dmIdAlreadyProvisioned", this.dmIdAlreadyProvisioned)
    result.set("dmIdJustProvisioned", this.dmIdJustProvisioned)
    if (Parcelable::class.java.isAssignableFrom(OptionCrossReleType::class.java)) {
      result.set("operationCrossReleType", this.operationCrossReleType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OptionCrossReleType::class.java)) {
      result.set("operationCrossReleType", this.operationCrossReleType as Serializable)
    } else {
      throw UnsupportedOperationException(OptionCrossReleType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DevicesSearchToAssociateCrossReleFragmentArgs {
      // The class loader is set before any read so that stored values of the app's own Parcelable
      // or Serializable types can be resolved when the Bundle is unparcelled.
      bundle.classLoader = DevicesSearchToAssociateCrossReleFragmentArgs::class.java.classLoader
      val __isFromDetail : Boolean
      // containsKey is needed because getBoolean returns false for an absent key; without the
      // check, a missing argument would look like isFromDetail = false instead of raising an
      // error.
      if (bundle.containsKey("isFromDetail")) {
        __isFromDetail = bundle.getBoolean("isFromDetail")
      } else {
        throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
      }

      val __applicationType : ApplicationType?
      if (bundle.containsKey("applicationType")) {
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
            Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          // The untyped get returns whatever object is stored. The cast to the nullable type lets
          // a stored null reach the explicit null check below, while a value of another class
          // fails the cast with ClassCastException.
          __applicationType = bundle.get("applicationType") as ApplicationType?
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // A key that is present but mapped to null is rejected here, apart from the missing-key
        // case, so the two error messages tell the situations apart.
        if (__applicationType == null) {
          throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
      }

      val __dmIdAlreadyProvisioned : Long
      // getLong returns 0 for an absent key; for example, a Bundle lacking this key would
      // otherwise yield dmIdAlreadyProvisioned = 0L, and the containsKey check turns that into an
      // exception instead.
      if (bundle.containsKey("dmIdAlreadyProvisioned")) {
        __dmIdAlreadyProvisioned = bundle.getLong("dmIdAlreadyProvisioned")
      } else {
        throw IllegalArgumentException("Required argument \"dmIdAlreadyProvisioned\" is missing and does not have an android:defaultValue")
      }

      val __dmIdJustProvisioned : Long
      if (bundle.containsKey("dmIdJustProvisioned")) {
        __dmIdJustProvisioned = bundle.getLong("dmIdJustProvisioned")
      } else {
        throw IllegalArgumentException("Required argument \"dmIdJustProvisioned\" is missing and does not have an android:defaultValue")
      }

      val __operationCrossReleType : OptionCrossReleType?
      if (bundle.containsKey("operationCrossReleType")) {
        if (Parcelable::class.java.isAssignableFrom(OptionCrossReleType::class.java) ||
            Serializable::class.java.isAssignableFrom(OptionCrossReleType::class.java)) {
          // Read the same way as applicationType: the stored object is cast to the nullable type
          // and then checked for null.
          __operationCrossReleType = bundle.get("operationCrossReleType") as OptionCrossReleType?
        } else {
          throw UnsupportedOperationException(OptionCrossReleType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (__operationCrossReleType == null) {
          throw IllegalArgumentException("Argument \"operationCrossReleType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operationCrossReleType\" is missing and does not have an android:defaultValue")
      }

      // Reached only after all five values have passed their checks; smart casts let the nullable
      // locals be passed as non-null constructor arguments.
      return DevicesSearchToAssociateCrossReleFragmentArgs(__isFromDetail, __applicationType,
          __dmIdAlreadyProvisioned, __dmIdJustProvisioned, __operationCrossReleType)
    }

    /**
     * Reads the arguments from a SavedStateHandle using the same keys and the same required,
     * non-null rules as fromBundle.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DevicesSearchToAssociateCrossReleFragmentArgs {
      // The primitive arguments use nullable boxed locals because the handle's get operator
      // returns a nullable result, so a key stored with null can be detected.
      val __isFromDetail : Boolean?
      if (savedStateHandle.contains("isFromDetail")) {
        __isFromDetail = savedStateHandle["isFromDetail"]
        // Unlike Bundle.getBoolean, the handle supplies no primitive default, so a present key
        // holding null must be rejected explicitly.
        if (__isFromDetail == null) {
          throw IllegalArgumentException("Argument \"isFromDetail\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
      }

      val __applicationType : ApplicationType?
      if (savedStateHandle.contains("applicationType")) {
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
            Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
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

      val __dmIdAlreadyProvisioned : Long?
      if (savedStateHandle.contains("dmIdAlreadyProvisioned")) {
        // Read like isFromDetail; for example, a handle where dmIdAlreadyProvisioned was set to
        // null passes contains() but then throws on the null check below.
        __dmIdAlreadyProvisioned = savedStateHandle["dmIdAlreadyProvisioned"]
        if (__dmIdAlreadyProvisioned == null) {
          throw IllegalArgumentException("Argument \"dmIdAlreadyProvisioned\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dmIdAlreadyProvisioned\" is missing and does not have an android:defaultValue")
      }

      val __dmIdJustProvisioned : Long?
      if (savedStateHandle.contains("dmIdJustProvisioned")) {
        __dmIdJustProvisioned = savedStateHandle["dmIdJustProvisioned"]
        if (__dmIdJustProvisioned == null) {
          throw IllegalArgumentException("Argument \"dmIdJustProvisioned\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dmIdJustProvisioned\" is missing and does not have an android:defaultValue")
      }

      val __operationCrossReleType : OptionCrossReleType?
      if (savedStateHandle.contains("operationCrossReleType")) {
        if (Parcelable::class.java.isAssignableFrom(OptionCrossReleType::class.java) ||
            Serializable::class.java.isAssignableFrom(OptionCrossReleType::class.java)) {
          __operationCrossReleType = savedStateHandle["operationCrossReleType"]
        } else {
          throw UnsupportedOperationException(OptionCrossReleType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (__operationCrossReleType == null) {
          throw IllegalArgumentException("Argument \"operationCrossReleType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"operationCrossReleType\" is missing and does not have an android:defaultValue")
      }

      // Both readers pass values in constructor order: isFromDetail, applicationType, the two ids,
      // then operationCrossReleType.
      return DevicesSearchToAssociateCrossReleFragmentArgs(__isFromDetail, __applicationType,
          __dmIdAlreadyProvisioned, __dmIdJustProvisioned, __operationCrossReleType)
    }
  }
}
