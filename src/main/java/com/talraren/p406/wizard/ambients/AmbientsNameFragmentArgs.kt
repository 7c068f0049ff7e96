/*
 * Carries the five arguments of the ambient name screen and converts them to and from a Bundle or
 * a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write the same five
 * keys that fromBundle and fromSavedStateHandle read back, so renaming a key on one side means
 * renaming it on the other. Every argument is required: the readers throw IllegalArgumentException
 * when a key is absent, and also when a reference value, or any value read from a handle, is null.
 * ItemType is stored as Parcelable or Serializable, and an UnsupportedOperationException is thrown
 * if it implements neither.
 */
package com.talraren.p406.wizard.ambients

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.wizard.generic.ItemType
import java.io.Serializable

/**
 * As a data class, equality, hashCode and copy compare all five fields, so two argument sets are
 * equal only if every value matches.
 */
data class AmbientsNameFragmentArgs(
  val idParentEnv: Long,
  val idPlant: String,
  val ambientName: String,
  val itemType: ItemType,
  val isFromHome: Boolean
) : NavArgs {
  @SuppressWarnings("CyclomaticComplexMethod")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("idParentEnv", this.idParentEnv)
    result.putString("idPlant", this.idPlant)
    result.putString("ambientName", this.ambientName)
    // The check is on the ItemType class, not on the value, so the same branch is taken on every
    // call; Parcelable is tried first, so a type implementing both interfaces is written as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ItemType::class.java)) {
      result.putParcelable("itemType", this.itemType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
      result.putSerializable("itemType", this.itemType as Serializable)
    } else {
      // Reached only when ItemType implements neither interface; the partly filled Bundle is then
      // discarded.
      throw UnsupportedOperationException(ItemType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isFromHome", this.isFromHome)
    return result
  }

  @SuppressWarnings("CyclomaticComplexMethod")
  fun toSavedStateHandle(): SavedStateHandle {
    // Uses the same keys as toBundle, so fromSavedStateHandle can read the result; idParentEnv and
    // isFromHome are stored as boxed Long and Boolean.
    val result = SavedStateHandle()
    result.set("idParentEnv", this.idParentEnv)
    result.set("idPlant", this.idPlant)
    result.set("ambientName", this.ambientName)
    if (Parcelable::class.java.isAssignableFrom(ItemType::class.java)) {
      result.set("itemType", this.itemType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
      result.set("itemType", this.itemType as Serializable)
    } else {
      throw UnsupportedOperationException(ItemType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isFromHome", this.isFromHome)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AmbientsNameFragmentArgs {
      // The class loader is set before any read so that Parcelable or Serializable app classes
      // such as ItemType can be unmarshalled from the Bundle.
      bundle.classLoader = AmbientsNameFragmentArgs::class.java.classLoader
      val __idParentEnv : Long
      // Primitive keys are checked with containsKey first because getLong returns 0 for a missing
      // key, which would otherwise pass silently as a real id.
      if (bundle.containsKey("idParentEnv")) {
        __idParentEnv = bundle.getLong("idParentEnv")
      } else {
        throw IllegalArgumentException("Required argument \"idParentEnv\" is missing and does not have an android:defaultValue")
      }
      val __idPlant : String?
      if (bundle.containsKey("idPlant")) {
        // A key that is present but holds null is rejected separately from a missing key, so the
        // two cases give different messages.
        __idPlant = bundle.getString("idPlant")
        if (__idPlant == null) {
          throw IllegalArgumentException("Argument \"idPlant\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"idPlant\" is missing and does not have an android:defaultValue")
      }
      val __ambientName : String?
      if (bundle.containsKey("ambientName")) {
        __ambientName = bundle.getString("ambientName")
        if (__ambientName == null) {
          throw IllegalArgumentException("Argument \"ambientName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ambientName\" is missing and does not have an android:defaultValue")
      }
      val __itemType : ItemType?
      if (bundle.containsKey("itemType")) {
        if (Parcelable::class.java.isAssignableFrom(ItemType::class.java) ||
            Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
          // bundle.get returns an untyped value; the cast to ItemType? throws ClassCastException
          // if something of another type was stored under this key.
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
      val __isFromHome : Boolean
      if (bundle.containsKey("isFromHome")) {
        // Same reason as idParentEnv: getBoolean returns false for a missing key, so absence is
        // caught by containsKey.
        __isFromHome = bundle.getBoolean("isFromHome")
      } else {
        throw IllegalArgumentException("Required argument \"isFromHome\" is missing and does not have an android:defaultValue")
      }
      return AmbientsNameFragmentArgs(__idParentEnv, __idPlant, __ambientName, __itemType, __isFromHome)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AmbientsNameFragmentArgs {
      // A SavedStateHandle holds boxed values, so even the Long and Boolean arguments are read as
      // nullable and a stored null is rejected with its own message.
      val __idParentEnv : Long?
      if (savedStateHandle.contains("idParentEnv")) {
        __idParentEnv = savedStateHandle["idParentEnv"]
        if (__idParentEnv == null) {
          throw IllegalArgumentException("Argument \"idParentEnv\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"idParentEnv\" is missing and does not have an android:defaultValue")
      }
      val __idPlant : String?
      if (savedStateHandle.contains("idPlant")) {
        __idPlant = savedStateHandle["idPlant"]
        if (__idPlant == null) {
          throw IllegalArgumentException("Argument \"idPlant\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"idPlant\" is missing and does not have an android:defaultValue")
      }
      val __ambientName : String?
      if (savedStateHandle.contains("ambientName")) {
        __ambientName = savedStateHandle["ambientName"]
        if (__ambientName == null) {
          throw IllegalArgumentException("Argument \"ambientName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ambientName\" is missing and does not have an android:defaultValue")
      }
      val __itemType : ItemType?
      if (savedStateHandle.contains("itemType")) {
        if (Parcelable::class.java.isAssignableFrom(ItemType::class.java) ||
            Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
          // The same interface check as in fromBundle runs before reading, so an ItemType
          // implementing neither interface fails here with UnsupportedOperationException even if a
          // value is present.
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
      val __isFromHome : Boolean?
      if (savedStateHandle.contains("isFromHome")) {
        __isFromHome = savedStateHandle["isFromHome"]
        if (__isFromHome == null) {
          throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFromHome\" is missing and does not have an android:defaultValue")
      }
      return AmbientsNameFragmentArgs(__idParentEnv, __idPlant, __ambientName, __itemType,
          __isFromHome)
    }
  }
}
