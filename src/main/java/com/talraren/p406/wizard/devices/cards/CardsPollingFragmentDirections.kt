/*
 * Builds the two navigation actions that lead away from the cards polling screen, each pairing a
 * destination id from R with the arguments that destination needs. The companion factories are the
 * only way to create them, because this class has a private constructor and both action classes
 * are private. Callers therefore see them only as NavDirections. The arguments are packed lazily:
 * each read of arguments builds a new Bundle, chooses Parcelable over Serializable at run time,
 * and throws UnsupportedOperationException if the type supports neither.
 */
package com.talraren.p406.wizard.devices.cards

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.devices.cards.type.CardFunctionalityType
import java.io.Serializable

class CardsPollingFragmentDirections private constructor() {
    private data class ActionCardListCommandFragmentPop(
        val cardFunctionalityType: CardFunctionalityType,
        val isSynch: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_card_list_command_fragment_pop

        override val arguments: Bundle
            @SuppressLint("SyntheticAccessor")
            get() {
                // Only the declared type is checked, not the value, so the cast below cannot fail
                // for this non-null field.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
                    result.putParcelable("cardFunctionalityType", this.cardFunctionalityType as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
                    result.putSerializable("cardFunctionalityType",
                            this.cardFunctionalityType as Serializable)
                } else {
                    throw UnsupportedOperationException(CardFunctionalityType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // isSynch is stored as a plain boolean under its own key, so it needs no type
                // check.
                result.putBoolean("isSynch", this.isSynch)
                return result
            }
    }

    private data class ActionCardListFragmentPop(
        val deviceMesh: DeviceMesh
    ) : NavDirections {
        override val actionId: Int = R.id.action_card_list_fragment_pop

        override val arguments: Bundle
            @SuppressLint("SyntheticAccessor")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceMesh::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the action typed as NavDirections, so navigate() gets the action id and the
         * bundle while the concrete class stays private.
         */
        fun actionCardListCommandFragmentPop(cardFunctionalityType: CardFunctionalityType,
                isSynch: Boolean): NavDirections = ActionCardListCommandFragmentPop(
                cardFunctionalityType, isSynch)

        fun actionCardListFragmentPop(deviceMesh: DeviceMesh): NavDirections =
                ActionCardListFragmentPop(deviceMesh)
    }
}
