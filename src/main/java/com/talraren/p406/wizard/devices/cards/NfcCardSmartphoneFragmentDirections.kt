/*
 * Creates the navigation actions that leave this screen: one action passes no arguments, and the
 * other packs a DeviceMesh into its argument Bundle. Callers can only use the companion factories,
 * because the outer class has a private constructor and the argument-carrying action type is
 * private.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

class NfcCardSmartphoneFragmentDirections private constructor() {
    private data class ActionNfcCardSmartphoneFragmentPop(
        val deviceMesh: DeviceMesh
    ) : NavDirections {
        /**
         * The action id links this direction to its action in the navigation graph resources.
         */
        override val actionId: Int = R.id.action_nfc_card_smartphone_fragment_pop
        /**
         * The Bundle is rebuilt on every read. It uses the same "deviceMesh" key and
         * Parcelable-then-Serializable order as the args classes, so the destination can read the
         * value back.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceMesh::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Navigating with this action passes no arguments.
         */
        fun actionPopToCardListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pop_to_card_list_fragment)

        fun actionNfcCardSmartphoneFragmentPop(deviceMesh: DeviceMesh): NavDirections =
            ActionNfcCardSmartphoneFragmentPop(deviceMesh)
    }
}
