/*
 * Builds the NavDirections objects that move navigation away from the devices configuration
 * screen. Each companion function either forwards to NavDevicesDirections for the shared pop
 * actions or wraps its arguments in a private data class. Each data class pairs a fixed action id
 * with an arguments getter that builds a new Bundle on every read. That getter stores each value
 * under a string key, which must match the argument name the target destination reads. Model and
 * enum arguments are stored as Parcelable when their declared class implements it, else as
 * Serializable, else the getter throws.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.generic.ItemType
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; callers only reach the factory functions
 * in the companion object.
 */
class DevicesConfigurationFragmentDirections private constructor() {
  companion object {
    /**
     * The pop actions are defined once in NavDevicesDirections and forwarded here, so the
     * configuration screen can reach them through its own directions class. What is returned is
     * whatever NavDevicesDirections builds.
     */
    fun actionNavDevicesPop(): NavDirections = NavDevicesDirections.actionNavDevicesPop()

    fun actionNavDevicesListPop(): NavDirections = NavDevicesDirections.actionNavDevicesListPop()

    fun actionNavDevicesOtherAddPop(): NavDirections =
        NavDevicesDirections.actionNavDevicesOtherAddPop()

    fun actionNavEnoceanPop(): NavDirections = NavDevicesDirections.actionNavEnoceanPop()

    /**
     * A forwarder like the other pop functions above, with no arguments of its own.
     */
    fun actionNavDevicesDetailPop(): NavDirections = NavDevicesDirections.actionNavDevicesDetailPop()

    fun actionDevicesAssociationPop(): NavDirections =
        NavDevicesDirections.actionDevicesAssociationPop()

    /**
     * Returns a value object that only holds the six values. Nothing is written to a Bundle until
     * arguments is read, so an argument type that is neither Parcelable nor Serializable fails at
     * that point rather than here.
     */
    fun actionDevicesConfigurationToDetailFragment(
      deviceId: Long,
      deviceName: String,
      applicationType: ApplicationType,
      itemType: ItemType,
      deviceType: DeviceType,
      goToOtherAdd: Boolean
    ): NavDirections = ActionDevicesConfigurationToDetailFragment(
        deviceId,
        deviceName,
        applicationType,
        itemType,
        deviceType,
        goToOtherAdd
    )

    /**
     * Takes the same arguments as the detail action above and produces the same Bundle keys. Only
     * the action id differs, so both destinations must declare identical argument names.
     */
    fun actionDevicesConfigurationToDetailFragmentNoAnimation(
      deviceId: Long,
      deviceName: String,
      applicationType: ApplicationType,
      itemType: ItemType,
      deviceType: DeviceType,
      goToOtherAdd: Boolean
    ): NavDirections = ActionDevicesConfigurationToDetailFragmentNoAnimation(
        deviceId,
        deviceName,
        applicationType,
        itemType,
        deviceType,
        goToOtherAdd
    )

    /**
     * isFromHome defaults to false here and in the data class, so callers can leave it out. It is
     * still always written to the Bundle, so the target never sees it missing.
     */
    fun actionDevicesConfigurationToDeviceOptionsCrossReleFragment(
      isModify: Boolean,
      applicationType: ApplicationType,
      deviceMesh: DeviceMesh,
      isFromHome: Boolean = false
    ): NavDirections = ActionDevicesConfigurationToDeviceOptionsCrossReleFragment(
        isModify,
        applicationType,
        deviceMesh,
        isFromHome
    )

    /**
     * dmId is passed through unchanged as a Long. The target reads the keys deviceName, dmId,
     * deviceType and isFromDetail.
     */
    fun actionDevicesConfigurationFragmentToDevicesOtherToAdd(
      deviceName: String,
      dmId: Long,
      deviceType: DeviceType,
      isFromDetail: Boolean
    ): NavDirections = ActionDevicesConfigurationFragmentToDevicesOtherToAdd(
        deviceName,
        dmId,
        deviceType,
        isFromDetail
    )

    /**
     * Like the other-to-add action but without the isFromDetail flag, so the target receives three
     * arguments.
     */
    fun actionDevicesConfigurationFragmentToDevices501AddAccessoriesFragment(
      deviceName: String,
      dmId: Long,
      deviceType: DeviceType
    ): NavDirections = ActionDevicesConfigurationFragmentToDevices501AddAccessoriesFragment(
        deviceName,
        dmId,
        deviceType
    )

    /**
     * The Long id travels under the key magneticContactId, not deviceId, so the target destination
     * must read that name.
     */
    fun actionDevicesConfigurationFragmentToMagneticContactEnablingActivatorsFragment(
      magneticContactId: Long,
      isFromDetail: Boolean,
      isModify: Boolean,
      deviceMesh: DeviceMesh
    ): NavDirections =
        ActionDevicesConfigurationFragmentToMagneticContactEnablingActivatorsFragment(
        magneticContactId,
        isFromDetail, isModify,
        deviceMesh,
    )

    /**
     * Same shape as the magnetic contact action, except that the Long goes under the key deviceId
     * and the action id differs.
     */
    fun actionDevicesConfigurationFragmentToDeviceEnablingActivatorsFragment(
      deviceId: Long,
      isFromDetail: Boolean,
      isModify: Boolean,
      deviceMesh: DeviceMesh
    ): NavDirections = ActionDevicesConfigurationFragmentToDeviceEnablingActivatorsFragment(
        deviceId,
        isFromDetail,
        isModify,
        deviceMesh
    )

    fun actionDevicesConfigurationFragmentToDeviceIntercomFragment(
      isFromDetail: Boolean,
      deviceMesh: DeviceMesh
    ): NavDirections = ActionDevicesConfigurationFragmentToDeviceIntercomFragment(
        isFromDetail,
        deviceMesh
    )

    /**
     * Carries only the isModify flag and the mesh entity. There is no isFromDetail flag here,
     * unlike the other activator actions.
     */
    fun actionDevicesConfigurationFragmentToEnablingActivators436Fragment(isModify: Boolean,
        deviceMesh: DeviceMesh): NavDirections =
        ActionDevicesConfigurationFragmentToEnablingActivators436Fragment(isModify,
        deviceMesh,
    )

    /**
     * Both arguments are Booleans, so the matching arguments getter has no type checks and cannot
     * throw.
     */
    fun actionDevicesConfigurationFragmentToDevicesListFragment(
      isFromActivatorsEnabling: Boolean,
      isFromHome: Boolean = false
    ): NavDirections = ActionDevicesConfigurationFragmentToDevicesListFragment(
        isFromActivatorsEnabling,
        isFromHome
    )
  }

