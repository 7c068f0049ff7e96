/*
 * Shows a full-screen Compose dialog with a close icon, a header and two text buttons. Each
 * control goes through close, which dismisses the dialog and then runs the matching callback: the
 * icon runs onCancel, the first button onRetry and the second onIgnore. The callbacks are plain
 * fields, so they have to be set on the instance that is shown; newInstance passes no arguments.
 */
package com.talraren.p406.wizard.groups.position

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.talraren.p406.R
import com.talraren.p406.databinding.DevicesDetailVisibilityViewBinding

/** Asks whether the group goes in the chosen ambient (retry) or in one of its sub-ambients (ignore). */
class ConfirmPositionFragment : DialogFragment() {

    var onRetry: (() -> Unit)? = null
    var onIgnore: (() -> Unit)? = null
    /**
     * In this class only the close icon invokes it; closing the dialog any other way runs none of
     * the three callbacks.
     */
    var onCancel: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog exists, so the full-screen theme is used.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window, which exists by onStart, to fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DevicesDetailVisibilityViewBinding.inflate(inflater, container, false)
        binding.composeView.setContent {
            Column(
                modifier = Modifier.fillMaxSize().padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                IconButton(onClick = { close(onCancel) }, modifier = Modifier.align(Alignment.Start), content = closeIconContent)
                Text(stringResource(R.string.group_position_header), color = Color.White, fontSize = 22.sp, textAlign = TextAlign.Center)
                TextButton(onClick = { close(onRetry) }, content = chooseThisAmbientButtonContent)
                TextButton(onClick = { close(onIgnore) }, content = chooseSubAmbientButtonContent)
            }
        }
        return binding.root
    }

    /**
     * Dismisses first, allowing state loss so it also works after the host has saved its state,
     * then runs the action; a null action only dismisses.
     */
    private fun close(action: (() -> Unit)?) {
        dismissAllowingStateLoss()
        action?.invoke()
    }

    companion object {
        const val TAG = "ConfirmPositionFragment"

        fun newInstance() = ConfirmPositionFragment()
    }
}
