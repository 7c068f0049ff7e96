/*
 * Carries the two navigation arguments of the week-program screen, a Season and a deviceId, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "season" and "deviceId".
 * On writing, Season is stored as Parcelable or as Serializable, chosen by reflection on its
 * class. On reading, both keys must be present and non-null, otherwise IllegalArgumentException is
 * thrown.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.programming.weekprogram

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.talraren.p406.ble.viewmodel.vendormessagemanager.ThermoResponse.Season

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class ThermoregulationProgrammingFragmentArgs(
  val season: Season,
  val deviceId: Long
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared Season class, not on the instance, so every call takes the
    // same branch. An enum Season is Serializable and goes to putSerializable, and a class that is
    // neither type makes every call throw before any key is written.
    if (Parcelable::class.java.isAssignableFrom(Season::class.java)) {
      result.putParcelable("season", this.season as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Season::class.java)) {
      result.putSerializable("season", this.season as Serializable)
    } else {
      throw UnsupportedOperationException(Season::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // deviceId is a primitive long and has no null case here.
    result.putLong("deviceId", this.deviceId)
    return result
  }

  /**
   * Mirrors toBundle but writes into a SavedStateHandle, with the same choice of branch for
   * Season.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Season::class.java)) {
      result.set("season", this.season as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Season::class.java)) {
      result.set("season", this.season as Serializable)
    } else {
      throw UnsupportedOperationException(Season::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("deviceId", this.deviceId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ThermoregulationProgrammingFragmentArgs {
      // The class loader is set before any read so that a Parcelable Season built from this app's
      // classes can be unparceled.
      bundle.classLoader = ThermoregulationProgrammingFragmentArgs::class.java.classLoader
      val __season : Season?
      if (bundle.containsKey("season")) {
        if (Parcelable::class.java.isAssignableFrom(Season::class.java) ||
            Serializable::class.java.isAssignableFrom(Season::class.java)) {
          // One untyped get serves both storage kinds, and the cast throws ClassCastException if
          // the key holds some other type.
          __season = bundle.get("season") as Season?
        } else {
          throw UnsupportedOperationException(Season::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so the
        // two failures carry different messages.
        if (__season == null) {
          throw IllegalArgumentException("Argument \"season\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"season\" is missing and does not have an android:defaultValue")
      }
      val __deviceId : Long
      if (bundle.containsKey("deviceId")) {
        // Presence is checked first because getLong returns 0 for a missing key, which could not
        // be told apart from a real deviceId of 0.
        __deviceId = bundle.getLong("deviceId")
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      return ThermoregulationProgrammingFragmentArgs(__season, __deviceId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ThermoregulationProgrammingFragmentArgs {
      val __season : Season?
      if (savedStateHandle.contains("season")) {
        if (Parcelable::class.java.isAssignableFrom(Season::class.java) ||
            Serializable::class.java.isAssignableFrom(Season::class.java)) {
          __season = savedStateHandle.get<Season?>("season")
        } else {
          throw UnsupportedOperationException(Season::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__season == null) {
          throw IllegalArgumentException("Argument \"season\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"season\" is missing and does not have an android:defaultValue")
      }
      val __deviceId : Long?
      if (savedStateHandle.contains("deviceId")) {
        // Unlike Bundle.getLong, this returns a boxed Long that may be null, hence the explicit
        // null check.
        __deviceId = savedStateHandle.get<Long>("deviceId")
        if (__deviceId == null) {
          throw IllegalArgumentException("Argument \"deviceId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      return ThermoregulationProgrammingFragmentArgs(__season, __deviceId)
    }
  }
}
