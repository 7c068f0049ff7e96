/*
 * Carries the one required argument, a Group under the key "group", and converts it to and from a
 * Bundle or a SavedStateHandle. When writing, it uses the Parcelable form if the Group class
 * implements Parcelable, and otherwise the Serializable form. When reading, it casts the stored
 * value back to Group. Both readers reject three cases: a missing key, a Group type that is
 * neither Parcelable nor Serializable, and a stored null. The key string must match in all four
 * methods.
 */
package com.talraren.p406.wizard.groups.debug_details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.Group
import java.io.Serializable

data class GroupDebugDetailsFragmentArgs(
    val group: Group
) : NavArgs {
    /**
     * The check looks at the declared Group class, not the runtime instance. An unsupported type
     * throws before anything is stored.
     */
    fun toBundle(): Bundle = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            putParcelable("group", group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            putSerializable("group", group as Serializable)
        } else {
            throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Follows the same branch order as toBundle, but writes into a fresh SavedStateHandle under
     * the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            set("group", group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            set("group", group as Serializable)
        } else {
            throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupDebugDetailsFragmentArgs {
            // Setting the class loader first lets the bundle rebuild app classes when it
            // unmarshals the group value.
            bundle.classLoader = GroupDebugDetailsFragmentArgs::class.java.getClassLoader()
            if (!bundle.containsKey("group")) {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Group::class.java) && !Serializable::class.java.isAssignableFrom(Group::class.java)) {
                throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null passes the containsKey check above, so null is
            // rejected separately here.
            val group = bundle.get("group") as Group? ?: throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
            return GroupDebugDetailsFragmentArgs(group)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GroupDebugDetailsFragmentArgs {
            if (!savedStateHandle.contains("group")) {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Group::class.java) && !Serializable::class.java.isAssignableFrom(Group::class.java)) {
                throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored null passes the contains check above, so this is where it is rejected.
            val group = savedStateHandle.get<Group?>("group") ?: throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value")
            return GroupDebugDetailsFragmentArgs(group)
        }
    }
}
