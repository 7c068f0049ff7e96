/*
 * Builds navigation requests that leave the plant-name screen. Each companion factory wraps its
 * arguments in a private data class implementing NavDirections. That class pairs a fixed action id
 * with an arguments getter that copies its fields into a Bundle under string keys. Those keys have
 * to match the argument names the destination reads.
 */
package com.talraren.p406.wizard.plant

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.NavPlantDirections
import com.talraren.p406.R

/**
 * The private constructor leaves the companion factories as the only way to obtain directions.
 */
class PlantsNameFragmentDirections private constructor() {
    /**
     * Defaults: unlock and reload are true, while the other three flags are false. An omitted
     * argument therefore still yields a complete set of flags.
     */
    private data class ActionPlantsNameFragmentToPlantListFragmentPop(
        val createPlant: Boolean = false,
        val hideMenu: Boolean = false,
        val loadLastPlant: Boolean = false,
        val unlock: Boolean = true,
        val reload: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_plants_name_fragment_to_plant_list_fragment_pop

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments. Changing one returned Bundle
                // does not affect later reads.
                val result = Bundle()
                // All five keys are always written, so the destination receives default values
                // explicitly rather than finding them absent.
                result.putBoolean("createPlant", this.createPlant)
                result.putBoolean("hideMenu", this.hideMenu)
                result.putBoolean("loadLastPlant", this.loadLastPlant)
                result.putBoolean("unlock", this.unlock)
                result.putBoolean("reload", this.reload)
                return result
            }
    }

    private data class ActionPlantsNameFragmentToNavAmbients(
        val idPlant: String,
        val idParentEnv: Long,
        val pageTitle: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_plants_name_fragment_to_nav_ambients

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("idPlant", this.idPlant)
                // The id is stored with putLong, so the receiving side has to read it as a Long
                // under this key.
                result.putLong("idParentEnv", this.idParentEnv)
                result.putString("pageTitle", this.pageTitle)
                return result
            }
    }

    private data class ActionPlantsNameFragmentToTimeZoneFragment(
        val plantName: String? = null,
        val idPlant: String? = null,
        val isFromHome: Boolean = false,
        val isFromRecovery: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_plants_name_fragment_to_timeZoneFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null plantName or idPlant is still written, leaving the key present with a
                // null value.
                result.putString("plantName", this.plantName)
                result.putString("idPlant", this.idPlant)
                result.putBoolean("isFromHome", this.isFromHome)
                result.putBoolean("isFromRecovery", this.isFromRecovery)
                return result
            }
    }

    companion object {
        fun actionPlantsNameFragmentToPlantListFragmentPop(
            createPlant: Boolean = false,
            hideMenu: Boolean = false,
            loadLastPlant: Boolean = false,
            unlock: Boolean = true,
            reload: Boolean = true
        ): NavDirections = ActionPlantsNameFragmentToPlantListFragmentPop(createPlant,
                hideMenu, loadLastPlant, unlock, reload)

        /**
         * Delegates to NavPlantDirections, so the action id and argument keys come from there.
         */
        fun actionNavPlantsPop(idPlant: String): NavDirections =
                NavPlantDirections.actionNavPlantsPop(idPlant)

        fun actionPlantsNameFragmentToNavAmbients(
            idPlant: String,
            idParentEnv: Long,
            pageTitle: String
        ): NavDirections = ActionPlantsNameFragmentToNavAmbients(idPlant, idParentEnv, pageTitle)

        fun actionPlantsNameFragmentToTimeZoneFragment(
            plantName: String? = null,
            idPlant: String? = null,
            isFromHome: Boolean = false,
            isFromRecovery: Boolean = false
        ): NavDirections = ActionPlantsNameFragmentToTimeZoneFragment(plantName, idPlant,
                isFromHome, isFromRecovery)
    }
}
