/*
 * Carries four navigation arguments for a fragment (a contact id, two flags and a DeviceMesh) and
 * converts them to and from a Bundle or a SavedStateHandle under fixed string keys. The writers
 * and readers come in pairs, and each reader expects exactly the keys its matching writer puts.
 * Readers check the keys in the order magneticContactId, isFromDetail, isModify, deviceMesh, and
 * throw IllegalArgumentException at the first one that is missing or null. DeviceMesh must
 * implement Parcelable or Serializable; otherwise every conversion throws
 * UnsupportedOperationException.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

/**
 * All four properties are required and none has a default, so a source lacking any key cannot be
 * turned back into an instance.
 */
data class MagneticContactEnablingActivatorsFragmentArgs(
        val magneticContactId: Long,
        val isFromDetail: Boolean,
        val isModify: Boolean,
        val deviceMesh: DeviceMesh
) : NavArgs {
    /**
     * Builds a fresh Bundle: the primitives go in through typed putters, and deviceMesh is stored
     * through whichever interface its class implements.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("magneticContactId", this.magneticContactId)
        result.putBoolean("isFromDetail", this.isFromDetail)
        result.putBoolean("isModify", this.isModify)
        // The test is on the DeviceMesh class, not the instance, so it gives the same branch on
        // every call. Parcelable is tested first, so a class implementing both interfaces is
        // parceled rather than serialized, and the cast that follows cannot fail once the test has
        // passed.
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read back exactly what this method
     * writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("magneticContactId", this.magneticContactId)
        result.set("isFromDetail", this.isFromDetail)
        result.set("isModify", this.isModify)
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.set("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
            result.set("deviceMesh", this.deviceMesh as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MagneticContactEnablingActivatorsFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel deviceMesh with
            // this app's classes when that value is read.
            bundle.setClassLoader(MagneticContactEnablingActivatorsFragmentArgs::class.java.classLoader)
            val isModify: Boolean
            if (bundle.containsKey("magneticContactId")) {
                // The containsKey guards matter because getLong returns 0 and getBoolean returns
                // false for an absent key. Without them, a missing argument would silently become
                // 0 or false instead of raising an error.
                val magneticContactId = bundle.getLong("magneticContactId")
                if (bundle.containsKey("isFromDetail")) {
                    val isFromDetail = bundle.getBoolean("isFromDetail")
                    if (bundle.containsKey("isModify")) {
                        isModify = bundle.getBoolean("isModify")
                        if (bundle.containsKey("deviceMesh")) {
                            // The serialization test is repeated on the read side, so a DeviceMesh
                            // implementing neither interface fails with the same exception the
                            // writers use.
                            if (!Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) && !Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                                throw UnsupportedOperationException(DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            } else {
                                // The value is cast to a nullable type so that a key present with
                                // a null value reaches the explicit null check below. For example,
                                // a key "deviceMesh" mapped to null passes containsKey and then
                                // throws the non-null IllegalArgumentException.
                                val deviceMesh = bundle.get("deviceMesh") as DeviceMesh?
                                if (deviceMesh == null) {
                                    throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value.")
                                } else {
                                    return MagneticContactEnablingActivatorsFragmentArgs(magneticContactId, isFromDetail, isModify, deviceMesh as DeviceMesh)
                                }
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"magneticContactId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MagneticContactEnablingActivatorsFragmentArgs {
            // A SavedStateHandle holds boxed values, so a key can exist yet map to null; each
            // primitive therefore needs both a contains check and a null check. For example,
            // set("magneticContactId", null) passes contains, get returns null, and the "does not
            // support null values" error is thrown.
            if (savedStateHandle.contains("magneticContactId")) {
                val magneticContactIdValue = savedStateHandle.get<Long>("magneticContactId")
                if (magneticContactIdValue != null) {
                    val magneticContactId = magneticContactIdValue.toLong()
                    if (savedStateHandle.contains("isFromDetail")) {
                        val isFromDetailValue = savedStateHandle.get<Boolean?>("isFromDetail")
                        if (isFromDetailValue != null) {
                            val isFromDetail = isFromDetailValue
                            if (savedStateHandle.contains("isModify")) {
                                // As with the other flags, a present key holding null is rejected
                                // rather than treated as false.
                                val isModifyValue = savedStateHandle.get<Boolean?>("isModify") as Boolean?
                                if (isModifyValue != null) {
                                    val isModify = isModifyValue
                                    if (savedStateHandle.contains("deviceMesh")) {
                                        if (!Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java) && !Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                                            throw UnsupportedOperationException(DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                        } else {
                                            // The same two-stage check as in fromBundle applies
                                            // here: an absent key gives the "missing" error, and a
                                            // present key holding null gives the "non-null" error.
                                            val deviceMesh = savedStateHandle.get<DeviceMesh>("deviceMesh") as DeviceMesh?
                                            if (deviceMesh == null) {
                                                throw IllegalArgumentException("Argument \"deviceMesh\" is marked as non-null but was passed a null value")
                                            } else {
                                                return MagneticContactEnablingActivatorsFragmentArgs(magneticContactId, isFromDetail, isModify, deviceMesh as DeviceMesh)
                                            }
                                        }
                                    } else {
                                        throw IllegalArgumentException("Required argument \"deviceMesh\" is missing and does not have an android:defaultValue")
                                    }
                                } else {
                                    throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
                                }
                            } else {
                                throw IllegalArgumentException("Required argument \"isModify\" is missing and does not have an android:defaultValue")
                            }
                        } else {
                            throw IllegalArgumentException("Argument \"isFromDetail\" of type boolean does not support null values")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"isFromDetail\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Argument \"magneticContactId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"magneticContactId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
