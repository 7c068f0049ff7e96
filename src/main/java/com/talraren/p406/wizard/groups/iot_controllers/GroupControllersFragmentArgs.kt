/*
 * Carries a destination's two navigation arguments, a required GroupToAdd and a GroupType that
 * falls back to NONE, into and out of the two Android containers for such values. toBundle and
 * toSavedStateHandle write both values under the keys "group_to_add" and "sourceGroupType", and
 * fromBundle and fromSavedStateHandle read them back under the same keys, so those strings must
 * stay in step across all four methods. Each value is stored as Parcelable if its class implements
 * that interface, otherwise as Serializable, and the reading side accepts either form.
 */
package com.talraren.p406.wizard.groups.iot_controllers

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.wizard.groups.GroupToAdd
import com.talraren.p406.wizard.groups.application_type.GroupType
import java.io.Serializable

/**
 * sourceGroupType defaults to GroupType.NONE, the same value both readers substitute when its key
 * is absent, so an instance built without it survives a round trip unchanged.
 */
data class GroupControllersFragmentArgs(
    val groupToAdd: GroupToAdd,
    val sourceGroupType: GroupType = GroupType.NONE,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test checks GroupToAdd's class, not the instance, so the branch taken is fixed by the
    // type; a type implementing neither interface makes every call throw before a Bundle is
    // returned.
    if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
      result.putParcelable("group_to_add", this.groupToAdd as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
      result.putSerializable("group_to_add", this.groupToAdd as Serializable)
    } else {
      throw UnsupportedOperationException(GroupToAdd::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike group_to_add, a GroupType implementing neither interface is simply not written, and
    // readers then see no key and fall back to NONE.
    if (Parcelable::class.java.isAssignableFrom(GroupType::class.java)) {
      result.putParcelable("sourceGroupType", this.sourceGroupType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GroupType::class.java)) {
      result.putSerializable("sourceGroupType", this.sourceGroupType as Serializable)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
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
    if (Parcelable::class.java.isAssignableFrom(GroupType::class.java)) {
      result.set("sourceGroupType", this.sourceGroupType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GroupType::class.java)) {
      result.set("sourceGroupType", this.sourceGroupType as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GroupControllersFragmentArgs {
      // Setting this class's loader before any read lets the Bundle resolve the app's own
      // Parcelable classes when it unparcels the stored values.
      bundle.setClassLoader(GroupControllersFragmentArgs::class.java.classLoader)
      val __groupToAdd : GroupToAdd?
      if (bundle.containsKey("group_to_add")) {
        if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java) ||
            Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
          // bundle.get returns the raw stored object and the cast checks its type, so a value of
          // another class under this key throws ClassCastException.
          __groupToAdd = bundle.get("group_to_add") as GroupToAdd?
        } else {
          throw UnsupportedOperationException(GroupToAdd::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__groupToAdd == null) {
          throw IllegalArgumentException("Argument \"group_to_add\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group_to_add\" is missing and does not have an android:defaultValue")
      }
      val __sourceGroupType : GroupType?
      if (bundle.containsKey("sourceGroupType")) {
        if (Parcelable::class.java.isAssignableFrom(GroupType::class.java) ||
            Serializable::class.java.isAssignableFrom(GroupType::class.java)) {
          __sourceGroupType = bundle.get("sourceGroupType") as GroupType?
        } else {
          throw UnsupportedOperationException(GroupType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__sourceGroupType == null) {
          throw IllegalArgumentException("Argument \"sourceGroupType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __sourceGroupType = GroupType.NONE
      }
      return GroupControllersFragmentArgs(__groupToAdd, __sourceGroupType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GroupControllersFragmentArgs {
      val __groupToAdd : GroupToAdd?
      if (savedStateHandle.contains("group_to_add")) {
        if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java) ||
            Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
          __groupToAdd = savedStateHandle.get<GroupToAdd?>("group_to_add")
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
      val __sourceGroupType : GroupType?
      if (savedStateHandle.contains("sourceGroupType")) {
        if (Parcelable::class.java.isAssignableFrom(GroupType::class.java) ||
            Serializable::class.java.isAssignableFrom(GroupType::class.java)) {
          __sourceGroupType = savedStateHandle.get<GroupType?>("sourceGroupType")
        } else {
          throw UnsupportedOperationException(GroupType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__sourceGroupType == null) {
          throw IllegalArgumentException("Argument \"sourceGroupType\" is marked as non-null but was passed a null value")
        }
      } else {
        // Same fallback as fromBundle, so both readers agree when sourceGroupType was never
        // written.
        __sourceGroupType = GroupType.NONE
      }
      return GroupControllersFragmentArgs(__groupToAdd, __sourceGroupType)
    }
  }
}
