/*
 * Sends a list of mesh messages to one device, one at a time, and reports progress and errors
 * through LiveData and a completion callback. The public sendMessages stores the batch. It then
 * either sends right away over an open connection or starts a scan. scanResultObserver picks a
 * device and calls connect, and deviceReadyObserver starts the private sendMessages once that
 * device is ready. Each message installs its own MeshStatusCallbacks, and a reply completes it; a
 * message that is processed but not answered is resent through a main-thread handler until a retry
 * limit is reached. onCleared removes the observers, stops pending work and hands the status
 * callbacks back to the repository.
 */
package com.talraren.p406.utils

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerLiveData
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.workers.UploadJsonBackupWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.transport.VendorModelMessageAcked
import no.nordicsemi.android.mesh.transport.VendorModelMessageUnacked
import timber.log.Timber
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.math.roundToInt

class DeviceMessageManager constructor(val application: Application) {

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var meshViewModel: MeshProvisionerViewModel

    @Inject
    internal lateinit var meshManagerApi: MeshManagerApi

    @Inject
    lateinit var scannerViewModel: ScannerViewModel

    @Inject
    lateinit var prefsRepo: PreferencesRepository

    private var mResendRunnable: Runnable? = null
    /**
     * Posts on the main looper, so resend and timeout runnables run on the main thread;
     * clearRetryPolicy removes every pending post from it.
     */
    private val mResendHandler = Handler(Looper.getMainLooper())
    /**
     * Counts resends of the message in flight. It is shared by the handler runnables and the mesh
     * status callbacks, and it is reset whenever a reply arrives.
     */
    private val retryCount = AtomicInteger(0)

    /**
     * The Rx chain of the current batch; it is disposed before a new batch starts and in
     * onCleared.
     */
    private var mDisposable: Disposable? = null
    private lateinit var mCallback: MessagesSentCallback

    /**
     * Set by the public sendMessages before any scan or connect, so a send started later by
     * deviceReadyObserver uses the latest batch.
     */
    private lateinit var messagesToSend: List<com.talraren.p406.data.model.DestinationMeshMessage>

    private var errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    var progress: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Injection runs in the constructor, so the lateinit fields above are set before any method
     * can run; the cast requires the application to be a TalrarenApplication.
     */
    init {
        (application as TalrarenApplication).androidInjector().inject(this)
    }

    /**
     * Swaps in fresh LiveData objects. Observers of the old instances get no further updates and
     * must observe the new ones, and progress restarts at 0.
     */
    fun refreshObservers() {
        errorMessage = SingleLiveEvent()
        progress = MutableLiveData(0)
    }

    fun sendMessages(
        messages: MutableList<com.talraren.p406.data.model.DestinationMeshMessage>,
        callback: MessagesSentCallback
    ) {

        // An empty batch returns before the callback is stored, so messagesSent is not called for
        // it.
        if (messages.isEmpty()) return
        mCallback = callback
        messagesToSend = messages



        // A magnetic contact device is disconnected and rescanned even when a link is up; other
        // devices reuse an open connection.
        if (DeviceType.isMagneticContact(
                DeviceType.valueOf(
                    scannerViewModel.scannerRepository.standardDevice.value?.name
                )
            )
        ) {
            meshViewModel.disconnect(true)
            startScan()
            return
        } else {
            if (meshViewModel.nrfMeshRepository.mBleMeshManager.isConnected) {
                sendMessages()
            } else {
                startScan()
            }
        }
    }

    /**
     * Runs on each scanner update. It takes the device with the strongest signal among those not
     * named as the gateway (RSSI -40 wins over -70), stops the scan and removes this observer,
     * stores the device as standardDevice and connects to it.
     */
    private val scanResultObserver = Observer<ScannerLiveData> { scannerLiveData ->
        scannerLiveData.devices.sortedByDescending { it.rssi }.firstOrNull { device ->
            device.name != DeviceType.Gateway.value
        }?.let {
            stopScan()
            scannerViewModel.scannerRepository.standardDevice.value = it
            connect()
        }

    }

