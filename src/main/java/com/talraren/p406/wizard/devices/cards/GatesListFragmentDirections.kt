/*
 * Builds the navigation directions that lead away from the gates list screen. Each companion
 * factory wraps its arguments in a private data class that implements NavDirections. That class
 * pairs a fixed action id with a Bundle, which is rebuilt every time arguments is read. The bundle
 * keys are plain strings that have to match the argument names the destination expects. Object
 * arguments are stored as Parcelable or Serializable according to a runtime check on their
 * declared class, and the getter throws when neither applies.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.devices.cards.type.CardFunctionalityType
import java.io.Serializable

/**
 * The private constructor means code outside cannot create this class, so the companion factories
 * are the way in.
 */
public class GatesListFragmentDirections private constructor() {
  public companion object {
    public fun actionGatesListFragmentToDevices436ListFragment(isSynch: Boolean): NavDirections =
        ActionGatesListFragmentToDevices436ListFragment(isSynch)

    public fun actionGatesListFragmentToEditCardNameFragment(cardId: Long): NavDirections =
        ActionGatesListFragmentToEditCardNameFragment(cardId)

    /**
     * The deviceMesh argument may be null, and the bundle then holds null under its key.
     */
    public fun actionGatesListFragmentToSynchCardsFragment(isSynch: Boolean, deviceMesh: DeviceMesh?):
        NavDirections = ActionGatesListFragmentToSynchCardsFragment(isSynch, deviceMesh)

    public fun actionGatesListFragmentToCardDeleteFragment(deviceMesh: DeviceMesh, cardId: Long):
        NavDirections = ActionGatesListFragmentToCardDeleteFragment(deviceMesh, cardId)

    public fun
        actionGatesListFragmentToDevicesSearchToAssociateCardsFragment(
        dmId: Long,
        deviceName: String,
        cardFunctionalityType: CardFunctionalityType,
        deviceType: DeviceType
    ): NavDirections = ActionGatesListFragmentToDevicesSearchToAssociateCardsFragment(dmId,
        deviceName, cardFunctionalityType, deviceType)
  }

  /**
   * Being a data class, two directions with equal arguments compare equal and share a hash code.
   */
  private data class ActionGatesListFragmentToDevices436ListFragment(
    val isSynch: Boolean
  ) : NavDirections {
    /**
     * The action id is fixed for each class and does not depend on the arguments.
     */
    override val actionId: Int = R.id.action_gates_list_fragment_to_devices436_list_fragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, so changing a returned bundle does not affect later
        // reads.
        val result = Bundle()
        result.putBoolean("isSynch", this.isSynch)
        return result
      }
  }

  private data class ActionGatesListFragmentToEditCardNameFragment(
    val cardId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_gates_list_fragment_to_edit_card_name_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("cardId", this.cardId)
        return result
      }
  }

  private data class ActionGatesListFragmentToSynchCardsFragment(
    val isSynch: Boolean,
    val deviceMesh: DeviceMesh?
  ) : NavDirections {
    override val actionId: Int = R.id.action_gates_list_fragment_to_synch_cards_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isSynch", this.isSynch)
        // The check runs on the declared class, not on the value, so a null deviceMesh still takes
        // the Parcelable branch when DeviceMesh is Parcelable. The nullable cast then lets null
        // through.
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putParcelable("deviceMesh", this.deviceMesh as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putSerializable("deviceMesh", this.deviceMesh as Serializable?)
        } else {
          // Reached only when DeviceMesh is neither Parcelable nor Serializable. In that case
          // every read of arguments throws, not just the first.
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionGatesListFragmentToCardDeleteFragment(
    val deviceMesh: DeviceMesh,
    val cardId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_gates_list_fragment_to_card_delete_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          // A non-null cast is used here because deviceMesh is declared non-null for this action.
          result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Keys are distinct, so the order of the puts does not change the bundle's contents.
        result.putLong("cardId", this.cardId)
        return result
      }
  }

  private data class ActionGatesListFragmentToDevicesSearchToAssociateCardsFragment(
    val dmId: Long,
    val deviceName: String,
    val cardFunctionalityType: CardFunctionalityType,
    val deviceType: DeviceType
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_gates_list_fragment_to_devices_search_to_associate_cards_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        result.putString("deviceName", this.deviceName)
        // Each object argument is checked on its own. For example, a Kotlin enum is Serializable
        // but not Parcelable, so it would go to putSerializable.
        if (Parcelable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
          result.putParcelable("cardFunctionalityType", this.cardFunctionalityType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
          result.putSerializable("cardFunctionalityType", this.cardFunctionalityType as Serializable)
        } else {
          throw UnsupportedOperationException(CardFunctionalityType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // If this check throws, the values already written for dmId, deviceName and
        // cardFunctionalityType are lost with the bundle, because the getter never returns it.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
