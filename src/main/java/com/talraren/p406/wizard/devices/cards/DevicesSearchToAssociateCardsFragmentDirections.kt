/*
 * Builds the navigation requests for four actions leaving the devices-search-to-associate-cards
 * screen, each with a DeviceMesh argument and, for the sync-cards action, an isSynch flag. Callers
 * use a companion factory and pass the returned NavDirections to the Navigation component, which
 * reads actionId and arguments from it. Each read of arguments builds a new Bundle from the stored
 * values. The action classes are data classes, so two requests with equal values compare equal.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

/**
 * The private constructor blocks instances of the outer class, so callers reach the actions only
 * through the companion functions.
 */
class DevicesSearchToAssociateCardsFragmentDirections private constructor() {
  private data class ActionDevicesSearchToAssociateCardsFragmentToCardListFragment(
    val deviceMesh: DeviceMesh
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_devices_search_to_associate_cards_fragment_to_card_list_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared DeviceMesh class, not on the runtime object, so every
        // call takes the same branch. Parcelable wins when both interfaces are implemented. If
        // neither is implemented, the exception is thrown when arguments is read during
        // navigation, not when the action is created.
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

  private data class ActionDevicesSearchToAssociateCardsFragmentToCardsPollingFragment(
    val deviceMesh: DeviceMesh
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_devices_search_to_associate_cards_fragment_to_cards_polling_fragment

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

  private data class ActionDevicesSearchToAssociateCardsFragmentToSynchCardsFragment(
    val isSynch: Boolean,
    val deviceMesh: DeviceMesh?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_devices_search_to_associate_cards_fragment_to_synch_cards_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag is stored before the DeviceMesh branch, so it is in the Bundle whichever way
        // that branch goes.
        result.putBoolean("isSynch", this.isSynch)
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          // The nullable cast lets a null deviceMesh be stored as a null value under the key
          // instead of failing the cast.
          result.putParcelable("deviceMesh", this.deviceMesh as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putSerializable("deviceMesh", this.deviceMesh as Serializable?)
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This action uses the same Bundle layout as the others; only its actionId differs.
   */
  private data class ActionDevicesSearchToAssociateCardsFragmentPop(
    val deviceMesh: DeviceMesh
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_devices_search_to_associate_cards_fragment_pop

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

  /**
   * Each factory returns the NavDirections interface, so the private action classes stay hidden
   * from callers.
   */
  companion object {
    public fun actionDevicesSearchToAssociateCardsFragmentToCardListFragment(deviceMesh: DeviceMesh):
        NavDirections = ActionDevicesSearchToAssociateCardsFragmentToCardListFragment(deviceMesh)

    public fun
        actionDevicesSearchToAssociateCardsFragmentToCardsPollingFragment(deviceMesh: DeviceMesh):
        NavDirections = ActionDevicesSearchToAssociateCardsFragmentToCardsPollingFragment(deviceMesh)

    /**
     * This is the only factory that accepts a null deviceMesh. It passes the flag and the device
     * through unchanged.
     */
    public fun actionDevicesSearchToAssociateCardsFragmentToSynchCardsFragment(
      isSynch: Boolean,
      deviceMesh: DeviceMesh?
    ): NavDirections = ActionDevicesSearchToAssociateCardsFragmentToSynchCardsFragment(isSynch,
        deviceMesh)

    public fun actionDevicesSearchToAssociateCardsFragmentPop(deviceMesh: DeviceMesh):
        NavDirections = ActionDevicesSearchToAssociateCardsFragmentPop(deviceMesh)
  }
}
