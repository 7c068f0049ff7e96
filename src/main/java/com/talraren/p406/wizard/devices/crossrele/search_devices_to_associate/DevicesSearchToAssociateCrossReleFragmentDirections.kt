/*
 * Builds the NavDirections that leave the device search screen, each pairing a destination action
 * id with a Bundle of typed arguments. The outer constructor is private, so the companion
 * functions are the only entry point. Two of them wrap arguments in private data classes whose
 * Bundle is assembled fresh on every read of arguments. The rest delegate to NavDevicesDirections
 * for pop actions declared at graph level. No state is shared between the returned objects.
 */
package com.talraren.p406.wizard.devices.crossrele.search_devices_to_associate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.devices.crossrele.OptionCrossReleType
import java.io.Serializable

class DevicesSearchToAssociateCrossReleFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same five values compare equal. This action's
   * arguments are built only from these fields.
   */
  private data class ActionDevicesSearchToAssociateCrossReleFragmentToDeviceCrossReleConfigurationFragment(
    public val applicationType: ApplicationType,
    public val operationCrossReleType: OptionCrossReleType,
    public val dmJustProvisioned: DeviceMesh?,
    public val isFromDetail: Boolean,
    public val dmAlreadyProvisioned: DeviceMesh? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_search_to_associate_cross_rele_fragment_to_device_cross_rele_configuration_fragment

    public override val arguments: Bundle
      get() {
        val bundle = Bundle()
        // The checks run against the declared class, not the runtime value. Parcelable is tried
        // first, then Serializable, and Kotlin enums reach the second branch because every enum is
        // Serializable. A type that is neither only fails when arguments is read, not when the
        // object is built.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          bundle.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          bundle.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(OptionCrossReleType::class.java)) {
          bundle.putParcelable("operationCrossReleType", this.operationCrossReleType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OptionCrossReleType::class.java)) {
          bundle.putSerializable("operationCrossReleType", this.operationCrossReleType as
              Serializable)
        } else {
          throw UnsupportedOperationException(OptionCrossReleType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // dmAlreadyProvisioned defaults to null. A null is still written under its key, so the
        // receiving screen sees the key present with a null value. This block has no throwing
        // branch, but the dmJustProvisioned block below tests the same DeviceMesh class and throws
        // in that case.
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          bundle.putParcelable("dmAlreadyProvisioned", this.dmAlreadyProvisioned as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          bundle.putSerializable("dmAlreadyProvisioned", this.dmAlreadyProvisioned as
              Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          bundle.putParcelable("dmJustProvisioned", this.dmJustProvisioned as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          bundle.putSerializable("dmJustProvisioned", this.dmJustProvisioned as Serializable?)
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A primitive needs no type check and goes straight into the Bundle.
        bundle.putBoolean("isFromDetail", this.isFromDetail)
        return bundle
      }
  }

  /**
   * deviceMesh is non-null here, so the casts below are non-nullable. A null cannot reach the
   * Bundle through this action.
   */
  private data class ActionDevicesSearchToAssociateToEnablingActivators436Fragment(
    public val isModify: Boolean,
    public val deviceMesh: DeviceMesh,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_search_to_associate_to_enabling_activators436_fragment

    public override val arguments: Bundle
      get() {
        val bundle = Bundle()
        // isModify is written first. Key order does not matter to a Bundle, since reads are by
        // key.
        bundle.putBoolean("isModify", this.isModify)
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          bundle.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          bundle.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
      }
  }

  public companion object {
    /**
     * dmAlreadyProvisioned may be omitted and then becomes null in the Bundle. For example, a call
     * with only the first four arguments still yields five keys.
     */
    public fun actionDevicesSearchToAssociateCrossReleFragmentToDeviceCrossReleConfigurationFragment(
      applicationType: ApplicationType,
      operationCrossReleType: OptionCrossReleType,
      dmJustProvisioned: DeviceMesh?,
      isFromDetail: Boolean,
      dmAlreadyProvisioned: DeviceMesh? = null,
    ): NavDirections =
        ActionDevicesSearchToAssociateCrossReleFragmentToDeviceCrossReleConfigurationFragment(applicationType, operationCrossReleType, dmJustProvisioned, isFromDetail, dmAlreadyProvisioned)

    public fun actionDevicesSearchToAssociateToEnablingActivators436Fragment(
      isModify: Boolean,
      deviceMesh: DeviceMesh,
    ): NavDirections =
        ActionDevicesSearchToAssociateToEnablingActivators436Fragment(isModify, deviceMesh)

    /**
     * These pop actions add no arguments and return the same directions that NavDevicesDirections
     * gives, so they behave alike from any screen that exposes them.
     */
    public fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

    public fun actionNavDevicesListPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesListPop()

    public fun actionNavDevicesOtherAddPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesOtherAddPop()

    public fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

    public fun actionNavDevicesDetailPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesDetailPop()

    public fun actionDevicesAssociationPop(): NavDirections =
        NavDevicesDirections.actionDevicesAssociationPop()
  }
}
