/*
 * Builds the navigation actions that leave the screen for choosing devices to associate with a
 * cross relay, and packs each destination's arguments into a Bundle under fixed string keys.
 * Callers use the companion functions, which return NavDirections. Behind them, private data
 * classes hold the values, report an action id, and build the Bundle when arguments is read.
 * Custom types are stored as Parcelable or Serializable, depending on which interface their class
 * implements; if it implements neither, an UnsupportedOperationException is thrown when arguments
 * is read. The pop actions are taken from NavDevicesDirections.
 */
package com.talraren.p406.wizard.devices.crossrele.select_devices_to_associate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.devices.crossrele.OptionCrossReleType
import java.io.Serializable

/**
 * The private constructor allows no instances, so the class is used only through its companion
 * object.
 */
class DevicesToAssociateCrossReleFragmentDirections private constructor() {
  /**
   * Holds the arguments for the move to the devices configuration screen. Being a data class, two
   * actions with equal values are equal. dmAlreadyProvisioned defaults to null.
   */
  private data class ActionDevicesToAssociateCrossReleFragmentToDevicesConfigurationFragment(
    public val applicationType: ApplicationType,
    public val deviceName: String,
    public val ambientId: Long,
    public val deviceType: DeviceType,
    public val operationCrossReleType: OptionCrossReleType,
    public val dmJustProvisioned: DeviceMesh?,
    public val isFromDetail: Boolean,
    public val dmAlreadyProvisioned: DeviceMesh? = null
  ) : NavDirections {
    /**
     * The id comes from R.id, and navigation with it works only where the graph defines this
     * action from the current destination.
     */
    public override val actionId: Int =
        R.id.action_devices_to_associate_cross_rele_fragment_to_devices_configuration_fragment

    /**
     * The getter builds a new Bundle on each read, so changing a returned Bundle does not affect
     * later reads.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the value. Parcelable is tested first, so a
        // type that implements both interfaces is stored as Parcelable. An enum implements
        // Serializable and takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Each key string must match the argument name that the receiving destination reads.
        result.putString("deviceName", this.deviceName)
        result.putLong("ambientId", this.ambientId)
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(OptionCrossReleType::class.java)) {
          result.putParcelable("operationCrossReleType", this.operationCrossReleType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OptionCrossReleType::class.java)) {
          result.putSerializable("operationCrossReleType", this.operationCrossReleType as
              Serializable)
        } else {
          throw UnsupportedOperationException(OptionCrossReleType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both DeviceMesh values are cast to nullable types, so a null is written under its key
        // rather than being left out. This block has no throwing branch, but the dmJustProvisioned
        // block runs the same type test and throws, so an unsupported DeviceMesh still fails.
        // dmAlreadyProvisioned is written first even though it is declared last.
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putParcelable("dmAlreadyProvisioned", this.dmAlreadyProvisioned as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putSerializable("dmAlreadyProvisioned", this.dmAlreadyProvisioned as
              Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putParcelable("dmJustProvisioned", this.dmJustProvisioned as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putSerializable("dmJustProvisioned", this.dmJustProvisioned as Serializable?)
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // isFromDetail is written last, after the object arguments.
        result.putBoolean("isFromDetail", this.isFromDetail)
        return result
      }
  }

  /**
   * Holds the arguments for the move to the search-to-associate cards screen. The two devices are
   * passed as Long ids here, not as DeviceMesh objects.
   */
  private data class ActionDevicesToAssociateCrossReleFragmentToDevicesSearchToAssociateCardsFragment(
    public val isFromDetail: Boolean,
    public val dmIdAlreadyProvisioned: Long,
    public val dmIdJustProvisioned: Long,
    public val applicationType: ApplicationType,
    public val operationCrossReleType: OptionCrossReleType
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_to_associate_cross_rele_fragment_to_devices_search_to_associate_cards_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Boolean and Long values go straight into the Bundle, with no type test.
        result.putBoolean("isFromDetail", this.isFromDetail)
        result.putLong("dmIdAlreadyProvisioned", this.dmIdAlreadyProvisioned)
        result.putLong("dmIdJustProvisioned", this.dmIdJustProvisioned)
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // operationCrossReleType follows the same Parcelable-then-Serializable order. It throws
        // when arguments is read, not when the action is created.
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

  /**
   * Holds the arguments for the move to the cross relay options screen. deviceMesh is not
   * nullable, so it is cast to a non-null Parcelable or Serializable.
   */
  private data class ActionDevicesToAssociateCrossReleToDeviceOptionsCrossReleFragment(
    public val deviceMesh: DeviceMesh,
    public val isModify: Boolean,
    public val applicationType: ApplicationType
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_to_associate_cross_rele_to_device_options_cross_rele_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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
        // isModify sits between the two object arguments and needs no type test.
        result.putBoolean("isModify", this.isModify)
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, so callers never see the private classes.
   * Argument checking is deferred until arguments is read.
   */
  public companion object {
    /**
     * dmAlreadyProvisioned defaults to null, so callers can leave it out. It is still written to
     * the Bundle as a null entry.
     */
    public fun actionDevicesToAssociateCrossReleFragmentToDevicesConfigurationFragment(
      applicationType: ApplicationType,
      deviceName: String,
      ambientId: Long,
      deviceType: DeviceType,
      operationCrossReleType: OptionCrossReleType,
      dmJustProvisioned: DeviceMesh?,
      isFromDetail: Boolean,
      dmAlreadyProvisioned: DeviceMesh? = null
    ): NavDirections =
        ActionDevicesToAssociateCrossReleFragmentToDevicesConfigurationFragment(applicationType,
        deviceName, ambientId, deviceType, operationCrossReleType, dmJustProvisioned,
        isFromDetail, dmAlreadyProvisioned)

    /**
     * All five values are required, and the order of the parameters matches the constructor's.
     */
    public fun actionDevicesToAssociateCrossReleFragmentToDevicesSearchToAssociateCardsFragment(
      isFromDetail: Boolean,
      dmIdAlreadyProvisioned: Long,
      dmIdJustProvisioned: Long,
      applicationType: ApplicationType,
      operationCrossReleType: OptionCrossReleType
    ): NavDirections =
        ActionDevicesToAssociateCrossReleFragmentToDevicesSearchToAssociateCardsFragment(isFromDetail,
        dmIdAlreadyProvisioned, dmIdJustProvisioned, applicationType, operationCrossReleType)

    /**
     * Builds the options action with the device, the modify flag and the application type.
     */
    public fun actionDevicesToAssociateCrossReleToDeviceOptionsCrossReleFragment(
      deviceMesh: DeviceMesh,
      isModify: Boolean,
      applicationType: ApplicationType
    ): NavDirections =
        ActionDevicesToAssociateCrossReleToDeviceOptionsCrossReleFragment(deviceMesh, isModify,
        applicationType)

    /**
     * This and the pop functions after it return the value from NavDevicesDirections unchanged, so
     * their ids and arguments are defined there.
     */
    public fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

    public fun actionNavDevicesListPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesListPop()

    public fun actionNavDevicesOtherAddPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesOtherAddPop()

    public fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

    public fun actionNavDevicesDetailPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesDetailPop()

    /**
     * Same pass-through as the other pop functions, for the association pop action.
     */
    public fun actionDevicesAssociationPop(): NavDirections =
        NavDevicesDirections.actionDevicesAssociationPop()
  }
}
