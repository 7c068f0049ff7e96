/*
 * Carries the optional plant id given to the home screen as a navigation argument, and turns it
 * into or reads it back from a Bundle or a SavedStateHandle under the single key "idPlant". Both
 * readers fall back to null when the key is absent, so reading an empty bundle gives an object
 * equal to HomeFragmentArgs().
 */
package com.talraren.p406.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class HomeFragmentArgs(
    val idPlant: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("idPlant", this.idPlant)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("idPlant", this.idPlant)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // The class loader is set before any read so that values needing unparcelling resolve
            // against this app's classes.
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            val __idPlant : String?
            if (bundle.containsKey("idPlant")) {
                __idPlant = bundle.getString("idPlant")
            } else {
                __idPlant = null
            }
            return HomeFragmentArgs(__idPlant)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                HomeFragmentArgs {
            val __idPlant : String?
            if (savedStateHandle.contains("idPlant")) {
                __idPlant = savedStateHandle["idPlant"]
            } else {
                __idPlant = null
            }
            return HomeFragmentArgs(__idPlant)
        }
    }
}
