/*
 * Builds the navigation requests for the four routes out of the product-registration fields
 * screen. Each private data class pairs a generated action id with an arguments getter that packs
 * its fields into a Bundle. Callers reach these classes only through the companion factories,
 * which return the plain NavDirections interface. The navigation controller then reads actionId
 * and arguments. Object values are stored as Parcelable or Serializable, chosen at runtime from
 * the declared type, and packing throws if a type implements neither.
 */
package com.talraren.p406.wizard.registrationproduct.registrationForm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.cloud.model.RegisterDto
import com.talraren.p406.data.model.entities.Nation
import java.io.Serializable

/**
 * The private constructor blocks instances, so the companion functions are the only entry points.
 */
class RegisterProductFieldsFragmentDirections private constructor() {
  /**
   * Carries the whole form state plus the RegisterField being edited to the field-name dialog;
   * registerField must be non-null, while registerDto and nation may be null.
   */
  private data class ActionRegisterProductFieldsFragmentToRegistrationFieldNameDialogFragment(
    val plantId: String,
    val plantName: String,
    val countryName: String,
    val registerDto: RegisterDto?,
    val registerField: RegisterField,
    val nation: Nation?,
    val registered: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_register_product_fields_fragment_to_registration_field_name_dialog_fragment

    /**
     * A new Bundle is built on every read. For example, if the factory was called without
     * registered, the value false is stored under "registered".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("plantId", this.plantId)
        result.putString("plantName", this.plantName)
        result.putBoolean("registered", this.registered)
        result.putString("countryName", this.countryName)
        // The test is on the declared class, not the value, so the branch is the same for every
        // call, and a null registerDto is stored as null under its key through the nullable cast.
        if (Parcelable::class.java.isAssignableFrom(RegisterDto::class.java)) {
          result.putParcelable("registerDto", this.registerDto as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RegisterDto::class.java)) {
          result.putSerializable("registerDto", this.registerDto as Serializable?)
        } else {
          // The exception leaves the getter, so it shows up when arguments is read during
          // navigation, not when the factory is called.
          throw UnsupportedOperationException(RegisterDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(RegisterField::class.java)) {
          // The cast is non-nullable here because registerField is declared non-null.
          result.putParcelable("registerField", this.registerField as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegisterField::class.java)) {
          result.putSerializable("registerField", this.registerField as Serializable)
        } else {
          throw UnsupportedOperationException(RegisterField::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // nation follows the same rule as registerDto: a nullable cast, with null stored under the
        // key.
        if (Parcelable::class.java.isAssignableFrom(Nation::class.java)) {
          result.putParcelable("nation", this.nation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Nation::class.java)) {
          result.putSerializable("nation", this.nation as Serializable?)
        } else {
          throw UnsupportedOperationException(Nation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same payload as the dialog action except that registerField is left out, so the nation list
   * gets the form state without a field selection.
   */
  private data class ActionRegisterProductFieldsFragmentToNationListFragment(
    val plantId: String,
    val plantName: String,
    val countryName: String,
    val registerDto: RegisterDto?,
    val nation: Nation?,
    val registered: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_register_product_fields_fragment_to_nation_list_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("plantId", this.plantId)
        result.putString("plantName", this.plantName)
        result.putBoolean("registered", this.registered)
        result.putString("countryName", this.countryName)
        // The type checks repeat those of the dialog action, so a change to how RegisterDto or
        // Nation is stored must be made in both classes.
        if (Parcelable::class.java.isAssignableFrom(RegisterDto::class.java)) {
          result.putParcelable("registerDto", this.registerDto as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RegisterDto::class.java)) {
          result.putSerializable("registerDto", this.registerDto as Serializable?)
        } else {
          throw UnsupportedOperationException(RegisterDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Nation::class.java)) {
          result.putParcelable("nation", this.nation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Nation::class.java)) {
          result.putSerializable("nation", this.nation as Serializable?)
        } else {
          throw UnsupportedOperationException(Nation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Only the registered flag travels to the summary screen.
   */
  private data class ActionRegisterProductFieldsFragmentToRegistrationSummaryFragment(
    val registered: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_register_product_fields_fragment_to_registration_summary_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("registered", this.registered)
        return result
      }
  }

  /**
   * Only plantId travels to the home screen.
   */
  private data class ActionRegisterProductFieldsToHomeFragment(
    val plantId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_register_product_fields_to_home_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("plantId", this.plantId)
        return result
      }
  }

  /**
   * Each factory passes its parameters straight through, in order, to the matching private class.
   */
  companion object {
    /**
     * Declaring the return type as NavDirections keeps the private data class out of callers'
     * reach while still giving them value equality through the data class.
     */
    public fun actionRegisterProductFieldsFragmentToRegistrationFieldNameDialogFragment(
      plantId: String,
      plantName: String,
      countryName: String,
      registerDto: RegisterDto?,
      registerField: RegisterField,
      nation: Nation?,
      registered: Boolean = false
    ): NavDirections = ActionRegisterProductFieldsFragmentToRegistrationFieldNameDialogFragment(
        plantId,
        plantName,
        countryName,
        registerDto,
        registerField,
        nation,
        registered
    )

    public fun actionRegisterProductFieldsFragmentToNationListFragment(
      plantId: String,
      plantName: String,
      countryName: String,
      registerDto: RegisterDto?,
      nation: Nation?,
      registered: Boolean = false
    ): NavDirections = ActionRegisterProductFieldsFragmentToNationListFragment(
        plantId,
        plantName,
        countryName,
        registerDto,
        nation,
        registered
    )

    /**
     * registered defaults to false, the same as the class default, so a call with no argument
     * yields a Bundle with registered set to false.
     */
    public fun actionRegisterProductFieldsFragmentToRegistrationSummaryFragment(registered:
        Boolean = false): NavDirections = ActionRegisterProductFieldsFragmentToRegistrationSummaryFragment(registered)

    /**
     * The one argument is required, so every request to the home screen carries a plantId.
     */
    public fun actionRegisterProductFieldsToHomeFragment(plantId: String): NavDirections =
        ActionRegisterProductFieldsToHomeFragment(plantId)
  }
}
