package com.talraren.p406.wizard.groups.choice_action

import com.talraren.p406.data.model.entities.DeviceMesh
import no.nordicsemi.android.mesh.transport.ConfigStatusMessage.StatusCodeNames

/**
 * A class which holds a Device and the returned status of the commands dispatched to it.
 *
 * @param device to which the commands were dispatched.
 * @param error  status of the subscription mode received from the device in a status message.
 */
class ErrorDevice(val device: DeviceMesh, val error: StatusCodeNames, val groupAddress: Int? = null) {
    /**
     * True only for the UNREACHABLE status; every other status code, including other failures,
     * returns false.
     */
    fun isUnreachable(): Boolean {
         return error == StatusCodeNames.UNREACHABLE
    }

}
