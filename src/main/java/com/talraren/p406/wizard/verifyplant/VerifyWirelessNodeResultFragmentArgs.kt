/*
 * Carries the two arguments of the wireless node result screen, an int array and a modify flag, to
 * and from a Bundle or a SavedStateHandle under the keys "nodeResult" and "isModify". The writer
 * methods and the companion readers must use the same key strings. Each reader requires both keys
 * and rejects a null array.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Data class equality compares nodeResult by array reference, so two args holding equal numbers in
 * distinct arrays are not equal.
 */
data class VerifyWirelessNodeResultFragmentArgs(
  val nodeResult: IntArray,
  val isModify: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putIntArray("nodeResult", this.nodeResult)
    result.putBoolean("isModify", this.isModify)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("nodeResult", this.nodeResult)
    result.set("isModify", this.isModify)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerifyWirelessNodeResultFragmentArgs {
      // The class loader is set before any read, so stored values are restored with this class's
      // loader.
      bundle.setClassLoader(VerifyWirelessNodeResultFragmentArgs::class.java.getClassLoader())
      val __nodeResult : IntArray?
      if (bundle.containsKey("nodeResult")) {
        __nodeResult = bundle.getIntArray("nodeResult")
        // A key that is present but holds null is also rejected, so nodeResult is non-null past
        // this point.
        if (__nodeResult == null) {
          throw IllegalArgumentException("Argument \"nodeResult\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nodeResult\" is missing and does not have an android:defaultValue")
      }
      val __isModify : Boolean
      if (bundle.containsKey("isModify")) {
        // The key is checked first because getBoolean would silently return false for a missing
        // key, hiding the error.
        __isModify = bundle.getBoolean("isModify")
      } else {
        throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
      }
      return VerifyWirelessNodeResultFragmentArgs(__nodeResult, __isModify)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VerifyWirelessNodeResultFragmentArgs {
      val __nodeResult : IntArray?
      if (savedStateHandle.contains("nodeResult")) {
        // The generic get infers IntArray? from the declared local type.
        __nodeResult = savedStateHandle["nodeResult"]
        if (__nodeResult == null) {
          throw IllegalArgumentException("Argument \"nodeResult\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nodeResult\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable because a SavedStateHandle can hold null for this key, unlike the
      // primitive Bundle read above.
      val __isModify : Boolean?
      if (savedStateHandle.contains("isModify")) {
        __isModify = savedStateHandle["isModify"]
        if (__isModify == null) {
          throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
      }
      return VerifyWirelessNodeResultFragmentArgs(__nodeResult, __isModify)
    }
  }
}
