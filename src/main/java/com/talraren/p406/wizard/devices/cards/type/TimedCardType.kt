/*
 * Card time-limit kinds, each carrying its own numeric code.
 */
package com.talraren.p406.wizard.devices.cards.type

enum class TimedCardType(val value: Int) {
    CARD_TYPE_NO_TIME_LIMIT(1),
    CARD_TYPE_TIME_RANGE(2)
}
