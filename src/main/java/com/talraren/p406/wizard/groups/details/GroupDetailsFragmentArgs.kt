/*
 * Holds the required Group passed into the group details screen and moves it to and from a Bundle
 * or a SavedStateHandle under the key group. Writing tests the Group class at runtime, picks
 * Parcelable over Serializable, and throws UnsupportedOperationException when Group is neither.
 * Reading through either companion method expects the key to be present with a non-null value and
 * throws IllegalArgumentException otherwise, so a constructed instance always holds a Group.
 */
package com.talraren.p406.wizard.groups.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.Group
import java.io.Serializable

data class GroupDetailsFragmentArgs(
  val group: Group
) : NavArgs {

  /**
   * For example, if Group implements Parcelable, the result holds one entry, group, written with
   * putParcelable, which fromBundle later reads back with get and casts to Group.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
      result.putParcelable("group", this.group as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
      result.putSerializable("group", this.group as Serializable)
    } else {
      throw UnsupportedOperationException(Group::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
      result.set("group", this.group as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
      result.set("group", this.group as Serializable)
    } else {
      throw UnsupportedOperationException(Group::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GroupDetailsFragmentArgs {
      // Uses this class's loader so that a Parcelable Group stored in the Bundle can be
      // unmarshalled, since the default loader may not see app classes.
      bundle.setClassLoader(GroupDetailsFragmentArgs::class.java.classLoader)
      val __group : Group?
      if (bundle.containsKey("group")) {
        if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
            Serializable::class.java.isAssignableFrom(Group::class.java)) {
          __group = bundle.get("group") as Group?
        } else {
          throw UnsupportedOperationException(Group::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value lands here, while a missing key falls to the else
        // branch. Both end as IllegalArgumentException, with different messages.
        if (__group == null) {
          throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
      }
      return GroupDetailsFragmentArgs(__group)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GroupDetailsFragmentArgs {
      val __group : Group?
      if (savedStateHandle.contains("group")) {
        if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
            Serializable::class.java.isAssignableFrom(Group::class.java)) {
          __group = savedStateHandle.get<Group?>("group")
        } else {
          throw UnsupportedOperationException(Group::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Mirrors the Bundle path, except that no class loader is set before reading.
        if (__group == null) {
          throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
      }
      return GroupDetailsFragmentArgs(__group)
    }
  }
}
