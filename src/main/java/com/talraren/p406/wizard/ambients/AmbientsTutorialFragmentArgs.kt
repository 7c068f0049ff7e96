/*
 * Carries the single required idPlant string argument for the ambients tutorial screen as
 * Navigation NavArgs. toBundle and toSavedStateHandle write it under the key "idPlant", and
 * fromBundle and fromSavedStateHandle read that same key back, so the key must match on both
 * sides. Reading throws IllegalArgumentException for a missing key or a stored null rather than
 * building the object.
 */
package com.talraren.p406.wizard.ambients

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AmbientsTutorialFragmentArgs(
        val idPlant : String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("idPlant", this.idPlant)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("idPlant", this.idPlant)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AmbientsTutorialFragmentArgs {
            // Set before any read so that unparcelling the bundle's contents uses this class's
            // loader.
            bundle.setClassLoader(AmbientsTutorialFragmentArgs::class.java.classLoader)
            val __idPlant : String?
            if (bundle.containsKey("idPlant")) {
                __idPlant = bundle.getString("idPlant")
                if (__idPlant == null) {
                    throw IllegalArgumentException("Argument \"idPlant\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idPlant\" is missing and does not have an android:defaultValue")
            }
            return AmbientsTutorialFragmentArgs(__idPlant)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AmbientsTutorialFragmentArgs {
            val __idPlant : String?
            if (savedStateHandle.contains("idPlant")) {
                __idPlant = savedStateHandle["idPlant"]
                if (__idPlant == null) {
                    throw IllegalArgumentException("Argument \"idPlant\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idPlant\" is missing and does not have an android:defaultValue")
            }
            return AmbientsTutorialFragmentArgs(__idPlant)
        }
    }
}
