/*
 * Parcelable draft of a group in one ambient, holding its name, type, insertion-ordered actuator
 * and command sets with separate temp sets, its addresses, and whether to save or delete it.
 */
package com.talraren.p406.wizard.groups

import android.os.Parcelable
import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.groups.application_type.GroupType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupToAdd(

    val selectedAmbient: Ambient, var groupName: String? = null,
    var groupType: GroupType? = null,
    var actuators: MutableSet<DeviceMesh> = linkedSetOf(),
    var tempActuators: MutableSet<DeviceMesh> = linkedSetOf(),
    var commands: MutableSet<DeviceMesh> = linkedSetOf(),
    var tempCommands: MutableSet<DeviceMesh> = linkedSetOf(),
    var groupAddresses: Set<Int> = linkedSetOf(),
    var operation: GroupOperation = GroupOperation.SAVE,
    var remote_id: Long? = null): Parcelable {

    enum class GroupOperation{
        SAVE, DELETE
    }

    /**
     * This is computed from remote_id and not written to the parcel: it is true for any id of 0 or
     * more, so 0 is true, while null or -1 is false.
     */
    @IgnoredOnParcel
    val isFromDetails: Boolean
        get() = (remote_id != null) && remote_id!! >= 0
}
