/*
 * Maps each backup kind to the fixed string id it is stored under, finds a kind from such an id
 * regardless of case, and gives each kind a numeric rank for ordering, from 0 for
 * CUSTOM_ID_AMBIENT up in steps of ten.
 */
package com.talraren.p406.data.model

enum class TalrarenBackupName(val value: String) {
    CUSTOM_ID_CONFDOC("10ab_confdoc"),
    CUSTOM_ID_AMBIENT("10ab_dbambient"),
    CUSTOM_ID_GREEN("10ab_dbgreen"),
    CUSTOM_ID_MESH("10ab_dbmesh"),
    CUSTOM_ID_WIRED("10ab_dbwired"),
    CUSTOM_ID_WIFI("10ab_dbwifi"),
    CUSTOM_ID_MESH_NETWORK("10ab_meshnetwork"),
    CUSTOM_ID_RXTX_VERSION("10ab_rxtxbackup"),

    CUSTOM_ID_MESH_CROSS("10ab_dbmeshcross"),
    CUSTOM_ID_CARDS("10ab_dbcards"),
    CUSTOM_ID_RELATIONSHIPS("10ab_dbmeshassociations"),
    CUSTOM_ID_GROUPS("10ab_dbgroups");

    companion object {
        /**
         * Returns the first entry whose id matches ignoring case, or null if none does; for
         * example "10AB_DBWIFI" gives CUSTOM_ID_WIFI.
         */
        fun valueOfIgnoreCase(value: String): TalrarenBackupName? {
            return entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
        }

        fun TalrarenBackupName?.backupOrder(): Int = when (this?.value.isNullOrBlank()) {
            // A null receiver lands here, so it ranks 110, the same rank as CUSTOM_ID_GROUPS.
            true -> 110
            else -> {
                when (this) {
                    CUSTOM_ID_AMBIENT -> 0
                    CUSTOM_ID_MESH -> 10
                    CUSTOM_ID_CONFDOC -> 20
                    CUSTOM_ID_GREEN -> 30
                    CUSTOM_ID_WIRED -> 40
                    CUSTOM_ID_WIFI -> 50
                    CUSTOM_ID_RXTX_VERSION -> 60
                    CUSTOM_ID_MESH_NETWORK -> 70
                    CUSTOM_ID_MESH_CROSS -> 80
                    CUSTOM_ID_CARDS -> 90
                    CUSTOM_ID_RELATIONSHIPS -> 100
                    CUSTOM_ID_GROUPS -> 110

                    else -> 120
                }
            }
        }
    }
}
