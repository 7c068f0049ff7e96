/*
 * Carries the arguments of the wired magnetic contact naming screen and converts them to and from
 * a Bundle or a SavedStateHandle. The two writers store each property under a key equal to its
 * name. The two readers read those keys back and fall back to the constructor defaults when a key
 * is absent. Only dmId has no default, so both readers throw when it is missing. The two
 * object-typed arguments, magneticContactType and activators, are stored as Parcelable or
 * Serializable, chosen at runtime by which interface their class implements.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * dmId is the only argument without a default. The nameAccesoryEdit default is a two-character
 * string of quote marks, not an empty string. Both readers reproduce that same value when the key
 * is absent, so the constructor and the readers must keep the same defaults.
 */
data class ContactWiredNameFragmentArgs(
  val dmId: Long,
  val magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
  val wiredName: String = "",
  val activatorFunction: String = "",
  val activators: Activators? = null,
  val nameAccesoryEdit: String = "\"\"",
  val isFromEditMenu: Boolean = false,
  val accessoryId: Long = 0,
) : NavArgs {
  /**
   * The casts below are guarded by isAssignableFrom checks, so the warning is silenced. If a type
   * implements neither interface, no branch runs and its key is simply not written.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    // If nothing is written here, fromBundle later finds no key and substitutes NO_CONFIG.
    if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
      result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
      result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
    }
    result.putLong("dmId", this.dmId)
    result.putString("wiredName", this.wiredName)
    result.putString("activatorFunction", this.activatorFunction)
    // The nullable cast lets a null activators value be stored under the key. fromBundle accepts
    // that null because this argument is nullable.
    if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
      result.putParcelable("activators", this.activators as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Activators::class.java)) {
      result.putSerializable("activators", this.activators as Serializable?)
    }
    result.putString("nameAccesoryEdit", this.nameAccesoryEdit)
    result.putBoolean("isFromEditMenu", this.isFromEditMenu)
    // The value is written even when it equals the default 0. A reader therefore cannot tell an
    // explicit 0 from an omitted accessoryId.
    result.putLong("accessoryId", this.accessoryId)
    return result
  }

  /**
   * Mirrors toBundle key for key, using the same Parcelable-first choice. Values are stored boxed
   * through set, which is why fromSavedStateHandle null-checks the primitive arguments.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
      result.set("magneticContactType", this.magneticContactType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
      result.set("magneticContactType", this.magneticContactType as Serializable)
    }
    result.set("dmId", this.dmId)
    result.set("wiredName", this.wiredName)
    result.set("activatorFunction", this.activatorFunction)
    if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
      result.set("activators", this.activators as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Activators::class.java)) {
      result.set("activators", this.activators as Serializable?)
    }
    result.set("nameAccesoryEdit", this.nameAccesoryEdit)
    result.set("isFromEditMenu", this.isFromEditMenu)
    result.set("accessoryId", this.accessoryId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ContactWiredNameFragmentArgs {
      // The class loader is set before any read so that Parcelable or Serializable classes of this
      // package can be resolved when the bundle is unparcelled.
      bundle.classLoader = ContactWiredNameFragmentArgs::class.java.classLoader
      val _magneticContactType : MagneticContactType?
      if (bundle.containsKey("magneticContactType")) {
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java) ||
            Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          // get returns the stored object untyped, and the cast covers either storage form. A key
          // that is present but holds null throws instead of taking the NO_CONFIG default, so
          // absence and null are handled differently.
          _magneticContactType = bundle.get("magneticContactType") as MagneticContactType?
          if (_magneticContactType == null) {
            throw IllegalArgumentException("Argument \"magneticContactType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(MagneticContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        _magneticContactType = MagneticContactType.NO_CONFIG
      }
      // Without this check getLong would silently return 0 for a missing dmId.
      if (!bundle.containsKey("dmId")) {
        throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
      }
      val _dmId = bundle.getLong("dmId")
      val _wiredName : String?
      if (bundle.containsKey("wiredName")) {
        _wiredName = bundle.getString("wiredName")
        if (_wiredName == null) {
          throw IllegalArgumentException("Argument \"wiredName\" is marked as non-null but was passed a null value.")
        }
      } else {
        _wiredName = ""
      }
      val _activatorFunction : String?
      if (bundle.containsKey("activatorFunction")) {
        _activatorFunction = bundle.getString("activatorFunction")
        if (_activatorFunction == null) {
          throw IllegalArgumentException("Argument \"activatorFunction\" is marked as non-null but was passed a null value.")
        }
      } else {
        _activatorFunction = ""
      }
      val _activators : Activators?
      if (bundle.containsKey("activators")) {
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java) ||
            Serializable::class.java.isAssignableFrom(Activators::class.java)) {
          // Unlike magneticContactType, a stored null is kept here as a valid value.
          _activators = bundle.get("activators") as Activators?
        } else {
          throw UnsupportedOperationException(Activators::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        _activators = null
      }
      val _nameAccesoryEdit : String?
      if (bundle.containsKey("nameAccesoryEdit")) {
        _nameAccesoryEdit = bundle.getString("nameAccesoryEdit")
        if (_nameAccesoryEdit == null) {
          throw IllegalArgumentException("Argument \"nameAccesoryEdit\" is marked as non-null but was passed a null value.")
        }
      } else {
        _nameAccesoryEdit = "\"\""
      }
      val _isFromEditMenu : Boolean?
      if (bundle.containsKey("isFromEditMenu")) {
        // getBoolean returns a primitive, so no null check is possible or needed on the Bundle
        // path.
        _isFromEditMenu = bundle.getBoolean("isFromEditMenu")
      } else {
        _isFromEditMenu = false
      }
      val _accessoryId : Long?
      if (bundle.containsKey("accessoryId")) {
        // The same holds for getLong. A present key always yields a number, with 0L as the
        // fallback when the key is absent.
        _accessoryId = bundle.getLong("accessoryId")
      } else {
        _accessoryId = 0L
      }
      return ContactWiredNameFragmentArgs(_dmId, _magneticContactType, _wiredName,
          _activatorFunction, _activators, _nameAccesoryEdit, _isFromEditMenu, _accessoryId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContactWiredNameFragmentArgs {
      val _magneticContactType : MagneticContactType?
      if (savedStateHandle.contains("magneticContactType")) {
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java) ||
            Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
          // The typed get is an unchecked cast. A value of another type under this key fails when
          // it is used, not at this call.
          _magneticContactType = savedStateHandle.get<MagneticContactType?>("magneticContactType")
          if (_magneticContactType == null) {
            throw IllegalArgumentException("Argument \"magneticContactType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(MagneticContactType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        _magneticContactType = MagneticContactType.NO_CONFIG
      }
      if (!savedStateHandle.contains("dmId")) {
        throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
      }
      // Unlike Bundle.getLong, the handle returns a boxed Long that can be null, so the null check
      // below is required.
      val _dmId : Long?  = savedStateHandle["dmId"]
      if (_dmId == null) {
        throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
      }
      val _wiredName : String?
      if (savedStateHandle.contains("wiredName")) {
        _wiredName = savedStateHandle["wiredName"]
        if (_wiredName == null) {
          throw IllegalArgumentException("Argument \"wiredName\" is marked as non-null but was passed a null value")
        }
      } else {
        _wiredName = ""
      }
      val _activatorFunction : String?
      if (savedStateHandle.contains("activatorFunction")) {
        _activatorFunction = savedStateHandle["activatorFunction"]
        if (_activatorFunction == null) {
          throw IllegalArgumentException("Argument \"activatorFunction\" is marked as non-null but was passed a null value")
        }
      } else {
        _activatorFunction = ""
      }
      val _activators : Activators?
      if (savedStateHandle.contains("activators")) {
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java) ||
            Serializable::class.java.isAssignableFrom(Activators::class.java)) {
          _activators = savedStateHandle.get<Activators?>("activators")
        } else {
          throw UnsupportedOperationException(Activators::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        _activators = null
      }
      val _nameAccesoryEdit : String?
      if (savedStateHandle.contains("nameAccesoryEdit")) {
        _nameAccesoryEdit = savedStateHandle["nameAccesoryEdit"]
        if (_nameAccesoryEdit == null) {
          throw IllegalArgumentException("Argument \"nameAccesoryEdit\" is marked as non-null but was passed a null value")
        }
      } else {
        _nameAccesoryEdit = "\"\""
      }
      val _isFromEditMenu : Boolean?
      if (savedStateHandle.contains("isFromEditMenu")) {
        // Example: a handle holding isFromEditMenu = null throws here, whereas a missing key
        // yields false.
        _isFromEditMenu = savedStateHandle["isFromEditMenu"]
        if (_isFromEditMenu == null) {
          throw IllegalArgumentException("Argument \"isFromEditMenu\" of type boolean does not support null values")
        }
      } else {
        _isFromEditMenu = false
      }
      val _accessoryId : Long?
      if (savedStateHandle.contains("accessoryId")) {
        _accessoryId = savedStateHandle["accessoryId"]
        if (_accessoryId == null) {
          throw IllegalArgumentException("Argument \"accessoryId\" of type long does not support null values")
        }
      } else {
        _accessoryId = 0L
      }
      // The arguments are positional and must follow the constructor order, with dmId first and
      // magneticContactType second, not the order in which they were read.
      return ContactWiredNameFragmentArgs(_dmId, _magneticContactType, _wiredName,
          _activatorFunction, _activators, _nameAccesoryEdit, _isFromEditMenu, _accessoryId)
    }
  }
}
