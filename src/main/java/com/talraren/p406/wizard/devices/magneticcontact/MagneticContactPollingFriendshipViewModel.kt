/*
 * Runs a wizard step that asks a magnetic contact node for the node address it currently reports,
 * then shows the result. sendFriendshipMessage starts a ten-second main-thread timeout. It
 * installs mesh status callbacks that turn the first received message into a one-item Flowable,
 * and sends a vendor-model get to the device that init loads. A nonzero address in the reply stops
 * the timeout and triggers a lookup of that device. The lookup fills verifiedMessage and sets
 * isFriendshipVerified and startAnimation. If no nonzero reply arrives in time, the timeout posts
 * an error. The send reads deviceMesh, which init fills asynchronously.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.DeviceMessageManager
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import com.talraren.p406.workers.UploadJsonBackupWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber

class MagneticContactPollingFriendshipViewModel(
    application: Application,
    var message: String,
    toolbarModel: ToolbarModel,
    deviceMeshId: Long
) : WizardViewModel(application, toolbarModel) {
    var verifiedMessage: MutableLiveData<SpannableString>
    var isFriendshipVerified: MutableLiveData<Boolean> = MutableLiveData()
    var startAnimation: MutableLiveData<Boolean> = MutableLiveData(true)
    val app = application as TalrarenApplication
    private var deviceMesh: DeviceMesh? = null
    private val deviceRepository : DeviceRepository = DeviceRepository(application)

    @Inject
    lateinit var workManager: WorkManager
    @Inject
    internal lateinit var meshManagerApi: MeshManagerApi
    @Inject
    internal lateinit var nrfMeshRepository: NrfMeshRepository
    @Inject
    internal lateinit var deviceMessageManager: DeviceMessageManager
    private var disposable : Disposable? = null
    companion object {
        private const val POLLING_TIME = 10_000L // in ms
    }

    init {
        // Fills the message's placeholder with an empty string, so the first text shown carries no
        // device name.
        val defaultText = String.format(message, "")
        verifiedMessage = Utils.makeTextDoubleColoredLiveData(defaultText,"",
            ContextCompat.getColor(app, R.color.yellow))
        // Injection runs here, so the lateinit fields are set before any send uses them.
        app.androidInjector().inject(this)

        viewModelScope.launch(Dispatchers.IO){
            deviceMesh = deviceRepository.getDeviceById(deviceMeshId)
        }
    }

    val mTimeoutPolling = Handler(Looper.getMainLooper())
    /**
     * Runs only if startPollingTime's ten seconds pass without a cancel. It clears the handler and
     * reports the timeout as an error.
     */
    private val mPollingRunnable : Runnable= Runnable{
        stopPollingTime()
        errorMessage.postValue(app.getString(R.string.error_descr_err_0144))
    }

    fun stopPollingTime() {
        // A null token removes every callback and message on this handler, not just the timeout
        // runnable.
        mTimeoutPolling.removeCallbacksAndMessages(null)
    }

    fun startPollingTime() {
        // Removing the pending runnable first means a repeated send restarts the ten-second window
        // instead of queuing a second timeout.
        mTimeoutPolling.removeCallbacks(mPollingRunnable)
        mTimeoutPolling.postDelayed(mPollingRunnable, POLLING_TIME)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops delivery from any in-flight request and cancels the timeout, so neither touches
        // LiveData after the view model is cleared.
        disposable?.dispose()
        stopPollingTime()
    }

    fun sendFriendshipMessage() {
        startPollingTime()
        // Drops the previous request's subscription, so only the newest request can deliver a
        // result.
        disposable?.dispose()
        val observable = Flowable.create({ emitter: FlowableEmitter<MeshMessage> ->
            val processor = object : MeshStatusCallbacks {
                override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {
                    Timber.i("FUNC_MSG_PROCESSED")
                    // A processed message has been sent, so a retry policy is registered for its
                    // destination.
                    deviceMessageManager.setRetryPolicy(dst, meshMessage)
                }

                override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
                    // Any received message queues a backup upload, clears the retry policy, then
                    // emits and completes. Only the first reply reaches handleMessageReceived.
                    UploadJsonBackupWorker.uploadJson(manager = workManager,
                        UploadJsonBackupWorker.JsonType.ALL, preferencesRepo.getCurrentSelectedPlantUid())
                    Timber.i("FUNC_MSG_RECEIVED")
                    deviceMessageManager.clearRetryPolicy()
                    emitter.onNext(meshMessage)
                    emitter.onComplete()
                }

                override fun onBlockAcknowledgementProcessed(dst: Int, message: ControlMessage) {
                    // Do nothing
                }

                override fun onBlockAcknowledgementReceived(src: Int, message: ControlMessage) {
                    // Do nothing
                }

                override fun onMessageDecryptionFailed(meshLayer: String?, errorMessage: String?) {
                    // Do nothing
                }

                override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {
                    // Do nothing
                }

                override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray?) {
                    // Do nothing
                }

            }
            // This replaces the callbacks the mesh API held, so replies for this step arrive at
            // this processor.
            meshManagerApi.setMeshStatusCallbacks(processor)
            deviceMessageManager.sendVendorModelMessage(deviceMesh?.unicast_address!!, Constants.GET_OP_CODE, Constants.CURRENT_NODE_ADDRESS_PID)
        }, BackpressureStrategy.LATEST)

        // subscribeOn runs the create block, including the send, on the IO scheduler. delay holds
        // the reply for one second before handling. UnknownHostException errors are dropped
        // silently; any other error text is posted.
        disposable = observable.delay(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(
            { message -> handleMessageReceived(message) },
            { error ->
                if (error !is UnknownHostException) {
                    errorMessage.postValue(error.localizedMessage)
                }
            })
    }

    private fun handleMessageReceived(message: MeshMessage?) {
        if (message == null) return

        val recMsg = message.parameters
        // Skips the first two parameter bytes and reverses the rest before conversion. For
        // example, remaining bytes 0x34 0x12 become 0x12 0x34, read as 0x1234.
        val dataReceived = MeshParserUtils.bytesToInt(recMsg.drop(2).reversed().toByteArray()).toInt()
        // A zero address is ignored, and the timeout keeps running, so the error still appears if
        // nothing else arrives.
        if(dataReceived != 0){
            stopPollingTime()
            getDeviceNameFromUnicastAddress(dataReceived)
        }
    }

    private fun getDeviceNameFromUnicastAddress(unicastAddress: Int){
        viewModelScope.launch(Dispatchers.IO){
            // The database lookup runs on IO. A missing device yields null and falls to the
            // generic text below.
            val deviceMesh = deviceRepository.getDeviceMeshByUnicastAddress(unicastAddress)
            val application = getApplication<Application>()
            withContext(Dispatchers.Main){
                verifiedMessage.postValue(
                    if(deviceMesh?.unicast_address == unicastAddress) {
                        // The two strings are joined and the device name fills the placeholder.
                        // That name is then coloured yellow inside the text.
                        var msg = String.format("${app.getString(R.string.friendship_completed_log)} ${app.getString(R.string.friendship_completed_log_detail)}", deviceMesh?.name)
                        Utils.makeTextDoubleColored(msg, deviceMesh!!.name, ContextCompat.getColor(application, R.color.yellow))
                    } else {
                        // Without a matching device, the completion text is shown with an empty
                        // name and nothing highlighted.
                        var msg = String.format(app.getString(R.string.friendship_completed_log), "")
                        Utils.makeTextDoubleColored(msg, "", ContextCompat.getColor(app, R.color.yellow))
                    }
                )
                startAnimation.postValue(true)
                isFriendshipVerified.postValue(true)
            }
        }
    }


}
