/*
 * Bridges mesh status callbacks for deleting all cards to an RxJava FlowableEmitter. The first
 * reply received ends the stream, and events other than processed and received messages are
 * ignored.
 */
package com.talraren.p406.wizard.verifyplant.p436

import io.reactivex.FlowableEmitter
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import timber.log.Timber

class DeleteAllCardsMeshCallbacks(
    private val viewModel: VerifyCardsCoherenceOperationViewModel,
    private val emitter: FlowableEmitter<MeshMessage>) : MeshStatusCallbacks {

    override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {
        Timber.i("FUNC_MSG_PROCESSED")
        // Hands each outgoing message and its destination to deviceMessageManager's retry policy,
        // which the received handler clears.
        viewModel.deviceMessageManager.setRetryPolicy(dst, meshMessage)
    }

    override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
        Timber.i("FUNC_MSG_RECEIVED")
        // The policy is cleared before emitting. The reply is forwarded whatever its src, and
        // onComplete means RxJava drops any later onNext on this emitter.
        viewModel.deviceMessageManager.clearRetryPolicy()
        emitter.onNext(meshMessage)
        emitter.onComplete()
    }

    override fun onBlockAcknowledgementProcessed(dst: Int, message: ControlMessage) {
    }

    override fun onBlockAcknowledgementReceived(src: Int, message: ControlMessage) {
    }

    override fun onMessageDecryptionFailed(meshLayer: String?, errorMessage: String?) {
    }

    /**
     * A failed transaction neither emits nor errors, so the emitter stays open.
     */
    override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {
    }

    override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray?) {
    }
}
