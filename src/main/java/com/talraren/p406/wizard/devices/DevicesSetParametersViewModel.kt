/*
 * Pushes a stored device's settings to a mesh node and tracks progress and completion for the
 * wizard UI. getDeviceMesh loads the target node into deviceMesh, and setParameters then builds
 * hex payload strings for a green or wired device. It sends them one at a time as unacknowledged
 * vendor messages, each waiting for a reply before the next is sent. For the whole run this class
 * replaces the MeshManagerApi status callbacks with its own, and onCleared hands them back to
 * nrfMeshRepository. When every reply has arrived, handleReceivedMessage optionally deletes the
 * local record and signals messagesSent. A main-thread Handler re-sends a processed message until
 * a reply clears the pending resend.
 */
package com.talraren.p406.wizard.devices

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.data.model.ButtonFunctionPosition
import com.talraren.p406.data.model.ButtonFunctionType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceGreenAndFunctionalities
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceWired
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import com.talraren.p406.workers.UploadJsonBackupWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.transport.VendorModelMessageAcked
import no.nordicsemi.android.mesh.transport.VendorModelMessageUnacked
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber

class DevicesSetParametersViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    progress: Int,
    var message: String
) : WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Supplied by the application injector called in init, and restored as the status callback
     * handler in onCleared.
     */
    @Inject
    internal lateinit var nrfMeshRepository: NrfMeshRepository
    @Inject internal lateinit var workManager: WorkManager

    val deviceMesh = MutableLiveData<DeviceMesh>()
    internal val deviceGreenAndFunctionalities = MutableLiveData<DeviceGreenAndFunctionalities>()
    /**
     * Set during setParameters and read later by handleReceivedMessage to decide which local
     * record a delete run removes.
     */
    internal var selectedGreenDevice: DeviceGreenAndFunctionalities? = null
    internal var selectedWiredDevice: DeviceWired? = null
    val messagesSent = MutableLiveData(false)
    /**
     * Shows the same value as progress with a percent sign, for example "45%".
     */
    var txtProgress = MediatorLiveData<String>()
    var progress = MutableLiveData(progress)

    /**
     * Holds one pipeline at a time; each new load, send or delete disposes the previous one first.
     */
    private var disposable: Disposable? = null
    /**
     * Number of payloads in the current setParameters run, compared with sentMessagesCount to
     * detect that the run is finished.
     */
    private var msgNum = 0
    var sentMessagesCount = 0

    @Inject
    internal lateinit var meshManagerApi: MeshManagerApi

    internal val devicesRepo = DeviceRepository(application)
    val isDeleted = SingleLiveEvent<Boolean>()

    init {
        (application as TalrarenApplication).androidInjector().inject(this)
        txtProgress.postValue("0%")
    }

    fun deleteGreenDevice(dmId: Long, dgId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepo.deleteDeviceGreenByIds(dgId, dmId)
            // Posted after the delete call returns.
            isDeleted.postValue(true)
        }
    }

    fun deleteWiredDevice(dwId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            devicesRepo.getDeviceWiredByIdSync(dwId)?.let { wiredDevice ->
                devicesRepo.deleteWired(wiredDevice)
            }
            // Posted even when no wired device matched the id.
            isDeleted.postValue(true)
        }
    }

    fun getDeviceMesh(dmId: Long) {
        disposable?.dispose()

        disposable = Flowable.just(dmId)
            .subscribeOn(Schedulers.io())
            .map { devicesRepo.getMeshDeviceByIdSync(it) }
            .subscribe { deviceMesh.postValue(it) }
    }

    /**
     * deviceMesh must already hold the target node (see getDeviceMesh), since its unicast address
     * is read with a non-null assertion when sending.
     */
    fun setParameters(dmId: Long, dgId: Long?, dwId: Long?, delete: Boolean) {
        disposable?.dispose()

        disposable = Flowable.just(dmId)
            .subscribeOn(Schedulers.io())
            .map { devicesRepo.getMeshDeviceByIdSync(dmId) }
            .map {
                val params = ArrayList<String>()
                // A valid dgId takes priority; dwId is used only when dgId is null or negative,
                // and with neither no payload is built.
                if (dgId != null && dgId >= 0) {
                    selectedGreenDevice = devicesRepo.getDeviceGreenAndFunctionalitiesByIdSync(dgId)
                    // The prefix depends on the green device's index: null, 0 or 1 gives "1C", and
                    // 2 or more gives "1D". The same flag also selects the button position
                    // encoding.
                    val even = (selectedGreenDevice?.deviceGreen?.index == null || selectedGreenDevice!!.deviceGreen!!.index!! <= 1)
                    deviceGreenAndFunctionalities.postValue(selectedGreenDevice)
                    // In delete mode a fixed string replaces the stored key, so the device's key
                    // is not read in that case.
                    params.add((if (even) "1C" else "1D") + "00" + (if (delete) "00000000000000000000000000000000" else selectedGreenDevice!!.deviceGreen!!.key!!))
                    if (selectedGreenDevice!!.functionalities != null)
                        // One extra payload per functionality, so a green device with two
                        // functionalities yields three messages.
                        selectedGreenDevice!!.functionalities!!.forEach { f ->
                            val param = ButtonFunctionPosition.convertToPayloadPosition(f.position, even) + "00"
                            params.add(param + (if (delete) ButtonFunctionType.toStringPayload(ButtonFunctionType.None) else ButtonFunctionType.toStringPayload(f.func ?: ButtonFunctionType.None)))
                        }
                } else if (dwId != null && dwId >= 0) {
                    selectedWiredDevice = devicesRepo.getDeviceWiredByWiredIdSync(dwId)
                    // A wired device always yields exactly one payload; a missing wired record or
                    // function falls back to None.
                    params.add("0A00" + ButtonFunctionType.toStringPayload(if (delete) ButtonFunctionType.None else (selectedWiredDevice?.func ?: ButtonFunctionType.None)))
                }
                params
            }
            .flatMapIterable {
                // Resets the counters for this run before any message is sent;
                // handleReceivedMessage compares against them.
                msgNum = it.size
                sentMessagesCount = 0
                it.map(MeshParserUtils::toByteArray)
            }
            .concatMap { params ->
                Flowable
                    .create<MeshMessage>({ emitter ->
                        meshManagerApi.setMeshStatusCallbacks(object :
                            MeshStatusCallbacks {
                            override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray) {

                            }

                            override fun onBlockAcknowledgementProcessed(
                                dst: Int,
                                message: ControlMessage
                            ) {
                            }

                            override fun onBlockAcknowledgementReceived(
                                src: Int,
                                message: ControlMessage
                            ) {
                            }

                            override fun onMeshMessageProcessed(
                                dst: Int,
                                meshMessage: MeshMessage
                            ) {
                                Timber.i("PARAM_MSG_PROCESSED")
                                // Arms a resend in case no reply comes back.
                                setRetryPolicy(dst, meshMessage)
                            }

                            override fun onMeshMessageReceived(
                                src: Int,
                                meshMessage: MeshMessage
                            ) {
                                Timber.i("PARAM_MSG_RECEIVED")
                                // A reply cancels the pending resend and completes this message's
                                // inner Flowable, allowing concatMap to move on.
                                clearRetryPolicy()
                                emitter.onNext(meshMessage)
                                emitter.onComplete()
                            }

                            override fun onMessageDecryptionFailed(
                                meshLayer: String,
                                errorMessage: String
                            ) {
                            }

                            override fun onTransactionFailed(
                                dst: Int,
                                hasIncompleteTimerExpired: Boolean
                            ) {
                            }
                        })
                        // Sent unacknowledged; completion relies on onMeshMessageReceived rather
                        // than an acked status.
                        sendVendorModelMessage(
                            deviceMesh.value!!.unicast_address,
                            Constants.SET_OP_CODE,
                            params,
                            false
                        )
                    }, BackpressureStrategy.LATEST)
                    .delay(3, TimeUnit.SECONDS)
            }
            .subscribe({
                handleReceivedMessage(delete)
            }, {
                it.printStackTrace()
                // On any pipeline error the wizard's back control is shown again.
                visBack.postValue(true)
            })
    }

    fun advanceProgress(skip: Boolean) {
        // Adds 15 per call and caps at 100; for example 0, 15, 30, 45, then 100 once skip is true.
        var ps = (progress.value ?: 0) + 15
        if (skip || ps > 100) ps = 100
        progress.postValue(ps)
        txtProgress.postValue("${ps}%")
    }

    fun triggerCloudUpload() {
        val currentPlantUID = preferencesRepo.getCurrentSelectedPlantUid()
        UploadJsonBackupWorker.uploadJson(
            workManager,
            UploadJsonBackupWorker.JsonType.ALL,
            currentPlantUID,
            false
        )
    }

    /**
     * Runs once per reply; only the reply that brings the count up to msgNum finishes the run.
     * With three payloads, the third reply triggers completion.
     */
    private fun handleReceivedMessage(delete: Boolean) {
        sentMessagesCount++
        if (sentMessagesCount >= msgNum) {
            if (delete) {
                // Disposes the sending pipeline that is calling this method and reuses the field
                // for the delete work.
                disposable?.dispose()
                // The wired record is checked first, so it wins when both selections are set.
                if (selectedWiredDevice != null) {
                    disposable =
                        Flowable.just(selectedWiredDevice!!)
                            .subscribeOn(Schedulers.io())
                            .map { devicesRepo.deleteWired(it) }
                            .subscribe({
                                advanceProgress(true)
                                messagesSent.postValue(true)
                            }, {
                                // Network-lookup failures are not shown to the user, and
                                // messagesSent is not posted on error.
                                if (it !is UnknownHostException) errorMessage.postValue(it.localizedMessage)
                            })
                } else if (selectedGreenDevice != null) {
                    disposable =
                        Flowable.just(selectedGreenDevice!!.deviceGreen!!)
                            .subscribeOn(Schedulers.io())
                            .map { devicesRepo.deleteGreen(it) }
                            .subscribe({
                                advanceProgress(true)
                                messagesSent.postValue(true)
                            }, {
                                if (it !is UnknownHostException) errorMessage.postValue(it.localizedMessage)
                            })
                } else {
                    // Without a selected device there is nothing local to delete, so the run
                    // completes right away.
                    advanceProgress(true)
                    messagesSent.postValue(true)
                }
            } else {
                advanceProgress(true)
                messagesSent.postValue(true)
            }
        }
    }

    private fun sendVendorModelMessage(
        dstUniAddr: Int,
        opcode: Int,
        parameters: ByteArray,
        acknowledged: Boolean = true
    ) {
        // Each send adds one progress step before the PDU is created.
        advanceProgress(false)
        // Always uses the network's first app key.
        val appKey = meshManagerApi.meshNetwork!!.getAppKey(0)
        val message: MeshMessage =
            if (acknowledged) VendorModelMessageAcked(
                appKey,
                DeviceType.CUSTOM_PROPERTY_SERVER_ID, Constants.VENDOR_COMPANY_ID, opcode, parameters
            )
            else VendorModelMessageUnacked(
                appKey,
                DeviceType.CUSTOM_PROPERTY_SERVER_ID, Constants.VENDOR_COMPANY_ID, opcode, parameters
            )

        sendMessage(dstUniAddr, message)
    }

    private fun sendMessage(address: Int, meshMessage: MeshMessage) {
        val application = getApplication<Application>() as TalrarenApplication

        try {
            meshManagerApi.createMeshPdu(address, meshMessage)
        } catch (ex: IllegalArgumentException) {
            // Only IllegalArgumentException from PDU creation is turned into a user-facing error;
            // no reply will arrive for that message.
            errorMessage.postValue(application.getString(R.string.error_set_parameters))
        }
    }

    /**
     * Cancels the pipeline and pending resends, then gives the status callbacks back to the
     * repository, since setParameters replaced them.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        clearRetryPolicy()
        meshManagerApi.setMeshStatusCallbacks(nrfMeshRepository)
    }

    /**
     * Runs resends on the main thread.
     */
    private val mResendHandler = Handler(Looper.getMainLooper())
    private var mResendRunnable: Runnable? = null
    /**
     * Counts resends for the current message; clearRetryPolicy resets it to zero.
     */
    private val retryCount = AtomicInteger(0)

    internal fun clearRetryPolicy() {
        retryCount.set(0)
        if (mResendRunnable != null) {
            mResendHandler.removeCallbacks(mResendRunnable!!)
        }
        // Also drops any resend runnables posted earlier, not just the latest one.
        mResendHandler.removeCallbacksAndMessages(null)
    }

    // Resends the message after 5 s until a reply clears the pending retry
    internal fun setRetryPolicy(dstUnicastAddress: Int, msg: MeshMessage) {
        // Once more than three resends have run, no further resend is armed.
        if (retryCount.get() > 3)
            return
        mResendRunnable = Runnable {
            retryCount.incrementAndGet()
            meshManagerApi.createMeshPdu(dstUnicastAddress, msg)
        }

        mResendHandler.postDelayed(mResendRunnable!!, Constants.BLE_MESH_MSG_RETRY_TIMEOUT)
    }

    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel,
        private val message: String
    ) :
        ViewModelProvider.Factory {
        /**
         * Always builds the view model with progress starting at 0; any other class is rejected.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(DevicesSetParametersViewModel::class.java)) {
                DevicesSetParametersViewModel(application, toolbarModel, progressModel, 0, message) as T
            } else throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
