/*
 * Builds the navigation actions that leave the device list screen. Companion factory functions
 * return NavDirections objects, each pairing an action resource id with a Bundle of arguments.
 * Three of the actions carry values in private data classes; the gates list action carries none.
 * The arguments are packed each time they are read. Each custom type is stored as Parcelable or
 * Serializable according to the interface its class implements, checked at runtime, and any other
 * type throws.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.devices.cards.type.CardFunctionalityType
import java.io.Serializable

/**
 * The private constructor allows no instances, so callers reach only the companion factories.
 */
class Devices436ListFragmentDirections private constructor() {
    companion object {
        fun actionDevices436ListFragmentToDevicesSearchToAssociateCardsFragment(
            dmId: Long,
            deviceName: String,
            cardFunctionalityType: CardFunctionalityType,
            deviceType: DeviceType,
        ): NavDirections = ActionDevices436ListFragmentToDevicesSearchToAssociateCardsFragment(
            dmId = dmId,
            deviceName = deviceName,
            cardFunctionalityType = cardFunctionalityType,
            deviceType = deviceType
        )

        fun actionDevices436ListFragmentToSynchCardsFragment(isSynch: Boolean,
                deviceMesh: DeviceMesh?): NavDirections =
                ActionDevices436ListFragmentToSynchCardsFragment(isSynch, deviceMesh)

        fun actionDevices436ListFragmentToCardListFragment(deviceMesh: DeviceMesh): NavDirections =
                ActionDevices436ListFragmentToCardListFragment(deviceMesh)

        /**
         * This action takes no values, so the library's action-only directions supply the id and
         * an empty Bundle.
         */
        fun actionDevices436ListFragmentToGatesListFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_devices436_list_fragment_to_gates_list_fragment)
    }

    /**
     * As a data class, two instances with the same four values compare equal and share a hash
     * code.
     */
    private data class ActionDevices436ListFragmentToDevicesSearchToAssociateCardsFragment(
        val dmId: Long,
        val deviceName: String,
        val cardFunctionalityType: CardFunctionalityType,
        val deviceType: DeviceType,
    ) : NavDirections {
        override val actionId: Int = R.id.action_devices436_list_fragment_to_devices_search_to_associate_cards_fragment

        /**
         * This getter builds a new Bundle on every read. The string keys must match the argument
         * names that the destination screen reads back.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("dmId", this.dmId)
                result.putString("deviceName", this.deviceName)
                // Parcelable is tested first, so a type that implements both interfaces is stored
                // as Parcelable. An enum implements Serializable, so it takes the second branch.
                if (Parcelable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
                    result.putParcelable("cardFunctionalityType",
                            this.cardFunctionalityType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
                    result.putSerializable("cardFunctionalityType",
                            this.cardFunctionalityType as Serializable)
                } else {
                    // The failure surfaces only when the arguments are read, not when the
                    // directions object is created.
                    throw UnsupportedOperationException("${CardFunctionalityType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // DeviceType goes through the same Parcelable-then-Serializable test, under its
                // own key.
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putParcelable("deviceType", this.deviceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putSerializable("deviceType", this.deviceType as Serializable)
                } else {
                    throw UnsupportedOperationException("${DeviceType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The mesh is nullable here, unlike in the card list action, so this screen can be opened
     * without a mesh.
     */
    private data class ActionDevices436ListFragmentToSynchCardsFragment(
        val isSynch: Boolean,
        val deviceMesh: DeviceMesh?,
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_devices436_list_fragment_to_synch_cards_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isSynch", this.isSynch)
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    // The nullable cast lets a null mesh pass without error and be stored as null
                    // under "deviceMesh".
                    result.putParcelable("deviceMesh", this.deviceMesh as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putSerializable("deviceMesh", this.deviceMesh as Serializable?)
                } else {
                    throw UnsupportedOperationException("${DeviceMesh::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * This action requires a non-null mesh, and it is stored under the same "deviceMesh" key as in
     * the sync action.
     */
    private data class ActionDevices436ListFragmentToCardListFragment(val deviceMesh: DeviceMesh) : NavDirections {
        override val actionId: Int = R.id.action_devices436_list_fragment_to_card_list_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    // This is a non-null cast, matching the non-null constructor property.
                    result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
                } else {
                    throw UnsupportedOperationException("${DeviceMesh::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
