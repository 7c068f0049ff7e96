/*
 * Carries the plant list screen's five boolean navigation arguments and converts them to and from
 * a Bundle or a SavedStateHandle. The writers store each property under a key equal to its name.
 * The readers look up those same keys, so renaming one key on only one side silently resets that
 * argument to its default. A missing key falls back to its default: false for hideMenu,
 * createPlant and loadLastPlant, and true for unlock and reload.
 */
package com.talraren.p406.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PlantsListFragmentArgs(
    val hideMenu: Boolean = false,
    val createPlant: Boolean = false,
    val loadLastPlant: Boolean = false,
    val unlock: Boolean = true,
    val reload: Boolean = true
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("hideMenu", this.hideMenu)
        result.putBoolean("createPlant", this.createPlant)
        result.putBoolean("loadLastPlant", this.loadLastPlant)
        result.putBoolean("unlock", this.unlock)
        result.putBoolean("reload", this.reload)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("hideMenu", this.hideMenu)
        result.set("createPlant", this.createPlant)
        result.set("loadLastPlant", this.loadLastPlant)
        result.set("unlock", this.unlock)
        result.set("reload", this.reload)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlantsListFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = PlantsListFragmentArgs::class.java.classLoader
            val __hideMenu : Boolean
            // Each argument is read only when its key is present, so a bundle holding only
            // hideMenu=true yields (true, false, false, true, true).
            if (bundle.containsKey("hideMenu")) {
                __hideMenu = bundle.getBoolean("hideMenu")
            } else {
                __hideMenu = false
            }
            val __createPlant : Boolean
            if (bundle.containsKey("createPlant")) {
                __createPlant = bundle.getBoolean("createPlant")
            } else {
                __createPlant = false
            }
            val __loadLastPlant : Boolean
            if (bundle.containsKey("loadLastPlant")) {
                __loadLastPlant = bundle.getBoolean("loadLastPlant")
            } else {
                __loadLastPlant = false
            }
            val __unlock : Boolean
            if (bundle.containsKey("unlock")) {
                __unlock = bundle.getBoolean("unlock")
            } else {
                // unlock and reload default to true, unlike the first three arguments, matching
                // the constructor defaults.
                __unlock = true
            }
            val __reload : Boolean
            if (bundle.containsKey("reload")) {
                __reload = bundle.getBoolean("reload")
            } else {
                __reload = true
            }
            // Argument order must follow the constructor: hideMenu, createPlant, loadLastPlant,
            // unlock, reload.
            return PlantsListFragmentArgs(__hideMenu, __createPlant, __loadLastPlant, __unlock,
                    __reload)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlantsListFragmentArgs {
            val __hideMenu : Boolean?
            if (savedStateHandle.contains("hideMenu")) {
                __hideMenu = savedStateHandle["hideMenu"]
                // The key exists but holds null; because the property is a non-null Boolean, this
                // throws rather than using the default.
                if (__hideMenu == null) {
                    throw IllegalArgumentException("Argument \"hideMenu\" of type boolean does not support null values")
                }
            } else {
                __hideMenu = false
            }
            val __createPlant : Boolean?
            if (savedStateHandle.contains("createPlant")) {
                __createPlant = savedStateHandle["createPlant"]
                if (__createPlant == null) {
                    throw IllegalArgumentException("Argument \"createPlant\" of type boolean does not support null values")
                }
            } else {
                __createPlant = false
            }
            val __loadLastPlant : Boolean?
            if (savedStateHandle.contains("loadLastPlant")) {
                __loadLastPlant = savedStateHandle["loadLastPlant"]
                if (__loadLastPlant == null) {
                    throw IllegalArgumentException("Argument \"loadLastPlant\" of type boolean does not support null values")
                }
            } else {
                __loadLastPlant = false
            }
            val __unlock : Boolean?
            if (savedStateHandle.contains("unlock")) {
                __unlock = savedStateHandle["unlock"]
                if (__unlock == null) {
                    throw IllegalArgumentException("Argument \"unlock\" of type boolean does not support null values")
                }
            } else {
                // When the key is absent, unlock falls back to true, as the Bundle reader does.
                __unlock = true
            }
            val __reload : Boolean?
            if (savedStateHandle.contains("reload")) {
                __reload = savedStateHandle["reload"]
                if (__reload == null) {
                    throw IllegalArgumentException("Argument \"reload\" of type boolean does not support null values")
                }
            } else {
                __reload = true
            }
            return PlantsListFragmentArgs(__hideMenu, __createPlant, __loadLastPlant, __unlock,
                    __reload)
        }
    }
}
