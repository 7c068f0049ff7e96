/*
 * Turns a mesh response into one of the known product series, each with a display text and a
 * drawable. parseResponse changes the series only when checkPid passes; otherwise the earlier
 * value stays.
 */
package com.talraren.p406.ble.viewmodel.vendormessagemanager

import com.talraren.p406.R

class TalrarenSerieResponse : MeshResponse() {
    var talrarenSerie: TalrarenSerie = TalrarenSerie.VSM_NO_SERIES
    override fun parseResponse() {
        if (!checkPid()) return
        val integer = valueToInt(0)
        talrarenSerie = TalrarenSerie.fromValue(integer)
    }

    override fun setDropByte(): Int = 3


    enum class TalrarenSerie(val value: Int, val text: String, val image: Int) {
        VSM_NO_SERIES(0x00, "Unknown", R.drawable.box2),
        VSM_PLANA(0x0002, "Vms_Plana", R.drawable.box3),
        VSM_IDEA(0x0003, "Vms_Idea", R.drawable.box4),
        VSM_EIKON(0x0004, "Vms_Eikon", R.drawable.box3),
        VSM_ARKE(0x0005, "Vms_Arke", R.drawable.box2),
        VSM_LINEA(0x0006, "Vms_Linea", R.drawable.box2);

        companion object {
            /**
             * Null or unlisted codes, such as 0x0001, map to VSM_NO_SERIES instead of failing.
             */
            fun fromValue(value: Int?) = values().firstOrNull { it.value == value } ?: VSM_NO_SERIES
        }
    }
}
