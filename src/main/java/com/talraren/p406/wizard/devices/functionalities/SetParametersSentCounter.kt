/*
 * Counts down sent messages in a shared IntRef and posts allMessagesSent when the count reaches
 * zero.
 */
package com.talraren.p406.wizard.devices.functionalities

import kotlin.jvm.internal.Ref
import no.nordicsemi.android.mesh.transport.MeshMessage
import timber.log.Timber

internal class SetParametersSentCounter(private val numOfMessages: Ref.IntRef,
                                        private val viewModel: DevicesFunctionalityViewModel)
    : Function1<MeshMessage, Unit> {

    override fun invoke(msg: MeshMessage) {
        // The post-decrement logs the old count. Starting at 2, the second call logs 1, leaves 0
        // and posts true.
        Timber.i("MSG SENT - REMAINING: %s", numOfMessages.element--)
        if (numOfMessages.element > 0)
            return
        viewModel.allMessagesSent.postValue(true)
    }
}
