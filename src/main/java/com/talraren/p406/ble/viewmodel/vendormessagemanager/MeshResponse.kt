/*
 * Base for parsing vendor mesh replies. setResponse stores the raw payload, takes its first two
 * bytes as the pid, and moves the bytes after the subclass's setDropByte() count into value before
 * calling parseResponse. Subclasses check the reply against the pids list, which the caller fills
 * beforehand, and then read value through the index helpers.
 */
package com.talraren.p406.ble.viewmodel.vendormessagemanager

import okhttp3.internal.and
import timber.log.Timber

abstract class MeshResponse {
    var pids: ArrayList<ByteArray> = ArrayList()
    var value: ByteArray? = null
    var payload: ByteArray = ByteArray(0)
    var currentPid: ByteArray = ByteArray(0)
    var dropByte: Int? = 0

    abstract fun setDropByte(): Int

    fun doubleByteToInt(second: Byte, first: Byte): Int {
        // Little-endian: bytes 0x34 then 0x12 give 0x1234 = 4660; masking with 0xff keeps negative
        // bytes unsigned.
        return ((second and 0xff) shl 8) + (first and 0xff)
    }

    fun doubleByteToInt(byteArray: ByteArray): Int {
        if (byteArray.size == 2) return doubleByteToInt(byteArray[1], byteArray[0])
        return -1
    }

    fun valueToInt(valueIndex: Int): Int? {
        return try {
            // Bytes are signed, so 0xFF reads as -1; an index past the end is caught and yields
            // null.
            value?.get(valueIndex)?.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun valueToBoolean(valueIndex: Int): Boolean {
        return valueToInt(valueIndex)?.let { it == 1 } ?: kotlin.run { false }
    }

    fun valueToLong(valueIndex: Int): Long? {
        return try {
            value?.get(valueIndex)?.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toIntArray(fromIndex: Int? = null, toIndex: Int? = null, expectedSizeOrNull: Int? = null): IntArray? {
        val result = ArrayList<Int>()

        val data = if(fromIndex != null && toIndex != null) {
            value?.copyOfRange(fromIndex, toIndex)
        } else {
            value
        }
        // An odd byte count yields an empty array; 01 00 02 00 gives [1, 2].
        if (data != null && data.size % 2 == 0) {
            val list = data.toList()
            for (i in 0..list.size - 1 step 2) {
                result.add(doubleByteToInt(list[i + 1], list[i]))
            }
        }

        // When a size is demanded and the number of pairs differs, the result is null.
        if(expectedSizeOrNull != null && result.size != expectedSizeOrNull) return null

        return result.toIntArray()
    }

    open fun parseResponse() {
        Timber.d("Parsing in Mesh Response")
    }

    fun setResponse(payload: ByteArray?) {
        dropByte = setDropByte()
        payload?.let {
            this.payload = payload
            currentPid = byteArrayOf(it[0], it[1])
            // With a drop of 3, a five-byte payload leaves its last two bytes in value.
            value = dropByte?.let {
                return@let payload.toList().drop(it).toByteArray()
            }
            parseResponse()
        }
    }

    fun checkPid(): Boolean {
        var pidCorrect = false
        if (payload.size >= 2) {
            val actualPid = doubleByteToInt(payload[1], payload[0])
            val arrayPids = pids.map { doubleByteToInt(it[1], it[0]) }
            // False when pids is empty or when the payload is shorter than two bytes.
            if (arrayPids.isNotEmpty()) pidCorrect = arrayPids.any { it == actualPid }
        }
        return pidCorrect
    }
}
