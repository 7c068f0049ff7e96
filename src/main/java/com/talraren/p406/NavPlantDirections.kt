/*
 * Offers one pop action that hands a plant identifier back to the destination it returns to.
 */
package com.talraren.p406

import android.os.Bundle
import androidx.navigation.NavDirections

class NavPlantDirections private constructor() {
  private data class ActionNavPlantsPop(
    val idPlant: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_plants_pop

    /**
     * The identifier goes in unchanged under the "idPlant" key, and a fresh Bundle is built on
     * each read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("idPlant", this.idPlant)
        return result
      }
  }

  companion object {
    fun actionNavPlantsPop(idPlant: String): NavDirections = ActionNavPlantsPop(idPlant)
  }
}
