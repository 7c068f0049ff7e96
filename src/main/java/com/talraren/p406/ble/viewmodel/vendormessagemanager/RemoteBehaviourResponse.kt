/*
 * Reads a remote behaviour code from the first value byte after the pid check. It maps that code
 * to a RemoteBehaviour only when the reply's pid equals REMOTE_BEHAVIOUR_PID; otherwise the
 * previous mode stays, which starts as REMOTE_BEHAVIOUR_UNKNOWN.
 */
package com.talraren.p406.ble.viewmodel.vendormessagemanager

import com.talraren.p406.utils.Constants
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber

class RemoteBehaviourResponse : MeshResponse() {
    var remoteBehaviour: RemoteBehaviour = RemoteBehaviour.REMOTE_BEHAVIOUR_UNKNOWN
    override fun setDropByte(): Int {
        return 3
    }

    override fun parseResponse() {
        Timber.e(
            "Parsing in Remote Behaviour Response %s",
            MeshParserUtils.bytesToHex(payload, false)
        )
        if (!checkPid()) return
        // A missing byte gives null, which maps to REMOTE_BEHAVIOUR_UNKNOWN; a byte 4 gives
        // REMOTE_BEHAVIOUR_DIMMER.
        val value = valueToInt(0)
        if (doubleByteToInt(currentPid) == doubleByteToInt(Constants.REMOTE_BEHAVIOUR_PID)) {
            remoteBehaviour = RemoteBehaviour.fromValue(value)
        }
    }

    enum class RemoteBehaviour(val value: Int, val text: String) {
        REMOTE_BEHAVIOUR_ACTUATOR(  0, "Attuatore"                  ),
        REMOTE_BEHAVIOUR_DEVIATOR(  1, "Deviatore"                  ),
        REMOTE_BEHAVIOUR_SHUTTER(   2, "Tapparella"                 ),
        REMOTE_BEHAVIOUR_SHUTTER_CURTAINS(3, "Tenda"                ),
        REMOTE_BEHAVIOUR_DIMMER(    4, "Dimmer"                     ),
        REMOTE_BEHAVIOUR_LIGHTNESS_SERVER(5,"Luminosità"            ),
        REMOTE_BEHAVIOUR_SCENARIO(  6, "Scenario"                   ),
        REMOTE_BEHAVIOUR_UNKNOWN(   -1, "Dispositivo non raggiungibile");


        companion object {

            /**
             * Matches on value; null or any code outside 0 to 6 falls back to
             * REMOTE_BEHAVIOUR_UNKNOWN.
             */
            fun fromValue(value: Int?): RemoteBehaviour {
                return values().find { it.value == value } ?: REMOTE_BEHAVIOUR_UNKNOWN
            }
        }
    }
}
