/*
 * Builds the NavDirections used to leave the time-zone screen. Each companion factory wraps its
 * parameters in a private data class. That class gives the id of a navigation action and packs its
 * fields into a new Bundle each time its arguments are read. The third factory hands off to
 * NavPlantDirections. Because the classes are private, callers only ever get the NavDirections
 * interface.
 */
package com.talraren.p406.wizard.timezone

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavPlantDirections
import com.talraren.p406.R

class TimeZoneFragmentDirections private constructor() {
  /**
   * idPlant and idParentEnv have no defaults, so callers must pass them. pageTitle defaults to an
   * empty string and may be null; a null is stored in the Bundle as it is.
   */
  private data class ActionTimezoneFragmentToNavAmbients(
    public val idPlant: String,
    public val idParentEnv: Long,
    public val pageTitle: String? = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_timezone_fragment_to_nav_ambients

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, so editing one result does not change the next.
        val result = Bundle()
        result.putString("idPlant", this.idPlant)
        result.putLong("idParentEnv", this.idParentEnv)
        result.putString("pageTitle", this.pageTitle)
        return result
      }
  }

  /**
   * With no arguments, hideMenu, createPlant and loadLastPlant are false, while unlock and reload
   * are true.
   */
  private data class ActionTimeZoneFragmentToPlantListFragment(
    public val hideMenu: Boolean = false,
    public val createPlant: Boolean = false,
    public val loadLastPlant: Boolean = false,
    public val unlock: Boolean = true,
    public val reload: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_timeZoneFragment_to_plant_list_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("hideMenu", this.hideMenu)
        result.putBoolean("createPlant", this.createPlant)
        result.putBoolean("loadLastPlant", this.loadLastPlant)
        result.putBoolean("unlock", this.unlock)
        result.putBoolean("reload", this.reload)
        return result
      }
  }

  public companion object {
    public fun actionTimezoneFragmentToNavAmbients(
      idPlant: String,
      idParentEnv: Long,
      pageTitle: String? = "",
    ): NavDirections = ActionTimezoneFragmentToNavAmbients(idPlant, idParentEnv, pageTitle)

    public fun actionTimeZoneFragmentToPlantListFragment(
      hideMenu: Boolean = false,
      createPlant: Boolean = false,
      loadLastPlant: Boolean = false,
      unlock: Boolean = true,
      reload: Boolean = true,
    ): NavDirections = ActionTimeZoneFragmentToPlantListFragment(hideMenu, createPlant,
        loadLastPlant, unlock, reload)

    /**
     * Both the action id and the arguments come from NavPlantDirections, not from this screen's
     * own actions.
     */
    public fun actionNavPlantsPop(idPlant: String): NavDirections =
        NavPlantDirections.actionNavPlantsPop(idPlant)
  }
}
