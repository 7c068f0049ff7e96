/*
 * Builds the navigation requests that leave the magnetic contact activator-enabling screen, each
 * an action id paired with an argument Bundle. Three private data classes hold the values passed
 * to their destinations and turn them into a Bundle each time `arguments` is read. The companion
 * object's functions are the only way to create them and return them typed only as NavDirections.
 * The pop actions are passed through unchanged from NavDevicesDirections.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; everything is reached through
 * the companion object.
 */
class MagneticContactEnablingActivatorsFragmentDirections private constructor() {
  /**
   * Being a data class gives equality and hashing by its fields, so two requests with equal
   * arguments compare equal.
   */
  private data class ActionMagneticContactEnablingActivatorsFragmentToMagneticContactFriendshipFragment(
    public val updateFirmwareInfo: UpdateFirmwareInfo
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_magnetic_contact_enabling_activators_fragment_to_magnetic_contact_friendship_fragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changes a caller makes to one returned Bundle
        // never reach later reads.
        val result = Bundle()
        // The check uses the declared class, not the runtime object, so the same branch is taken
        // on every call. If the class implemented both interfaces, Parcelable would win.
        if (Parcelable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          result.putParcelable("updateFirmwareInfo", this.updateFirmwareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateFirmwareInfo::class.java)) {
          result.putSerializable("updateFirmwareInfo", this.updateFirmwareInfo as Serializable)
        } else {
          // This fails on reading `arguments`, not when the object is created, so a bad type only
          // surfaces at navigation time.
          throw UnsupportedOperationException(UpdateFirmwareInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMagneticContactEnablingActivatorsFragmentToDevicesListFragment(
    public val isFromActivatorsEnabling: Boolean,
    public val isFromHome: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_magnetic_contact_enabling_activators_fragment_to_devices_list_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromActivatorsEnabling", this.isFromActivatorsEnabling)
        // The key is written even when it holds the default false, so the receiving screen always
        // finds both keys.
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  private data class ActionMagneticContactEnablingActivatorsFragmentToMagneticContactEditNameFragment(
    public val deviceMesh: DeviceMesh,
    public val activatorId: Long
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_magnetic_contact_enabling_activators_fragment_to_magnetic_contact_edit_name_fragment

    public override val arguments: Bundle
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
        // If the DeviceMesh check above throws, this line is never reached and no partial Bundle
        // is returned.
        result.putLong("activatorId", this.activatorId)
        return result
      }
  }

  companion object {
    /**
     * Each function hides its private class behind NavDirections, so callers see only actionId and
     * arguments.
     */
    public fun actionMagneticContactEnablingActivatorsFragmentToMagneticContactFriendshipFragment(updateFirmwareInfo: UpdateFirmwareInfo): NavDirections = ActionMagneticContactEnablingActivatorsFragmentToMagneticContactFriendshipFragment(updateFirmwareInfo)

    public fun actionMagneticContactEnablingActivatorsFragmentToDevicesListFragment(isFromActivatorsEnabling: Boolean, isFromHome: Boolean = false): NavDirections = ActionMagneticContactEnablingActivatorsFragmentToDevicesListFragment(isFromActivatorsEnabling, isFromHome)

    public fun actionMagneticContactEnablingActivatorsFragmentToMagneticContactEditNameFragment(deviceMesh: DeviceMesh, activatorId: Long): NavDirections = ActionMagneticContactEnablingActivatorsFragmentToMagneticContactEditNameFragment(deviceMesh, activatorId)

    /**
     * These forward directly, so their ids and arguments come from NavDevicesDirections, not from
     * this class.
     */
    public fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

    public fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

    public fun actionNavDevicesOtherAddPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesOtherAddPop()

    public fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

    public fun actionNavDevicesDetailPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesDetailPop()

    public fun actionDevicesAssociationPop(): NavDirections =
        NavDevicesDirections.actionDevicesAssociationPop()
  }
}
