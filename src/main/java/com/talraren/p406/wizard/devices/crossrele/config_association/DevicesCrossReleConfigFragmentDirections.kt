/*
 * Builds the navigation requests for leaving the cross rele configuration screen. Each private
 * data class pairs one action id from R with typed values, and packs those values into a fresh
 * Bundle each time its arguments are read. The companion functions are the only way to create
 * them, and they return the common NavDirections type, so callers never see the concrete classes.
 * The pop actions are not built here: they forward to NavDevicesDirections. A destination reading
 * these arguments must use the same literal keys written below.
 */
package com.talraren.p406.wizard.devices.crossrele.config_association

import android.os.Bundle
import android.os.Parcelable
import androidx.`annotation`.CallSuper
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.generic.ItemType
import java.io.Serializable

/**
 * The private constructor blocks instances of this holder, so only the companion functions are
 * used.
 */
class DevicesCrossReleConfigFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal isModify and deviceMesh are equal. The Bundle is
   * not cached and is rebuilt on every read of arguments.
   */
  private data class ActionDevicesCrossReleConfigToEnablingActivators436Fragment(
    public val isModify: Boolean,
    public val deviceMesh: DeviceMesh
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_cross_rele_config_to_enabling_activators436_fragment

    public override val arguments: Bundle
      @CallSuper
      get() {
        val __result = Bundle()
        __result.putBoolean("isModify", this.isModify)
        // The branch depends on the declared class DeviceMesh, not on the runtime object, so every
        // call takes the same path. Parcelable is tested first, so a class implementing both
        // interfaces is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          __result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          __result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        } else {
          // Reached only when DeviceMesh implements neither interface. In that case each read of
          // arguments throws, so this direction can never be used.
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }
  }

  /**
   * Same arguments and packing as the class above, but under a different action id. Callers choose
   * between them by which action the navigation graph defines from the current screen.
   */
  private data class ActionDevicesCrossReleConfigurationFragmentToEnablingActivators436Fragment(
    public val isModify: Boolean,
    public val deviceMesh: DeviceMesh
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_devices_cross_rele_configuration_fragment_to_enabling_activators436_fragment

    public override val arguments: Bundle
      @CallSuper
      get() {
        val __result = Bundle()
        __result.putBoolean("isModify", this.isModify)
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          __result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          __result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }
  }

  /**
   * Carries six values. deviceName is non-null here, unlike in the other-to-add direction.
   */
  private data class ActionDevicesCrossReleConfigurationToDeviceDetailFragment(
    public val deviceId: Long,
    public val deviceName: String,
    public val applicationType: ApplicationType,
    public val itemType: ItemType,
    public val deviceType: DeviceType,
    public val goToOtherAdd: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_devices_cross_rele_configuration_to_device_detail_fragment

    public override val arguments: Bundle
      @CallSuper
      get() {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        result.putString("deviceName", this.deviceName)
        // Each of the three enum-like values is packed with the same Parcelable-then-Serializable
        // check and throws if neither applies. So one bad type blocks the whole Bundle, including
        // the values already put.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ItemType::class.java)) {
          result.putParcelable("itemType", this.itemType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
          result.putSerializable("itemType", this.itemType as Serializable)
        } else {
          throw UnsupportedOperationException(ItemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // goToOtherAdd is written last. Key order does not matter to a Bundle, which is read by
        // key.
        result.putBoolean("goToOtherAdd", this.goToOtherAdd)
        return result
      }
  }

  /**
   * isFromDetail defaults to false, matching the factory default, so callers that omit it get
   * false in the Bundle.
   */
  private data class ActionToOptionsCrossReleFragment(
    public val isModify: Boolean,
    public val applicationType: ApplicationType,
    public val dmIdJustProvisioned: Long,
    public val deviceMesh: DeviceMesh,
    public val isFromDetail: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_options_cross_rele_fragment

    public override val arguments: Bundle
      @CallSuper
      get() {
        val result = Bundle()
        result.putBoolean("isModify", this.isModify)
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // dmIdJustProvisioned is a plain Long with no null or range check. Any value, including 0
        // or negative, is passed through as is.
        result.putLong("dmIdJustProvisioned", this.dmIdJustProvisioned)
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromDetail", this.isFromDetail)
        return result
      }
  }

  /**
   * deviceName may be null and deviceType defaults to DeviceType.None. A call with only dmId and
   * isFromDetail still produces a full set of four keys.
   */
  private data class DevicesCrossReleConfigurationFragmentToDevicesOtherToAdd(
    public val dmId: Long,
    public val isFromDetail: Boolean,
    public val deviceName: String? = null,
    public val deviceType: DeviceType = DeviceType.None,
  ) : NavDirections {
    public override val actionId: Int = R.id.devices_cross_rele_configuration_fragment_to_devices_other_to_add

    public override val arguments: Bundle
      @CallSuper
      get() {
        val result = Bundle()
        // A null deviceName is still written, so the key exists and holds null, rather than being
        // absent.
        result.putString("deviceName", this.deviceName)
        result.putLong("dmId", this.dmId)
        // Unlike the other classes, there is no else branch here. If DeviceType implemented
        // neither interface, the deviceType key would just be missing instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        result.putBoolean("isFromDetail", this.isFromDetail)
        return result
      }
  }

  companion object {
    /**
     * The defaults repeat those of the data class. Calling with only dmId and isFromDetail gives
     * deviceName null and deviceType DeviceType.None.
     */
    public fun devicesCrossReleConfigurationFragmentToDevicesOtherToAdd(
      dmId: Long,
      isFromDetail: Boolean,
      deviceName: String? = null,
      deviceType: DeviceType = DeviceType.None,
    ): NavDirections =
        DevicesCrossReleConfigurationFragmentToDevicesOtherToAdd(dmId, isFromDetail, deviceName,
        deviceType)

    /**
     * Returns the configuration-fragment variant of the enabling-activators action. Compare with
     * the config variant further down, which uses another action id.
     */
    public fun
        actionDevicesCrossReleConfigurationFragmentToEnablingActivators436Fragment(isModify: Boolean,
        deviceMesh: DeviceMesh): NavDirections =
        ActionDevicesCrossReleConfigurationFragmentToEnablingActivators436Fragment(isModify,
        deviceMesh)

    /**
     * No defaults, so every argument must be given. All values are passed straight through,
     * unchecked.
     */
    public fun actionDevicesCrossReleConfigurationToDeviceDetailFragment(
      deviceId: Long,
      deviceName: String,
      applicationType: ApplicationType,
      itemType: ItemType,
      deviceType: DeviceType,
      goToOtherAdd: Boolean,
    ): NavDirections = ActionDevicesCrossReleConfigurationToDeviceDetailFragment(
        deviceId,
        deviceName,
        applicationType,
        itemType,
        deviceType,
        goToOtherAdd
    )

    /**
     * isFromDetail defaults to false. For example, actionToOptionsCrossReleFragment(true, type,
     * 5L, mesh) yields isFromDetail false in the Bundle.
     */
    public fun actionToOptionsCrossReleFragment(
      isModify: Boolean,
      applicationType: ApplicationType,
      dmIdJustProvisioned: Long,
      deviceMesh: DeviceMesh,
      isFromDetail: Boolean = false,
    ): NavDirections = ActionToOptionsCrossReleFragment(
        isModify,
        applicationType,
        dmIdJustProvisioned,
        deviceMesh,
        isFromDetail
    )

    /**
     * Builds the config-variant direction, whose action id differs from that of the
     * configuration-fragment variant above.
     */
    public fun actionDevicesCrossReleConfigToEnablingActivators436Fragment(
      isModify: Boolean,
      deviceMesh: DeviceMesh,
    ): NavDirections =
        ActionDevicesCrossReleConfigToEnablingActivators436Fragment(isModify, deviceMesh)

    /**
     * The pop actions take no arguments and return whatever NavDevicesDirections builds. They let
     * this screen reach the shared pop actions through its own directions object.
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
