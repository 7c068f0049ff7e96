/*
 * Builds the navigation directions that lead from the cards screens to four destinations. Each
 * direction pairs a fixed action id with a Bundle of arguments. Callers reach them only through
 * the companion factory functions, which return the private data classes typed as NavDirections.
 * The navigation controller reads actionId and arguments, and each read of arguments builds a new
 * Bundle from the stored fields. Each Bundle key must match the argument name the destination
 * reads back.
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
 * The private constructor means the class is never instantiated, so its nested types are reached
 * only through the companion object.
 */
class CardsManagementFragmentDirections private constructor() {
    /**
     * Holds the card type, the sync flag and an optional card name, which defaults to an empty
     * string when the caller leaves it out.
     */
    private data class ActionCardsManagementFragmentToDevices436ListFragment(
        val cardFunctionalityType: CardFunctionalityType,
        val isSynch: Boolean,
        val cardName: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_cards_management_fragment_to_devices436_list_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared class, not on the value, so every call takes the
                // same branch. A Parcelable type is stored with putParcelable. An enum is
                // Java-Serializable, so it takes the second branch. Any other type throws
                // UnsupportedOperationException, and it does so when arguments is read, not when
                // the direction is created.
                if (Parcelable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
                    result.putParcelable("cardFunctionalityType", this.cardFunctionalityType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
                    result.putSerializable("cardFunctionalityType", this.cardFunctionalityType as Serializable)
                } else {
                    throw UnsupportedOperationException(CardFunctionalityType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // cardName is always written, even when it is the empty default, so the
                // destination finds the key with an empty value rather than no key at all.
                result.putString("cardName", this.cardName)
                result.putBoolean("isSynch", this.isSynch)
                return result
            }
    }

    /**
     * Carries a numeric id and a device name as primitives, along with two typed values that go
     * through the same Parcelable-or-Serializable choice.
     */
    private data class ActionCardsManagementFragmentToDevicesSearchToAssociateCardsFragment(
        val dmId: Long,
        val deviceName: String,
        val cardFunctionalityType: CardFunctionalityType,
        val deviceType: DeviceType
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_cards_management_fragment_to_devices_search_to_associate_cards_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Primitives and strings go straight into the Bundle. Only the two object-typed
                // values need the class check that follows.
                result.putLong("dmId", this.dmId)
                result.putString("deviceName", this.deviceName)
                if (Parcelable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
                    result.putParcelable("cardFunctionalityType", this.cardFunctionalityType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
                    result.putSerializable("cardFunctionalityType", this.cardFunctionalityType as Serializable)
                } else {
                    throw UnsupportedOperationException(CardFunctionalityType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This check runs only if the card type check above did not throw. If that check
                // fails, deviceType is never written and the whole Bundle is abandoned.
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

    /**
     * Both arguments are objects, so each needs its own class check. Either check can throw and
     * stop the Bundle from being built.
     */
    private data class ActionCardsManagementFragmentToCardsPlantManagementFragment(
        val deviceMesh: DeviceMesh,
        val cardFunctionalityType: CardFunctionalityType
    ) : NavDirections {
        override val actionId: Int = R.id.action_cards_management_fragment_to_cards_plant_management_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The whole DeviceMesh object is placed in the Bundle under "deviceMesh", either
                // as a Parcelable or as a Serializable, depending on its class.
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceMesh::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
                    result.putParcelable("cardFunctionalityType", this.cardFunctionalityType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CardFunctionalityType::class.java)) {
                    result.putSerializable("cardFunctionalityType", this.cardFunctionalityType as Serializable)
                } else {
                    throw UnsupportedOperationException(CardFunctionalityType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries only the device mesh. Its action id refers to the cards configuration fragment, not
     * the cards management fragment.
     */
    private data class ActionCardsConfigurationFragmentToNfcCardSmartphoneFragment(
        val deviceMesh: DeviceMesh
    ) : NavDirections {
        override val actionId: Int = R.id.action_cards_configuration_fragment_to_nfc_card_smartphone_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The same check for DeviceMesh as in the plant management direction, so both
                // destinations receive the "deviceMesh" key in the same form.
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
     * These factories are the only public way to obtain the directions. Each one returns the
     * interface type, so callers never see the private data classes.
     */
    companion object {
        /**
         * The cardName default mirrors the data class default, so leaving it out here still
         * produces an empty string in the Bundle.
         */
        fun actionCardsManagementFragmentToDevices436ListFragment(
            cardFunctionalityType: CardFunctionalityType,
            isSynch: Boolean,
            cardName: String = ""
        ): NavDirections =
            ActionCardsManagementFragmentToDevices436ListFragment(
                cardFunctionalityType,
                isSynch,
                cardName
            )

        /**
         * Arguments pass through in the same order as the data class fields. Because two of them
         * share no type, passing them in the wrong order fails to compile.
         */
        fun actionCardsManagementFragmentToDevicesSearchToAssociateCardsFragment(
            dmId: Long,
            deviceName: String,
            cardFunctionalityType: CardFunctionalityType,
            deviceType: DeviceType
        ): NavDirections =
            ActionCardsManagementFragmentToDevicesSearchToAssociateCardsFragment(
                dmId,
                deviceName,
                cardFunctionalityType,
                deviceType
            )

        fun actionCardsManagementFragmentToCardsPlantManagementFragment(
            deviceMesh: DeviceMesh,
            cardFunctionalityType: CardFunctionalityType
        ): NavDirections =
            ActionCardsManagementFragmentToCardsPlantManagementFragment(deviceMesh,
                cardFunctionalityType)

        /**
         * Returns a direction holding only the mesh. The Bundle is not built until the controller
         * reads arguments.
         */
        fun actionCardsConfigurationFragmentToNfcCardSmartphoneFragment(
            deviceMesh: DeviceMesh
        ): NavDirections = ActionCardsConfigurationFragmentToNfcCardSmartphoneFragment(deviceMesh)
    }
}
