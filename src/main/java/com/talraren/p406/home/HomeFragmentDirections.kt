/*
 * Builds `NavDirections` values, each pairing an action id from `R.id` with a `Bundle` of
 * arguments. Outside code gets them only from the companion functions, because the constructor and
 * every nested data class are private. Each nested class holds its arguments as properties and
 * copies them into a fresh `Bundle` each time `arguments` is read. Three actions carry no
 * arguments and use `ActionOnlyNavDirections`. The string keys written here are what any reader of
 * the `Bundle` must look up, so renaming a key changes that contract.
 */
package com.talraren.p406.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.`annotation`.NonNull
import androidx.`annotation`.Nullable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.cloud.model.RegisterDto
import com.talraren.p406.data.model.GaugeConfigStatus
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only groups the action types
 * and their companion factories.
 */
class HomeFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same `hideMenu` are equal and hash alike. Omitting the
   * argument yields `false`.
   */
  private data class ActionDrawerPlantsFragmentToNavPlant(
    public val hideMenu: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_drawerPlantsFragment_to_nav_plant

    /**
     * The getter runs on every read, so each caller gets a new `Bundle`. Changes a caller makes to
     * one result never show up in the next read.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putBoolean("hideMenu", this.hideMenu)
        return result
      }
  }

  private data class ActionDrawerPlantsFragmentToNavDevices(
    public val isFromHome: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_drawerPlantsFragment_to_nav_devices

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  private data class ActionDrawerPlantsFragmentToNavGroups(
    public val isFromHome: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_drawerPlantsFragment_to_nav_groups

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  /**
   * Both strings are required and have no defaults. `idParentEnv` falls back to `-1L` and
   * `isFromHome` to `false`.
   */
  private data class ActionDrawerPlantsFragmentToNavAmbients(
    @NonNull
    public val idPlant: String,
    @NonNull
    public val pageTitle: String,
    public val idParentEnv: Long = -1L,
    public val isFromHome: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_drawerPlantsFragment_to_nav_ambients

    /**
     * For example, building this with `("p1", "Title")` yields a `Bundle` holding
     * `idParentEnv=-1L`, `idPlant="p1"`, `pageTitle="Title"` and `isFromHome=false`. The order of
     * the puts does not matter for lookups.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putLong("idParentEnv", this.idParentEnv)
        result.putString("idPlant", this.idPlant)
        result.putString("pageTitle", this.pageTitle)
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  /**
   * Unlike the other boolean-only actions, `hideMenu` has no default here, so every caller must
   * pass it.
   */
  private data class ActionHomeFragmentToOptionsFragment(
    public val hideMenu: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_fragment_to_options_fragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putBoolean("hideMenu", this.hideMenu)
        return result
      }
  }

  /**
   * Only `idPlant` is required; both flags default to `false`.
   */
  private data class ActionHomeFragmentToNavGateway(
    @NonNull
    public val idPlant: String,
    public val gatewayToUpdate: Boolean = false,
    public val isFromHome: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_fragment_to_nav_gateway

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("idPlant", this.idPlant)
        // The key is `"gateway_to_update"`, not the property name `gatewayToUpdate`. Code reading
        // this `Bundle` must use the snake-case key.
        result.putBoolean("gateway_to_update", this.gatewayToUpdate)
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  private data class ActionHomeFragmentToForceUpdate(
    public val isFromHome: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_fragment_to_force_update

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  private data class ActionHomeFragmentToNavUserManagment(
    public val isFromHome: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_fragment_to_nav_user_managment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        return result
      }
  }

  /**
   * All three defaults differ from the `false` used elsewhere. A call with no arguments yields
   * `isFromHome=true`, `isModify=true` and `gatewayCount=0`.
   */
  private data class ActionHomeFragmentToNavVerifyPlant(
    public val isFromHome: Boolean = true,
    public val isModify: Boolean = true,
    public val gatewayCount: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_fragment_to_nav_verify_plant

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        result.putBoolean("isModify", this.isModify)
        result.putInt("gatewayCount", this.gatewayCount)
        return result
      }
  }

  private data class ActionGatewayStartFragmentToDevicesErr130(
    @NonNull
    public val configStatus: GaugeConfigStatus
  ) : NavDirections {
    public override val actionId: Int = R.id.action_gatewayStartFragment_to_devicesErr130

    /**
     * The storage method is chosen from the declared class, not from the instance. `Parcelable` is
     * checked first, then `Serializable`. A Kotlin enum implements `Serializable` through
     * `java.lang.Enum`, so an enum takes the second branch.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GaugeConfigStatus::class.java)) {
          result.putParcelable("configStatus", this.configStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GaugeConfigStatus::class.java)) {
          result.putSerializable("configStatus", this.configStatus as Serializable)
        } else {
          // The exception is raised when `arguments` is read, not when the action is built.
          // Building the directions therefore succeeds even if the type fits neither interface.
          throw UnsupportedOperationException(GaugeConfigStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionHomeFragmentToNfcCardManagement(
    @NonNull
    public val plantName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_fragment_to_nfc_card_management

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("plantName", this.plantName)
        return result
      }
  }

  /**
   * Both `plantId` and `plantName` are stored under keys equal to their property names, with no
   * flags.
   */
  private data class ActionHomeFragmentToNavRegisterProduct(
    @NonNull
    public val plantId: String,
    @NonNull
    public val plantName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_fragment_to_nav_register_product

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("plantId", this.plantId)
        result.putString("plantName", this.plantName)
        return result
      }
  }

  /**
   * `registerDto` is nullable but has no default, so callers must pass it explicitly, even when
   * passing `null`.
   */
  private data class ActionHomeFragmentToNavRegisterProductFields(
    @NonNull
    public val plantId: String,
    @NonNull
    public val plantName: String,
    @Nullable
    public val registerDto: RegisterDto?,
    public val registered: Boolean = false,
    public val isModify: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_fragment_to_nav_register_product_fields

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("plantId", this.plantId)
        result.putString("plantName", this.plantName)
        // The branch depends only on the `RegisterDto` class, so a `null` value still follows it.
        // Casting to a nullable type lets `null` through, and the key `"registerDto"` is then
        // stored with a `null` value rather than being left out.
        if (Parcelable::class.java.isAssignableFrom(RegisterDto::class.java)) {
          result.putParcelable("registerDto", this.registerDto as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RegisterDto::class.java)) {
          result.putSerializable("registerDto", this.registerDto as Serializable?)
        } else {
          throw UnsupportedOperationException(RegisterDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both flags are written after `registerDto`. If the unsupported-type exception fires, no
        // `Bundle` is returned at all.
        result.putBoolean("registered", this.registered)
        result.putBoolean("isModify", this.isModify)
        return result
      }
  }

  /**
   * This carries the same `plantId`, `plantName`, `registered` and `isModify` keys as the fields
   * action, but without `registerDto`. That means no runtime type check is needed here.
   */
  private data class ActionHomeFragmentToRegisterProductList(
    @NonNull
    public val plantId: String,
    @NonNull
    public val plantName: String,
    public val registered: Boolean = false,
    public val isModify: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_fragment_to_register_product_list

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("plantId", this.plantId)
        result.putString("plantName", this.plantName)
        result.putBoolean("registered", this.registered)
        result.putBoolean("isModify", this.isModify)
        return result
      }
  }

  /**
   * `isGatewayConfigured` defaults to `false` and is the only argument written.
   */
  private data class ActionHomeFragmentToNavPiIntegration(
    public val isGatewayConfigured: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_fragment_to_nav_pi_integration

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putBoolean("isGatewayConfigured", this.isGatewayConfigured)
        return result
      }
  }

  /**
   * Each factory repeats the defaults of its matching data class. When changing a default, update
   * both places, or calls through the factory and direct construction will differ.
   */
  public companion object {
    public fun actionDrawerPlantsFragmentToNavPlant(hideMenu: Boolean = false): NavDirections =
        ActionDrawerPlantsFragmentToNavPlant(hideMenu)

    public fun actionDrawerPlantsFragmentToNavDevices(isFromHome: Boolean = false): NavDirections =
        ActionDrawerPlantsFragmentToNavDevices(isFromHome)

    public fun actionDrawerPlantsFragmentToNavGroups(isFromHome: Boolean = false): NavDirections =
        ActionDrawerPlantsFragmentToNavGroups(isFromHome)

    public fun
        actionDrawerPlantsFragmentToNavAmbients(
      @NonNull
      idPlant: String,
      @NonNull
      pageTitle: String,
      idParentEnv: Long = -1L,
      isFromHome: Boolean = false
    ): NavDirections = ActionDrawerPlantsFragmentToNavAmbients(idPlant, pageTitle,
        idParentEnv, isFromHome)

    public fun actionHomeFragmentToOptionsFragment(hideMenu: Boolean): NavDirections =
        ActionHomeFragmentToOptionsFragment(hideMenu)

    /**
     * `ActionOnlyNavDirections` holds just the action id, and its `arguments` is an empty
     * `Bundle`.
     */
    public fun actionHomeFragmentToWelcomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_fragment_to_welcome_fragment)

    public fun
        actionHomeFragmentToNavGateway(
      @NonNull
      idPlant: String,
      gatewayToUpdate: Boolean = false,
      isFromHome: Boolean = false
    ): NavDirections = ActionHomeFragmentToNavGateway(idPlant, gatewayToUpdate, isFromHome)

    public fun actionHomeFragmentToForceUpdate(isFromHome: Boolean = false): NavDirections =
        ActionHomeFragmentToForceUpdate(isFromHome)

    public fun actionHomeFragmentToNavUserManagment(isFromHome: Boolean = false): NavDirections =
        ActionHomeFragmentToNavUserManagment(isFromHome)

    public fun
        actionHomeFragmentToNavVerifyPlant(
      isFromHome: Boolean = true,
      isModify: Boolean = true,
      gatewayCount: Int = 0
    ): NavDirections = ActionHomeFragmentToNavVerifyPlant(isFromHome, isModify, gatewayCount)

    /**
     * The `configStatus` type is only checked when `arguments` is read, so this call itself never
     * throws for an unsupported type.
     */
    public fun
        actionGatewayStartFragmentToDevicesErr130(@NonNull configStatus: GaugeConfigStatus):
        NavDirections = ActionGatewayStartFragmentToDevicesErr130(configStatus)

    public fun
        actionHomeFragmentToNfcCardManagement(@NonNull plantName: String): NavDirections =
        ActionHomeFragmentToNfcCardManagement(plantName)

    /**
     * This is a second argument-free action built the same way as the welcome action above.
     */
    public fun actionHomeFragmentToDevicesNfcListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_fragment_to_devices_nfc_list_fragment)

    public fun
        actionHomeFragmentToNavRegisterProduct(@NonNull plantId: String, @NonNull plantName: String):
        NavDirections = ActionHomeFragmentToNavRegisterProduct(plantId, plantName)

    /**
     * Arguments pass through positionally in the same order as the data class declares them.
     * Reordering parameters in one place but not the other would swap `plantId` and `plantName`
     * without a compile error, since both are `String`s.
     */
    public fun
        actionHomeFragmentToNavRegisterProductFields(
      @NonNull
      plantId: String,
      @NonNull
      plantName: String,
      @Nullable
      registerDto: RegisterDto?,
      registered: Boolean = false,
      isModify: Boolean = false
    ): NavDirections = ActionHomeFragmentToNavRegisterProductFields(plantId, plantName,
        registerDto, registered, isModify)

    /**
     * This takes the same parameters as the fields factory minus `registerDto`, with the same
     * `false` defaults for both flags.
     */
    public fun
        actionHomeFragmentToRegisterProductList(
      @NonNull
      plantId: String,
      @NonNull
      plantName: String,
      registered: Boolean = false,
      isModify: Boolean = false
    ): NavDirections = ActionHomeFragmentToRegisterProductList(plantId, plantName, registered,
        isModify)

    /**
     * This is the third argument-free action; the destination receives an empty `Bundle`.
     */
    public fun actionHomeFragmentToNavThermoregulation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_fragment_to_nav_thermoregulation)

    /**
     * A call with no argument yields a `Bundle` with `isGatewayConfigured=false`.
     */
    public fun actionHomeFragmentToNavPiIntegration(isGatewayConfigured: Boolean = false):
        NavDirections = ActionHomeFragmentToNavPiIntegration(isGatewayConfigured)
  }
}
