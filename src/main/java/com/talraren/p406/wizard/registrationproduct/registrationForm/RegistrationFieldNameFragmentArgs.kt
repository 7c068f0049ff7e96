/*
 * Carries the arguments of one registration-form screen between a Bundle or a SavedStateHandle and
 * a typed data class. toBundle and toSavedStateHandle write every field under the private key
 * constants, and fromBundle and fromSavedStateHandle read the same keys back, so each writer pairs
 * with its matching reader. The three object fields are stored as Parcelable or Serializable,
 * depending on which interface their class implements, checked at runtime. The readers reject a
 * missing required key, or a null in a non-null field, with IllegalArgumentException, and reject a
 * class that is neither Parcelable nor Serializable with UnsupportedOperationException.
 */
package com.talraren.p406.wizard.registrationproduct.registrationForm

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talraren.p406.cloud.model.RegisterDto
import com.talraren.p406.data.model.entities.Nation
import java.io.Serializable

/**
 * Holds the arguments as immutable values. registerDto and nation may be null, while registerField
 * and the three strings may not. registered is the only field with a default, false, which is also
 * what both readers use when its key is absent. The readers build the object positionally in
 * declaration order, so swapping two of the String parameters would silently swap their values.
 */
data class RegistrationFieldNameFragmentArgs(
    val plantId: String,
    val plantName: String,
    val countryName: String,
    val registerDto: RegisterDto?,
    val registerField: RegisterField,
    val nation: Nation?,
    val registered: Boolean = false
) : NavArgs {
    /**
     * Builds a Bundle with one entry per field. The suppressed warning concerns the casts of the
     * argument classes to Parcelable or Serializable, which each branch makes only after checking
     * at runtime that the class implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString(KEY_PLANT_ID, plantId)
        result.putString(KEY_PLANT_NAME, plantName)
        result.putBoolean(KEY_REGISTERED, registered)
        result.putString(KEY_COUNTRY_NAME, countryName)
        // The test looks at the declared class, not at the value, so a null registerDto still
        // takes a branch and is stored as a null entry. The key is then present, which is what
        // fromBundle's containsKey check needs. Parcelable is tested first, so a class that
        // implements both interfaces is written as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RegisterDto::class.java)) {
            result.putParcelable(KEY_REGISTER_DTO, registerDto as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RegisterDto::class.java)) {
            result.putSerializable(KEY_REGISTER_DTO, registerDto as Serializable?)
        } else {
            throw UnsupportedOperationException(RegisterDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // registerField is non-null, so it is cast to a non-null type; otherwise this follows the
        // same choice and order as the registerDto block above.
        if (Parcelable::class.java.isAssignableFrom(RegisterField::class.java)) {
            result.putParcelable(KEY_REGISTER_FIELD, registerField as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegisterField::class.java)) {
            result.putSerializable(KEY_REGISTER_FIELD, registerField as Serializable)
        } else {
            throw UnsupportedOperationException(RegisterField::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Like registerDto, a null nation is written as a null entry under its key, so the key
        // stays present for the readers.
        if (Parcelable::class.java.isAssignableFrom(Nation::class.java)) {
            result.putParcelable(KEY_NATION, nation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Nation::class.java)) {
            result.putSerializable(KEY_NATION, nation as Serializable?)
        } else {
            throw UnsupportedOperationException(Nation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Writes the same keys and values as toBundle into a new SavedStateHandle for
     * fromSavedStateHandle to read. The same class checks choose the stored type and throw for a
     * class that is neither Parcelable nor Serializable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it[KEY_PLANT_ID] = plantId
        it[KEY_PLANT_NAME] = plantName
        it[KEY_REGISTERED] = registered
        it[KEY_COUNTRY_NAME] = countryName
        if (Parcelable::class.java.isAssignableFrom(RegisterDto::class.java)) {
            it[KEY_REGISTER_DTO] = registerDto as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(RegisterDto::class.java)) {
            it[KEY_REGISTER_DTO] = registerDto as Serializable?
        } else {
            throw UnsupportedOperationException(RegisterDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(RegisterField::class.java)) {
            it[KEY_REGISTER_FIELD] = registerField as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(RegisterField::class.java)) {
            it[KEY_REGISTER_FIELD] = registerField as Serializable
        } else {
            throw UnsupportedOperationException(RegisterField::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Nation::class.java)) {
            it[KEY_NATION] = nation as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Nation::class.java)) {
            it[KEY_NATION] = nation as Serializable?
        } else {
            throw UnsupportedOperationException(Nation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * The key constants are shared by all four conversion methods; a Bundle or handle filled
     * elsewhere must use these same strings, or the readers report the argument as missing.
     */
    companion object {
        private const val KEY_PLANT_ID = "plantId"
        private const val KEY_PLANT_NAME = "plantName"
        private const val KEY_REGISTERED = "registered"
        private const val KEY_COUNTRY_NAME = "countryName"
        private const val KEY_REGISTER_DTO = "registerDto"
        private const val KEY_REGISTER_FIELD = "registerField"
        private const val KEY_NATION = "nation"

        /**
         * Rebuilds the arguments from a Bundle, checking each key in the order the statements run
         * and failing on the first problem. It uses the deprecated untyped Bundle.get for the
         * object fields, hence the suppressed warning.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): RegistrationFieldNameFragmentArgs {
            // Sets this class's class loader on the bundle before any read, so values of the app's
            // own Parcelable or Serializable classes can be unmarshalled.
            bundle.classLoader = RegistrationFieldNameFragmentArgs::class.java.classLoader

            // A required key must be present, and for the String fields its value must also be
            // non-null; for example, a bundle holding plantId mapped to null passes this check and
            // then fails on the next statement.
            if (!bundle.containsKey(KEY_PLANT_ID)) {
                throw IllegalArgumentException("Required argument \"$KEY_PLANT_ID\" is missing and does not have an android:defaultValue")
            }
            val plantId = bundle.getString(KEY_PLANT_ID)
                ?: throw IllegalArgumentException("Argument \"$KEY_PLANT_ID\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey(KEY_PLANT_NAME)) {
                throw IllegalArgumentException("Required argument \"$KEY_PLANT_NAME\" is missing and does not have an android:defaultValue")
            }
            val plantName = bundle.getString(KEY_PLANT_NAME)
                ?: throw IllegalArgumentException("Argument \"$KEY_PLANT_NAME\" is marked as non-null but was passed a null value.")

            // registered is optional: an absent key yields false, and a present key is read with
            // getBoolean.
            val registered = if (bundle.containsKey(KEY_REGISTERED)) bundle.getBoolean(KEY_REGISTERED) else false

            if (!bundle.containsKey(KEY_COUNTRY_NAME)) {
                throw IllegalArgumentException("Required argument \"$KEY_COUNTRY_NAME\" is missing and does not have an android:defaultValue")
            }
            val countryName = bundle.getString(KEY_COUNTRY_NAME)
                ?: throw IllegalArgumentException("Argument \"$KEY_COUNTRY_NAME\" is marked as non-null but was passed a null value.")

            // The registerDto key is required even though the field is nullable; a present key
            // holding null is accepted and gives a null registerDto.
            if (!bundle.containsKey(KEY_REGISTER_DTO)) {
                throw IllegalArgumentException("Required argument \"$KEY_REGISTER_DTO\" is missing and does not have an android:defaultValue")
            }
            // This class check does not depend on the bundle's contents. It runs only after the
            // key check, so a missing key is reported before an unsupported class.
            if (!Parcelable::class.java.isAssignableFrom(RegisterDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(RegisterDto::class.java)
            ) {
                throw UnsupportedOperationException(RegisterDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The untyped value is cast to RegisterDto?, so a null entry becomes a null field.
            val registerDto = bundle.get(KEY_REGISTER_DTO) as RegisterDto?

            if (!bundle.containsKey(KEY_REGISTER_FIELD)) {
                throw IllegalArgumentException("Required argument \"$KEY_REGISTER_FIELD\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(RegisterField::class.java) &&
                !Serializable::class.java.isAssignableFrom(RegisterField::class.java)
            ) {
                throw UnsupportedOperationException(RegisterField::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike registerDto and nation, a null entry here is rejected with
            // IllegalArgumentException.
            val registerField = bundle.get(KEY_REGISTER_FIELD) as RegisterField?
                ?: throw IllegalArgumentException("Argument \"$KEY_REGISTER_FIELD\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey(KEY_NATION)) {
                throw IllegalArgumentException("Required argument \"$KEY_NATION\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Nation::class.java) &&
                !Serializable::class.java.isAssignableFrom(Nation::class.java)
            ) {
                throw UnsupportedOperationException(Nation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // As with registerDto, the key must exist, but its value may be null.
            val nation = bundle.get(KEY_NATION) as Nation?

            return RegistrationFieldNameFragmentArgs(
                plantId,
                plantName,
                countryName,
                registerDto,
                registerField,
                nation,
                registered
            )
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, with the same required keys, null rules and
         * class checks, and without the class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegistrationFieldNameFragmentArgs {
            if (!savedStateHandle.contains(KEY_PLANT_ID)) {
                throw IllegalArgumentException("Required argument \"$KEY_PLANT_ID\" is missing and does not have an android:defaultValue")
            }
            val plantId = savedStateHandle.get<String>(KEY_PLANT_ID)
                ?: throw IllegalArgumentException("Argument \"$KEY_PLANT_ID\" is marked as non-null but was passed a null value")

            if (!savedStateHandle.contains(KEY_PLANT_NAME)) {
                throw IllegalArgumentException("Required argument \"$KEY_PLANT_NAME\" is missing and does not have an android:defaultValue")
            }
            val plantName = savedStateHandle.get<String>(KEY_PLANT_NAME)
                ?: throw IllegalArgumentException("Argument \"$KEY_PLANT_NAME\" is marked as non-null but was passed a null value")

            // get returns null both when the key is absent and when it holds null, so contains
            // separates the two cases: an absent key gives false, while a stored null throws. For
            // example, a handle without "registered" gives registered = false.
            val registered = savedStateHandle.get<Boolean>(KEY_REGISTERED)
                ?: if (savedStateHandle.contains(KEY_REGISTERED)) {
                    throw IllegalArgumentException("Argument \"$KEY_REGISTERED\" of type boolean does not support null values")
                } else false

            if (!savedStateHandle.contains(KEY_COUNTRY_NAME)) {
                throw IllegalArgumentException("Required argument \"$KEY_COUNTRY_NAME\" is missing and does not have an android:defaultValue")
            }
            val countryName = savedStateHandle.get<String>(KEY_COUNTRY_NAME)
                ?: throw IllegalArgumentException("Argument \"$KEY_COUNTRY_NAME\" is marked as non-null but was passed a null value")

            if (!savedStateHandle.contains(KEY_REGISTER_DTO)) {
                throw IllegalArgumentException("Required argument \"$KEY_REGISTER_DTO\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(RegisterDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(RegisterDto::class.java)
            ) {
                throw UnsupportedOperationException(RegisterDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored null is accepted here and yields a null registerDto.
            val registerDto = savedStateHandle.get<RegisterDto?>(KEY_REGISTER_DTO)

            if (!savedStateHandle.contains(KEY_REGISTER_FIELD)) {
                throw IllegalArgumentException("Required argument \"$KEY_REGISTER_FIELD\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(RegisterField::class.java) &&
                !Serializable::class.java.isAssignableFrom(RegisterField::class.java)
            ) {
                throw UnsupportedOperationException(RegisterField::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The elvis operator makes a null registerField fail, matching the non-null field
            // type.
            val registerField = savedStateHandle.get<RegisterField?>(KEY_REGISTER_FIELD)
                ?: throw IllegalArgumentException("Argument \"$KEY_REGISTER_FIELD\" is marked as non-null but was passed a null value")

            if (!savedStateHandle.contains(KEY_NATION)) {
                throw IllegalArgumentException("Required argument \"$KEY_NATION\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Nation::class.java) &&
                !Serializable::class.java.isAssignableFrom(Nation::class.java)
            ) {
                throw UnsupportedOperationException(Nation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // As with registerDto, nation may come back null as long as its key exists.
            val nation = savedStateHandle.get<Nation?>(KEY_NATION)

            return RegistrationFieldNameFragmentArgs(
                plantId,
                plantName,
                countryName,
                registerDto,
                registerField,
                nation,
                registered
            )
        }
    }
}
