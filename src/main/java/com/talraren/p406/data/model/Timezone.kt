package com.talraren.p406.data.model

import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import java.util.TimeZone

/** Time zones (IANA "Area/City" names) that a gateway of each firmware phase accepts. */
object Timezone {
    val values: Map<ExecuteGatt.GwVersion, List<String>> = mapOf(
        ExecuteGatt.GwVersion.phase2 to TimeZone.getAvailableIDs()
            .filter { it.contains('/') && !it.startsWith("Etc/") && !it.startsWith("SystemV/") }
            .sorted()
    )
}
