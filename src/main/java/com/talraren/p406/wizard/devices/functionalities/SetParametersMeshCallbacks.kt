/*
 * Connects the mesh status callbacks of a parameters write to an RxJava Flowable, in the same
 * order as GetParametersMeshCallbacks. A processed message sets the view model's retry policy for
 * its destination. A received reply queues an RXTX backup upload, clears that policy, emits the
 * reply and completes. Decryption failures, failed transactions, unknown PDUs and block
 * acknowledgements are ignored, so none of them ends the stream.
 */
package com.talraren.p406.wizard.devices.functionalities

import com.talraren.p406.workers.UploadJsonBackupWorker
import io.reactivex.FlowableEmitter
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import timber.log.Timber

class SetParametersMeshCallbacks(private val viewModel : DevicesFunctionalityViewModel,
                                 private val emitter : FlowableEmitter<MeshMessage>) : MeshStatusCallbacks {

    override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {
        Timber.i("FUNC_MSG_PROCESSED")
        viewModel.setRetryPolicy(dst, meshMessage)
    }

    override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {

        UploadJsonBackupWorker.uploadJson(
            viewModel.workManager,
            UploadJsonBackupWorker.JsonType.RXTX,
            viewModel.preferencesRepo.currentSelectedPlantUid,
            true)

        Timber.i("FUNC_MSG_RECEIVED")
        viewModel.clearRetryPolicy()
        emitter.onNext(meshMessage)
        // Once the stream completes, only the first reply reaches subscribers.
        emitter.onComplete()
    }

    override fun onMessageDecryptionFailed(meshLayer: String, errorMessage: String) {}

    override fun onBlockAcknowledgementProcessed(dst: Int, message: ControlMessage) { /* Not used */ }

    override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {}

    override fun onBlockAcknowledgementReceived(src: Int, message: ControlMessage) { /* Not used */ }

    override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray) {}
}
