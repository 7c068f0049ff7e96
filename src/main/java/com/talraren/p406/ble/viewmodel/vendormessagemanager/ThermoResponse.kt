/*
 * Decodes a thermoregulation mesh response into the season, mode, three temperatures and
 * programming slots it carries. parseResponse reads the current PID and, if checkPid passes, picks
 * one when branch by matching it against ThermoregulationFunctionalityType PIDs. That branch
 * updates only the field it owns, and the others keep whatever they held. Programming payloads go
 * through getProgramming and getHourFrame, which turn two-bit codes into HourFrame entries.
 */
package com.talraren.p406.ble.viewmodel.vendormessagemanager

import com.talraren.p406.utils.customviews.HourFrame
import com.talraren.p406.wizard.devices.thermoregulation.type.ThermoregulationFunctionalityType
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber
import java.util.Collections

class ThermoResponse : MeshResponse() {

    var season: Season = Season.NONE
    var mode: Mode = Mode.NONE
    var temperature: Temperature = Temperature(0, 0, 0)
    var hourFrame: ArrayList<HourFrame> = ArrayList()

    enum class Mode(val value: Int, val byteValue: ByteArray) {
        AUTOMATIC(0, byteArrayOf(0x00)),
        MANUAL(1, byteArrayOf(0x01)),
        REDUCTION(2, byteArrayOf(0x02)),
        ABSENCE(3, byteArrayOf(0x03)),
        PROTECTION(4, byteArrayOf(0x04)),
        OFF(5, byteArrayOf(0x05)),
        NONE(-1, byteArrayOf());


        companion object {
            /**
             * A null or unmatched number yields NONE, whose value -1 and empty byteValue mark an
             * unknown mode.
             */
            fun fromValue(value: Int?): Mode {
                values().forEach {
                    if (value != null && it.value == value)
                        return it
                }
                return NONE
            }
        }
    }

    enum class Season(val value: Int, val byteValue: ByteArray) {
        SUMMER(1, byteArrayOf(0x01)),
        WINTER(0, byteArrayOf(0x00)),
        NONE(-1, byteArrayOf());

        companion object {
            /**
             * Maps 0 to WINTER and 1 to SUMMER; null or any other number yields NONE.
             */
            fun fromValue(value: Int?): Season {
                values().forEach {
                    if (value != null && it.value == value)
                        return it
                }
                return NONE
            }
        }
    }

    override fun setDropByte(): Int {
        return 3
    }

