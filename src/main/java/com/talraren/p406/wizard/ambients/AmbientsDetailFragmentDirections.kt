/*
 * Builds the NavDirections for the two navigation actions that leave the ambients detail screen.
 * One goes to the name step and carries an ItemType; the other reopens the detail screen with keys
 * matching those AmbientsDetailFragmentArgs reads. Callers go through the companion factories, and
 * the action classes stay private. Each action builds a fresh Bundle every time arguments is read.
 */
package com.talraren.p406.wizard.ambients

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.wizard.generic.ItemType
import java.io.Serializable

class AmbientsDetailFragmentDirections private constructor() {
  private data class ActionDetailFragmentAmbientToNameStepFragmentAmbient(
    val idParentEnv: Long,
    val ambientName: String,
    val idPlant: String,
    val itemType: ItemType,
    val isFromHome: Boolean
  ) : NavDirections {
    /**
     * The navigation graph resolves the destination from this action id; only the argument Bundle
     * is built here.
     */
    override val actionId: Int = R.id.action_detail_fragment_ambient_to_name_step_fragment_ambient

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("idParentEnv", this.idParentEnv)
      result.putString("ambientName", this.ambientName)
      result.putString("idPlant", this.idPlant)
      // ItemType is checked at runtime, preferring Parcelable and then Serializable. If ItemType
      // is an enum, it is Serializable and takes the putSerializable branch.
      if (Parcelable::class.java.isAssignableFrom(ItemType::class.java)) {
        result.putParcelable("itemType", this.itemType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ItemType::class.java)) {
        result.putSerializable("itemType", this.itemType as Serializable)
      } else {
        throw UnsupportedOperationException(ItemType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isFromHome", this.isFromHome)
      return result
    }
  }

  /**
   * Its keys and the isFromHome default match AmbientsDetailFragmentArgs, so the reopened screen
   * can rebuild its args from this Bundle. Here idPlant comes before idAmbient in the parameter
   * order, unlike the args class.
   */
  private data class ActionDetailFragmentAmbientSelf(
    val level: Int,
    val idParentEnv: Long,
    val idPlant: String,
    val idAmbient: Long,
    val pageTitle: String,
    val isFromHome: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_detail_fragment_ambient_self

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("level", this.level)
      result.putLong("idParentEnv", this.idParentEnv)
      result.putString("idPlant", this.idPlant)
      result.putLong("idAmbient", this.idAmbient)
      result.putString("pageTitle", this.pageTitle)
      result.putBoolean("isFromHome", this.isFromHome)
      return result
    }
  }

  companion object {
    fun actionDetailFragmentAmbientToNameStepFragmentAmbient(
      idParentEnv: Long,
      ambientName: String,
      idPlant: String,
      itemType: ItemType,
      isFromHome: Boolean
    ): NavDirections = ActionDetailFragmentAmbientToNameStepFragmentAmbient(idParentEnv, ambientName,
        idPlant, itemType, isFromHome)

    fun actionDetailFragmentAmbientSelf(
      level: Int,
      idParentEnv: Long,
      idPlant: String,
      idAmbient: Long,
      pageTitle: String,
      isFromHome: Boolean = false
    ): NavDirections = ActionDetailFragmentAmbientSelf(level, idParentEnv, idPlant, idAmbient, pageTitle,
        isFromHome)
  }
}
