/*
 * Builds the navigation actions that leave the pi list screen. Each private nested data class
 * implements NavDirections by pairing a fixed action id with a Bundle that its arguments getter
 * builds anew on every read. Callers reach these classes only through the companion factory
 * functions, which return the NavDirections interface. The Bundle keys must match the argument
 * names that the navigation graph declares for each destination.
 */
package com.talraren.p406.wizard.devices.videophone.piList

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.wizard.generic.ItemType
import java.io.Serializable

/**
 * The constructor is private, so this class is never instantiated and serves only as a namespace
 * for its companion functions.
 */
class PiListFragmentDirections private constructor() {
  /**
   * Only plantId is required; the other fields fall back to 0L, empty strings or
   * ApplicationType.None when the caller omits them.
   */
  private data class ActionPiListFragmentToDevicesNameFragment(
    val plantId: String,
    val ambientId: Long = 0L,
    val deviceName: String? = "",
    val piDuid: String? = "",
    val applicationType: ApplicationType = ApplicationType.None,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_piListFragment_to_devicesNameFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putLong("ambientId", this.ambientId)
        // deviceName and piDuid are nullable, and putString stores a null value under the key
        // rather than skipping it.
        result.putString("deviceName", this.deviceName)
        result.putString("plantId", this.plantId)
        result.putString("piDuid", this.piDuid)
        // ApplicationType is stored as a Parcelable if it implements Parcelable, otherwise as a
        // Serializable. If it is neither, this action simply leaves the applicationType key out of
        // the Bundle.
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        }
        return result
      }
  }

  private data class ActionPiListFragmentToPiDetailFragment(
    val piDuid: String,
    val applicationType: ApplicationType,
    val itemType: ItemType,
    val deviceName: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_pi_list_fragment_to_pi_detail_fragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("piDuid", this.piDuid)
        if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putParcelable("applicationType", this.applicationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
          result.putSerializable("applicationType", this.applicationType as Serializable)
        } else {
          // In contrast to the devices-name action, this action throws when ApplicationType is
          // neither Parcelable nor Serializable. Because the check runs inside the getter, the
          // exception appears when arguments is read, not when the direction is constructed.
          throw UnsupportedOperationException(ApplicationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // ItemType goes through the same Parcelable-then-Serializable check as ApplicationType,
        // and it throws in the same way when neither applies.
        if (Parcelable::class.java.isAssignableFrom(ItemType::class.java)) {
          result.putParcelable("itemType", this.itemType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
          result.putSerializable("itemType", this.itemType as Serializable)
        } else {
          throw UnsupportedOperationException(ItemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("deviceName", this.deviceName)
        return result
      }
  }

  private data class ActionPiListFragmentToSimpleHelperFragment(
    val title: Int,
    val subtitle: Int,
    val body: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_piListFragment_to_simpleHelperFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // title and subtitle are stored as plain ints, and body is stored as a string.
        result.putInt("title", this.title)
        result.putInt("subtitle", this.subtitle)
        result.putString("body", this.body)
        return result
      }
  }

  companion object {
    /**
     * The pop action has only an action id and passes no arguments.
     */
    public fun actionPiListFragmentPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_piListFragment_pop)

    /**
     * The default values repeat those of the data class, so omitted arguments give the same Bundle
     * contents either way.
     */
    public fun actionPiListFragmentToDevicesNameFragment(
      plantId: String,
      ambientId: Long = 0L,
      deviceName: String? = "",
      piDuid: String? = "",
      applicationType: ApplicationType = ApplicationType.None,
    ): NavDirections = ActionPiListFragmentToDevicesNameFragment(plantId, ambientId, deviceName,
        piDuid, applicationType)

    public fun actionPiListFragmentToPiDetailFragment(
      piDuid: String,
      applicationType: ApplicationType,
      itemType: ItemType,
      deviceName: String,
    ): NavDirections = ActionPiListFragmentToPiDetailFragment(piDuid, applicationType, itemType,
        deviceName)

    public fun actionPiListFragmentToSimpleHelperFragment(
      title: Int,
      subtitle: Int,
      body: String,
    ): NavDirections = ActionPiListFragmentToSimpleHelperFragment(title, subtitle, body)
  }
}
