package com.talraren.p406.wizard.devices.intercom.function_set_pin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.talraren.p406.R

class PinIntercomItem(
    var name: Int,
    var isSelected: Boolean,
    var enabled: Boolean,
    val hasToggle: Boolean = true,
    var pinValue: MutableState<Int?> = mutableStateOf(null),
    // Tracks if user has actively changed the PIN
    var userModifiedPid: Boolean = false
) {
    /**
     * This is Compose state, so the UI redraws when it changes. isSelected is plain, and only
     * toggleSelected and getPinItem keep the two in step.
     */
    var description by mutableStateOf(R.string.disabled_maiusc)

    companion object {
        fun getPinItem(pin: Int, isSelected: Boolean): PinIntercomItem {
            val item = PinIntercomItem(
                name = R.string.feature_pin_title,
                isSelected = isSelected,
                enabled = true,
            )

            // Imposta la description in base allo stato iniziale
            item.description = if (item.isSelected) R.string.enabled else R.string.disabled_maiusc
            item.pinValue.value = pin

            return item
        }
    }

    fun toggleSelected() {
        isSelected = !isSelected
        description = if (isSelected) R.string.enabled else R.string.disabled_maiusc
    }

    /**
     * The enabled flag comes first, then one byte per decimal digit. For example, a selected PIN
     * of 1234 gives [0x01, 1, 2, 3, 4]. Leading zeros are lost because the PIN is an Int, and the
     * value must be non-negative so every character parses as a digit.
     */
    fun getWriteValue(): ByteArray {
        val pin = pinValue.value
        val isEnabled: Byte = if (isSelected) 0x01 else 0x00
        val pinString = pin.toString()
        val pinBytes = pinString.map { it.toString().toByte() }       // converte ogni cifra nel suo valore in byte
        // Build the write payload
        val bytes = mutableListOf<Byte>()
        // Stato (0x01 = attivo, 0x00 = disattivo)
        bytes.add(isEnabled)
        // PIN digits
        bytes.addAll(pinBytes)
        return bytes.toByteArray()
    }
}
