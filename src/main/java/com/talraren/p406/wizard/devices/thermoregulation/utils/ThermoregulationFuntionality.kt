/*
 * Builds a 10-byte time command from the system clock: seconds shifted by leap seconds and a fixed
 * constant as a little-endian integer, then subseconds, uncertainty, a shifted delta and a biased
 * timezone byte, each logged as it is made.
 */
package com.talraren.p406.wizard.devices.thermoregulation.utils

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import java.util.TimeZone

import no.nordicsemi.android.mesh.utils.MeshParserUtils

import timber.log.Timber

class ThermoregulationFuntionality {

    companion object {

        fun getSynchronizeCommand(): ByteArray? {

            val utc = (System.currentTimeMillis() / 1000);
            val leapSeconds = 37
            val TAI = (utc + leapSeconds) - 946684768;
            // Five bytes are allocated but putInt fills only four, so the fifth stays zero and the
            // time field is 5 bytes long.
            val buffer: ByteBuffer =
                ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN)

            buffer.putInt(TAI.toInt())

            val array: ByteArray = buffer.array()
            Timber.e("TAI: %s %s", TAI, MeshParserUtils.bytesToHex(array, false))

            val subseconds = 0x0.toByte()
            Timber.e("Subseconds: %s", subseconds.toInt())
            val uncertainty = 0x0.toByte()
            Timber.e("Uncertainty: %s", uncertainty)
            val authored = true
            Timber.e("Authored: %s", authored)

            val delta = 292
            Timber.d("Delta is $delta")

            // The delta is sent shifted left by one bit
            val deltabuffer: ByteBuffer =  ByteBuffer.allocate(2)
            deltabuffer.putShort((delta shl 1).toShort())
            // Example: 292 shl 1 = 584 = 0x0248; the big-endian buffer holds 02 48, reversed to 48
            // 02 for little-endian order.
            val deltaarray: ByteArray = deltabuffer.array().reversedArray()

            Timber.e("Delta: %s", MeshParserUtils.bytesToHex(deltaarray, false))
            val off  = currentTimezoneOffset.toByte()
            Timber.e("offset: %s", off)

            // The concatenation gives 5 + 1 + 1 + 2 + 1 = 10 bytes.
            val request = array + subseconds + uncertainty + deltaarray + off

            Timber.d("Request: " + MeshParserUtils.bytesToHex(request, false))

            return request

        }


        // Zone offset in 15-minute steps, biased by 64
        private val currentTimezoneOffset: Int
            get() {
                val tz: TimeZone = TimeZone.getDefault()
                val date = Date()
                var offset: Double = tz.rawOffset / 1000 / 60.0
                if (tz.useDaylightTime() && tz.inDaylightTime(date)) {
                    offset += (TimeZone.getDefault().dstSavings / 1000 / 60).toDouble()
                }

                // Example: UTC+1 in summer gives 60 + 60 = 120 minutes, so 64 + 8 = 72; UTC-5
                // without DST gives 64 - 20 = 44.
                return (64 + offset / 15).toInt()
            }

    }



}
