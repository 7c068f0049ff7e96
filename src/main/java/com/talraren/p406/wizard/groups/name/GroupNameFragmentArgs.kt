/*
 * Holds the one required argument of the group name screen, a GroupToAdd, and converts it to and
 * from a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write it under
 * "group_to_add", and fromBundle and fromSavedStateHandle read that same key back, so the key must
 * match across all four methods. Every method first checks that GroupToAdd is Parcelable or
 * Serializable and throws UnsupportedOperationException otherwise. The readers also reject a
 * missing key or a null value with IllegalArgumentException.
 */
package com.talraren.p406.wizard.groups.name

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.wizard.groups.GroupToAdd
import java.io.Serializable

data class GroupNameFragmentArgs(
  public val groupToAdd: GroupToAdd
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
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

  /**
   * This mirrors toBundle but fills a SavedStateHandle, so fromSavedStateHandle can read the value
   * back.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GroupNameFragmentArgs {
      // Setting the class loader before reading lets the Bundle unparcel GroupToAdd with this
      // app's classes.
      bundle.classLoader = GroupNameFragmentArgs::class.java.classLoader
      val __groupToAdd : GroupToAdd?
      if (bundle.containsKey("group_to_add")) {
        if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java) ||
            Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
          // The stored value is cast back with as GroupToAdd?, so an entry of another type throws
          // ClassCastException here.
          __groupToAdd = bundle.get("group_to_add") as GroupToAdd?
        } else {
          throw UnsupportedOperationException(GroupToAdd::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails apart from a missing key, and each case
        // carries its own message.
        if (__groupToAdd == null) {
          throw IllegalArgumentException("Argument \"group_to_add\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group_to_add\" is missing and does not have an android:defaultValue")
      }
      // __groupToAdd is smart-cast to non-null here because every null path above has already
      // thrown.
      return GroupNameFragmentArgs(__groupToAdd)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        GroupNameFragmentArgs {
      val __groupToAdd : GroupToAdd?
      if (savedStateHandle.contains("group_to_add")) {
        if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java) ||
            Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
          // SavedStateHandle's get is generic, so the element type is inferred from __groupToAdd
          // with no explicit cast.
          __groupToAdd = savedStateHandle["group_to_add"]
        } else {
          throw UnsupportedOperationException(GroupToAdd::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__groupToAdd == null) {
          throw IllegalArgumentException("Argument \"group_to_add\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group_to_add\" is missing and does not have an android:defaultValue")
      }
      return GroupNameFragmentArgs(__groupToAdd)
    }
  }
}
