/*
 * Bridges the mesh status callbacks of a parameters read to an RxJava Flowable and to the view
 * model's retry handling. When the outgoing message is processed, its destination and message go
 * to setRetryPolicy. When a response arrives, a backup upload is queued, the retry policy is
 * cleared, and the response is emitted before the stream completes. Every other callback does
 * nothing.
 */
package com.talraren.p406.wizard.devices.functionalities

import com.talraren.p406.workers.UploadJsonBackupWorker
import io.reactivex.FlowableEmitter
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import timber.log.Timber

/**
 * Mesh status callbacks that forward the response of a parameters read to the [DevicesFunctionalityViewModel]
 */
class GetParametersMeshCallbacks(private val viewModel : DevicesFunctionalityViewModel,
                                 private val emitter : FlowableEmitter<MeshMessage>) : MeshStatusCallbacks {

    override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {
        Timber.i("FUNC_MSG_PROCESSED")
        viewModel.setRetryPolicy(dst, meshMessage)
    }

    override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {

        // Queues an RXTX JSON upload for the plant currently selected in preferences, before the
        // response is handed on.
        UploadJsonBackupWorker.uploadJson(
            viewModel.workManager,
            UploadJsonBackupWorker.JsonType.RXTX,
            viewModel.preferencesRepo.currentSelectedPlantUid,
            true)

        Timber.i("FUNC_MSG_RECEIVED")

        viewModel.clearRetryPolicy()
        emitter.onNext(meshMessage)
        // Completing right after onNext ends the stream with the first response received.
        emitter.onComplete()
    }

    override fun onMessageDecryptionFailed(meshLayer: String, errorMessage: String) {
    }

    override fun onBlockAcknowledgementProcessed(dst: Int, message: ControlMessage) {
    }

    override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {
    }

    override fun onBlockAcknowledgementReceived(src: Int, message: ControlMessage) {
    }

    override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray) {
    }
}
