/*
 * Builds the navigation directions that leave the serial-number verification dialog for either the
 * product list screen or the product fields screen. Each private data class pairs a fixed action
 * id with a Bundle built from its constructor values, under string keys the destination must read
 * by the same names. Callers reach these classes only through the companion factory functions,
 * which return the plain NavDirections type, and the private constructor means the outer class is
 * never instantiated.
 */
package com.talraren.p406.wizard.registrationproduct.verifySerialNumber

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.cloud.model.RegisterDto
import com.talraren.p406.data.model.entities.Nation
import java.io.Serializable

@Suppress("unused")
class VerifySerialNumberDialogFragmentDirections private constructor() {
  private data class ActionVerifySerialNumberDialogFragmentToRegisterProductListFragment(
    val plantId: String,
    val plantName: String,
    val countryName: String,
    val registered: Boolean = false,
    val isModify: Boolean = false
  ) : NavDirections {
    /**
     * The id names an action in the generated R class, so navigating with these directions follows
     * that action in the navigation graph.
     */
    override val actionId: Int =
        R.id.action_verify_serial_number_dialog_fragment_to_register_product_list_fragment

    /**
     * Each read of this getter builds a new Bundle from the immutable constructor values, so two
     * reads give equal but separate bundles.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("plantId", this.plantId)
        result.putString("plantName", this.plantName)
        result.putString("countryName", this.countryName)
        result.putBoolean("registered", this.registered)
        result.putBoolean("isModify", this.isModify)
        return result
      }
  }

  private data class ActionVerifySerialNumberDialogFragmentToRegisterProductFieldsFragment(
    val plantId: String,
    val plantName: String,
    val countryName: String,
    val registerDto: RegisterDto?,
    val nation: Nation?,
    val registered: Boolean = false,
    val isModify: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_verify_serial_number_dialog_fragment_to_register_product_fields_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("plantId", this.plantId)
        result.putString("plantName", this.plantName)
        result.putString("countryName", this.countryName)
        // RegisterDto's declared class is checked at run time, Parcelable first, and a null
        // registerDto is still stored under its key. If the class implemented neither interface,
        // the exception would come from reading arguments, not from building the directions.
        if (Parcelable::class.java.isAssignableFrom(RegisterDto::class.java)) {
          result.putParcelable("registerDto", this.registerDto as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RegisterDto::class.java)) {
          result.putSerializable("registerDto", this.registerDto as Serializable?)
        } else {
          throw UnsupportedOperationException(RegisterDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Nation follows the same rule and is checked after registerDto, so a failure on
        // registerDto throws before this check runs.
        if (Parcelable::class.java.isAssignableFrom(Nation::class.java)) {
          result.putParcelable("nation", this.nation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Nation::class.java)) {
          result.putSerializable("nation", this.nation as Serializable?)
        } else {
          throw UnsupportedOperationException(Nation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("registered", this.registered)
        result.putBoolean("isModify", this.isModify)
        return result
      }
  }

  companion object {
    /**
     * Passing only plantId, plantName and countryName gives a bundle whose registered and isModify
     * values are both false.
     */
    fun actionVerifySerialNumberDialogFragmentToRegisterProductListFragment(
      plantId: String,
      plantName: String,
      countryName: String,
      registered: Boolean = false,
      isModify: Boolean = false
    ): NavDirections =
        ActionVerifySerialNumberDialogFragmentToRegisterProductListFragment(plantId, plantName,
        countryName, registered, isModify)

    /**
     * RegisterDto and nation have no defaults, so every caller must pass them, even when the value
     * is null.
     */
    fun actionVerifySerialNumberDialogFragmentToRegisterProductFieldsFragment(
      plantId: String,
      plantName: String,
      countryName: String,
      registerDto: RegisterDto?,
      nation: Nation?,
      registered: Boolean = false,
      isModify: Boolean = false
    ): NavDirections =
        ActionVerifySerialNumberDialogFragmentToRegisterProductFieldsFragment(plantId, plantName,
        countryName, registerDto, nation, registered, isModify)
  }
}
