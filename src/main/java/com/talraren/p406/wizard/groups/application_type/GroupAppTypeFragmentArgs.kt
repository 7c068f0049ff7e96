/*
 * Carries the one required navigation argument, a GroupToAdd, into and out of a Bundle or
 * SavedStateHandle under the key "group_to_add". The writers choose Parcelable or Serializable
 * storage by checking GroupToAdd's class at runtime, and the readers accept either form. So a
 * value written by toBundle can be read back by fromBundle, and the same holds for the
 * SavedStateHandle pair. Each reader throws rather than return an instance without a value.
 */
package com.talraren.p406.wizard.groups.application_type

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.wizard.groups.GroupToAdd
import java.io.Serializable

data class GroupAppTypeFragmentArgs(
    val groupToAdd: GroupToAdd
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable. The check looks only at the declared class, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
            result.putParcelable("group_to_add", this.groupToAdd as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
            result.putSerializable("group_to_add", this.groupToAdd as Serializable)
        } else {
            // Reached only when GroupToAdd implements neither interface. An enum implements
            // Serializable and would take the branch above.
            throw UnsupportedOperationException(GroupToAdd::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same key and the same branch order, for callers that need a
     * SavedStateHandle instead of a Bundle.
     */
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
        fun fromBundle(bundle: Bundle): GroupAppTypeFragmentArgs {
            // Points the Bundle at this class's loader before reading, so that an app-defined
            // Parcelable can be unmarshalled.
            bundle.classLoader = GroupAppTypeFragmentArgs::class.java.classLoader
            val __groupToAdd : GroupToAdd?
            if (bundle.containsKey("group_to_add")) {
                if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java) ||
                        Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
                    // The cast throws ClassCastException if some other type was stored under the
                    // key.
                    __groupToAdd = bundle.get("group_to_add") as GroupToAdd?
                } else {
                    throw UnsupportedOperationException(GroupToAdd::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so the
                // returned args always hold a non-null groupToAdd.
                if (__groupToAdd == null) {
                    throw IllegalArgumentException(
                            "Argument \"group_to_add\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"group_to_add\" is missing and does not have an android:defaultValue")
            }
            return GroupAppTypeFragmentArgs(__groupToAdd)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GroupAppTypeFragmentArgs {
            // Applies the same missing-key and null checks as fromBundle, with no class loader
            // step.
            val __groupToAdd : GroupToAdd?
            if (savedStateHandle.contains("group_to_add")) {
                if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java) ||
                        Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
                    __groupToAdd = savedStateHandle.get<Any?>("group_to_add") as GroupToAdd?
                } else {
                    throw UnsupportedOperationException(GroupToAdd::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__groupToAdd == null) {
                    throw IllegalArgumentException(
                            "Argument \"group_to_add\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"group_to_add\" is missing and does not have an android:defaultValue")
            }
            return GroupAppTypeFragmentArgs(__groupToAdd)
        }
    }
}
