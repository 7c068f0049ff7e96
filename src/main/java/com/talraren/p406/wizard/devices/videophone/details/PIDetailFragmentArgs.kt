/*
 * Carries four navigation arguments and converts them to and from the two containers the
 * navigation and view-model layers use, a Bundle and a SavedStateHandle. The writers toBundle and
 * toSavedStateHandle store each property under a key equal to its name. The companion readers
 * fromBundle and fromSavedStateHandle expect exactly those keys, so renaming a key on one side
 * breaks the round trip. Readers check the properties in declaration order and throw on the first
 * one that is absent or null, so an instance is built only when all four are present.
 */
package com.talraren.p406.wizard.devices.videophone.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.wizard.generic.ItemType
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * All four properties are non-null, and both readers enforce this at runtime because Bundle and
 * SavedStateHandle entries can be null or missing. As a data class, fromBundle(args.toBundle())
 * gives a value equal to args.
 */
data class PIDetailFragmentArgs(
    val piDuid: String,
    val deviceName: String,
    val applicationType: ApplicationType,
    val itemType: ItemType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("piDuid", this.piDuid)
        result.putString("deviceName", this.deviceName)
        // The test is on the declared class, not the instance, so for a given ApplicationType the
        // same branch runs on every call, and Parcelable wins when a type is both. An enum class
        // passes the Serializable test because java.lang.Enum implements Serializable, which is
        // why the message mentions enums.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
            // Thrown before the Bundle is returned, so a caller never receives a partly filled
            // result.
            throw UnsupportedOperationException("${ApplicationType::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ItemType::class.java)) {
            result.putParcelable("itemType", this.itemType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
            result.putSerializable("itemType", this.itemType as Serializable)
        } else {
            throw UnsupportedOperationException("${ItemType::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read what this writes.
     * SavedStateHandle takes every value through one set method, and the casts only decide which
     * static type is passed to it.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("piDuid", this.piDuid)
        result.set("deviceName", this.deviceName)
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.set("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
            result.set("applicationType", this.applicationType as Serializable)
        } else {
            throw UnsupportedOperationException("${ApplicationType::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ItemType::class.java)) {
            result.set("itemType", this.itemType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
            result.set("itemType", this.itemType as Serializable)
        } else {
            throw UnsupportedOperationException("${ItemType::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PIDetailFragmentArgs {
            // Sets the class loader used to unmarshal parceled values, so this app's Parcelable
            // argument classes can be resolved when the Bundle was restored or came from
            // elsewhere.
            bundle.classLoader = PIDetailFragmentArgs::class.java.classLoader
            val piDuid : String?
            if (bundle.containsKey("piDuid")) {
                piDuid = bundle.getString("piDuid")
                if (piDuid == null) {
                    throw IllegalArgumentException("Argument \"piDuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"piDuid\" is missing and does not have an android:defaultValue")
            }
            val deviceName : String?
            if (bundle.containsKey("deviceName")) {
                deviceName = bundle.getString("deviceName")
                if (deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }
            val applicationType : ApplicationType?
            if (bundle.containsKey("applicationType")) {
                // Repeats the writers' capability test, so an unsupported type fails on reading
                // the same way it fails on writing, even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) || Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    // Bundle.get returns the stored object untyped. The cast to ApplicationType?
                    // lets a null through to the explicit check below, while a non-null object of
                    // another type fails right here with ClassCastException.
                    applicationType = bundle.get("applicationType") as ApplicationType?
                    if (applicationType == null) {
                        throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException("${ApplicationType::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            val itemType : ItemType?
            if (bundle.containsKey("itemType")) {
                if (Parcelable::class.java.isAssignableFrom(ItemType::class.java) || Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
                    itemType = bundle.get("itemType") as ItemType?
                    if (itemType == null) {
                        throw IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException("${ItemType::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemType\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all four checks pass, so each local is smart-cast to non-null
            // here.
            return PIDetailFragmentArgs(piDuid, deviceName, applicationType, itemType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PIDetailFragmentArgs {
            // Follows fromBundle check for check and in the same order; the messages differ only
            // in lacking the trailing period, and there is no class loader step.
            val piDuid : String?
            if (savedStateHandle.contains("piDuid")) {
                piDuid = savedStateHandle.get<String?>("piDuid")
                if (piDuid == null) {
                    throw IllegalArgumentException("Argument \"piDuid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"piDuid\" is missing and does not have an android:defaultValue")
            }
            val deviceName : String?
            if (savedStateHandle.contains("deviceName")) {
                deviceName = savedStateHandle.get<String?>("deviceName")
                if (deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }
            val applicationType : ApplicationType?
            if (savedStateHandle.contains("applicationType")) {
                if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) || Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
                    applicationType = savedStateHandle.get<ApplicationType?>("applicationType")
                    if (applicationType == null) {
                        throw IllegalArgumentException("Argument \"applicationType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException("${ApplicationType::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
            }
            val itemType : ItemType?
            if (savedStateHandle.contains("itemType")) {
                if (Parcelable::class.java.isAssignableFrom(ItemType::class.java) || Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
                    itemType = savedStateHandle.get<ItemType?>("itemType")
                    if (itemType == null) {
                        throw IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException("${ItemType::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemType\" is missing and does not have an android:defaultValue")
            }
            return PIDetailFragmentArgs(piDuid, deviceName, applicationType, itemType)
        }
    }
}
