/*
 * Supplies the single navigation action from the plant-management cards screen to the card list
 * screen, as a NavDirections value whose argument Bundle carries one DeviceMesh.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * factory.
 */
class CardsPlantManagementFragmentDirections private constructor() {
    /**
     * Kept private so callers see only the NavDirections interface; as a data class, two actions
     * holding equal DeviceMesh values compare equal.
     */
    private data class ActionCardsPlantManagementFragmentToCardListFragment(
        val deviceMesh: DeviceMesh
    ) : NavDirections {
        override val actionId: Int = R.id.action_cards_plant_management_fragment_to_card_list_fragment

        /**
         * Computed on every access, so each read yields a new Bundle holding deviceMesh under the
         * same key name, chosen as Parcelable before Serializable.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun actionCardsPlantManagementFragmentToCardListFragment(deviceMesh: DeviceMesh): NavDirections {
            return ActionCardsPlantManagementFragmentToCardListFragment(deviceMesh)
        }
    }
}
