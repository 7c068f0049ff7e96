/*
 * Wraps two navigation actions from the intercom functionalities dialog as NavDirections objects,
 * one to the intercom options list and one back to the same dialog with an option type. Callers
 * get them only through the companion factories, because the outer constructor and both action
 * classes are private. Each object keeps its values in constructor fields and packs them into a
 * fresh Bundle whenever its arguments are read.
 */
package com.talraren.p406.wizard.devices.intercom.functionalities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.devices.intercom.optionslist.OptionActionType
import java.io.Serializable

/**
 * The private constructor keeps this class a holder for the nested actions and the companion
 * factories, so it is never instantiated.
 */
class DeviceFunctionalitiesIntercomDialogDirections private constructor() {
  private data class ActionDeviceFunctionalitiesIntercomDialogToIntercomOptionsListFragment(
    val deviceMesh: DeviceMesh,
    val isFromDetail: Boolean
  ) : NavDirections {
    /**
     * The resource id tells the navigation controller which declared action to follow; the
     * arguments Bundle supplies that action's inputs.
     */
    override val actionId: Int =
        R.id.action_device_functionalities_intercom_dialog_to_intercomOptionsListFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The put method is chosen by checking at run time whether DeviceMesh implements
        // Parcelable, then Serializable, so Parcelable wins if it implements both; if it
        // implements neither, reading arguments throws instead of returning a partial Bundle.
        if (Parcelable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putParcelable("deviceMesh", this.deviceMesh as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceMesh::class.java)) {
          result.putSerializable("deviceMesh", this.deviceMesh as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceMesh::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys are plain string literals, so renaming one here changes the key the receiving
        // side finds.
        result.putBoolean("isFromDetail", this.isFromDetail)
        return result
      }
  }

  /**
   * This action leads back to the dialog itself and adds the chosen option type to the same two
   * values the other action carries.
   */
  private data class ActionDeviceFunctionalitiesIntercomDialogSelf(
    val deviceMesh: DeviceMesh,
    val isFromDetail: Boolean,
    val optionType: OptionActionType
  ) : NavDirections {
    override val actionId: Int = R.id.action_device_functionalities_intercom_dialog_self

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        result.putBoolean("isFromDetail", this.isFromDetail)
        // OptionActionType goes through the same Parcelable-then-Serializable check, so an
        // unsupported type for either field makes the whole arguments read throw.
        if (Parcelable::class.java.isAssignableFrom(OptionActionType::class.java)) {
          result.putParcelable("optionType", this.optionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OptionActionType::class.java)) {
          result.putSerializable("optionType", this.optionType as Serializable)
        } else {
          throw UnsupportedOperationException(OptionActionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, so callers never see the private data
   * classes; being data classes, two actions with equal values compare equal.
   */
  companion object {
    public fun actionDeviceFunctionalitiesIntercomDialogToIntercomOptionsListFragment(
      deviceMesh: DeviceMesh,
      isFromDetail: Boolean
    ): NavDirections = ActionDeviceFunctionalitiesIntercomDialogToIntercomOptionsListFragment(deviceMesh,
        isFromDetail)

    public fun actionDeviceFunctionalitiesIntercomDialogSelf(
      deviceMesh: DeviceMesh,
      isFromDetail: Boolean,
      optionType: OptionActionType
    ): NavDirections = ActionDeviceFunctionalitiesIntercomDialogSelf(deviceMesh, isFromDetail,
        optionType)
  }
}
