/*
 * Holds the single required navigation argument, a GroupToAdd, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "group_to_add". When writing, the storage form is
 * chosen by checking whether the GroupToAdd class, not the instance, implements Parcelable or
 * Serializable. When reading, the key must be present and hold a non-null value, or
 * IllegalArgumentException is thrown. Both directions throw UnsupportedOperationException if the
 * class implements neither interface.
 */
package com.talraren.p406.wizard.groups.configure_devices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.wizard.groups.GroupToAdd
import java.io.Serializable

data class GroupConfigureDevicesFragmentArgs(
    val groupToAdd: GroupToAdd
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is always stored
        // as Parcelable.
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
        fun fromBundle(bundle: Bundle): GroupConfigureDevicesFragmentArgs {
            // The class loader is set before reading so that the bundle can unparcel GroupToAdd
            // with this app's classes.
            bundle.classLoader = GroupConfigureDevicesFragmentArgs::class.java.classLoader
            // It is declared nullable so that it can hold the raw value that was read; after the
            // null check below, Kotlin smart-casts it to non-null for the constructor call.
            val __groupToAdd : GroupToAdd?
            if (bundle.containsKey("group_to_add")) {
                if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java) ||
                        Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
                    // The cast to a nullable type lets a stored null through, so the check below
                    // can reject it. A stored value of another type makes the cast throw
                    // ClassCastException.
                    __groupToAdd = bundle.get("group_to_add") as GroupToAdd?
                } else {
                    throw UnsupportedOperationException(GroupToAdd::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__groupToAdd == null) {
                    throw IllegalArgumentException("Argument \"group_to_add\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle without the key can't produce arguments
                // at all.
                throw IllegalArgumentException("Required argument \"group_to_add\" is missing and does not have an android:defaultValue")
            }
            return GroupConfigureDevicesFragmentArgs(__groupToAdd)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GroupConfigureDevicesFragmentArgs {
            val __groupToAdd : GroupToAdd?
            if (savedStateHandle.contains("group_to_add")) {
                if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java) ||
                        Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
                    // Unlike fromBundle, this path sets no class loader before reading the value.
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
            return GroupConfigureDevicesFragmentArgs(__groupToAdd)
        }
    }
}
