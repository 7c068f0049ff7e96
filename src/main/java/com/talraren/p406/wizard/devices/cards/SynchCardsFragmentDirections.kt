/*
 * Builds the navigation requests that leave the synch-cards screen, each pairing an action id from
 * R.id with an argument Bundle for the destination. A caller gets a NavDirections from one of the
 * companion functions and hands it to a navigation controller, which reads actionId and arguments.
 * The action classes are private, so the companion functions are the only way to obtain them. Each
 * read of arguments builds a new Bundle from the stored value.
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
 * The private constructor prevents instances of the outer class, so it serves only as a holder for
 * the companion functions.
 */
class SynchCardsFragmentDirections private constructor() {
  private data class ActionSynchCardsFragmentToCardListFragment(
    val deviceMesh: DeviceMesh,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_synch_cards_fragment_to_card_list_fragment

    public override val arguments: Bundle
      /**
       * The suppression covers the casts below, which run only after isAssignableFrom has
       * confirmed the same class implements that interface.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type implementing both is stored as
        // Parcelable. If it implements neither, the exception is thrown when arguments is read,
        // not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          // The key "deviceMesh" must match the argument name the destination reads back.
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

  private data class ActionSynchCardsFragmentToCardsManagementFragment(
    val deviceMesh: DeviceMesh,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_synch_cards_fragment_to_cards_management_fragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // This uses the same Parcelable-then-Serializable order as the card-list action, but sends
        // the mesh to the management destination under the same key.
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

  private data class ActionSynchCardsFragmentToDevices436ListFragment(
    val isSynch: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_synch_cards_fragment_to_devices436_list_fragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // A plain Boolean needs no type check and is stored directly under "isSynch".
        result.putBoolean("isSynch", this.isSynch)
        return result
      }
  }

  private data class ActionCardListCommandFragmentPop(
    val cardFunctionalityType: CardFunctionalityType,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_card_list_command_fragment_pop

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
          result.putParcelable("cardFunctionalityType", this.cardFunctionalityType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
          result.putSerializable("cardFunctionalityType", this.cardFunctionalityType as
              Serializable)
        } else {
          throw UnsupportedOperationException(CardFunctionalityType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Because the action classes are data classes, two directions built from equal arguments
     * compare equal.
     */
    public fun actionSynchCardsFragmentToCardListFragment(deviceMesh: DeviceMesh): NavDirections =
        ActionSynchCardsFragmentToCardListFragment(deviceMesh)

    public fun actionSynchCardsFragmentToCardsManagementFragment(deviceMesh: DeviceMesh):
        NavDirections = ActionSynchCardsFragmentToCardsManagementFragment(deviceMesh)

    public fun actionSynchCardsFragmentToDevices436ListFragment(isSynch: Boolean): NavDirections =
        ActionSynchCardsFragmentToDevices436ListFragment(isSynch)

    public
        /**
         * ActionOnlyNavDirections carries an empty argument Bundle, since this destination takes
         * no arguments.
         */
        fun actionSynchCardsFragmentToGatesListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_synch_cards_fragment_to_gates_list_fragment)

    public
        /**
         * This pop action takes no arguments, unlike the command-list pop below, which passes back
         * a CardFunctionalityType.
         */
        fun actionCardListFragmentPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_card_list_fragment_pop)

    public fun actionCardListCommandFragmentPop(cardFunctionalityType: CardFunctionalityType):
        NavDirections = ActionCardListCommandFragmentPop(cardFunctionalityType)
  }
}
