/*
 * Holds the three required navigation arguments for a dialog, a device id and two names, and
 * converts them to and from a Bundle or a SavedStateHandle. Writers and readers use the same three
 * keys, so toBundle followed by fromBundle, or toSavedStateHandle followed by
 * fromSavedStateHandle, rebuilds an equal object. None of the arguments has a default, so both
 * readers throw IllegalArgumentException when any key is absent or holds null.
 */
package com.talraren.p406.wizard.verifyplant.p436

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VerifyCardsCoherenceOperationDialogFragmentArgs(
  val deviceId: Long,
  val deviceName: String,
  val ambientName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("deviceId", this.deviceId)
    result.putString("deviceName", this.deviceName)
    result.putString("ambientName", this.ambientName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deviceId", this.deviceId)
    result.set("deviceName", this.deviceName)
    result.set("ambientName", this.ambientName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerifyCardsCoherenceOperationDialogFragmentArgs {
      // The class loader is set before any read so that unparcelling uses this class's loader.
      bundle.classLoader = VerifyCardsCoherenceOperationDialogFragmentArgs::class.java.classLoader
      val __deviceId : Long
      // The containsKey check is needed because getLong returns 0 for a missing key, so a missing
      // id could not otherwise be told apart from an id of 0.
      if (bundle.containsKey("deviceId")) {
        __deviceId = bundle.getLong("deviceId")
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      val __deviceName : String?
      if (bundle.containsKey("deviceName")) {
        __deviceName = bundle.getString("deviceName")
        // A key that is present but mapped to null still passes containsKey, so the null check is
        // separate; for example, putString("deviceName", null) ends here.
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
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
      return VerifyCardsCoherenceOperationDialogFragmentArgs(__deviceId, __deviceName,
          __ambientName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VerifyCardsCoherenceOperationDialogFragmentArgs {
      // The local is a nullable Long because the handle's indexed get returns a nullable value,
      // and a stored null is rejected below before the id is used as a non-null Long.
      val __deviceId : Long?
      if (savedStateHandle.contains("deviceId")) {
        __deviceId = savedStateHandle["deviceId"]
        if (__deviceId == null) {
          throw IllegalArgumentException("Argument \"deviceId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      val __deviceName : String?
      if (savedStateHandle.contains("deviceName")) {
        __deviceName = savedStateHandle["deviceName"]
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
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
      // After the null checks, smart casts let the nullable locals fill the non-null constructor
      // parameters.
      return VerifyCardsCoherenceOperationDialogFragmentArgs(__deviceId, __deviceName,
          __ambientName)
    }
  }
}
