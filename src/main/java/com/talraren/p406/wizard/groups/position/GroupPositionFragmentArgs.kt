/*
 * Carries the optional GroupToAdd navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the "group_to_add" key. At runtime, the code checks whether GroupToAdd
 * implements Parcelable or Serializable and picks the matching storage call. Writing and reading
 * must use the same key for the value to round-trip.
 */
package com.talraren.p406.wizard.groups.position

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.wizard.groups.GroupToAdd
import java.io.Serializable

data class GroupPositionFragmentArgs(
    val groupToAdd: GroupToAdd? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable. If it implements neither, nothing is written, and fromBundle reads the
        // missing key back as null.
        if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
            // A null groupToAdd is still written under the key, so containsKey is true on read and
            // the value comes back as null.
            result.putParcelable("group_to_add", this.groupToAdd as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
            result.putSerializable("group_to_add", this.groupToAdd as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
            result.set("group_to_add", this.groupToAdd as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
            result.set("group_to_add", this.groupToAdd as Serializable?)
        }
        return result
    }

    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): GroupPositionFragmentArgs {
            // The class loader is set before reading so that a parcelled GroupToAdd can be rebuilt
            // with the app's classes.
            bundle.classLoader = GroupPositionFragmentArgs::class.java.classLoader
            val groupToAdd: GroupToAdd?
            if (bundle.containsKey("group_to_add")) {
                // The type check runs only when the key is present; a missing key yields null args
                // without any check.
                if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java).not() && Serializable::class.java.isAssignableFrom(GroupToAdd::class.java).not()) {
                    throw UnsupportedOperationException(GroupToAdd::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The unchecked cast throws ClassCastException if a value of another type sits
                // under the key.
                groupToAdd = bundle.get("group_to_add") as GroupToAdd?
            } else {
                groupToAdd = null
            }
            return GroupPositionFragmentArgs(groupToAdd)
        }

        @kotlin.jvm.JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GroupPositionFragmentArgs {
            val groupToAdd: GroupToAdd?
            if (savedStateHandle.contains("group_to_add")) {
                // This applies the same rule as fromBundle: the type check is reached only when
                // the handle contains the key.
                if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java).not() && Serializable::class.java.isAssignableFrom(GroupToAdd::class.java).not()) {
                    throw UnsupportedOperationException(GroupToAdd::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                groupToAdd = savedStateHandle.get<GroupToAdd?>("group_to_add")
            } else {
                groupToAdd = null
            }
            return GroupPositionFragmentArgs(groupToAdd)
        }
    }
}
