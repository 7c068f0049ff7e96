/*
 * Sends mesh configuration requests one at a time, suspending on each until its callback reports a
 * result, and adds each failed device to deviceErrors. A failure is matched to a device through
 * the subscription with the same unicast address. After each request the monitor's progress
 * counter advances, and at the end the callback gets success only if deviceErrors is empty.
 */
package com.talraren.p406.wizard.groups

import com.talraren.p406.ble.viewmodel.vendormessagemanager.MeshRequest
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel
import com.talraren.p406.wizard.groups.choice_action.ErrorDevice
import com.talraren.p406.wizard.groups.choice_action.GroupCommunicationError
import com.talraren.p406.wizard.groups.choice_action.SubscribePublishError
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import no.nordicsemi.android.mesh.transport.ConfigStatusMessage

internal suspend fun GroupsViewModel.sendConfigurationRequests(requests: List<MeshRequest>, deviceErrors: MutableList<ErrorDevice>, callback: (Result<Unit>) -> Unit, subscriptions: List<VendorMessageViewModel.SubscriptionMessage>) {
    requests.asFlow().withIndex().collect {
        // The callback is set before sendRequest, so a result that arrives at once is not lost.
        // The isActive checks stop a second resume once a result has been taken or the coroutine
        // is cancelled.
        val err = suspendCancellableCoroutine<ErrorDevice?> { cancellableContinuation ->
            it.value.callback = { result ->
                if (result.isSuccess && cancellableContinuation.isActive)
                    cancellableContinuation.resume(null)

                result.exceptionOrNull()?.let { throwable ->
                    if (cancellableContinuation.isActive)
                        // When no subscription has this address, the error is dropped and the
                        // request counts as a success.
                        subscriptions.firstOrNull { message -> message.device.unicast_address == it.value.unicastAddress }?.device?.let { device ->
                            if (throwable is SubscribePublishError) {
                                // A SubscribePublishError keeps its status code and group address.
                                // Any other error is recorded as UNREACHABLE.
                                cancellableContinuation.resume(ErrorDevice(device, throwable.statusCode, throwable.groupAddress))
                            } else cancellableContinuation.resume(
                                ErrorDevice(device, ConfigStatusMessage.StatusCodeNames.UNREACHABLE)
                            )
                        } ?: cancellableContinuation.resume(null)

                }
            }

            // If the request never invokes its callback, this loop stays suspended.
            messageManager.sendRequest(it.value)
        }
        // The index starts at zero, so actualDevice is 1 after the first request. A null monitor
        // value stays null.
        configuringMonitor.value = configuringMonitor.value?.copy(actualDevice = it.index + 1)
        if (err != null) deviceErrors.add(err)
    }

    if (deviceErrors.isEmpty()) {
        callback(Result.success(Unit))
    } else {
        callback(Result.failure(GroupCommunicationError(deviceErrors)))
    }
}
