/*
 * Creates the navigation action from the edit-name screen to the enabling-activators screen. The
 * companion factory wraps isModify and deviceMesh in a private NavDirections. Its actionId names
 * the graph action, and its arguments bundle is rebuilt on every read.
 */
package com.talraren.p406.wizard.devices.activators436

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to obtain the action.
 */
class Activators436EditNameFragmentDirections private constructor() {
  private data class ActionActivators436EditNameToEnablingActivators436Fragment(
    val isModify: Boolean,
    val deviceMesh: DeviceMesh
  ) : NavDirections {
    override val actionId: Int = R.id.action_activators436_edit_name_to_enabling_activators436_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isModify", this.isModify)
        // deviceMesh follows the same Parcelable-then-Serializable rule as the screen's argument
        // class, so the receiving screen can read it back under the same key.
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
    fun actionActivators436EditNameToEnablingActivators436Fragment(isModify: Boolean,
        deviceMesh: DeviceMesh): NavDirections =
        ActionActivators436EditNameToEnablingActivators436Fragment(isModify, deviceMesh)
  }
}
