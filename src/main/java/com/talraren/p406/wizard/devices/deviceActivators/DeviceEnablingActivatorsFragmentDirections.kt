/*
 * Builds the navigation requests that leave the activator-enabling screen. Each companion function
 * wraps its arguments in a private data class that implements NavDirections. That class pairs a
 * fixed action id from R.id with a Bundle, which is built again each time arguments is read. A
 * caller hands the returned object to a NavController, which reads actionId to pick the
 * destination and arguments to pass values along. Object values are stored as Parcelable when
 * their declared class implements it, otherwise as Serializable, and primitives and strings are
 * written directly under their property names.
 */
package com.talraren.p406.wizard.devices.deviceActivators

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.cloud.jsonmodel.ActivatorFunction
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.generic.ItemType
import java.io.Serializable

/**
 * The private constructor means no instance is ever created, so the companion functions are the
 * only way to get these directions.
 */
class DeviceEnablingActivatorsFragmentDirections private constructor() {
  
  /**
   * Carries a mesh device, an activator id, its function and a detail flag to the name-editing
   * screen; as a data class, two instances holding equal values compare equal.
   */
  private data class ActionRemoteControlEnablingActivatorsFragmentToRemoteControlEditNameFragment(
    public val deviceMesh: DeviceMesh,
    public val activatorId: Long,
    public val activatorFunction: ActivatorFunction,
    public val isFromDetail: Boolean
  ) : NavDirections {
    /**
     * Fixed per class, so every instance of this action leads to the same destination whatever its
     * arguments.
     */
    public override val actionId: Int = R.id.action_remoteControlEnablingActivatorsFragment_to_remoteControlEditNameFragment
    public override val arguments: Bundle
      @SuppressWarnings
      get() {
        // A fresh Bundle is made on every read, so editing a returned Bundle has no effect on
        // later reads.
        val result = Bundle()
        // The test checks the declared class DeviceMesh, not the runtime object, so every instance
        // takes the same branch; Parcelable is chosen first if the class implements both
        // interfaces.
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        }
        else {
          // This is thrown when arguments is read, usually inside navigate, not when the factory
          // function is called, so a bad type only surfaces at navigation time.
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key strings must match the names the receiving screen reads; renaming a key here
        // alone would leave that argument missing on arrival.
        result.putLong("activatorId", this.activatorId)
        if (Parcelable::class.java.isAssignableFrom(ActivatorFunction::class.java)) {
          result.putParcelable("activatorFunction", this.activatorFunction as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(ActivatorFunction::class.java)) {
          result.putSerializable("activatorFunction", this.activatorFunction as Serializable)
        }
        else {
          throw UnsupportedOperationException(ActivatorFunction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Written last, after both object checks, so this flag is only added if neither of them
        // threw.
        result.putBoolean("isFromDetail", this.isFromDetail)
        return result
      }
  }
  
  /**
   * Carries a single flag, stored under the key isFromActivatorsEnabling, to the device list
   * screen.
   */
  private data class ActionRemoteControlEnablingActivatorsFragmentToDeviceListFragment(
    public val isFromActivatorsEnabling: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_remoteControlEnablingActivatorsFragment_to_DeviceListFragment
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Holds only a primitive, so this getter has no type check and cannot throw.
        result.putBoolean("isFromActivatorsEnabling", this.isFromActivatorsEnabling)
        return result
      }
  }
  
  /**
   * Leads to the detail screen with the device id and name plus three model values, each passed
   * through the same Parcelable-then-Serializable test.
   */
  private data class ActionRemoteControlEnablingActivatorsFragmentToDetailFragment(
    public val deviceId: Long,
    public val deviceName: String,
    public val applicationType: ApplicationType,
    public val itemType: ItemType,
    public val deviceType: DeviceType,
    public val goToOtherAdd: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_remoteControlEnablingActivatorsFragment_to_Detail_Fragment
    public override val arguments: Bundle
      @SuppressWarnings
      get() {
        val result = Bundle()
        result.putLong("deviceId", this.deviceId)
        // The property is a non-null String, so this key is always present with a real value.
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
        // The checks run in declaration order, so if ItemType throws, the applicationType already
        // put stays in a Bundle that is discarded.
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
        // This is reached only if all three type checks above passed.
        result.putBoolean("goToOtherAdd", this.goToOtherAdd)
        return result
      }
  }
  
  /**
   * deviceType defaults to DeviceType.None here and in the matching factory, so callers may leave
   * it out.
   */
  private data class ActionDeviceEnablingActivatorsFragmentToOtherToAdd(
    public val deviceName: String,
    public val dmId: Long,
    public val isFromDetail: Boolean,
    public val deviceType: DeviceType = DeviceType.None
  ) : NavDirections {
    public override val actionId: Int = R.id.action_deviceEnablingActivatorsFragment_to_other_to_add
    public override val arguments: Bundle
      @SuppressWarnings
      get() {
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        // dmId is stored as a long; the receiving screen must read it as a long under this exact
        // key.
        result.putLong("dmId", this.dmId)
        if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putParcelable("deviceType", this.deviceType as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
          result.putSerializable("deviceType", this.deviceType as Serializable)
        }
        result.putBoolean("isFromDetail", this.isFromDetail)
        return result
      }
  }
  
  /**
   * Sends a modify flag, the application type and the mesh device to the cross-relay options
   * screen.
   */
  private data class ActionDeviceEnablingActivatorsFragmentToDeviceOptionsCrossReleFragment(
    public val isModify: Boolean,
    public val applicationType: ApplicationType,
    public val deviceMesh: DeviceMesh
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_deviceEnablingActivatorsFragment_to_deviceOptionsCrossReleFragment
    public override val arguments: Bundle
      @SuppressWarnings
      get() {
        val result = Bundle()
        // The boolean goes in first, so it is set even when a later type check throws.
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
        // The same DeviceMesh test as in the name-editing action, so for a given DeviceMesh class
        // both actions choose the same storage branch.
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
  
  /**
   * Each factory returns the NavDirections interface, which keeps the concrete private classes
   * hidden from callers.
   */
  public companion object {
    public fun actionRemoteControlEnablingActivatorsFragmentToRemoteControlEditNameFragment(
      deviceMesh: DeviceMesh,
      activatorId: Long,
      activatorFunction: ActivatorFunction,
      isFromDetail: Boolean
    ): NavDirections =
        ActionRemoteControlEnablingActivatorsFragmentToRemoteControlEditNameFragment(deviceMesh,
        activatorId, activatorFunction, isFromDetail)
    
    /**
     * For example, passing true yields a Bundle whose isFromActivatorsEnabling key is true, sent
     * with the device-list action id.
     */
    public fun actionRemoteControlEnablingActivatorsFragmentToDeviceListFragment(
      isFromActivatorsEnabling: Boolean
    ): NavDirections =
        ActionRemoteControlEnablingActivatorsFragmentToDeviceListFragment(isFromActivatorsEnabling)
    
    public fun actionRemoteControlEnablingActivatorsFragmentToDetailFragment(
      deviceId: Long,
      deviceName: String,
      applicationType: ApplicationType,
      itemType: ItemType,
      deviceType: DeviceType,
      goToOtherAdd: Boolean
    ): NavDirections =
        ActionRemoteControlEnablingActivatorsFragmentToDetailFragment(deviceId, deviceName,
        applicationType, itemType, deviceType, goToOtherAdd)
    
    /**
     * The default here repeats the one in the data class, so a call with three arguments sends
     * DeviceType.None.
     */
    public fun actionDeviceEnablingActivatorsFragmentToOtherToAdd(
      deviceName: String,
      dmId: Long,
      isFromDetail: Boolean,
      deviceType: DeviceType = DeviceType.None
    ): NavDirections = ActionDeviceEnablingActivatorsFragmentToOtherToAdd(deviceName, dmId,
        isFromDetail, deviceType)
    
    /**
     * The arguments are handed over unchanged; the class is only chosen, and the Bundle only
     * built, when navigation reads arguments.
     */
    public fun actionDeviceEnablingActivatorsFragmentToDeviceOptionsCrossReleFragment(
      isModify: Boolean,
      applicationType: ApplicationType,
      deviceMesh: DeviceMesh
    ): NavDirections =
        ActionDeviceEnablingActivatorsFragmentToDeviceOptionsCrossReleFragment(isModify,
        applicationType, deviceMesh)
  }
}
