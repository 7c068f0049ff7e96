/*
 * Carries the four arguments that open the device-search screen for associating cards, and
 * converts them to and from a Bundle or a SavedStateHandle. Each writer stores every field under a
 * key that matches its property name, and the matching reader looks up those same keys, so a key
 * renamed on one side only makes the reader throw for a missing argument. The readers check that
 * every key exists and holds a non-null value, then build a new instance. For example, a Bundle
 * written from dmId 7 is read back by fromBundle as an equal instance, because data-class equality
 * compares all four fields.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.devices.cards.type.CardFunctionalityType
import java.io.Serializable

/**
 * All four properties are required and non-null, and none has a default value, so every reader
 * must find all four keys or fail.
 */
data class DevicesSearchToAssociateCardsFragmentArgs(
    val dmId: Long,
    val deviceName: String,
    val cardFunctionalityType: CardFunctionalityType,
    val deviceType: DeviceType
) : NavArgs {
    /**
     * The two enum-like fields are written as Parcelable if their class implements it, otherwise
     * as Serializable. A class that implements neither makes every call throw
     * UnsupportedOperationException, whatever the field values are.
     */
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // A Long property can never be null, so putLong always stores a real value under "dmId".
        result.putLong("dmId", this.dmId)
        result.putString("deviceName", this.deviceName)
        // The check is made on the declared class, not on the value, so the same branch is taken
        // on every call.
        if (Parcelable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
            result.putParcelable("cardFunctionalityType", this.cardFunctionalityType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
            result.putSerializable("cardFunctionalityType", this.cardFunctionalityType as Serializable)
        } else {
            throw UnsupportedOperationException(CardFunctionalityType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This repeats the choice above for deviceType, under its own key.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * This writes the same keys and branch choices as toBundle, so fromSavedStateHandle can read
     * the handle back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("dmId", this.dmId)
        result.set("deviceName", this.deviceName)
        if (Parcelable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
            result.set("cardFunctionalityType", this.cardFunctionalityType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
            result.set("cardFunctionalityType", this.cardFunctionalityType as Serializable)
        } else {
            throw UnsupportedOperationException(CardFunctionalityType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
            result.set("deviceType", this.deviceType as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * The two static readers are the inverse of the two writers, and each one validates the fields
     * in declaration order. The first failing field decides which exception is thrown.
     */
    companion object {
        /**
         * DEPRECATION is suppressed because the untyped Bundle.get call below is used to read both
         * enum-like fields.
         */
        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicesSearchToAssociateCardsFragmentArgs {
            // Setting the class loader lets the Bundle rebuild Parcelable values of this app's own
            // classes when it reads them. Without it, unparcelling such a value can fail to find
            // the class.
            bundle.setClassLoader(DevicesSearchToAssociateCardsFragmentArgs::class.java.classLoader)
            val __dmId : Long
            // getLong returns 0 when the key is absent, so the containsKey check is what tells a
            // missing dmId apart from a real 0.
            if (bundle.containsKey("dmId")) {
                __dmId = bundle.getLong("dmId")
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            val __deviceName : String?
            if (bundle.containsKey("deviceName")) {
                __deviceName = bundle.getString("deviceName")
                // A key can be present but mapped to null, so a null string is rejected here even
                // though the key exists.
                if (__deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }
            val __cardFunctionalityType : CardFunctionalityType?
            if (bundle.containsKey("cardFunctionalityType")) {
                // This repeats the writer's type check, so a class that implements neither
                // interface fails here too, even when the key exists.
                if (Parcelable::class.java.isAssignableFrom(CardFunctionalityType::class.java) ||
                        Serializable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
                    // The stored value is cast to the declared type. A value of some other type
                    // under this key would fail the cast with ClassCastException, not
                    // IllegalArgumentException.
                    __cardFunctionalityType = bundle.get("cardFunctionalityType") as CardFunctionalityType?
                    if (__cardFunctionalityType == null) {
                        throw IllegalArgumentException("Argument \"cardFunctionalityType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CardFunctionalityType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardFunctionalityType\" is missing and does not have an android:defaultValue")
            }
            val __deviceType : DeviceType?
            if (bundle.containsKey("deviceType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    __deviceType = bundle.get("deviceType") as DeviceType?
                    if (__deviceType == null) {
                        throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            // The null checks above let all four locals be passed as non-null values.
            return DevicesSearchToAssociateCardsFragmentArgs(__dmId, __deviceName, __cardFunctionalityType, __deviceType)
        }

        /**
         * This reader follows the same order and messages as fromBundle, but it reads through the
         * handle's typed get. It does not set a class loader.
         */
        @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DevicesSearchToAssociateCardsFragmentArgs {
            val __dmId : Long?
            if (savedStateHandle.contains("dmId")) {
                // Values in the handle are stored boxed, so dmId is read as a nullable Long and
                // checked for null explicitly.
                __dmId = savedStateHandle["dmId"]
                if (__dmId == null) {
                    throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            val __deviceName : String?
            if (savedStateHandle.contains("deviceName")) {
                __deviceName = savedStateHandle["deviceName"]
                if (__deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }
            val __cardFunctionalityType : CardFunctionalityType?
            if (savedStateHandle.contains("cardFunctionalityType")) {
                if (Parcelable::class.java.isAssignableFrom(CardFunctionalityType::class.java) ||
                        Serializable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
                    // The value is read through the typed get. Its result is checked for null
                    // before it reaches the constructor.
                    __cardFunctionalityType = savedStateHandle["cardFunctionalityType"]
                    if (__cardFunctionalityType == null) {
                        throw IllegalArgumentException("Argument \"cardFunctionalityType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(CardFunctionalityType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardFunctionalityType\" is missing and does not have an android:defaultValue")
            }
            val __deviceType : DeviceType?
            if (savedStateHandle.contains("deviceType")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    // This reads deviceType in the same way as cardFunctionalityType, under its
                    // own key.
                    __deviceType = savedStateHandle["deviceType"]
                    if (__deviceType == null) {
                        throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(DeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            // The instance is built only after all four keys have been found and checked as
            // non-null.
            return DevicesSearchToAssociateCardsFragmentArgs(__dmId, __deviceName,
                    __cardFunctionalityType, __deviceType)
        }
    }
}
