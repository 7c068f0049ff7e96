/*
 * Shows a full-screen dialog whose content is a Compose view inside an inflated layout, starting
 * from the "hidden" boolean that newInstance stores in the arguments. The Selector edits the
 * current choice held in Compose state. The close icon only dismisses, while the confirm icon
 * passes DeviceVisibility.isHidden() of the current choice to onConfirm and then dismisses.
 * onConfirm is a plain field, not kept in the arguments, so it must be set on the instance that is
 * shown.
 */
package com.talraren.p406.wizard.devices.functionalities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.talraren.p406.R
import com.talraren.p406.databinding.DevicesDetailVisibilityViewBinding
import com.talraren.p406.wizard.groups.composables.Selector

/** Full-screen choice between showing and hiding a device; confirm reports whether it is hidden. */
class DeviceVisibilityDialog : DialogFragment() {

    /**
     * Each choice carries the string shown for it: VISIBLE uses the generic On text and HIDDEN the
     * Off text.
     */
    enum class DeviceVisibility(@StringRes val nameRes: Int) {
        VISIBLE(R.string.action_generic_on),
        HIDDEN(R.string.action_generic_off);

        fun isHidden() = this == HIDDEN
    }

    /**
     * Receives true when HIDDEN was confirmed and false for VISIBLE; while null, confirming only
     * dismisses.
     */
    var onConfirm: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before the dialog is created, so the full-screen theme applies.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // The window exists by now; setting MATCH_PARENT both ways makes the dialog fill the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DevicesDetailVisibilityViewBinding.inflate(inflater, container, false)
        // A missing argument reads as false, so a dialog built without newInstance starts on
        // VISIBLE.
        val initial = if (requireArguments().getBoolean(HIDDEN)) DeviceVisibility.HIDDEN else DeviceVisibility.VISIBLE
        binding.composeView.setContent {
            // remember keeps the choice only for this composition; a recreated view starts again
            // from the argument.
            val state = remember { mutableStateOf(initial) }
            Column(modifier = Modifier.fillMaxSize().padding(20.dp)) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    IconButton(onClick = { dismiss() }, modifier = Modifier.align(Alignment.TopStart),
                        content = ComposableSingletonsDeviceVisibilityDialogKt.closeIcon)
                    Text(stringResource(R.string.device_visibility_title), color = Color.White, fontSize = 22.sp,
                        modifier = Modifier.align(Alignment.Center))
                    IconButton(onClick = {
                        onConfirm?.invoke(state.value.isHidden())
                        dismiss()
                    }, modifier = Modifier.align(Alignment.TopEnd), content = ComposableSingletonsDeviceVisibilityDialogKt.confirmIcon)
                }
                Spacer(modifier = Modifier.height(48.dp))
                Selector(state.value) { state.value = it }
            }
        }
        return binding.root
    }

    companion object {
        const val TAG = "DeviceVisibilityDialog"
        private const val HIDDEN = "hidden"

        fun newInstance(isHidden: Boolean) = DeviceVisibilityDialog().apply {
            arguments = Bundle().apply { putBoolean(HIDDEN, isHidden) }
        }
    }
}
