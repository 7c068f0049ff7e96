/*
 * Carries the arguments for one navigation destination and converts them to and from a Bundle and
 * a SavedStateHandle under the same five string keys. The two writer methods store every property.
 * The companion readers read each key back. They throw IllegalArgumentException when dmId or
 * wiredName is absent or when a non-null property arrives as null. For the three optional keys
 * they substitute the constructor defaults. Object-typed values are stored as Parcelable when
 * their class implements it, else as Serializable, so writers and readers must keep identical key
 * names for a round trip to restore the same values.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * dmId and wiredName have no defaults and both readers require them; the other three default to
 * NO_CONFIG, null and an empty string, and only activators may hold null.
 */
data class EnablingActivators406FragmentArgs(
    val dmId: Long,
    val wiredName: String,
    val magneticContactType : MagneticContactType = MagneticContactType.NO_CONFIG,
    val activators: Activators? = null ,
    val activatorFunction: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        result.putString("wiredName", this.wiredName)
        // The Parcelable check runs first, so a type implementing both interfaces is stored as
        // Parcelable; if it implements neither, no key is written and fromBundle later falls back
        // to NO_CONFIG.
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
            result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
            result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
            // The nullable cast lets a null activators value be stored under its key, which
            // fromBundle reads back as null.
            result.putParcelable("activators", this.activators as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Activators::class.java)) {
            result.putSerializable("activators", this.activators as Serializable?)
        }
        result.putString("activatorFunction", this.activatorFunction)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The Long is boxed on storage, which is why fromSavedStateHandle reads it as Long? and
        // must reject a stored null.
        result["dmId"] = this.dmId
        result["wiredName"] = this.wiredName
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
            result["magneticContactType"] = this.magneticContactType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
            result["magneticContactType"] = this.magneticContactType as Serializable
        }
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
            result["activators"] = this.activators as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Activators::class.java)) {
            result["activators"] = this.activators as Serializable?
        }
        result["activatorFunction"] = this.activatorFunction
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): EnablingActivators406FragmentArgs {
            // The class loader is set before any read so the bundle can resolve this package's
            // Parcelable or Serializable classes when it unparcels them.
            bundle.classLoader = EnablingActivators406FragmentArgs::class.java.classLoader
            val __dmId : Long
            // Only presence is checked here; unlike fromSavedStateHandle there is no separate
            // rejection of a stored null for dmId.
            if (bundle.containsKey("dmId")) {
                __dmId = bundle.getLong("dmId")
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            val __wiredName : String?
            if (bundle.containsKey("wiredName")) {
                __wiredName = bundle.getString("wiredName")
                // A present key holding null is reported with a different message from a missing
                // key, so the two failures can be told apart.
                if (__wiredName == null) {
                    throw IllegalArgumentException("Argument \"wiredName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wiredName\" is missing and does not have an android:defaultValue")
            }
            val __magneticContactType : MagneticContactType?
            if (bundle.containsKey("magneticContactType")) {
                // The type check guards the cast below; the UnsupportedOperationException branch
                // is reached only when the key exists, never when it is absent.
                if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java) ||
                    Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
                    __magneticContactType = bundle.get("magneticContactType") as MagneticContactType?
                    if (__magneticContactType == null) {
                        throw IllegalArgumentException("Argument \"magneticContactType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(MagneticContactType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key takes the constructor default, so a bundle holding only dmId=5 and
                // wiredName="x" yields (5, "x", NO_CONFIG, null, "").
                __magneticContactType = MagneticContactType.NO_CONFIG
            }
            val __activators : Activators?
            if (bundle.containsKey("activators")) {
                if (Parcelable::class.java.isAssignableFrom(Activators::class.java) ||
                    Serializable::class.java.isAssignableFrom(Activators::class.java)) {
                    // No null check follows because activators is nullable; a stored null passes
                    // straight through.
                    __activators = bundle.get("activators") as Activators?
                } else {
                    throw UnsupportedOperationException(Activators::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __activators = null
            }
            val __activatorFunction : String?
            if (bundle.containsKey("activatorFunction")) {
                // An empty string stored here is returned as-is and is indistinguishable from the
                // default used when the key is absent.
                __activatorFunction = bundle.getString("activatorFunction")
                if (__activatorFunction == null) {
                    throw IllegalArgumentException("Argument \"activatorFunction\" is marked as non-null but was passed a null value.")
                }
            } else {
                __activatorFunction = ""
            }
            return EnablingActivators406FragmentArgs(__dmId, __wiredName, __magneticContactType, __activators,__activatorFunction)
        }

        @JvmStatic
        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EnablingActivators406FragmentArgs {
            // Declared nullable because SavedStateHandle returns boxed values; after the null
            // check it is smart-cast to Long for the constructor.
            val __dmId : Long?
            if (savedStateHandle.contains("dmId")) {
                __dmId = savedStateHandle["dmId"]
                if (__dmId == null) {
                    throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            val __wiredName : String?
            if (savedStateHandle.contains("wiredName")) {
                __wiredName = savedStateHandle["wiredName"]
                if (__wiredName == null) {
                    throw IllegalArgumentException("Argument \"wiredName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wiredName\" is missing and does not have an android:defaultValue")
            }
            val __magneticContactType : MagneticContactType?
            if (savedStateHandle.contains("magneticContactType")) {
                if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java) ||
                    Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
                    // The typed get infers MagneticContactType? from the declaration, so the
                    // stored value is cast without an explicit as.
                    __magneticContactType = savedStateHandle["magneticContactType"]
                    if (__magneticContactType == null) {
                        throw IllegalArgumentException("Argument \"magneticContactType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(MagneticContactType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Same default as fromBundle, so both readers build equal objects from equivalent
                // input.
                __magneticContactType = MagneticContactType.NO_CONFIG
            }
            val __activators : Activators?
            if (savedStateHandle.contains("activators")) {
                if (Parcelable::class.java.isAssignableFrom(Activators::class.java) ||
                    Serializable::class.java.isAssignableFrom(Activators::class.java)) {
                    // As in fromBundle, a stored null is accepted because the property is
                    // nullable.
                    __activators = savedStateHandle["activators"]
                } else {
                    throw UnsupportedOperationException(Activators::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __activators = null
            }
            val __activatorFunction : String?
            if (savedStateHandle.contains("activatorFunction")) {
                // A present key with null throws rather than falling back to the empty default;
                // only an absent key gives "".
                __activatorFunction = savedStateHandle["activatorFunction"]
                if (__activatorFunction == null) {
                    throw IllegalArgumentException("Argument \"activatorFunction\" is marked as non-null but was passed a null value")
                }
            } else {
                __activatorFunction = ""
            }
            // Arguments are positional and follow the constructor order dmId, wiredName,
            // magneticContactType, activators, activatorFunction.
            return EnablingActivators406FragmentArgs(__dmId, __wiredName, __magneticContactType, __activators, __activatorFunction)
        }
    }
}
