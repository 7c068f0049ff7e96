/*
 * Holds the five arguments passed to a navigation destination and converts them to and from a
 * Bundle or a SavedStateHandle under fixed string keys. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle; the keys on the writing side must match the
 * reading side exactly. Before each cast, the code checks at runtime whether the value's class
 * implements Parcelable or Serializable. On reading, applicationType, operationCrossReleType and
 * isFromDetail must be present and non-null. dmJustProvisioned must be present but may be null,
 * and dmAlreadyProvisioned may be absent and then becomes null.
 */
package com.talraren.p406.wizard.devices.crossrele.config_association

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.devices.crossrele.OptionCrossReleType
import java.io.Serializable

/**
 * The readers in the companion call this constructor positionally: dmJustProvisioned comes before
 * isFromDetail, and dmAlreadyProvisioned is last with a default of null, so reordering parameters
 * would silently swap arguments.
 */
data class DevicesCrossReleConfigFragmentArgs(
  val applicationType: ApplicationType,
  val operationCrossReleType: OptionCrossReleType,
  val dmJustProvisioned: DeviceMesh?,
  val isFromDetail: Boolean,
  val dmAlreadyProvisioned: DeviceMesh? = null
) : NavArgs {
  /**
   * The compiler cannot prove these casts succeed, so its warning is suppressed; the
   * isAssignableFrom test in front of each cast decides at runtime which cast is actually taken.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // Each key written here is the same string that fromBundle looks up, so renaming one side
    // alone makes fromBundle throw for a missing argument.
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable;
    // a Java enum implements Serializable and takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
      result.putParcelable("applicationType", this.applicationType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
      result.putSerializable("applicationType", this.applicationType as Serializable)
    } else {
      throw UnsupportedOperationException(ApplicationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(OptionCrossReleType::class.java)) {
      result.putParcelable("operationCrossReleType", this.operationCrossReleType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OptionCrossReleType::class.java)) {
      result.putSerializable("operationCrossReleType", this.operationCrossReleType as Serializable)
    } else {
      throw UnsupportedOperationException(OptionCrossReleType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // If DeviceMesh implemented neither interface, this block would write nothing, and the next
    // block for dmJustProvisioned raises the exception instead.
    if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      // The nullable cast lets a null value be stored under the key, and fromBundle then finds the
      // key present and reads back null.
      result.putParcelable("dmAlreadyProvisioned", this.dmAlreadyProvisioned as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      result.putSerializable("dmAlreadyProvisioned", this.dmAlreadyProvisioned as
          Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      // The key is written even when the value is null, which fromBundle relies on because it
      // throws when the dmJustProvisioned key is missing.
      result.putParcelable("dmJustProvisioned", this.dmJustProvisioned as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      result.putSerializable("dmJustProvisioned", this.dmJustProvisioned as Serializable?)
    } else {
      throw UnsupportedOperationException(DeviceMesh::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The flag is stored as a primitive boolean and read back with getBoolean.
    result.putBoolean("isFromDetail", this.isFromDetail)
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same type checks, but stores the values into a new
   * SavedStateHandle through set.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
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
    if (Parcelable::class.java.isAssignableFrom(OptionCrossReleType::class.java)) {
      result.set("operationCrossReleType", this.operationCrossReleType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OptionCrossReleType::class.java)) {
      result.set("operationCrossReleType", this.operationCrossReleType as Serializable)
    } else {
      throw UnsupportedOperationException(OptionCrossReleType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      result.set("dmAlreadyProvisioned", this.dmAlreadyProvisioned as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      result.set("dmAlreadyProvisioned", this.dmAlreadyProvisioned as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      result.set("dmJustProvisioned", this.dmJustProvisioned as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
      result.set("dmJustProvisioned", this.dmJustProvisioned as Serializable?)
    } else {
      throw UnsupportedOperationException(DeviceMesh::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The flag goes in boxed, and fromSavedStateHandle reads it back as a nullable Boolean.
    result.set("isFromDetail", this.isFromDetail)
    return result
  }

  companion object {
    /**
     * JvmStatic lets Java callers invoke this on the class itself rather than through Companion.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): DevicesCrossReleConfigFragmentArgs {
      // The class loader is set before any read so that Parcelable values of the app's own classes
      // can be unparcelled with a loader that can see them.
      bundle.classLoader = DevicesCrossReleConfigFragmentArgs::class.java.classLoader
      val __applicationType : ApplicationType?
      if (bundle.containsKey("applicationType")) {
        // Reading accepts either interface; the nullable cast throws ClassCastException for a
        // value of another type, while a stored null passes through to the null check below.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
            Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          __applicationType = bundle.get("applicationType") as ApplicationType?
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, because the constructor parameter is
        // non-null.
        if (__applicationType == null) {
          throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
      }
      val __operationCrossReleType : OptionCrossReleType?
      if (bundle.containsKey("operationCrossReleType")) {
        if (Parcelable::class.java.isAssignableFrom(OptionCrossReleType::class.java) ||
            Serializable::class.java.isAssignableFrom(OptionCrossReleType::class.java)) {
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
      // This argument is optional: a missing key yields null, matching the constructor default.
      val __dmAlreadyProvisioned : DeviceMesh?
      if (bundle.containsKey("dmAlreadyProvisioned")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          __dmAlreadyProvisioned = bundle.get("dmAlreadyProvisioned") as DeviceMesh?
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __dmAlreadyProvisioned = null
      }
      // The key is required, but its value may be null. A bundle from toBundle with
      // dmJustProvisioned = null contains the key holding null and reads back as null, whereas a
      // bundle lacking the key throws.
      val __dmJustProvisioned : DeviceMesh?
      if (bundle.containsKey("dmJustProvisioned")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          __dmJustProvisioned = bundle.get("dmJustProvisioned") as DeviceMesh?
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dmJustProvisioned\" is missing and does not have an android:defaultValue")
      }
      val __isFromDetail : Boolean
      // Only presence is checked, because getBoolean returns a primitive and cannot yield null.
      if (bundle.containsKey("isFromDetail")) {
        __isFromDetail = bundle.getBoolean("isFromDetail")
      } else {
        throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
      }
      // For example, args(type, op, null, true) passed through toBundle and then fromBundle gives
      // an equal instance whose dmAlreadyProvisioned is null, since toBundle stored the key with a
      // null value.
      return DevicesCrossReleConfigFragmentArgs(__applicationType, __operationCrossReleType,
          __dmJustProvisioned, __isFromDetail, __dmAlreadyProvisioned)
    }

    /**
     * Follows the same rules as fromBundle, but reads the values as objects from the handle, so no
     * class loader needs setting.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DevicesCrossReleConfigFragmentArgs {
      val __applicationType : ApplicationType?
      if (savedStateHandle.contains("applicationType")) {
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) ||
            Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          // The unchecked get returns whatever object was stored, and the cast to ApplicationType?
          // throws if the stored value has another type.
          __applicationType = savedStateHandle.get("applicationType") as ApplicationType?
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
      val __operationCrossReleType : OptionCrossReleType?
      if (savedStateHandle.contains("operationCrossReleType")) {
        if (Parcelable::class.java.isAssignableFrom(OptionCrossReleType::class.java) ||
            Serializable::class.java.isAssignableFrom(OptionCrossReleType::class.java)) {
          __operationCrossReleType = savedStateHandle.get("operationCrossReleType") as
              OptionCrossReleType?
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
      // A missing key yields null here too, so a handle built without this key is still accepted.
      val __dmAlreadyProvisioned : DeviceMesh?
      if (savedStateHandle.contains("dmAlreadyProvisioned")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          __dmAlreadyProvisioned = savedStateHandle.get("dmAlreadyProvisioned") as DeviceMesh?
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __dmAlreadyProvisioned = null
      }
      // As in fromBundle, the key must exist, but a null value is kept as null.
      val __dmJustProvisioned : DeviceMesh?
      if (savedStateHandle.contains("dmJustProvisioned")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          __dmJustProvisioned = savedStateHandle.get("dmJustProvisioned") as DeviceMesh?
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dmJustProvisioned\" is missing and does not have an android:defaultValue")
      }
      // The local is declared nullable because get can return null even though the field is a
      // non-null Boolean.
      val __isFromDetail : Boolean?
      if (savedStateHandle.contains("isFromDetail")) {
        __isFromDetail = savedStateHandle.get("isFromDetail")
        // A stored null cannot become the primitive field and is rejected; this differs from
        // fromBundle, whose getBoolean would return false.
        if (__isFromDetail == null) {
          throw IllegalArgumentException("Argument \"isFromDetail\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
      }
      // After the null checks above, smart casts let the nullable locals fill the non-null
      // constructor parameters.
      return DevicesCrossReleConfigFragmentArgs(__applicationType, __operationCrossReleType,
          __dmJustProvisioned, __isFromDetail, __dmAlreadyProvisioned)
    }
  }
}
