/*
 * Defines the parcelable entries of an options list: an action to run, a title holding an Int
 * message, or a button with an Int name that opens a nested OptionLevel and may carry a
 * FunctionalityPid.
 */
package com.talraren.p406.wizard.devices.intercom.optionslist

import android.os.Parcelable
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityPid
import kotlinx.parcelize.Parcelize

sealed class OptionType : Parcelable {

    @Parcelize
    class OptionAction(val action: OptionActionType) : OptionType()

    @Parcelize
    class OptionTitle(val message: Int) : OptionType()

    @Parcelize
    data class OptionButton(val name: Int, val groupTypeLevel: OptionLevel, val pidToRead: FunctionalityPid? = null) : OptionType()
}
