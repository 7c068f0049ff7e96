/*
 * Asks a mesh device for its serial number during registration and stores it on the device's
 * DeviceMesh record. Construction injects dependencies, posts the initial subheader text and loads
 * the DeviceMesh for deviceId on the IO dispatcher. initMessageSerialNumber then queues a vendor
 * GET message and sends it. Each queued message goes out in turn through an RxJava chain that
 * installs mesh status callbacks and waits for a reply. The reply's parsed UID is written into the
 * DeviceMesh, the record is saved, and serialNumberSaved fires.
 */
package com.talraren.p406.wizard.registrationproduct.verifySerialNumber

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.parseDeviceUid
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.DeviceMessageManager
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.nordicsemi.android.mesh.ApplicationKey
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.transport.VendorModelMessageAcked
import timber.log.Timber

/**
 * deviceId selects the DeviceMesh row that is read at construction and later updated with the
 * parsed UID.
 */
class VerifySerialNumberDialogViewModel(application : Application, toolbarModel: ToolbarModel, val deviceId: Long) : WizardViewModel(application, toolbarModel) {
    @Inject internal lateinit var deviceMessageManager: DeviceMessageManager
    var visBlur = MutableLiveData(false)
    /**
     * Posted true only after updateMesh has returned on the IO dispatcher.
     */
    var serialNumberSaved = SingleLiveEvent<Boolean>()
    var verifySubHeaderLabel = SingleLiveEvent<String>()

    private var disposable: Disposable? = null
    private val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper once Constants.DEVICE_RESPONSE_TIMEOUT has elapsed after a send,
     * posting the generic device error text.
     */
    private val timeoutRunnable = Runnable {
        val app = getApplication<Application>() as TalrarenApplication
        errorMessage.postValue(app.getString(R.string.error_descr_err_0123)) }
    private var deviceMesh: DeviceMesh? = null
    private val deviceRepo: DeviceRepository

    init {
        (application as TalrarenApplication).androidInjector().inject(this)
        verifySubHeaderLabel.postValue(application.getString(R.string.registration_retrieve_serial_state_init))
        deviceRepo = DeviceRepository(application)
        viewModelScope.launch(Dispatchers.IO) {
            // deviceMesh stays null until this coroutine finishes, so a send started earlier has
            // no unicast address to use.
            deviceMesh = deviceRepo.getDeviceById(deviceId)
        }
    }

    /**
     * Entries are never removed, so each initMessageSerialNumber call adds one more message and
     * every queued message is sent again.
     */
    val messages = arrayListOf<MeshMessage>()

    fun initMessageSerialNumber(appKey: ApplicationKey) {
        // The payload is two bytes: the first byte of SERIAL_NUMBER_PID, then the filler byte.
        messages.add(VendorModelMessageAcked(appKey, DeviceType.CUSTOM_PROPERTY_SERVER_ID, Constants.VENDOR_COMPANY_ID, Constants.GET_OP_CODE, byteArrayOf(Constants.SERIAL_NUMBER_PID[0],
            Constants.BYTE_FILLER)))

        sendMessageSerialNumber()
    }


    private fun sendMessageSerialNumber() {
        // A new timeout is scheduled on every send.
        timeoutHandler.postDelayed(timeoutRunnable, Constants.DEVICE_RESPONSE_TIMEOUT)

        val application = getApplication<Application>() as TalrarenApplication

        // Disposing the previous subscription leaves only one chain consuming replies and
        // installing callbacks.
        disposable?.dispose()
        // concatMap subscribes to each message's Flowable only after the previous one completes,
        // so the messages go out one at a time in list order. Each reply then reaches subscribe
        // one second late because of the delay.
        disposable = Flowable.fromIterable(messages).subscribeOn(Schedulers.io())
            .doOnError{error ->
                errorMessage.postValue(application.getString(R.string.error_descr_err_0123))
            }
            .concatMap { message ->
                Flowable.create({ emitter ->

                    deviceMessageManager.meshManagerApi.setMeshStatusCallbacks(object : MeshStatusCallbacks {
                        override fun onBlockAcknowledgementProcessed(dst: Int, message: ControlMessage) {
                            //Do Nothing
                        }

                        override fun onBlockAcknowledgementReceived(src: Int, message: ControlMessage) {
                            //Do Nothing
                        }

                        override fun onMessageDecryptionFailed(meshLayer: String?, errorMessage: String?) {
                            //Do Nothing
                        }

                        // Passes each outgoing message and its destination to setRetryPolicy.
                        override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {
                            Timber.i("FUNC_MSG_PROCESSED")
                            deviceMessageManager.setRetryPolicy(dst, meshMessage)
                        }

                        // The first message received completes this message's Flowable. Its type
                        // and source are not checked.
                        override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
                            deviceMessageManager.clearRetryPolicy()
                            emitter.onNext(meshMessage)
                            emitter.onComplete()
                            Timber.i("FUNC_MSG_RECEIVED")
                        }

                        override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {
                            //Do Nothing
                        }

                        override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray?) {
                            //Do Nothing
                        }
                    })
                    // If deviceMesh has not loaded yet, the !! throws and the chain ends in the
                    // error handler below.
                    deviceMessageManager.sendMessage(deviceMesh?.unicast_address!!, message)
                }, BackpressureStrategy.LATEST).delay(1,TimeUnit.SECONDS)
            }.subscribe({
                // The safe call skips the assignment when deviceMesh is null.
                deviceMesh?.udid = it.parseDeviceUid()
                saveSerialNumber()
                }, {
                    // An UnknownHostException ends the chain without posting an error message.
                    error ->
                if(error !is UnknownHostException)
                    errorMessage.postValue(application.getString(R.string.error_descr_err_0123))
            })
    }

    private fun saveSerialNumber(){
        // If deviceMesh is null, the throw ends this coroutine before serialNumberSaved is posted.
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepo.updateMesh(deviceMesh ?: throw Exception("DeviceMesh is null"))
            serialNumberSaved.postValue(true)
        }
    }

}
