/*
 * Builds the navigation action that leads from the field-name registration screen to the product
 * fields screen, carrying a RegisterDto, country name, optional Nation, plant id and name, and two
 * flags. Callers get an action only from the companion factory, because the outer constructor and
 * the action data class are both private. The action reports a fixed action id and builds a new
 * Bundle from its properties each time arguments is read.
 */
package com.talraren.p406.wizard.registrationproduct.registrationForm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.cloud.model.RegisterDto
import com.talraren.p406.data.model.entities.Nation
import java.io.Serializable

class RegistrationFieldNameFragmentDirections private constructor() {
  private data class ActionRegistrationFieldNameToRegisterProductFieldsFragment(
    public val registerDto: RegisterDto,
    public val countryName: String,
    public val nation: Nation?,
    public val plantId: String,
    public val plantName: String,
    public val registered: Boolean = false,
    public val isModify: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_registration_field_name_to_register_product_fields_fragment

    /**
     * The bundle keys must match the argument names the destination reads. A type that is neither
     * Parcelable nor Serializable makes this getter throw when it is read, not when the action is
     * created.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("registered", this.registered)
        result.putBoolean("isModify", this.isModify)
        // Parcelable is checked before Serializable, so a type that implements both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RegisterDto::class.java)) {
          result.putParcelable("registerDto", this.registerDto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegisterDto::class.java)) {
          result.putSerializable("registerDto", this.registerDto as Serializable)
        } else {
          throw UnsupportedOperationException(RegisterDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("countryName", this.countryName)
        // nation is nullable and is cast to a nullable type, so a null Nation is still stored
        // under the "nation" key.
        if (Parcelable::class.java.isAssignableFrom(Nation::class.java)) {
          result.putParcelable("nation", this.nation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Nation::class.java)) {
          result.putSerializable("nation", this.nation as Serializable?)
        } else {
          throw UnsupportedOperationException(Nation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("plantId", this.plantId)
        result.putString("plantName", this.plantName)
        return result
      }
  }

  public companion object {
    /**
     * registered and isModify default to false, so callers pass them only to set them to true.
     */
    public fun actionRegistrationFieldNameToRegisterProductFieldsFragment(
      registerDto: RegisterDto,
      countryName: String,
      nation: Nation?,
      plantId: String,
      plantName: String,
      registered: Boolean = false,
      isModify: Boolean = false
    ): NavDirections = ActionRegistrationFieldNameToRegisterProductFieldsFragment(registerDto,
        countryName, nation, plantId, plantName, registered, isModify)
  }
}
