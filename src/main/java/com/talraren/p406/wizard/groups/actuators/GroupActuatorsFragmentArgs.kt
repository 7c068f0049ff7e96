/*
 * Converts the arguments of the group-actuators screen between a typed data class and Android's
 * two state containers, Bundle and SavedStateHandle. The instance methods write and the companion
 * factories read, all under the keys "group_to_add" and "sourceGroupType", so the key strings must
 * stay identical on both sides. Each write chooses the Parcelable or Serializable form at runtime
 * from the interfaces of the declared class. group_to_add is required and fails loudly when absent
 * or null, while sourceGroupType falls back to GroupType.NONE when its key is absent.
 */
package com.talraren.p406.wizard.groups.actuators

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.wizard.groups.GroupToAdd
import com.talraren.p406.wizard.groups.application_type.GroupType
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Holds the arguments as typed values; sourceGroupType defaults to GroupType.NONE, the same value
 * both readers fall back to when its key is missing.
 */
data class GroupActuatorsFragmentArgs(
    val groupToAdd: GroupToAdd,
    val sourceGroupType: GroupType = GroupType.NONE,
) : NavArgs {
    /**
     * Packs the arguments into a new Bundle under the exact keys that fromBundle reads back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs against the declared class, not the instance, so the branch taken is the
        // same on every call; Parcelable is tried first, so a class implementing both interfaces
        // is written as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
            result.putParcelable("group_to_add", this.groupToAdd as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
            result.putSerializable("group_to_add", this.groupToAdd as Serializable)
        } else {
            // group_to_add is required, so a type that fits neither form stops the write here
            // instead of producing a Bundle without it.
            throw UnsupportedOperationException(GroupToAdd::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike group_to_add, there is no throwing else branch: if GroupType fits neither form
        // the key is simply left out, and fromBundle then reads the value as GroupType.NONE.
        if (Parcelable::class.java.isAssignableFrom(GroupType::class.java)) {
            result.putParcelable("sourceGroupType", this.sourceGroupType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GroupType::class.java)) {
            result.putSerializable("sourceGroupType", this.sourceGroupType as Serializable)
        }
        return result
    }

    /**
     * Same keys and same Parcelable-before-Serializable order as toBundle, but stored into a
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result: SavedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
            result.set("group_to_add", this.groupToAdd as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GroupToAdd::class.java)) {
            result.set("group_to_add", this.groupToAdd as Serializable)
        } else {
            throw UnsupportedOperationException(GroupToAdd::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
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
        fun fromBundle(bundle: Bundle): GroupActuatorsFragmentArgs {
            // Points the Bundle at this class's loader so that app-defined Parcelable classes such
            // as GroupToAdd can be unmarshalled when read.
            bundle.classLoader = GroupActuatorsFragmentArgs::class.java.classLoader
            val groupToAdd: GroupToAdd
            if (bundle.containsKey("group_to_add")) {
                val value: GroupToAdd?
                if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java) || Serializable::class.java.isAssignableFrom(
                        GroupToAdd::class.java
                    )
                ) {
                    // Bundle.get returns an untyped object; the cast turns a stored value of
                    // another type into a ClassCastException, and the null check below turns an
                    // explicitly stored null into an IllegalArgumentException.
                    value = bundle.get("group_to_add") as GroupToAdd?
                    if (value == null) {
                        throw IllegalArgumentException("Argument \"group_to_add\" is marked as non-null but was passed a null value.")
                    }
                    groupToAdd = value
                } else {
                    throw UnsupportedOperationException(GroupToAdd::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Example: a Bundle holding only sourceGroupType fails here, since group_to_add
                // has no default.
                throw IllegalArgumentException("Required argument \"group_to_add\" is missing and does not have an android:defaultValue")
            }

            val sourceGroupType: GroupType
            // sourceGroupType is optional: a present key must hold a non-null GroupType, while a
            // missing key yields GroupType.NONE below.
            if (bundle.containsKey("sourceGroupType")) {
                if (Parcelable::class.java.isAssignableFrom(GroupType::class.java) || Serializable::class.java.isAssignableFrom(
                        GroupType::class.java
                    )
                ) {
                    val value = bundle.get("sourceGroupType") as GroupType?
                    if (value == null) {
                        throw IllegalArgumentException("Argument \"sourceGroupType\" is marked as non-null but was passed a null value.")
                    }
                    sourceGroupType = value
                } else {
                    throw UnsupportedOperationException(GroupType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                sourceGroupType = GroupType.NONE
            }

            return GroupActuatorsFragmentArgs(groupToAdd, sourceGroupType)
        }

        /**
         * Reads the same keys as fromBundle but from a SavedStateHandle; the indexed get takes its
         * type from the assignment target, and the elvis throws when the key is present but holds
         * null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GroupActuatorsFragmentArgs {
            val groupToAdd: GroupToAdd
            if (savedStateHandle.contains("group_to_add")) {
                if (Parcelable::class.java.isAssignableFrom(GroupToAdd::class.java) || Serializable::class.java.isAssignableFrom(
                        GroupToAdd::class.java
                    )
                ) {
                    groupToAdd = savedStateHandle["group_to_add"]
                        ?: throw IllegalArgumentException("Argument \"group_to_add\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(GroupToAdd::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group_to_add\" is missing and does not have an android:defaultValue")
            }

            val sourceGroupType: GroupType
            if (savedStateHandle.contains("sourceGroupType")) {
                if (Parcelable::class.java.isAssignableFrom(GroupType::class.java) || Serializable::class.java.isAssignableFrom(
                        GroupType::class.java
                    )
                ) {
                    sourceGroupType = savedStateHandle["sourceGroupType"]
                        ?: throw IllegalArgumentException("Argument \"sourceGroupType\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(GroupType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                sourceGroupType = GroupType.NONE
            }

            return GroupActuatorsFragmentArgs(groupToAdd, sourceGroupType)
        }
    }
}
