/*
 * Carries the two required string arguments of the association screen, qrKey and piName, and
 * converts them to and from a Bundle or a SavedStateHandle under the same key names the fragment
 * reads. Both readers check qrKey first, then piName, and throw IllegalArgumentException instead
 * of returning a partly filled object.
 */
package com.talraren.p406.wizard.devices.videophone.provisioning

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PiAssociationFragmentArgs(
  val qrKey: String,
  val piName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("qrKey", this.qrKey)
    result.putString("piName", this.piName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("qrKey", this.qrKey)
    result.set("piName", this.piName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PiAssociationFragmentArgs {
      // Sets the class loader so the bundle can unparcel its contents with this app's classes
      // before any value is read.
      bundle.setClassLoader(PiAssociationFragmentArgs::class.java.classLoader)
      val __qrKey : String?
      if (bundle.containsKey("qrKey")) {
        __qrKey = bundle.getString("qrKey")
        // A key that is present but mapped to null is rejected separately from a missing key. For
        // example, a bundle holding qrKey as null and piName as text throws the non-null message
        // for qrKey before piName is ever checked.
        if (__qrKey == null) {
          throw IllegalArgumentException("Argument \"qrKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"qrKey\" is missing and does not have an android:defaultValue")
      }
      val __piName : String?
      if (bundle.containsKey("piName")) {
        __piName = bundle.getString("piName")
        if (__piName == null) {
          throw IllegalArgumentException("Argument \"piName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"piName\" is missing and does not have an android:defaultValue")
      }
      return PiAssociationFragmentArgs(__qrKey, __piName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PiAssociationFragmentArgs {
      val __qrKey : String?
      if (savedStateHandle.contains("qrKey")) {
        // Reads through the handle's get operator, which returns null both for an absent key and
        // for a stored null; the contains check above is what tells the two cases apart.
        __qrKey = savedStateHandle["qrKey"]
        if (__qrKey == null) {
          throw IllegalArgumentException("Argument \"qrKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"qrKey\" is missing and does not have an android:defaultValue")
      }
      val __piName : String?
      if (savedStateHandle.contains("piName")) {
        __piName = savedStateHandle["piName"]
        if (__piName == null) {
          throw IllegalArgumentException("Argument \"piName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"piName\" is missing and does not have an android:defaultValue")
      }
      return PiAssociationFragmentArgs(__qrKey, __piName)
    }
  }
}
