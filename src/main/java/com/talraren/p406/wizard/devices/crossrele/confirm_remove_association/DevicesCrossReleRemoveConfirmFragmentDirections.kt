/*
 * Defines the navigation actions that leave the cross-relay remove confirmation dialog. The
 * private data class holds the four cross-configuration arguments plus isFromDetail and writes
 * them into a Bundle under fixed keys for a single action id. Only the companion factory can
 * create it, and the private outer constructor means the class serves purely as a namespace. The
 * remaining companion functions forward to NavDevicesDirections to reuse its pop actions.
 */
package com.talraren.p406.wizard.devices.crossrele.confirm_remove_association

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.wizard.devices.crossrele.OptionCrossReleType
import java.io.Serializable

class DevicesCrossReleRemoveConfirmFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two actions built with the same arguments compare
   * equal.
   */
  private data class ActionCrossConfirmDeleteToCrossConfiguration(
    val applicationType: ApplicationType,
    val dmIdAlreadyProvisioned: Long,
    val dmIdJustProvisioned: Long,
    val operationCrossReleType: OptionCrossReleType,
    val isFromDetail: Boolean = true,
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_cross_confirm_delete_to_cross_configuration

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle never affect this
     * object.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFromDetail", this.isFromDetail)
      // Parcelable is tried before Serializable; an enum that does not implement Parcelable takes
      // the Serializable branch, because every Java enum is Serializable.
      if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
        result.putParcelable("applicationType", this.applicationType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
        result.putSerializable("applicationType", this.applicationType as Serializable)
      } else {
        // This is thrown only when arguments is read during navigation, not when the action is
        // constructed.
        throw UnsupportedOperationException(ApplicationType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The ids are stored as plain longs without checks, so a -1 fallback reaches the destination
      // unchanged.
      result.putLong("dmIdAlreadyProvisioned", this.dmIdAlreadyProvisioned)
      result.putLong("dmIdJustProvisioned", this.dmIdJustProvisioned)
      // The same type check applies to the operation; for example, DISASSOCIATE is stored under
      // "operationCrossReleType".
      if (Parcelable::class.java.isAssignableFrom(OptionCrossReleType::class.java)) {
        result.putParcelable("operationCrossReleType", this.operationCrossReleType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OptionCrossReleType::class.java)) {
        result.putSerializable("operationCrossReleType", this.operationCrossReleType as
            Serializable)
      } else {
        throw UnsupportedOperationException(OptionCrossReleType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

    fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

    fun actionNavDevicesOtherAddPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesOtherAddPop()

    fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

    fun actionNavDevicesDetailPop(): NavDirections = NavDevicesDirections.actionNavDevicesDetailPop()

    fun actionDevicesAssociationPop(): NavDirections =
        NavDevicesDirections.actionDevicesAssociationPop()

    /**
     * isFromDetail defaults to true, so a caller that omits it, such as the confirm button, always
     * sends true.
     */
    fun actionCrossConfirmDeleteToCrossConfiguration(
      applicationType: ApplicationType,
      dmIdAlreadyProvisioned: Long,
      dmIdJustProvisioned: Long,
      operationCrossReleType: OptionCrossReleType,
      isFromDetail: Boolean = true,
    ): NavDirections =
        ActionCrossConfirmDeleteToCrossConfiguration(applicationType,
        dmIdAlreadyProvisioned, dmIdJustProvisioned, operationCrossReleType, isFromDetail)
  }
}
