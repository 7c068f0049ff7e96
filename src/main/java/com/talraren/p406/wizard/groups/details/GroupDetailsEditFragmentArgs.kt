/*
 * Carries the single required group_to_add value into the group details edit screen and converts
 * it to and from a Bundle or a SavedStateHandle. The to-methods write the value under the key
 * group_to_add, and the companion from-methods read that same key back, so both sides must keep
 * the key string identical. Each path tests the GroupToAdd class at runtime, prefers Parcelable
 * over Serializable, and throws UnsupportedOperationException if it is neither. Reading throws
 * IllegalArgumentException when the key is absent or holds null, so a rebuilt instance never
 * carries a null value.
 */
package com.talraren.p406.wizard.groups.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.wizard.groups.GroupToAdd
import java.io.Serializable

data class GroupDetailsEditFragmentArgs(
  val groupToAdd: GroupToAdd
) : NavArgs {

  /**
   * Returns a fresh Bundle on each call. If GroupToAdd implements both interfaces, the Parcelable
   * branch wins because it is checked first.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
      result.putParcelable("group_to_add", this.groupToAdd as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
      result.putSerializable("group_to_add", this.groupToAdd as Serializable)
    } else {
      throw UnsupportedOperationException(GroupToAdd::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
      result.set("group_to_add", this.groupToAdd as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
      result.set("group_to_add", this.groupToAdd as Serializable)
    } else {
      throw UnsupportedOperationException(GroupToAdd::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GroupDetailsEditFragmentArgs {
      // Sets this class's loader on the Bundle so that unparceling a custom GroupToAdd can find
      // its class. Without it, reading the value may fail with ClassNotFoundException.
      bundle.setClassLoader(GroupDetailsEditFragmentArgs::class.java.classLoader)
      val __groupToAdd : GroupToAdd?
      if (bundle.containsKey("group_to_add")) {
        if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java) ||
            Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
          __groupToAdd = bundle.get("group_to_add") as GroupToAdd?
        } else {
          throw UnsupportedOperationException(GroupToAdd::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected here. The missing-key case is
        // handled separately below, so callers get distinct messages.
        if (__groupToAdd == null) {
          throw IllegalArgumentException("Argument \"group_to_add\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group_to_add\" is missing and does not have an android:defaultValue")
      }
      return GroupDetailsEditFragmentArgs(__groupToAdd)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        GroupDetailsEditFragmentArgs {
      val __groupToAdd : GroupToAdd?
      if (savedStateHandle.contains("group_to_add")) {
        if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java) ||
            Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
          __groupToAdd = savedStateHandle.get<GroupToAdd?>("group_to_add")
        } else {
          throw UnsupportedOperationException(GroupToAdd::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Follows the same null rule as fromBundle: a missing key and a null value both end in
        // IllegalArgumentException.
        if (__groupToAdd == null) {
          throw IllegalArgumentException("Argument \"group_to_add\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group_to_add\" is missing and does not have an android:defaultValue")
      }
      return GroupDetailsEditFragmentArgs(__groupToAdd)
    }
  }
}
