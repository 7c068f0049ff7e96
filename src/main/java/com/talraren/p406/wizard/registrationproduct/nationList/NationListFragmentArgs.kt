/*
 * Packs the arguments of the nation list screen into a Bundle or a SavedStateHandle, and rebuilds
 * them from either one. Each value goes under a key spelled the same as its property. The write
 * methods and the read methods must agree on those keys. The strings are required and may not be
 * null. The two object arguments must have their keys present but may hold null. The flag falls
 * back to false when its key is absent. For registerDto and nation, the Parcelable or Serializable
 * path is chosen at runtime by checking the class; if it is neither, an
 * UnsupportedOperationException is thrown.
 */
package com.talraren.p406.wizard.registrationproduct.nationList

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.cloud.model.RegisterDto
import com.talraren.p406.data.model.entities.Nation
import java.io.Serializable

/**
 * The strings are non-null, so the read methods reject a missing or null string. The registerDto
 * and nation values are nullable, so only their keys have to exist. Because registered is last and
 * has a default, callers building this positionally must pass countryName before the two objects.
 */
data class NationListFragmentArgs(
    val plantId: String,
    val plantName: String,
    val countryName: String,
    val registerDto: RegisterDto?,
    val nation: Nation?,
    val registered: Boolean = false
) : NavArgs {
    /**
     * The result is a fresh Bundle on each call. It writes registerDto and nation even when they
     * are null, which keeps the keys present so fromBundle accepts them. For example, ("p1",
     * "Plant", "Italy", null, null) round-trips through toBundle and fromBundle to an equal
     * instance with registered = false.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("plantId", this.plantId)
        result.putString("plantName", this.plantName)
        result.putBoolean("registered", this.registered)
        result.putString("countryName", this.countryName)
        // Parcelable is tested first, so a class that implements both interfaces is always stored
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RegisterDto::class.java)) {
            // A null registerDto casts to a null Parcelable without failing and is stored as a
            // null entry under the key.
            result.putParcelable("registerDto", this.registerDto as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RegisterDto::class.java)) {
            result.putSerializable("registerDto", this.registerDto as Serializable?)
        } else {
            throw UnsupportedOperationException("${RegisterDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Nation::class.java)) {
            result.putParcelable("nation", this.nation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Nation::class.java)) {
            result.putSerializable("nation", this.nation as Serializable?)
        } else {
            throw UnsupportedOperationException("${Nation::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same keys and the same Parcelable-before-Serializable choice as toBundle, but
     * writes into a new SavedStateHandle instead of a Bundle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["plantId"] = this.plantId
        result["plantName"] = this.plantName
        result["registered"] = this.registered
        result["countryName"] = this.countryName
        if (Parcelable::class.java.isAssignableFrom(RegisterDto::class.java)) {
            result["registerDto"] = this.registerDto as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(RegisterDto::class.java)) {
            result["registerDto"] = this.registerDto as Serializable?
        } else {
            throw UnsupportedOperationException("${RegisterDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Nation::class.java)) {
            result["nation"] = this.nation as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Nation::class.java)) {
            result["nation"] = this.nation as Serializable?
        } else {
            throw UnsupportedOperationException("${Nation::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): NationListFragmentArgs {
            // The Bundle must use this class's loader so it can unmarshal the app's own Parcelable
            // classes for registerDto and nation.
            bundle.classLoader = NationListFragmentArgs::class.java.classLoader
            val plantId : String?
            if (bundle.containsKey("plantId")) {
                plantId = bundle.getString("plantId")
                if (plantId == null) {
                    throw IllegalArgumentException("Argument \"plantId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantId\" is missing and does not have an android:defaultValue")
            }

            val plantName : String?
            if (bundle.containsKey("plantName")) {
                plantName = bundle.getString("plantName")
                if (plantName == null) {
                    throw IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantName\" is missing and does not have an android:defaultValue")
            }

            // registered is the only optional key. When it is absent, the value is false, matching
            // the constructor default.
            val registered : Boolean = if (bundle.containsKey("registered")) {
                bundle.getBoolean("registered")
            } else {
                false
            }

            val countryName : String?
            if (bundle.containsKey("countryName")) {
                countryName = bundle.getString("countryName")
                if (countryName == null) {
                    throw IllegalArgumentException("Argument \"countryName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"countryName\" is missing and does not have an android:defaultValue")
            }

            val registerDto: RegisterDto?
            if (bundle.containsKey("registerDto")) {
                if (Parcelable::class.java.isAssignableFrom(RegisterDto::class.java) || Serializable::class.java.isAssignableFrom(RegisterDto::class.java)) {
                    // If the stored value is of another type, this cast throws ClassCastException
                    // rather than IllegalArgumentException.
                    registerDto = bundle.get("registerDto") as RegisterDto?
                } else {
                    throw UnsupportedOperationException("${RegisterDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"registerDto\" is missing and does not have an android:defaultValue")
            }

            val nation: Nation?
            if (bundle.containsKey("nation")) {
                if (Parcelable::class.java.isAssignableFrom(Nation::class.java) || Serializable::class.java.isAssignableFrom(Nation::class.java)) {
                    nation = bundle.get("nation") as Nation?
                } else {
                    throw UnsupportedOperationException("${Nation::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nation\" is missing and does not have an android:defaultValue")
            }
            // The arguments are positional, and registered goes last even though it was read
            // third.
            return NationListFragmentArgs(plantId, plantName, countryName, registerDto, nation, registered)
        }

        @JvmStatic
        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NationListFragmentArgs {
            val plantId : String?
            if (savedStateHandle.contains("plantId")) {
                plantId = savedStateHandle["plantId"]
                if (plantId == null) {
                    throw IllegalArgumentException("Argument \"plantId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantId\" is missing and does not have an android:defaultValue")
            }

            val plantName : String?
            if (savedStateHandle.contains("plantName")) {
                plantName = savedStateHandle["plantName"]
                if (plantName == null) {
                    throw IllegalArgumentException("Argument \"plantName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plantName\" is missing and does not have an android:defaultValue")
            }

            val registered : Boolean = if (savedStateHandle.contains("registered")) {
                // Unlike fromBundle, a present but null registered value throws instead of reading
                // as false.
                savedStateHandle["registered"] ?:
                    throw IllegalArgumentException("Argument \"registered\" of type boolean does not support null values")
            } else {
                false
            }

            val countryName : String?
            if (savedStateHandle.contains("countryName")) {
                countryName = savedStateHandle["countryName"]
                if (countryName == null) {
                    throw IllegalArgumentException("Argument \"countryName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"countryName\" is missing and does not have an android:defaultValue")
            }

            val registerDto: RegisterDto?
            if (savedStateHandle.contains("registerDto")) {
                if (Parcelable::class.java.isAssignableFrom(RegisterDto::class.java) || Serializable::class.java.isAssignableFrom(RegisterDto::class.java)) {
                    // The typed get casts the stored value to RegisterDto?, and a null entry gives
                    // a null argument.
                    registerDto = savedStateHandle["registerDto"]
                } else {
                    throw UnsupportedOperationException("${RegisterDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"registerDto\" is missing and does not have an android:defaultValue")
            }

            val nation: Nation?
            if (savedStateHandle.contains("nation")) {
                if (Parcelable::class.java.isAssignableFrom(Nation::class.java) || Serializable::class.java.isAssignableFrom(Nation::class.java)) {
                    nation = savedStateHandle["nation"]
                } else {
                    throw UnsupportedOperationException("${Nation::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nation\" is missing and does not have an android:defaultValue")
            }
            return NationListFragmentArgs(plantId, plantName, countryName, registerDto, nation, registered)
        }
    }
}
