/*
 * Carries the remote-control operations screen's four arguments and converts them between this
 * data class, an Android Bundle and a SavedStateHandle. The writers store each field under a key
 * equal to its property name, and the readers look up the same keys, so the strings must match in
 * all four methods. Both readers throw IllegalArgumentException for a missing key or a rejected
 * null.
 */
package com.talraren.p406.wizard.devices.remotecontrol

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * The three Strings are non-null, and ambientId is a primitive Long, so every instance holds four
 * real values.
 */
data class RemoteControlOperationsFragmentArgs(
  val remoteControlName: String,
  val ambientId: Long,
  val fwVersion: String,
  val serialNumber: String
) : NavArgs {
  /**
   * Uses the same keys that fromBundle reads, so toBundle followed by fromBundle gives back an
   * equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("remoteControlName", this.remoteControlName)
    result.putLong("ambientId", this.ambientId)
    result.putString("fwVersion", this.fwVersion)
    result.putString("serialNumber", this.serialNumber)
    return result
  }

  /**
   * Stores ambientId as a boxed Long; fromSavedStateHandle reads it back under the same key and
   * rejects a null there.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("remoteControlName", this.remoteControlName)
    result.set("ambientId", this.ambientId)
    result.set("fwVersion", this.fwVersion)
    result.set("serialNumber", this.serialNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RemoteControlOperationsFragmentArgs {
      // Set before any read so the Bundle unpacks its contents with the loader of this class.
      bundle.classLoader = RemoteControlOperationsFragmentArgs::class.java.classLoader
      val __remoteControlName : String?
      if (bundle.containsKey("remoteControlName")) {
        __remoteControlName = bundle.getString("remoteControlName")
        // getString also returns null when the key holds a non-String value, so a wrongly typed
        // value fails here too.
        if (__remoteControlName == null) {
          throw IllegalArgumentException("Argument \"remoteControlName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"remoteControlName\" is missing and does not have an android:defaultValue")
      }
      val __ambientId : Long
      if (bundle.containsKey("ambientId")) {
        // getLong returns 0 when the key maps to null or to a non-Long value, so ambientId becomes
        // 0 rather than raising an error, unlike the String arguments.
        __ambientId = bundle.getLong("ambientId")
      } else {
        throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
      }
      val __fwVersion : String?
      if (bundle.containsKey("fwVersion")) {
        __fwVersion = bundle.getString("fwVersion")
        if (__fwVersion == null) {
          throw IllegalArgumentException("Argument \"fwVersion\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fwVersion\" is missing and does not have an android:defaultValue")
      }
      val __serialNumber : String?
      if (bundle.containsKey("serialNumber")) {
        __serialNumber = bundle.getString("serialNumber")
        if (__serialNumber == null) {
          throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
      }
      // Reaching here means all four keys were present and the three Strings were non-null.
      return RemoteControlOperationsFragmentArgs(__remoteControlName, __ambientId, __fwVersion, __serialNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RemoteControlOperationsFragmentArgs {
      val __remoteControlName : String?
      if (savedStateHandle.contains("remoteControlName")) {
        __remoteControlName = savedStateHandle["remoteControlName"]
        if (__remoteControlName == null) {
          throw IllegalArgumentException("Argument \"remoteControlName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"remoteControlName\" is missing and does not have an android:defaultValue")
      }
      val __ambientId : Long?
      if (savedStateHandle.contains("ambientId")) {
        __ambientId = savedStateHandle["ambientId"]
        // This differs from fromBundle: a null stored under ambientId throws here, while the
        // Bundle path turns it into 0.
        if (__ambientId == null) {
          throw IllegalArgumentException("Argument \"ambientId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ambientId\" is missing and does not have an android:defaultValue")
      }
      val __fwVersion : String?
      if (savedStateHandle.contains("fwVersion")) {
        __fwVersion = savedStateHandle["fwVersion"]
        if (__fwVersion == null) {
          throw IllegalArgumentException("Argument \"fwVersion\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fwVersion\" is missing and does not have an android:defaultValue")
      }
      val __serialNumber : String?
      if (savedStateHandle.contains("serialNumber")) {
        __serialNumber = savedStateHandle["serialNumber"]
        if (__serialNumber == null) {
          throw IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
      }
      return RemoteControlOperationsFragmentArgs(__remoteControlName, __ambientId, __fwVersion,
          __serialNumber)
    }
  }
}
