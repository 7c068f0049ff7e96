/*
 * Builds the NavDirections used to leave the magnetic-contact name-editing screen. One action goes
 * to the enabling-activators screen with four arguments, and the remaining factories forward to
 * NavDevicesDirections unchanged. The private constructor leaves the companion functions as the
 * only entry point. A caller passes the result to navigation, which reads actionId and arguments.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import java.io.Serializable

class MagneticContactEditNameFragmentDirections private constructor() {
  /**
   * Private, so it can only be made through the companion factory; as a data class, two instances
   * with equal fields are equal.
   */
  private data class ActionMagneticContactEditNameToMagneticContactEnablingActivatorsFragment(
    val magneticContactId: Long,
    val isFromDetail: Boolean,
    val isModify: Boolean,
    val deviceMesh: DeviceMesh
  ) : NavDirections {
    /**
     * The Bundle is rebuilt on every read, and its keys must match what the destination screen
     * reads. An unsupported DeviceMesh type throws here, when the arguments are read, not when the
     * object is built.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("magneticContactId", this.magneticContactId)
      result.putBoolean("isFromDetail", this.isFromDetail)
      result.putBoolean("isModify", this.isModify)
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

    /**
     * The action id comes from the navigation resource, which decides the destination screen.
     */
    override val actionId: Int get() = R.id.action_magnetic_contact_edit_name_to_magnetic_contact_enabling_activators_fragment
  }

  companion object {
    fun actionMagneticContactEditNameToMagneticContactEnablingActivatorsFragment(
      magneticContactId: Long,
      isFromDetail: Boolean,
      isModify: Boolean,
      deviceMesh: DeviceMesh
    ): NavDirections =
        ActionMagneticContactEditNameToMagneticContactEnablingActivatorsFragment(magneticContactId,
        isFromDetail, isModify, deviceMesh)

    /**
     * Each pop factory returns whatever NavDevicesDirections returns, so its id and behaviour are
     * defined there.
     */
    fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

    fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

    fun actionNavDevicesOtherAddPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesOtherAddPop()

    fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

    fun actionNavDevicesDetailPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesDetailPop()

    fun actionDevicesAssociationPop(): NavDirections =
        NavDevicesDirections.actionDevicesAssociationPop()
  }
}
