/*
 * Holds string and view helpers: version comparison, byte and UID formatting, list enable state,
 * and a word join that removes spaces.
 */
package com.talraren.p406.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Pads each dot part to three digits and joins them, so 1.10.0 becomes 001010000 and 1.9.0 becomes
 * 001009000, giving a positive result. A null other gives 1, and a side that strips to blank ranks
 * above a non-blank one.
 */
fun String.compareNumeric(other: String?): Int {
    if (other == null) return 1
    if (this == other) return 0

    fun normalize(version: String): String {
        return version.replace("[^0-9.]".toRegex(), "")
            .split(".").joinToString {
                when (it.length) {
                    1 -> "00$it"
                    2 -> "0$it"
                    else -> it
                }
            }.toString().replace(", ", "")
    }

    val norm1 = normalize(this)
    val norm2 = normalize(other)

    // Handle empty or blank strings
    if (norm1.isBlank()) return if (norm2.isBlank()) 0 else 1
    if (norm2.isBlank()) return if (norm1.isBlank()) 0 else -1

    return when {
        // Equal-length digit strings order lexicographically just as their numbers do; strings of
        // other lengths are both parsed as Long.
        norm1.length == norm2.length -> norm1.compareTo(norm2)
        else -> norm1.toLong().compareTo(norm2.toLong())
    }
}

/**
 * Gives each byte as two lowercase hex digits, negatives included, for example ff for -1, and
 * joins them with colons.
 */
fun ByteArray.toHex(): String = joinToString(":") { "%02x".format(it) }

fun String.formatCardUid(): String {
    return this.chunked(2).joinToString(separator = ":")
}

fun RecyclerView.inactive() {
    this.isEnabled = false
    this.alpha = 0.4f
}

fun RecyclerView.active() {
    this.isEnabled = true
    this.alpha = 1.0f
}


/**
 * Drops each space and uppercases the character after it, then appends a space and state: "living
 * room" with "on" gives "livingRoom on".
 */
fun String.camelToSnakeCase(state: String): String {
    val stringArr = toCharArray()
    var count = 0
    for ((pos, value) in stringArr.withIndex()) {
        when (value) {
            ' ' -> {
                count++
                if (pos + 1 < stringArr.size) stringArr[pos + 1] = stringArr[pos + 1].uppercaseChar()
            }
            else -> {
                stringArr[pos - count] = value
            }
        }
    }
    return String(stringArr, 0, stringArr.size - count) + " " + state
}
