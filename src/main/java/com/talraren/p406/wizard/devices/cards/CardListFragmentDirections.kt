/*
 * Builds the navigation requests a card list screen can issue, each pairing an action id from R.id
 * with a Bundle of arguments. Callers go only through the companion factory functions, which
 * return the NavDirections interface while the concrete types stay private. Each private data
 * class keeps its arguments as constructor fields and turns them into a fresh Bundle whenever
 * arguments is read. Object-typed arguments are stored as Parcelable or Serializable, chosen by
 * checking the declared class at runtime. The one action without arguments uses
 * ActionOnlyNavDirections instead.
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
 * The private constructor prevents instances, so the companion object is the only way in.
 */
class CardListFragmentDirections private constructor() {
    private data class ActionCardListFragmentToSynchCardsFragment(val isSynch: Boolean, val deviceMesh: DeviceMesh) :
        NavDirections {
        /**
         * Equality of this data class covers only the constructor fields, so two directions with
         * the same isSynch and deviceMesh compare equal; actionId sits in the body and is left out
         * of equals and hashCode.
         */
        override val actionId: Int = R.id.action_card_list_fragment_to_synch_cards_fragment
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so a caller that changes one
                // returned Bundle does not affect later reads.
                val result = Bundle()
                // The key strings must match the argument names the destination declares, because
                // the receiving side reads the values back by these keys.
                result.putBoolean("isSynch", this.isSynch)
                // The check tests the declared class DeviceMesh, not the runtime object, so every
                // call takes the same branch; Parcelable is tested first, so a type implementing
                // both interfaces is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
                } else {
                    // Reached only when DeviceMesh implements neither interface; the exception is
                    // thrown when arguments is read, not when the factory creates the direction
                    // object.
                    throw UnsupportedOperationException(
                        DeviceMesh::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class ActionCardsListFragmentToEditCardNameFragment(val cardId: Long) : NavDirections {
        override val actionId: Int = R.id.action_cards_list_fragment_to_edit_card_name_fragment
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // cardId is stored as a primitive long, so no boxing or null case arises.
                result.putLong("cardId", this.cardId)
                return result
            }
    }

    private data class ActionCardListFragmentToCardsManagementFragment(val deviceMesh: DeviceMesh) : NavDirections {
        override val actionId: Int = R.id.action_card_list_fragment_to_cards_management_fragment
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same storage choice as in the synch-cards action, but here deviceMesh is the
                // only argument.
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DeviceMesh::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Carries only the boolean flag; unlike the synch-cards action it passes no DeviceMesh.
     */
    private data class ActionCardListFragmentToDevices436ListFragment(val isSynch: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_card_list_fragment_to_devices436_list_fragment
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isSynch", this.isSynch)
                return result
            }
    }

    private data class ActionCardListFragmentToSynchCardsFragmentPop(val cardFunctionalityType:
            CardFunctionalityType) : NavDirections {
        override val actionId: Int = R.id.action_card_list_fragment_to_synch_cards_fragment_pop
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // CardFunctionalityType goes through the same Parcelable-then-Serializable test,
                // stored under the key cardFunctionalityType.
                if (Parcelable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
                    result.putParcelable("cardFunctionalityType", this.cardFunctionalityType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
                    result.putSerializable("cardFunctionalityType", this.cardFunctionalityType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        CardFunctionalityType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class ActionCardListFragmentToDevicesSearchToAssociateCardsFragment(
        val dmId: Long,
        val deviceName: String,
        val cardFunctionalityType: CardFunctionalityType,
        val deviceType: DeviceType
    ) : NavDirections {
        override val actionId: Int = R.id.action_card_list_fragment_to_devices_search_to_associate_cards_fragment
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // All four arguments share one Bundle; if a type check fails, dmId and deviceName
                // have already been put, but the exception discards that partly filled Bundle.
                val result = Bundle()
                result.putLong("dmId", this.dmId)
                // deviceName is a non-null String, so putString never stores null here.
                result.putString("deviceName", this.deviceName)
                if (Parcelable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
                    result.putParcelable("cardFunctionalityType", this.cardFunctionalityType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
                    result.putSerializable("cardFunctionalityType", this.cardFunctionalityType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        CardFunctionalityType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // This check runs independently of the one above, so CardFunctionalityType and
                // DeviceType may end up stored by different methods.
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putParcelable("deviceType", this.deviceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putSerializable("deviceType", this.deviceType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DeviceType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Each factory returns the NavDirections interface, so callers can neither see nor build the
     * private classes directly.
     */
    companion object {
        fun actionCardListFragmentToSynchCardsFragment(isSynch: Boolean, deviceMesh: DeviceMesh):
                NavDirections = ActionCardListFragmentToSynchCardsFragment(isSynch, deviceMesh)

        fun actionCardsListFragmentToEditCardNameFragment(cardId: Long): NavDirections =
            ActionCardsListFragmentToEditCardNameFragment(cardId)

        fun actionCardListFragmentToCardsManagementFragment(deviceMesh: DeviceMesh):
                NavDirections = ActionCardListFragmentToCardsManagementFragment(deviceMesh)

        fun actionCardListFragmentToDevices436ListFragment(isSynch: Boolean): NavDirections =
            ActionCardListFragmentToDevices436ListFragment(isSynch)

        fun actionCardListFragmentToSynchCardsFragmentPop(cardFunctionalityType:
                CardFunctionalityType): NavDirections =
            ActionCardListFragmentToSynchCardsFragmentPop(cardFunctionalityType)

        fun actionCardListFragmentToDevicesSearchToAssociateCardsFragment(
            dmId: Long,
            deviceName: String,
            cardFunctionalityType: CardFunctionalityType,
            deviceType: DeviceType
        ): NavDirections =
                ActionCardListFragmentToDevicesSearchToAssociateCardsFragment(dmId, deviceName,
                        cardFunctionalityType, deviceType)

        /**
         * This action has no arguments, so ActionOnlyNavDirections supplies just the action id
         * with an empty arguments Bundle.
         */
        fun actionCardListFragmentToGatesListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_card_list_fragment_to_gates_list_fragment)
    }
}