    override fun parseResponse() {
        Timber.e("Parsing in Thermo Response %s", MeshParserUtils.bytesToHex(payload, false))
        // If the PID check fails, every field is left as it was.
        if(!checkPid())
            return

        // Read once before the branch; only the mode and season branches use it.
        val integer = valueToInt(0)
        val pid = doubleByteToInt(currentPid)

        when {


            pid == doubleByteToInt(ThermoregulationFunctionalityType.WAY_OFF.pid) || pid == doubleByteToInt(
                ThermoregulationFunctionalityType.WAY_ON.pid) ->
                this.mode = Mode.fromValue(integer)



            pid == doubleByteToInt(ThermoregulationFunctionalityType.SEASON.pid) ||
                    pid == doubleByteToInt(ThermoregulationFunctionalityType.OTHER_TEMPERATURES.pid) ||
                    pid == doubleByteToInt(ThermoregulationFunctionalityType.AUTOMATIC_TEMPERATURES.pid) ||
                    pid == doubleByteToInt(ThermoregulationFunctionalityType.PROGRAMMING.pid) ->

                this.season = Season.fromValue(integer)

            pid == doubleByteToInt(ThermoregulationFunctionalityType.AUTOMATIC_TEMPERATURES_WINTER.pid) ||
                    pid == doubleByteToInt(ThermoregulationFunctionalityType.AUTOMATIC_TEMPERATURES_SUMMER.pid) -> {
                // A null result leaves the old Temperature in place; otherwise a new object
                // replaces it, unlike the three branches below, which change one field of the
                // existing object.
                val temp = toIntArray(expectedSizeOrNull = 3)
                if (temp != null) {
                    this.temperature = Temperature(temp[0], temp[1], temp[2])
                }

            }

            // Each of the three branches below needs at least two value bytes and passes them to
            // doubleByteToInt in reverse order, second byte first; reduction writes thirdTemp,
            // absence secondTemp and protection firstTemp.
            pid == doubleByteToInt(ThermoregulationFunctionalityType.OTHER_TEMPERATURES_SUMMER_REDUCTION.pid)
                    || pid == doubleByteToInt(ThermoregulationFunctionalityType.OTHER_TEMPERATURES_WINTER_REDUCTION.pid) ->
                value?.takeIf { it.size >= 2 }?.let {
                    this@ThermoResponse.temperature.thirdTemp = doubleByteToInt(it[1], it[0])
                }

            pid == doubleByteToInt(ThermoregulationFunctionalityType.OTHER_TEMPERATURES_SUMMER_ABSENCE.pid)
                    || pid == doubleByteToInt(ThermoregulationFunctionalityType.OTHER_TEMPERATURES_WINTER_ABSENCE.pid) ->
                value?.takeIf { it.size >= 2 }?.let {
                    this@ThermoResponse.temperature.secondTemp = doubleByteToInt(it[1], it[0])
                }

            pid == doubleByteToInt(ThermoregulationFunctionalityType.OTHER_TEMPERATURES_SUMMER_PROTECTION.pid)
                    || pid == doubleByteToInt(ThermoregulationFunctionalityType.OTHER_TEMPERATURES_WINTER_PROTECTION.pid) ->
                value?.takeIf { it.size >= 2 }?.let {
                    this@ThermoResponse.temperature.firstTemp = doubleByteToInt(it[1], it[0])
                }


            pid == doubleByteToInt(ThermoregulationFunctionalityType.PROGRAMMING_SUMMER.pid)
                    || pid == doubleByteToInt(ThermoregulationFunctionalityType.PROGRAMMING_WINTER.pid) -> {
                // Replaces the list rather than appending to it.
                hourFrame = getProgramming()

            }

        }
    }

    class Temperature(var firstTemp: Int, var secondTemp: Int, var thirdTemp: Int)

    // Each block of 24 bytes is decoded; every byte carries three 2-bit slots in its low six bits
    private fun getProgramming(): ArrayList<HourFrame> {
        val programmingFrames: ArrayList<HourFrame> = arrayListOf()
        value?.let { byteArray ->
            val byteList = byteArray.toList()
            // Only whole 24-byte blocks are read: with 10 bytes the range 0..-14 is empty and no
            // frames result, and bytes after the last full block are skipped.
            for (i in 0..(byteList.size - 24) step 24) {
                // Hour restarts at 20 for each block and grows by 20 per slot, so a block's 72
                // slots run from 20 to 1440.
                var hour = 20
                (i..(i + 23)).forEach { j ->
                    var binary = Integer.toBinaryString(0xFF and byteList[j].toInt())
                    binary = String.format("%8s", binary)
                    binary = binary.replace(' ', '0')
                    // Pads to eight binary digits and drops the top two, e.g. 0x1B gives 00011011
                    // and then 011011.
                    binary = binary.subSequence(2, binary.length).toString()
                    val stringList = binary.chunked(2)
                    if (stringList.size == 3) {
                        // There are always three chunks here; the swap puts the lowest bit pair
                        // first, so 011011 yields 11, 10, 01.
                        Collections.swap(stringList, 0, 2)
                    }

                    stringList.forEach { day ->

                        val hourFrame = getHourFrame(hour, day)
                        programmingFrames.add(hourFrame)
                        hour += 20
                    }
                }
            }
        }
        return programmingFrames
    }

    private fun getHourFrame(hour: Int, day: String): HourFrame {
        var t = ""
        if (day.length == 2) {
            // Codes 0, 1 and 2 map to T1, T2 and T3, while code 3 leaves the label empty, so 11,
            // 10, 01 give an empty label, T3 and T2.
            when (Integer.parseInt(day, 2)) {
                0 -> t = "T1"
                1 -> t = "T2"
                2 -> t = "T3"
            }
        }

        return HourFrame(t, hour)

    }
}