    /**
     * Removes itself on the first ready signal so a later signal does not restart the batch; a
     * signal while the device is not ready leaves it registered.
     */
    private val deviceReadyObserver = object : Observer<Void?> {
        override fun onChanged(value: Void?) {
            if (meshViewModel.bleMeshManager?.isDeviceReady == true) {
                meshViewModel.isDeviceReady().removeObserver(this)
                sendMessages()
            }
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post on the handler, including a
     * TimeoutException scheduled by onMeshMessageProcessed, not only the resend.
     */
    fun clearRetryPolicy() {
        retryCount.set(0)
        mResendRunnable?.let {
            mResendHandler.removeCallbacks(it)
        }
        mResendHandler.removeCallbacksAndMessages(null)
    }

    // Resends the message after 5 seconds unless the retry limit has been reached
    fun setRetryPolicy(dstUnicastAddress: Int, msg: MeshMessage) {
        // A resend is scheduled while the count is 0 to 3, so up to four resends go out. Each run
        // raises the count and calls createMeshPdu again, which can lead back here through
        // onMeshMessageProcessed.
        if (retryCount.get() > 3) return
        mResendRunnable = Runnable {
            retryCount.incrementAndGet()
            meshManagerApi.createMeshPdu(dstUnicastAddress, msg)
        }
        mResendHandler.postDelayed(mResendRunnable!!, Constants.BLE_MESH_MSG_RETRY_TIMEOUT)
    }

    private fun sendMessages() {

        mDisposable?.dispose()
        var numOfMessages = messagesToSend.size
        // Each reply's share of 100: with 3 messages it is 33.33, so replies post 33, 67 and 100.
        val percentage = 100.0 / numOfMessages.toDouble()
        val increase = percentage.roundToInt()
        val replied = AtomicInteger(0)
        // concatMap subscribes to a message's Flowable only after the previous one completes. This
        // keeps one message in flight, and each message replaces the status callbacks set for the
        // one before.
        mDisposable = Flowable.fromIterable(messagesToSend)
            .subscribeOn(Schedulers.io())
            .doOnError { t -> errorMessage.postValue(t.message) }
            .concatMap {
                // The delay below holds each reply and its completion for one second, which spaces
                // out the sends.
                Flowable.create<MeshMessage>({ emitter ->
                    meshManagerApi.setMeshStatusCallbacks(object : MeshStatusCallbacks {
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

                        override fun onMessageDecryptionFailed(
                            meshLayer: String?,
                            errorMessage: String?
                        ) {

                        }

                        override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {
                            Timber.i("FUNC_MSG_PROCESSED")
                            // When the fourth resend is processed the count is 4. Instead of
                            // another resend, a TimeoutException is raised one more timeout later
                            // unless a reply clears the handler first; that error ends the whole
                            // chain, so later messages in the batch are not sent.
                            if (retryCount.get() > 3) {
                                mResendHandler.postDelayed({
                                    clearRetryPolicy()
                                    emitter.tryOnError(TimeoutException("No reply from device"))
                                }, Constants.BLE_MESH_MSG_RETRY_TIMEOUT)
                                return
                            }
                            setRetryPolicy(dst, meshMessage)
                        }

                        override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
                            clearRetryPolicy()
                            UploadJsonBackupWorker.uploadJson(
                                workManager,
                                UploadJsonBackupWorker.JsonType.RXTX,
                                prefsRepo.currentSelectedPlantUid,
                                true
                            )
                            // Completing here lets concatMap move on to the next message.
                            emitter.onNext(meshMessage)
                            emitter.onComplete()
                            // Progress moves by one share per reply and reaches 100 on the
                            // last reply.
                            progress.postValue((replied.incrementAndGet() * percentage).roundToInt())
                            Timber.i("FUNC_MSG_RECEIVED")

                        }

                        override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {

                        }

                        override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray?) {

                        }

                    })

                    // A rejected message posts an error and completes without an item, so onNext
                    // does not run for it and the countdown below does not count it.
                    try {
                        meshManagerApi.createMeshPdu(it.dest, it.message)
                    } catch (ex: IllegalArgumentException) {
                        errorMessage.postValue(application.getString(R.string.error_set_parameters))
                        emitter.onComplete()
                    }
                }, BackpressureStrategy.LATEST).delay(1, TimeUnit.SECONDS)

            }
            ?.subscribe(
                { next ->
                    Timber.i("MSG SENT - REMAINING: %s", numOfMessages--)
                    // numOfMessages-- logs the value before decrementing: with 3 messages the log
                    // shows 3, 2 and 1, and the third item leaves 0, which calls messagesSent.
                    if (numOfMessages <= 0)
                        mCallback.messagesSent()

                }, { t ->
                    Timber.i("Error sending messages: ${t.localizedMessage}")
                    // An UnknownHostException posts no error message; any other failure reaches
                    // errorMessage.
                    if (t is UnknownHostException) {

                    } else {
                        errorMessage.postValue(t.localizedMessage)
                    }
                }
            )
    }

