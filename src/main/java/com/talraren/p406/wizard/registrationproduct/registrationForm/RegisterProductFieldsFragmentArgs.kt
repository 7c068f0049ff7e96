package com.talraren.p406.wizard.registrationproduct.registrationForm

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.cloud.model.RegisterDto
import com.talraren.p406.data.model.entities.Nation
import java.io.Serializable

/**
 * Arguments for the product registration fields screen. registerDto has no default, so callers
 * must always pass it, though the value may be null. countryName, registered, isModify and nation
 * fall back to "", false, false and null when not given.
 */
data class RegisterProductFieldsFragmentArgs(
    val plantId: String,
    val plantName: String,
    val registerDto: RegisterDto?,
    val countryName: String = "",
    val registered: Boolean = false,
    val isModify: Boolean = false,
    val nation: Nation? = null
) : NavArgs {
    /**
     * Puts each property into a new Bundle under a key equal to its property name. These keys must
     * stay the same as the ones fromBundle reads, or a round trip loses values or throws for a
     * missing required key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("plantId", this.plantId)
        result.putString("plantName", this.plantName)
        result.putString("countryName", this.countryName)
        // The check looks at the declared class, not at the value. So a null registerDto still
        // takes the same branch and is stored as a null entry, which keeps the "registerDto" key
        // present for fromBundle's required-key check.
        if (Parcelable::class.java.isAssignableFrom(RegisterDto::class.java)) {
            result.putParcelable("registerDto", this.registerDto as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RegisterDto::class.java)) {
            result.putSerializable("registerDto",  this.registerDto as Serializable?)
        } else {
            // This is reached only when RegisterDto implements neither Parcelable nor
            // Serializable. In that case every call throws, whatever registerDto holds.
            throw UnsupportedOperationException(RegisterDto::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("registered", this.registered)
        result.putBoolean("isModify", this.isModify)
        // This has no else branch, so nation is optional here. If Nation implemented neither
        // interface, nothing would be stored, and fromBundle would leave nation null.
        if (Parcelable::class.java.isAssignableFrom(Nation::class.java)) {
            result.putParcelable("nation",  this.nation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Nation::class.java)) {
            result.putSerializable("nation",  this.nation as Serializable?)
        }
        return result
    }

    /**
     * Writes the same keys, in the same order, as toBundle, but into a SavedStateHandle.
     * fromSavedStateHandle reads them back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("plantId", this.plantId)
        result.set("plantName", this.plantName)
        result.set("countryName", this.countryName)
        if (Parcelable::class.java.isAssignableFrom(RegisterDto::class.java)) {
            result["registerDto"] = this.registerDto as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(RegisterDto::class.java)) {
            result["registerDto"] = this.registerDto as Serializable?
        } else {
            throw UnsupportedOperationException(RegisterDto::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result["registered"] = this.registered
        result["isModify"] = this.isModify
        if (Parcelable::class.java.isAssignableFrom(Nation::class.java)) {
            result["nation"] = this.nation as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Nation::class.java)) {
            result["nation"] = this.nation as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterProductFieldsFragmentArgs {
            var plantId: String?
            var countryName: String
            val registered: Boolean
            val registerDto: RegisterDto?
            var nation: Nation? = null
            // Sets this class's loader so that parcelled app types such as RegisterDto and Nation
            // are unparcelled with the app's classes when they are read.
            bundle.setClassLoader(RegisterProductFieldsFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("plantId")) {
                plantId = bundle.getString("plantId")
                // A key that is present but holds null also fails. This is reported apart from the
                // missing-key case.
                if (plantId == null) {
                    throw IllegalArgumentException("Argument \"plantId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantId\" is missing and does not have an android:defaultValue")
            }
            val plantName = if (bundle.containsKey("plantName")) {
                bundle.getString("plantName")
                    ?: throw IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"plantName\" is missing and does not have an android:defaultValue")
            }
            // A missing key gives "", but a key that is present with a null value throws. So a
            // caller cannot pass null to mean an empty country name.
            countryName = if (bundle.containsKey("countryName")) {
                bundle.getString("countryName")
                    ?: throw IllegalArgumentException("Argument \"countryName\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            // The key must exist, but its value may be null. toBundle writes a null entry when
            // registerDto is null, and the cast to RegisterDto? accepts it.
            if (bundle.containsKey("registerDto")) {
                if (Parcelable::class.java.isAssignableFrom(RegisterDto::class.java) || Serializable::class.java.isAssignableFrom(RegisterDto::class.java)) {
                    // Reads through the untyped bundle getter. If the stored value is some other
                    // type, the cast throws ClassCastException.
                    registerDto = bundle["registerDto"] as RegisterDto?
                } else {
                    throw UnsupportedOperationException(RegisterDto::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"registerDto\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle without "registered" gives false. Bundle.getBoolean also
            // returns false when the key holds a non-boolean value.
            registered = if (bundle.containsKey("registered")) {
                bundle.getBoolean("registered")
            } else {
                false
            }
            // isModify follows the same rule as registered: a missing key gives false.
            val isModify = if (bundle.containsKey("isModify")) {
                bundle.getBoolean("isModify")
            } else {
                false
            }
            // nation is optional. An absent key leaves the initial null, so no exception is
            // thrown.
            if (bundle.containsKey("nation")) {
                if (Parcelable::class.java.isAssignableFrom(Nation::class.java) || Serializable::class.java.isAssignableFrom(Nation::class.java)) {
                    nation = bundle["nation"] as Nation?
                } else {
                    throw UnsupportedOperationException(Nation::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return RegisterProductFieldsFragmentArgs(plantId, plantName, registerDto, countryName, registered, isModify, nation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegisterProductFieldsFragmentArgs {
            var plantId: String?
            var countryName: String
            val registered: Boolean
            val registerDto: RegisterDto?
            var nation: Nation? = null
            if (savedStateHandle.contains("plantId")) {
                // The cast to String? throws ClassCastException if another type was stored under
                // "plantId".
                plantId = savedStateHandle["plantId"] as String?
                if (plantId == null) {
                    throw IllegalArgumentException("Argument \"plantId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantId\" is missing and does not have an android:defaultValue")
            }
            val plantName = if (savedStateHandle.contains("plantName")) {
                savedStateHandle["plantName"] as String?
                    ?: throw IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"plantName\" is missing and does not have an android:defaultValue")
            }
            countryName = if (savedStateHandle.contains("countryName")) {
                savedStateHandle["countryName"] as String?
                    ?: throw IllegalArgumentException("Argument \"countryName\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            if (savedStateHandle.contains("registerDto")) {
                if (Parcelable::class.java.isAssignableFrom(RegisterDto::class.java) || Serializable::class.java.isAssignableFrom(RegisterDto::class.java)) {
                    // The generic get infers RegisterDto? from the declared variable. A null
                    // stored value is accepted, as it is in fromBundle.
                    registerDto = savedStateHandle["registerDto"]
                } else {
                    throw UnsupportedOperationException(RegisterDto::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"registerDto\" is missing and does not have an android:defaultValue")
            }
            registered = if (savedStateHandle.contains("registered")) {
                // Unlike fromBundle, a present "registered" key holding null throws here instead
                // of becoming false.
                savedStateHandle["registered"] as Boolean?
                    ?: throw IllegalArgumentException("Argument \"registered\" of type boolean does not support null values")
            } else {
                false
            }
            val isModify = if (savedStateHandle.contains("isModify")) {
                // isModify gets the same null check as registered. A missing key still yields
                // false.
                savedStateHandle["isModify"] as Boolean?
                    ?: throw IllegalArgumentException("Argument \"isModify\" of type boolean does not support null values")
            } else {
                false
            }
            // nation stays optional. When the key is absent it keeps its initial null.
            if (savedStateHandle.contains("nation")) {
                if (Parcelable::class.java.isAssignableFrom(Nation::class.java) || Serializable::class.java.isAssignableFrom(Nation::class.java)) {
                    nation = savedStateHandle["nation"]
                } else {
                    throw UnsupportedOperationException(Nation::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // The arguments are passed in constructor order, so the instance matches what
            // toSavedStateHandle wrote, field for field.
            return RegisterProductFieldsFragmentArgs(
                plantId,
                plantName,
                registerDto,
                countryName,
                registered,
                isModify,
                nation
            )
        }
    }
}
