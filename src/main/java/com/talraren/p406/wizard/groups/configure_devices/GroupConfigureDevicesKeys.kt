package com.talraren.p406.wizard.groups.configure_devices

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Fragment-result key by which the unreachable actuators are handed back for removal. */
const val REMOVE_UNREACHABLE_ACTUATORS_KEY = "remove_unreachable_actuators"
const val DEVICE_ERROR_LIST_KEY = "device_error_list"

/** Runs [action] a moment later, once the dialog that triggered it has closed. */
internal fun GroupConfigureDevicesFragment.delayedAction(action: () -> Unit) {
    lifecycleScope.launch {
        delay(500)
        action()
    }
}
