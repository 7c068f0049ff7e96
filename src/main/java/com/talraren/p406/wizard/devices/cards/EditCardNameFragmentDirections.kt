/*
 * Builds the navigation directions for leaving the card name editing screen, packing each
 * destination's arguments into a Bundle under fixed string keys. Two private data classes hold the
 * values for the synch cards and cards management destinations and write them into a Bundle each
 * time arguments is read. The gates list destination takes no arguments and uses a plain action
 * id. Callers get directions only through the companion factory methods.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.devices.cards.type.CardFunctionalityType
import java.io.Serializable

/**
 * Never instantiated; it serves only as a namespace for the companion factories.
 */
class EditCardNameFragmentDirections private constructor() {
  private data class ActionEditCardNameFragmentToSynchCardsFragment(
    val isCardRead: Boolean,
    val cardFunctionalityType: CardFunctionalityType,
    val deviceMesh: DeviceMesh,
    val isSynch: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_edit_card_name_fragment_to_synch_cards_fragment

    /**
     * A fresh Bundle is built on every read, and the destination must read the same keys:
     * isCardRead, cardFunctionalityType, deviceMesh and isSynch.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isCardRead", this.isCardRead)
        // Parcelable is tried before Serializable, so a type implementing both is stored with
        // putParcelable; an enum type lands in the Serializable branch because Java enums are
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
          result.putParcelable("cardFunctionalityType", this.cardFunctionalityType as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
          result.putSerializable("cardFunctionalityType", this.cardFunctionalityType as
              Serializable)
        } else {
          // Reached only if the type implements neither interface; the check runs when arguments
          // is read, not when the directions are created.
          throw UnsupportedOperationException(CardFunctionalityType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isSynch", this.isSynch)
        return result
      }
  }

  private data class ActionEditCardNameFragmentToCardsManagementFragment(
    val deviceMesh: DeviceMesh
  ) : NavDirections {
    override val actionId: Int = R.id.action_edit_card_name_fragment_to_cards_management_fragment

    override val arguments: Bundle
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
    fun actionEditCardNameFragmentToSynchCardsFragment(
      isCardRead: Boolean,
      cardFunctionalityType: CardFunctionalityType,
      deviceMesh: DeviceMesh,
      isSynch: Boolean
    ): NavDirections =
        ActionEditCardNameFragmentToSynchCardsFragment(isCardRead, cardFunctionalityType, deviceMesh,
        isSynch)

    fun actionEditCardNameFragmentToCardsManagementFragment(deviceMesh: DeviceMesh):
        NavDirections = ActionEditCardNameFragmentToCardsManagementFragment(deviceMesh)

    /**
     * Carries only the action id, so the gates list destination receives an empty argument set.
     */
    fun actionEditCardNameFragmentToGatesListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_edit_card_name_fragment_to_gates_list_fragment)
  }
}
