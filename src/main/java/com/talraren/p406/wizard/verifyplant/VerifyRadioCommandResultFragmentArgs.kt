/*
 * Holds this screen's navigation arguments, the isModify flag and an array of BlacklistGreen
 * results, and converts them to and from a Bundle or a SavedStateHandle under the keys "isModify"
 * and "radioResult". Both readers throw IllegalArgumentException when a key is missing, when
 * radioResult is stored as null, or, for the handle, when isModify is null. Each element of the
 * stored array is cast to BlacklistGreen, so any other Parcelable in it raises ClassCastException.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VerifyRadioCommandResultFragmentArgs(
  val isModify: Boolean,
  val radioResult: Array<com.talraren.p406.ble.gatt.model.BlacklistGreen>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isModify", this.isModify)
    // Because the array goes in through putParcelableArray, BlacklistGreen has to be Parcelable.
    result.putParcelableArray("radioResult", this.radioResult)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isModify", this.isModify)
    // The handle keeps the typed array object as given, with no conversion to a parcelable array.
    result.set("radioResult", this.radioResult)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerifyRadioCommandResultFragmentArgs {
      // Setting the class loader first lets the Bundle unparcel BlacklistGreen with the app's own
      // classes.
      bundle.classLoader = VerifyRadioCommandResultFragmentArgs::class.java.classLoader
      val __isModify : Boolean
      if (bundle.containsKey("isModify")) {
        __isModify = bundle.getBoolean("isModify")
      } else {
        throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
      }
      val __radioResult : Array<com.talraren.p406.ble.gatt.model.BlacklistGreen>?
      if (bundle.containsKey("radioResult")) {
        // The Bundle hands back an Array<Parcelable>, so a new typed array of the same size is
        // built by casting each element; for example, three stored items give three BlacklistGreen
        // entries, or a ClassCastException at the first item of another type.
        val radioResultParcelableArray = bundle.getParcelableArray("radioResult")
        if (radioResultParcelableArray != null) {
          __radioResult = Array(radioResultParcelableArray.size) {
            radioResultParcelableArray[it] as com.talraren.p406.ble.gatt.model.BlacklistGreen
          }
        } else {
          __radioResult = null
        }
      } else {
        throw IllegalArgumentException("Required argument \"radioResult\" is missing and does not have an android:defaultValue")
      }
      // This case is reached only when the key exists but holds null, and it gets its own message
      // separate from the missing-key case.
      if (__radioResult == null) {
        throw IllegalArgumentException("Argument \"radioResult\" is marked as non-null but was passed a null value.")
      }
      return VerifyRadioCommandResultFragmentArgs(__isModify, __radioResult)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerifyRadioCommandResultFragmentArgs {
      val __isModify : Boolean?
      if (savedStateHandle.contains("isModify")) {
        // The result is typed Boolean? because a handle entry can hold null, which the check below
        // rejects.
        __isModify = savedStateHandle["isModify"]
        if (__isModify == null) {
          throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
      }
      val __radioResult : Array<com.talraren.p406.ble.gatt.model.BlacklistGreen>?
      if (savedStateHandle.contains("radioResult")) {
        // The generic get is unchecked, so a value of another type here fails only when it is
        // first used as an array.
        val radioResultParcelableArray : Array<Parcelable>? = savedStateHandle["radioResult"]
        if (radioResultParcelableArray != null) {
          __radioResult = Array(radioResultParcelableArray.size) {
            radioResultParcelableArray[it] as com.talraren.p406.ble.gatt.model.BlacklistGreen
          }
        } else {
          __radioResult = null
        }
      } else {
        throw IllegalArgumentException("Required argument \"radioResult\" is missing and does not have an android:defaultValue")
      }
      if (__radioResult == null) {
        throw IllegalArgumentException("Argument \"radioResult\" is marked as non-null but was passed a null value")
      }
      return VerifyRadioCommandResultFragmentArgs(__isModify, __radioResult)
    }
  }
}