    fun sendVendorModelMessage(
        dstUniAddr: Int,
        opcode: Int,
        parameters: ByteArray,
        acknowledged: Boolean = true
    ) {
        // Uses the network's app key at index 0. With no network or no such key, nothing is sent
        // and no error is posted.
        meshManagerApi.meshNetwork?.getAppKey(0)?.let {
            val msg = if (acknowledged) {
                VendorModelMessageAcked(
                    it,
                    DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                    Constants.VENDOR_COMPANY_ID,
                    opcode,
                    parameters
                )
            } else {
                VendorModelMessageUnacked(
                    it,
                    DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                    Constants.VENDOR_COMPANY_ID,
                    opcode,
                    parameters
                )
            }
            sendMessage(dstUniAddr, msg)
        }


    }

    /**
     * Sends one message directly, without the retry policy, progress updates or status callbacks
     * that the batch path sets up.
     */
    fun sendMessage(address: Int, meshMessage: MeshMessage) {
        try {
            meshManagerApi.createMeshPdu(address, meshMessage)
        } catch (ex: IllegalArgumentException) {
            errorMessage.postValue(application.getString(R.string.error_set_parameters))
        }
    }

    fun connect() {
        // Observed forever, so deviceReadyObserver stays attached until it sees a ready device or
        // onCleared removes it.
        meshViewModel.isDeviceReady().observeForever(deviceReadyObserver)
        meshViewModel.connect(
            application, scannerViewModel.scannerRepository.standardDevice.value,
            false
        )
    }

    fun startScan() {
        // observeForever keeps scanResultObserver attached until stopScan removes it; the scan is
        // limited to the mesh proxy service UUID.
        scannerViewModel.scannerRepository.scannerState.observeForever(scanResultObserver)
        scannerViewModel.scannerRepository.scannerState.startScanning()
        scannerViewModel.scannerRepository.startScan(BleMeshManager.MESH_PROXY_UUID)
    }

    fun stopScan() {
        scannerViewModel.scannerRepository?.stopScan()
        scannerViewModel.scannerRepository?.scannerState?.stopScanning()
        scannerViewModel.scannerRepository?.scannerState?.removeObserver(scanResultObserver)
    }

    /**
     * Stops the scan, the batch, pending resends and the ready observer. It then points the mesh
     * status callbacks back at the repository, so later messages no longer reach a finished
     * batch's emitter.
     */
    fun onCleared() {
        stopScan()
        mDisposable?.dispose()
        clearRetryPolicy()
        meshViewModel.isDeviceReady().removeObserver(deviceReadyObserver)
        meshManagerApi.setMeshStatusCallbacks(meshViewModel.nrfMeshRepository)
    }

    /**
     * Called when the subscriber's countdown of answered messages reaches zero.
     */
    interface MessagesSentCallback {
        fun messagesSent()
    }

}
