/*
 * Builds the navigation requests that leave the ambients list and add-step screens. Each private
 * data class pairs a fixed action id with a Bundle that its `arguments` getter rebuilds from the
 * constructor values on every read. The companion object's factory methods are the only way to
 * create these classes and return them as plain NavDirections. Actions that need no arguments use
 * ActionOnlyNavDirections instead of a class of their own.
 */
package com.talraren.p406.wizard.ambients

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.R
import com.talraren.p406.wizard.generic.ItemType
import java.io.Serializable

/**
 * The private constructor stops instances of the outer class from being made, so callers reach
 * every action through the companion object.
 */
class AmbientsListFragmentDirections private constructor() {

    /**
     * This action targets the add-step destination itself, so a new copy of the screen opens with
     * a different parent id and title.
     */
    private data class ActionAddStepFragmentSelf(
        val idParentEnv: Long,
        val pageTitle: String,
        val idPlant: String,
        val isFromHome: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_add_step_fragment_self

        /**
         * The Bundle keys are the names the destination reads its arguments by, so renaming a key
         * here without the matching change there leaves that argument unread.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("idParentEnv", this.idParentEnv)
                result.putString("pageTitle", this.pageTitle)
                result.putString("idPlant", this.idPlant)
                result.putBoolean("isFromHome", this.isFromHome)
                return result
            }

    }

    /**
     * Unlike the other classes, this one carries an ItemType, so building its arguments can fail
     * at runtime.
     */
    private data class ActionAddStepFragmentToFirstStepFragmentAmbient(
        val idParentEnv: Long,
        val idPlant: String,
        val ambientName: String,
        val itemType: ItemType,
        val isFromHome: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_add_step_fragment_to_first_step_fragment_ambient

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("idParentEnv", this.idParentEnv)
                result.putString("idPlant", this.idPlant)
                result.putString("ambientName", this.ambientName)
                // Bundles can only hold objects by reference through Parcelable or Serializable,
                // so the class is tested in that order. An enum ItemType is Serializable and takes
                // the second branch. A type that is neither throws UnsupportedOperationException
                // each time `arguments` is read.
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
     * This action carries only the plant id.
     */
    private data class ActionListStepFragmentAmbientsToTutorialStepFragment(
        val idPlant: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_list_step_fragment_ambients_to_tutorial_step_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("idPlant", this.idPlant)
                return result
            }
    }

    /**
     * Both the parent id and the ambient's own id are passed, so the detail screen gets the
     * ambient and its parent together with the nesting level.
     */
    private data class ActionListStepFragmentAmbientsToDetailFragmentAmbient(
        val level: Int,
        val idParentEnv: Long,
        val idAmbient: Long,
        val idPlant: String,
        val pageTitle: String,
        val isFromHome: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_list_step_fragment_ambients_to_detail_fragment_ambient

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("level", this.level)
                result.putLong("idParentEnv", this.idParentEnv)
                result.putLong("idAmbient", this.idAmbient)
                result.putString("idPlant", this.idPlant)
                result.putString("pageTitle", this.pageTitle)
                result.putBoolean("isFromHome", this.isFromHome)
                return result
            }
    }

    companion object {

        /**
         * `isFromHome` defaults to false, so callers that leave it out send false under the
         * "isFromHome" key.
         */
        fun actionAddStepFragmentSelf(idParentEnv: Long,pageTitle: String,idPlant: String, isFromHome: Boolean=false): NavDirections = ActionAddStepFragmentSelf(idParentEnv, pageTitle, idPlant,isFromHome)


        fun actionAddStepFragmentToFirstStepFragmentAmbient(
            idParentEnv: Long,
            idPlant: String,
            ambientName: String,
            itemType: ItemType,
            isFromHome: Boolean
        ): NavDirections = ActionAddStepFragmentToFirstStepFragmentAmbient(
            idParentEnv,
            idPlant,
            ambientName,
            itemType,
            isFromHome
        )

        /**
         * ActionOnlyNavDirections carries just the action id with an empty argument Bundle.
         */
        fun actionAddStepFragmentToNavPlant2(): NavDirections = ActionOnlyNavDirections(R.id.action_add_step_fragment_to_nav_plant2)

        fun actionListStepFragmentAmbientsToTutorialStepFragment(idPlant: String): NavDirections = ActionListStepFragmentAmbientsToTutorialStepFragment(idPlant)

        fun actionListStepFragmentAmbientsToDetailFragmentAmbient(level:Int,
            idParentEnv: Long,
            idAmbient: Long,
            idPlant: String,
            pageTitle: String,
            isFromHome: Boolean
        ): NavDirections = ActionListStepFragmentAmbientsToDetailFragmentAmbient(level,
            idParentEnv,
            idAmbient,
            idPlant,
            pageTitle,
            isFromHome)

        fun actionListStepFragmentToHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_list_step_fragment_to_home_fragment)

        /**
         * Like the home action above, this one passes no arguments to the helper screen.
         */
        fun actionListStepFragmentAmbientsToAmbientsHelperH011Fragment(): NavDirections = ActionOnlyNavDirections(R.id.action_list_step_fragment_ambients_to_ambientsHelperH011Fragment)
    }
}
