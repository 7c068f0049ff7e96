/*
 * Holds the one required dmId argument of the confirm dialog and converts it to and from a Bundle
 * or a SavedStateHandle under the key "dmId". Both readers throw IllegalArgumentException when the
 * key is absent because no default exists.
 */
package com.talraren.p406.wizard.devices.crossrele.confirm_remove_association

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class DevicesCrossReleRemoveConfirmFragmentArgs(
  val dmId: Long,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("dmId", this.dmId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("dmId", this.dmId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DevicesCrossReleRemoveConfirmFragmentArgs {
      bundle.setClassLoader(DevicesCrossReleRemoveConfirmFragmentArgs::class.java.classLoader)
      val __dmId : Long
      // The key check comes before getLong because getLong returns 0 for a missing key, and that
      // result could not be told apart from a real id of 0.
      if (bundle.containsKey("dmId")) {
        __dmId = bundle.getLong("dmId")
      } else {
        throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
      }
      return DevicesCrossReleRemoveConfirmFragmentArgs(__dmId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DevicesCrossReleRemoveConfirmFragmentArgs {
      val __dmId : Long?
      if (savedStateHandle.contains("dmId")) {
        __dmId = savedStateHandle["dmId"]
        // The key can be present with a null value; that is rejected because dmId is a non-null
        // Long.
        if (__dmId == null) {
          throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
      }
      return DevicesCrossReleRemoveConfirmFragmentArgs(__dmId)
    }
  }
}
