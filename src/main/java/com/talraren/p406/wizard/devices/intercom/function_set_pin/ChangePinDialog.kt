/*
 * Shows a full-screen Compose keypad that edits a PIN held as text in PinState, starting from the
 * optional int argument zero-padded to four digits. Digit and delete keys hand the shared state to
 * AppendNextDigit, AppendDigit and DeleteLastDigit, and the display draws one dot per entered
 * digit. The confirm callback is reached through onConfirmPressed, which marks the dialog as
 * confirmed, and onDismiss calls the cancel callback only when that wrapper never ran. Both
 * callbacks are plain fields, so they must be set on the instance that is shown.
 */
package com.talraren.p406.wizard.devices.intercom.function_set_pin

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.talraren.p406.R
import com.talraren.p406.databinding.DevicesDetailVisibilityViewBinding

/** Full-screen keypad to enter a four-digit intercom PIN. */
class ChangePinDialog : DialogFragment() {

    /**
     * Holds the typed digits as text, so leading zeros are kept.
     */
    data class PinState(val pin: String)

    private var confirm: ((Int) -> Unit)? = null
    private var cancel: (() -> Unit)? = null
    private var confirmed = false

    /**
     * Each read builds a new wrapper that sets confirmed before calling the stored callback; it is
     * null while no confirm callback is set.
     */
    val onConfirmPressed: ((Int) -> Unit)?
        get() = confirm?.let { f -> { pin: Int -> confirmed = true; f(pin) } }

    fun setOnConfirmPressed(onConfirm: ((Int) -> Unit)?) {
        confirm = onConfirm
    }

    fun setOnCancelPressed(onCancel: (() -> Unit)?) {
        cancel = onCancel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DevicesDetailVisibilityViewBinding.inflate(inflater, container, false)
        // For example 42 becomes "0042"; with no pin argument the keypad starts empty.
        val pin = arguments?.takeIf { it.containsKey(PIN) }?.getInt(PIN)?.toString()?.padStart(4, '0') ?: ""
        binding.composeView.setContent { Body(pin) }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, so cancel fires for any close that was not preceded by a call
        // through onConfirmPressed.
        if (!confirmed) cancel?.invoke()
    }

    @Composable
    private fun Body(initialPin: String) {
        val pinState = remember { mutableStateOf(PinState(initialPin)) }
        Column(
            modifier = Modifier.fillMaxSize().padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                PinConstraintContent(this, {}, pinState, this@ChangePinDialog)
            }
            // One dot per digit, then dashes up to four: two digits show as "••--".
            Text(
                text = "•".repeat(pinState.value.pin.length).padEnd(4, '-'),
                color = Color.White, fontSize = 40.sp, modifier = Modifier.padding(vertical = 32.dp)
            )
            for (row in 0 until 3) {
                // The label row*3+col+1 gives 1 to 9 over three rows; for row 1, col 2 the key
                // reads "6" and passes 5 to AppendNextDigit.
                KeyRow { for (col in 0 until 3) Key("${row * 3 + col + 1}", AppendNextDigit(row * 3 + col, pinState)) }
            }
            KeyRow {
                Key("0", AppendDigit(0, pinState))
                Key("⌫", DeleteLastDigit(pinState))
            }
        }
    }

    @Composable
    private fun KeyRow(content: @Composable () -> Unit) {
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) { content() }
    }

    @Composable
    private fun Key(symbol: String, onClick: () -> Unit) {
        PinNumberButton(symbol, Modifier.size(72.dp), Color.White.copy(alpha = 0.2f), onClick = onClick)
    }

    companion object {
        const val TAG = "ChangePinDialog"
        private const val PIN = "pin"

        fun newInstance(pin: Int?) = ChangePinDialog().apply {
            arguments = Bundle().apply { pin?.let { putInt(PIN, it) } }
        }
    }
}