  /**
   * As a data class, two instances with equal fields compare equal and hash alike. NavDirections
   * only requires actionId and arguments from it.
   */
  private data class ActionDevicesConfigurationToDetailFragment(
    val deviceId: Long,
    val deviceName: String,
    val applicationType: ApplicationType,
    val itemType: ItemType,
    val deviceType: DeviceType,
    val goToOtherAdd: Boolean
  ) : NavDirections {
    /**
     * The id is fixed for the class and does not depend on the field values; navigation looks it
     * up in the graph to find the destination.
     */
    override val actionId: Int = R.id.action_devices_configuration_to_detail_fragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read, so changes made to one returned Bundle never show
        // up in a later read.
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        result.putString("deviceName", this.deviceName)
        // The test uses the declared class, not the runtime object, so every instance takes the
        // same branch. A Java enum is Serializable, so an enum ApplicationType takes the second
        // branch. A type that is both Parcelable and Serializable always goes in as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        }
        else {
          // Reached only when the declared class is neither Parcelable nor Serializable. The
          // exception then surfaces from the arguments getter, typically while navigating.
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same Parcelable-then-Serializable choice, applied to itemType under its own key.
        if (Parcelable::class.java.isAssignableFrom(ItemType::class.java)) {
          result.putParcelable("itemType", this.itemType as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
          result.putSerializable("itemType", this.itemType as Serializable)
        }
        else {
          throw UnsupportedOperationException(ItemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same choice again for deviceType. Each object argument is checked on its own, so one
        // unsupported type throws even if the others are fine.
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Boolean is written last, but Bundle lookups are by key, so the order of puts does
        // not matter to the target.
        result.putBoolean("goToOtherAdd", this.goToOtherAdd)
        return result
      }
  }

  /**
   * Same fields and Bundle layout as ActionDevicesConfigurationToDetailFragment; only actionId
   * differs. A change to one argument list therefore has to be made in both classes.
   */
  private data class ActionDevicesConfigurationToDetailFragmentNoAnimation(
    val deviceId: Long,
    val deviceName: String,
    val applicationType: ApplicationType,
    val itemType: ItemType,
    val deviceType: DeviceType,
    val goToOtherAdd: Boolean
  ) : NavDirections {
    /**
     * This id is the only thing separating this action from the animated detail action.
     */
    override val actionId: Int = R.id.action_devices_configuration_to_detail_fragment_no_animation

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        result.putString("deviceName", this.deviceName)
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        }
        else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ItemType::class.java)) {
          result.putParcelable("itemType", this.itemType as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
          result.putSerializable("itemType", this.itemType as Serializable)
        }
        else {
          throw UnsupportedOperationException(ItemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("goToOtherAdd", this.goToOtherAdd)
        return result
      }
  }

  /**
   * isFromHome is the only field with a default, matching the factory function, so omitting it
   * gives false.
   */
  private data class ActionDevicesConfigurationToDeviceOptionsCrossReleFragment(
    val isModify: Boolean,
    val applicationType: ApplicationType,
    val deviceMesh: DeviceMesh,
    val isFromHome: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_devices_configuration_to_device_options_cross_rele_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Written first among the arguments, but since the target reads by key, the order has no
        // effect.
        result.putBoolean("isFromHome", this.isFromHome)
        result.putBoolean("isModify", this.isModify)
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        }
        else {
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The entity follows the same branch order as the enum-like types: Parcelable first, then
        // Serializable, otherwise an exception.
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        }
        else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionDevicesConfigurationFragmentToDevicesOtherToAdd(
    val deviceName: String,
    val dmId: Long,
    val deviceType: DeviceType,
    val isFromDetail: Boolean
  ) : NavDirections {
    /**
     * The target's arguments must match these four keys exactly, including the case of dmId.
     */
    override val actionId: Int = R.id.action_devices_configuration_fragment_to_devices_other_to_add

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        // Stored with putLong, so the target must declare dmId as a long argument or the read will
        // not match.
        result.putLong("dmId", this.dmId)
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // isFromDetail tells the target which flow opened it; it is always present in this Bundle.
        result.putBoolean("isFromDetail", this.isFromDetail)
        return result
      }
  }

  private data class ActionDevicesConfigurationFragmentToDevices501AddAccessoriesFragment(
    val deviceName: String,
    val dmId: Long,
    val deviceType: DeviceType
  ) : NavDirections {
    /**
     * Its Bundle is the other-to-add layout minus isFromDetail.
     */
    override val actionId: Int = R.id.action_devices_configuration_fragment_to_devices501_add_accessories_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        result.putLong("dmId", this.dmId)
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        else {
          throw UnsupportedOperationException(DeviceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Returned only after deviceType is stored; if that type check throws, no partial Bundle
        // escapes.
        return result
      }
  }

  private data class ActionDevicesConfigurationFragmentToMagneticContactEnablingActivatorsFragment(
    val magneticContactId: Long,
    val isFromDetail: Boolean,
    val isModify: Boolean,
    val deviceMesh: DeviceMesh
  ) : NavDirections {
    override val actionId: Int = R.id.action_devices_configuration_fragment_to_magnetic_contact_enabling_activators_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Key magneticContactId; the device enabling action uses deviceId for the same Long
        // position.
        result.putLong("magneticContactId", this.magneticContactId)
        result.putBoolean("isFromDetail", this.isFromDetail)
        result.putBoolean("isModify", this.isModify)
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        }
        else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionDevicesConfigurationFragmentToDeviceEnablingActivatorsFragment(
    val deviceId: Long,
    val isFromDetail: Boolean,
    val isModify: Boolean,
    val deviceMesh: DeviceMesh
  ) : NavDirections {
    /**
     * Separate action id from the magnetic contact variant, although the Bundle differs only in
     * the name of the Long key.
     */
    override val actionId: Int = R.id.action_devices_configuration_fragment_to_device_enabling_activators_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        result.putBoolean("isFromDetail", this.isFromDetail)
        result.putBoolean("isModify", this.isModify)
        // The mesh entity goes in after the three primitives, with the same
        // Parcelable-then-Serializable rule.
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        }
        else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionDevicesConfigurationFragmentToDeviceIntercomFragment(
    val isFromDetail: Boolean,
    val deviceMesh: DeviceMesh
  ) : NavDirections {
    /**
     * Intercom target receives only the detail flag and the mesh entity.
     */
    override val actionId: Int = R.id.action_devices_configuration_fragment_to_device_intercom_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Written before the type check, but it is lost along with the Bundle if the check throws.
        result.putBoolean("isFromDetail", this.isFromDetail)
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        }
        else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionDevicesConfigurationFragmentToEnablingActivators436Fragment(
    val isModify: Boolean,
    val deviceMesh: DeviceMesh
  ) : NavDirections {
    /**
     * The action id for the activator screen that takes no isFromDetail flag.
     */
    override val actionId: Int = R.id.action_devices_configuration_fragment_to_enabling_activators436_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // isModify is the only flag this target gets, so it cannot tell whether it was opened from
        // detail.
        result.putBoolean("isModify", this.isModify)
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        }
        else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionDevicesConfigurationFragmentToDevicesListFragment(
    val isFromActivatorsEnabling: Boolean,
    val isFromHome: Boolean = false
  ) : NavDirections {
    /**
     * The action id for returning to the devices list.
     */
    override val actionId: Int = R.id.action_devices_configuration_fragment_to_devices_list_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both flags are always present in the Bundle, with isFromHome false when the caller
        // omitted it.
        result.putBoolean("isFromActivatorsEnabling", this.isFromActivatorsEnabling)
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }
}
