/*
 * Deletes the group named in the fragment's arguments and passes each result of that delete to the
 * fragment's save-result handler.
 */
package com.talraren.p406.wizard.groups.configure_devices

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class DeleteGroupAction(private val fragment: GroupConfigureDevicesFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.deleteDbGroup(fragment.args.groupToAdd)
            .flowWithLifecycle(fragment.lifecycle)
            .collectLatest { fragment.handleSaveGroupResult(it) }
    }
}
