/*
 * Carries the arguments of one navigation destination and converts them to and from a Bundle and a
 * SavedStateHandle. Each writer stores every property under a key spelled exactly like the
 * property. Each reader looks up those same keys, so a value written by toBundle or
 * toSavedStateHandle comes back through the matching from method. Only dmId is required. The other
 * five fall back to the constructor defaults when their key is absent, and a reader throws when a
 * non-null field's key holds null.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The defaults here must stay in step with the fallbacks in fromBundle and fromSavedStateHandle,
 * because a missing key yields these same values there.
 */
data class ContactWiredUpdateNameFragmentArgs(
    val dmId: Long,
    val magneticContactType: MagneticContactType = MagneticContactType.NO_CONFIG,
    val wiredName: String = "", val activatorFunction: String = "",
    val activators: Activators? = null,
    val nameAccesoryEdit: String = "\"\""
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call, with one entry per property. The two custom-typed
     * properties are stored through whichever of Parcelable or Serializable their class
     * implements, checked at run time. If the class implements neither, no entry is written and a
     * reader will fall back to the default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
            result.putParcelable("magneticContactType", this.magneticContactType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
            result.putSerializable("magneticContactType", this.magneticContactType as Serializable)
        }
        result.putLong("dmId", this.dmId)
        result.putString("wiredName", this.wiredName)
        result.putString("activatorFunction", this.activatorFunction)
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
            // The cast keeps the nullable type, so a null activators is written as an explicit
            // null entry rather than skipped.
            result.putParcelable("activators", this.activators as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Activators::class.java)) {
            result.putSerializable("activators", this.activators as Serializable?)
        }
        result.putString("nameAccesoryEdit", this.nameAccesoryEdit)
        return result
    }

    /**
     * Mirrors toBundle key for key and uses the same Parcelable-first check, so a SavedStateHandle
     * built here reads back through fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
            result["magneticContactType"] = this.magneticContactType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
            result["magneticContactType"] = this.magneticContactType as Serializable
        }
        // The Long is boxed when stored, which is why fromSavedStateHandle has to null-check it on
        // the way back.
        result["dmId"] = this.dmId
        result["wiredName"] = this.wiredName
        result["activatorFunction"] = this.activatorFunction
        if (Parcelable::class.java.isAssignableFrom(Activators::class.java)) {
            result["activators"] = this.activators as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Activators::class.java)) {
            result["activators"] = this.activators as Serializable?
        }
        result["nameAccesoryEdit"] = this.nameAccesoryEdit
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactWiredUpdateNameFragmentArgs {
            // Points the Bundle at this class's loader before any custom Parcelable is read, so
            // those values unpack with a class loader that can find the app's own types.
            bundle.classLoader = ContactWiredUpdateNameFragmentArgs::class.java.classLoader
            val magneticContactType : MagneticContactType?
            if (bundle.containsKey("magneticContactType")) {
                // A stored value is accepted only when the type implements Parcelable or
                // Serializable. Otherwise an UnsupportedOperationException is thrown even though
                // the key exists.
                if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java) || Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
                    // A present key holding null is rejected, because the property is non-null.
                    // Only an absent key gets the default.
                    magneticContactType = (bundle["magneticContactType"] as MagneticContactType?)
                        ?: throw IllegalArgumentException("Argument \"magneticContactType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(MagneticContactType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                magneticContactType = MagneticContactType.NO_CONFIG
            }
            // dmId has no default, so a Bundle without it cannot produce an instance.
            if (!bundle.containsKey("dmId")) {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            // The containsKey check above matters because getLong would silently return 0 for a
            // missing key.
            val dmId = bundle.getLong("dmId")
            val wiredName : String
            // A key that is present but mapped to null throws, while a missing key gives the empty
            // string. The same pattern holds for activatorFunction and nameAccesoryEdit.
            if (bundle.containsKey("wiredName")) {
                wiredName = bundle.getString("wiredName")
                    ?: throw IllegalArgumentException("Argument \"wiredName\" is marked as non-null but was passed a null value.")
            } else {
                wiredName = ""
            }
            val activatorFunction : String
            if (bundle.containsKey("activatorFunction")) {
                activatorFunction = bundle.getString("activatorFunction")
                    ?: throw IllegalArgumentException("Argument \"activatorFunction\" is marked as non-null but was passed a null value.")
            } else {
                activatorFunction = ""
            }
            val activators : Activators?
            if (bundle.containsKey("activators")) {
                if (Parcelable::class.java.isAssignableFrom(Activators::class.java) || Serializable::class.java.isAssignableFrom(Activators::class.java)) {
                    // There is no null check here, unlike magneticContactType, because activators
                    // is nullable. A stored null is kept as null.
                    activators = bundle["activators"] as Activators?
                } else {
                    throw UnsupportedOperationException(Activators::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                activators = null
            }
            val nameAccesoryEdit : String
            if (bundle.containsKey("nameAccesoryEdit")) {
                nameAccesoryEdit = bundle.getString("nameAccesoryEdit")
                    ?: throw IllegalArgumentException("Argument \"nameAccesoryEdit\" is marked as non-null but was passed a null value.")
            } else {
                // The fallback matches the constructor default of two quote characters.
                nameAccesoryEdit = "\"\""
            }
            return ContactWiredUpdateNameFragmentArgs(dmId, magneticContactType, wiredName, activatorFunction, activators, nameAccesoryEdit)
        }

        /**
         * Follows the same key-by-key rules as fromBundle, but SavedStateHandle returns values as
         * nullable objects. Each non-null field is therefore null-checked explicitly instead of
         * through the elvis operator.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            ContactWiredUpdateNameFragmentArgs {
            val magneticContactType : MagneticContactType?
            if (savedStateHandle.contains("magneticContactType")) {
                if (Parcelable::class.java.isAssignableFrom(MagneticContactType::class.java) || Serializable::class.java.isAssignableFrom(MagneticContactType::class.java)) {
                    magneticContactType = savedStateHandle["magneticContactType"] as MagneticContactType?
                    if (magneticContactType == null) {
                        throw IllegalArgumentException("Argument \"magneticContactType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(MagneticContactType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                magneticContactType = MagneticContactType.NO_CONFIG
            }
            if (!savedStateHandle.contains("dmId")) {
                throw IllegalArgumentException("Required argument \"dmId\" is missing and does not have an android:defaultValue")
            }
            // Reading through the indexer yields a boxed Long that may be null, unlike
            // Bundle.getLong.
            val dmId : Long?  = savedStateHandle["dmId"]
            // A stored null for dmId is rejected separately from a missing key, so the two cases
            // give different messages.
            if (dmId == null) {
                throw IllegalArgumentException("Argument \"dmId\" of type long does not support null values")
            }
            val wiredName : String?
            if (savedStateHandle.contains("wiredName")) {
                wiredName = savedStateHandle["wiredName"]
                if (wiredName == null) {
                    throw IllegalArgumentException("Argument \"wiredName\" is marked as non-null but was passed a null value")
                }
            } else {
                wiredName = ""
            }
            val activatorFunction : String?
            if (savedStateHandle.contains("activatorFunction")) {
                activatorFunction = savedStateHandle["activatorFunction"]
                if (activatorFunction == null) {
                    throw IllegalArgumentException("Argument \"activatorFunction\" is marked as non-null but was passed a null value")
                }
            } else {
                activatorFunction = ""
            }
            val activators : Activators?
            if (savedStateHandle.contains("activators")) {
                if (Parcelable::class.java.isAssignableFrom(Activators::class.java) || Serializable::class.java.isAssignableFrom(Activators::class.java)) {
                    // As in fromBundle, a present null is accepted for activators and passed to
                    // the constructor unchanged.
                    activators = savedStateHandle["activators"] as Activators?
                } else {
                    throw UnsupportedOperationException(Activators::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                activators = null
            }
            val nameAccesoryEdit : String?
            if (savedStateHandle.contains("nameAccesoryEdit")) {
                nameAccesoryEdit = savedStateHandle["nameAccesoryEdit"]
                if (nameAccesoryEdit == null) {
                    throw IllegalArgumentException("Argument \"nameAccesoryEdit\" is marked as non-null but was passed a null value")
                }
            } else {
                nameAccesoryEdit = "\"\""
            }
            // By this point every non-null local has been checked or defaulted, so the smart casts
            // let the nullable locals feed the non-null constructor parameters.
            return ContactWiredUpdateNameFragmentArgs(dmId, magneticContactType, wiredName,
                    activatorFunction, activators, nameAccesoryEdit
            )
        }
    }
}
