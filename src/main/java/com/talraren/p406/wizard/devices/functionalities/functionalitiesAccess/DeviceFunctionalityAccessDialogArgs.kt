/*
 * Holds the dialog's two navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "deviceMesh" and "isModify". deviceMesh is required and isModify
 * defaults to true. On both write and read, a runtime check decides whether DeviceMesh is treated
 * as Parcelable or Serializable, and an UnsupportedOperationException is thrown if it is neither.
 * The two read paths differ only in how a present but null isModify is handled.
 */
package com.talraren.p406.wizard.devices.functionalities.functionalitiesAccess

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

/**
 * Navigation arguments for the device functionality access dialog: the device and the isModify flag
 * (defaults to true).
 */
data class DeviceFunctionalityAccessDialogArgs(
    val deviceMesh: DeviceMesh,
    val isModify: Boolean = true,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        // Parcelable is tested first, so a DeviceMesh that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            putParcelable("deviceMesh", this@DeviceFunctionalityAccessDialogArgs.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            putSerializable("deviceMesh", this@DeviceFunctionalityAccessDialogArgs.deviceMesh as Serializable)
        } else {
            throw UnsupportedOperationException("${DeviceMesh::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // isModify is always written, so a round trip through fromBundle returns the same value
        // rather than the default.
        putBoolean("isModify", this@DeviceFunctionalityAccessDialogArgs.isModify)
    }

    /**
     * Uses the same keys and type checks as toBundle, so fromSavedStateHandle can read the result
     * back.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            set("deviceMesh", this@DeviceFunctionalityAccessDialogArgs.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            set("deviceMesh", this@DeviceFunctionalityAccessDialogArgs.deviceMesh as Serializable)
        } else {
            throw UnsupportedOperationException("${DeviceMesh::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        set("isModify", this@DeviceFunctionalityAccessDialogArgs.isModify)
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceFunctionalityAccessDialogArgs {
            // The Bundle needs this class loader to rebuild the custom DeviceMesh class when the
            // value is read.
            bundle.classLoader = DeviceFunctionalityAccessDialogArgs::class.java.classLoader
            @Suppress("NAME_SHADOWING")
            val deviceMesh: DeviceMesh?
            if (bundle.containsKey("deviceMesh")) {
                // The type check is repeated on read, so an unsupported DeviceMesh fails here even
                // when the Bundle came from elsewhere.
                if (!Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)
                ) {
                    throw UnsupportedOperationException("${DeviceMesh::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                @Suppress("UNCHECKED_CAST")
                deviceMesh = bundle.get("deviceMesh") as DeviceMesh?
                //noinspection ConstantConditions
                if (deviceMesh == null) {
                    // A key that is present but holds null is rejected, because the field is
                    // non-null.
                    throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default for deviceMesh, so a Bundle without the key cannot produce
                // args.
                throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
            }
            //noinspection ConstantConditions
            val isModify = if (bundle.containsKey("isModify")) bundle.getBoolean("isModify") else true
            return DeviceFunctionalityAccessDialogArgs(deviceMesh, isModify)

        }

        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle,
        ): DeviceFunctionalityAccessDialogArgs {
            @Suppress("NAME_SHADOWING")
            val deviceMesh: DeviceMesh?
            if (savedStateHandle.contains("deviceMesh")) {
                if (!Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)
                ) {
                    throw UnsupportedOperationException("${DeviceMesh::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // The type is inferred from the declared DeviceMesh? variable; the value is
                // null-checked below.
                deviceMesh = savedStateHandle["deviceMesh"]
                //noinspection ConstantConditions
                if (deviceMesh == null) {
                    throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
            }
            //noinspection ConstantConditions
            val isModify =
                if (savedStateHandle.contains("isModify")) {
                    // A present but null value throws here, whereas Bundle.getBoolean would return
                    // false for it.
                    savedStateHandle.get<Boolean>("isModify")
                        ?: throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
                } else true
            // Both values are now non-null and validated.
            return DeviceFunctionalityAccessDialogArgs(deviceMesh, isModify)
        }
    }
}
