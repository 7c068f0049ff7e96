/*
 * Carries four navigation arguments for one destination and converts them to and from a Bundle or
 * a SavedStateHandle under the same four string keys. The two writers always store every field,
 * including isFromHome even when it is false. The two readers rebuild the object and throw
 * IllegalArgumentException when idParentEnv, idPlant or pageTitle is absent or a string argument
 * is null. Only isFromHome falls back to false when its key is absent, so the keys must stay
 * identical across all four methods.
 */
package com.talraren.p406.wizard.ambients

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The false default here matches the readers' fallback, so an absent isFromHome key and an omitted
 * constructor argument give the same value.
 */
data class AmbientsListFragmentArgs(
  val idParentEnv: Long,
  val idPlant: String,
  val pageTitle: String,
  val isFromHome: Boolean = false
) : NavArgs {
  /**
   * Because all four keys are written, fromBundle(args.toBundle()) yields an object equal to args
   * under data-class equality.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("idParentEnv", this.idParentEnv)
    result.putString("idPlant", this.idPlant)
    result.putString("pageTitle", this.pageTitle)
    result.putBoolean("isFromHome", this.isFromHome)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("idParentEnv", this.idParentEnv)
    result.set("idPlant", this.idPlant)
    result.set("pageTitle", this.pageTitle)
    result.set("isFromHome", this.isFromHome)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AmbientsListFragmentArgs {
      bundle.setClassLoader(AmbientsListFragmentArgs::class.java.getClassLoader())
      val __idParentEnv : Long
      if (bundle.containsKey("idParentEnv")) {
        // The containsKey check comes first because getLong returns 0 for a missing key, which
        // could not be told apart from a real id of 0.
        __idParentEnv = bundle.getLong("idParentEnv")
      } else {
        throw IllegalArgumentException("Required argument \"idParentEnv\" is missing and does not have an android:defaultValue")
      }
      val __idPlant : String?
      if (bundle.containsKey("idPlant")) {
        __idPlant = bundle.getString("idPlant")
        // A key that is present but maps to null is rejected, so a present key alone does not
        // satisfy the non-null String parameter.
        if (__idPlant == null) {
          throw IllegalArgumentException("Argument \"idPlant\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"idPlant\" is missing and does not have an android:defaultValue")
      }
      val __pageTitle : String?
      if (bundle.containsKey("pageTitle")) {
        __pageTitle = bundle.getString("pageTitle")
        if (__pageTitle == null) {
          throw IllegalArgumentException("Argument \"pageTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pageTitle\" is missing and does not have an android:defaultValue")
      }
      val __isFromHome : Boolean
      if (bundle.containsKey("isFromHome")) {
        // getBoolean would also return false for a missing key, so both branches agree with the
        // constructor default.
        __isFromHome = bundle.getBoolean("isFromHome")
      } else {
        __isFromHome = false
      }
      return AmbientsListFragmentArgs(__idParentEnv, __idPlant, __pageTitle, __isFromHome)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AmbientsListFragmentArgs {
      val __idParentEnv : Long?
      if (savedStateHandle.contains("idParentEnv")) {
        // SavedStateHandle holds boxed values, so a present key can still hold null, and that case
        // is rejected for this primitive Long.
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
      val __pageTitle : String?
      if (savedStateHandle.contains("pageTitle")) {
        __pageTitle = savedStateHandle["pageTitle"]
        if (__pageTitle == null) {
          throw IllegalArgumentException("Argument \"pageTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pageTitle\" is missing and does not have an android:defaultValue")
      }
      val __isFromHome : Boolean?
      if (savedStateHandle.contains("isFromHome")) {
        // Unlike fromBundle, a present key holding null throws here instead of falling back to
        // false.
        __isFromHome = savedStateHandle["isFromHome"]
        if (__isFromHome == null) {
          throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
        }
      } else {
        __isFromHome = false
      }
      return AmbientsListFragmentArgs(__idParentEnv, __idPlant, __pageTitle, __isFromHome)
    }
  }
}
