/*
 * Holds the single required cardId argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "cardId". Both readers throw IllegalArgumentException when the
 * key is absent. The handle reader also rejects a stored null, because the field is a non-null
 * Long.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditCardNameFragmentArgs(
    val cardId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("cardId", this.cardId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("cardId", this.cardId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditCardNameFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = EditCardNameFragmentArgs::class.java.classLoader
            val cardId : Long
            if (bundle.containsKey("cardId")) {
                cardId = bundle.getLong("cardId")
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            return EditCardNameFragmentArgs(cardId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EditCardNameFragmentArgs {
            val cardId : Long?
            if (savedStateHandle.contains("cardId")) {
                // The handle lookup returns a nullable value even when the key exists, so null is
                // checked before the args are built.
                cardId = savedStateHandle["cardId"]
                if (cardId == null) {
                    throw IllegalArgumentException("Argument \"cardId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            return EditCardNameFragmentArgs(cardId)
        }
    }
}
