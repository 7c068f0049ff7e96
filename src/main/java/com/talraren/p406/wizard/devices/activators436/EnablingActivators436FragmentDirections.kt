/*
 * Builds the navigation actions that lead away from the enabling-activators screen, one to the
 * access-functionality graph and one to the edit-name screen. Each action is a private data class
 * implementing NavDirections that pairs a fixed action id with an arguments Bundle. The companion
 * functions are the only way to create these actions, and they return them as plain NavDirections.
 * A new Bundle is built on every read of arguments, and DeviceMesh goes in as Parcelable or
 * Serializable depending on which interface its class implements.
 */
package com.talraren.p406.wizard.devices.activators436

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

class EnablingActivators436FragmentDirections private constructor() {
    /**
     * As a data class, two actions with equal deviceMesh and isModify compare equal.
     */
    private data class ActionEnablingActivators436FragmentToNavAccessFunctionality(
        val deviceMesh: DeviceMesh,
        val isModify: Boolean = true
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_enabling_activators436_fragment_to_nav_access_functionality

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the declared class, not the runtime object, so the same branch
                // runs for every instance, and Parcelable wins if DeviceMesh implements both.
                if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
                    result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
                } else {
                    // This is thrown only when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(DeviceMesh::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isModify", this.isModify)
                return result
            }
    }

    /**
     * Unlike the other action, isModify has no default here, so callers must always pass it.
     */
    private data class ActionEnablingActivators436FragmentToActivators436EditNameFragment(
        val deviceMesh: DeviceMesh,
        val activatorId: Long,
        val isModify: Boolean
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_enabling_activators436_fragment_to_activators436_edit_name_fragment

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
                result.putLong("activatorId", this.activatorId)
                result.putBoolean("isModify", this.isModify)
                return result
            }
    }

    companion object {
        /**
         * The default of true matches the data class, so omitting isModify yields the same Bundle.
         */
        fun actionEnablingActivators436FragmentToNavAccessFunctionality(
            deviceMesh: DeviceMesh,
            isModify: Boolean = true
        ): NavDirections =
            ActionEnablingActivators436FragmentToNavAccessFunctionality(deviceMesh, isModify)

        fun actionEnablingActivators436FragmentToActivators436EditNameFragment(
            deviceMesh: DeviceMesh,
            activatorId: Long,
            isModify: Boolean
        ): NavDirections =
            ActionEnablingActivators436FragmentToActivators436EditNameFragment(deviceMesh,
                activatorId, isModify)
    }
}
