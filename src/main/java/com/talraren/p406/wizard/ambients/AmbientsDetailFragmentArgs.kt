/*
 * Carries the six arguments of the ambients detail screen and converts them to and from a Bundle
 * and a SavedStateHandle. All four conversions use the property names as keys, so renaming a key
 * means changing all four. Every argument except isFromHome is required. A missing key, or a null
 * for a non-null argument, throws IllegalArgumentException. A missing isFromHome falls back to
 * false, matching the constructor default.
 */
package com.talraren.p406.wizard.ambients

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AmbientsDetailFragmentArgs(
  val level: Int,
  val idParentEnv: Long,
  val idAmbient: Long,
  val idPlant: String,
  val pageTitle: String,
  val isFromHome: Boolean = false
) : NavArgs {
  /**
   * Writes each property under a key equal to its name, which is the layout fromBundle reads back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("level", this.level)
    result.putLong("idParentEnv", this.idParentEnv)
    result.putLong("idAmbient", this.idAmbient)
    result.putString("idPlant", this.idPlant)
    result.putString("pageTitle", this.pageTitle)
    result.putBoolean("isFromHome", this.isFromHome)
    return result
  }

  /**
   * Uses the same keys as toBundle, but the handle stores values boxed. That is why
   * fromSavedStateHandle reads even the primitives as nullable and rejects a stored null.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("level", this.level)
    result.set("idParentEnv", this.idParentEnv)
    result.set("idAmbient", this.idAmbient)
    result.set("idPlant", this.idPlant)
    result.set("pageTitle", this.pageTitle)
    result.set("isFromHome", this.isFromHome)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AmbientsDetailFragmentArgs {
      // The class loader is set before any read, so the Bundle unparcels its contents with this
      // app's classes.
      bundle.classLoader = AmbientsDetailFragmentArgs::class.java.classLoader
      val __level : Int
      // The key is checked before reading because getInt returns 0 for a missing key, which could
      // not be told apart from a real level of 0.
      if (bundle.containsKey("level")) {
        __level = bundle.getInt("level")
      } else {
        throw IllegalArgumentException("Required argument \"level\" is missing and does not have an android:defaultValue")
      }
      val __idParentEnv : Long
      if (bundle.containsKey("idParentEnv")) {
        __idParentEnv = bundle.getLong("idParentEnv")
      } else {
        throw IllegalArgumentException("Required argument \"idParentEnv\" is missing and does not have an android:defaultValue")
      }
      val __idAmbient : Long
      if (bundle.containsKey("idAmbient")) {
        __idAmbient = bundle.getLong("idAmbient")
      } else {
        throw IllegalArgumentException("Required argument \"idAmbient\" is missing and does not have an android:defaultValue")
      }
      // A key can be present with a null value (putString with null), so presence and non-null are
      // checked separately.
      val __idPlant : String?
      if (bundle.containsKey("idPlant")) {
        __idPlant = bundle.getString("idPlant")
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
      // isFromHome is the only optional argument here: a bundle without it yields false.
      if (bundle.containsKey("isFromHome")) {
        __isFromHome = bundle.getBoolean("isFromHome")
      } else {
        __isFromHome = false
      }
      return AmbientsDetailFragmentArgs(__level, __idParentEnv, __idAmbient, __idPlant, __pageTitle,
          __isFromHome)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AmbientsDetailFragmentArgs {
      // Values come back from the handle as nullable objects, so even primitive arguments are read
      // as nullable and then checked for null.
      val __level : Int?
      if (savedStateHandle.contains("level")) {
        __level = savedStateHandle["level"]
        if (__level == null) {
          throw IllegalArgumentException("Argument \"level\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"level\" is missing and does not have an android:defaultValue")
      }
      val __idParentEnv : Long?
      if (savedStateHandle.contains("idParentEnv")) {
        __idParentEnv = savedStateHandle["idParentEnv"]
        if (__idParentEnv == null) {
          throw IllegalArgumentException("Argument \"idParentEnv\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"idParentEnv\" is missing and does not have an android:defaultValue")
      }
      val __idAmbient : Long?
      if (savedStateHandle.contains("idAmbient")) {
        __idAmbient = savedStateHandle["idAmbient"]
        if (__idAmbient == null) {
          throw IllegalArgumentException("Argument \"idAmbient\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"idAmbient\" is missing and does not have an android:defaultValue")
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
        __isFromHome = savedStateHandle["isFromHome"]
        if (__isFromHome == null) {
          throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
        }
      } else {
        // A missing isFromHome defaults to false, but a stored null still throws. In fromBundle,
        // getBoolean can never yield null.
        __isFromHome = false
      }
      return AmbientsDetailFragmentArgs(__level, __idParentEnv, __idAmbient, __idPlant, __pageTitle,
          __isFromHome)
    }
  }
}
