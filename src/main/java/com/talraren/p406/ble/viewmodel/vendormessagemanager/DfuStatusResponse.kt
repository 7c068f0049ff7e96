/*
 * Turns a DFU status reply into a DfuResponse. After the pid check, the value bytes are rendered
 * as hex and matched against fixed status strings, but only when the reply's own pid equals
 * DFU_STATUS_PID. A running update is recognised by its suffix, and its first byte is read as a
 * progress percentage.
 */
package com.talraren.p406.ble.viewmodel.vendormessagemanager

import com.talraren.p406.utils.Constants
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber

class DfuStatusResponse : MeshResponse() {
    var dfuResponse: DfuResponse = DfuResponse.VALUE_FOR_ENTERING_DFU

    enum class DfuResponse(val value: String, var progress: Int = 0) {
        NONE(""),
        VALUE_FOR_ENTERING_DFU("05042503"),
        VALUE_FOR_STM_UPDATE_OK("01000000"),
        VALUE_FOR_STM_UPDATE_KO("80000000"),
        VALUE_FOR_STM_UPDATE_RUNNING("FFFFFFFF", 0);

        companion object {
            /**
             * Maps a hex status string to its response; NONE when nothing matches.
             * A string ending in "FFFFFF" means an update is running and its first byte is the progress.
             */
            fun fromValue(value: String?): DfuResponse {
                if (value != null && value.endsWith("FFFFFF")) {
                    return VALUE_FOR_STM_UPDATE_RUNNING.apply {
                        val hexPercentage = Integer.parseInt(value.take(2), 16)
                        // Progress is stored on the single enum constant, so each running reply
                        // overwrites it; "32FFFFFF" gives 0x32 = 50, while "00FFFFFF" is raised to
                        // 4.
                        progress = if (hexPercentage == 0) 4 else hexPercentage
                    }
                }
                return values().find { it.value == value } ?: NONE
            }
        }
    }

    override fun setDropByte(): Int {
        return 3
    }

    override fun parseResponse() {
        Timber.e(
            "Parsing in DFU STATUS Response %s",
            MeshParserUtils.bytesToHex(payload, false)
        )
        if (!checkPid()) return
        val dfuResponse = MeshParserUtils.bytesToHex(value, false)
        // currentPid holds two bytes after setResponse, so both sides compare as little-endian
        // numbers; any other pid leaves dfuResponse unchanged.
        if (doubleByteToInt(currentPid) == doubleByteToInt(Constants.DFU_STATUS_PID)) {
            Timber.e("Parsed DFU RESPONSE %s", dfuResponse)
            this.dfuResponse = DfuResponse.fromValue(dfuResponse)
        }
    }
}
