/*
 * Loads a mesh device record by id, builds a two-colored header for the wizard screen, and on
 * request sends one vendor message that clears the last code for all PIDs, reporting the outcome
 * through LiveData. The init block starts an IO job that fills deviceMesh, and clearLastCodeAllPid
 * waits for that job before it sends anything. While a request is pending, the mesh status
 * callbacks point at a local listener, and a main-thread timeout is armed that posts an error
 * unless a reply cancels it. onCleared disposes the subscription, drops pending timeouts and hands
 * the callbacks back to nrfMeshRepository.
 */
package com.talraren.p406.wizard.devices.cards

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.DeviceMessageManager
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import com.talraren.p406.workers.UploadJsonBackupWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import timber.log.Timber

/**
 * deviceName and dmId are used only while the init block runs, while startAnimation stays a public
 * mutable property.
 */
class DevicesSearchToAssociateCardsViewModel(
        application: Application,
        var startAnimation: Boolean,
        toolbarModel: ToolbarModel,
        progressModel: ProgressModel,
        deviceName: String,
        dmId: Long
) : WizardViewModel(application, toolbarModel, progressModel) {
    /**
     * The injected fields are filled by the injector call at the top of init, so nothing may touch
     * them before that line has run.
     */
    @Inject
    internal lateinit var nrfMeshRepository: NrfMeshRepository

    @Inject
    internal lateinit var meshManagerApi: MeshManagerApi

    @Inject
    internal lateinit var deviceMessageManager: DeviceMessageManager

    @Inject
    internal lateinit var workManager: WorkManager

    private val deviceRepo: DeviceRepository = DeviceRepository(application)

    /**
     * This is assigned on an IO thread by loadJob and read only after joining that job; it stays
     * uninitialized if the lookup throws.
     */
    lateinit var deviceMesh: DeviceMesh
    private val loadJob: Job

    var message: SpannableString

    var animation: MutableLiveData<String>
    var clearCompleted: MutableLiveData<Boolean>

    private var mDisposable: Disposable? = null

    /**
     * Bound to the main looper, so the timeout runnable always posts its error from the main
     * thread.
     */
    val mTimeoutHandler: Handler = Handler(Looper.getMainLooper())
    private val mTimeoutRunnable = Runnable {
        errorMessage.postValue(application.getString(R.string.error_descr_b017))
    }


    /**
     * Factory for [DevicesSearchToAssociateCardsViewModel]s
     */
    class Factory(
            private val application: Application,
            private val startAnimation: Boolean,
            private val toolbarModel: ToolbarModel,
            private val progressModel: ProgressModel,
            private val deviceName: String,
            private val dmId: Long
    ) : ViewModelProvider.Factory {

        /**
         * Builds only this ViewModel type from the captured arguments; any other requested class
         * gets an IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DevicesSearchToAssociateCardsViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return DevicesSearchToAssociateCardsViewModel(application, startAnimation, toolbarModel, progressModel, deviceName, dmId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    init {
        (application as TalrarenApplication).androidInjector().inject(this)
        // The lookup runs off the main thread, and clearLastCodeAllPid later joins this job so
        // that deviceMesh is set before use.
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            deviceMesh = deviceRepo.getMeshDeviceByIdSync(dmId)!!
        }

        // The header string is a format template whose placeholder receives deviceName, and the
        // name is then drawn in yellow inside the result.
        var header = application.getString(R.string.card_manage_device_header_label)
        header = header.format(deviceName)
        message = makeTextDoubleColored(header, deviceName, ContextCompat.getColor(application, R.color.yellow))

        animation = MutableLiveData("")
        clearCompleted = MutableLiveData(false)
    }


    /**
     * Sends the clear command once and sets clearCompleted to true when the device answers, or
     * posts an error message.
     */
    fun clearLastCodeAllPid() {
        deviceMessageManager.clearRetryPolicy()

        // The payload is the LASTCODE_ALL_PID prefix followed by 13 filler bytes.
        val value:MutableList<Byte> = mutableListOf()
        for (i in 0 until 13) {
            value.add(Constants.BYTE_FILLER)
        }

        // Disposing the previous request first keeps a repeated call from leaving two live
        // subscriptions.
        if (mDisposable != null) {
            mDisposable!!.dispose()
        }

        // Because of subscribeOn(io), this body runs on an IO thread at subscription time, so the
        // runBlocking join below never blocks the main thread.
        val flowable = Flowable.create<MeshMessage>({ emitter ->

            val meshStatusCallbacks = object : MeshStatusCallbacks {

                override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {
                    Timber.e("onTransactionFailed")
                }

                override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray?) {
                    Timber.e("onUnknownPduReceived")
                }

                override fun onBlockAcknowledgementProcessed(dst: Int, message: ControlMessage) {
                    Timber.e("onBlockAcknowledgementProcessed")
                }

                override fun onBlockAcknowledgementReceived(src: Int, message: ControlMessage) {
                    Timber.e("onBlockAcknowledgementReceived")
                }

                override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {
                    Timber.i( "FUNC_MSG_PROCESSED")
                    // A processed outgoing message arms the retry policy for its destination, and
                    // a received reply clears it again.
                    deviceMessageManager.setRetryPolicy(dst, meshMessage)
                }

                override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
                    // Any incoming reply first queues a full JSON backup upload for the selected
                    // plant, then completes the stream, so only the first reply reaches the
                    // subscriber.
                    UploadJsonBackupWorker.uploadJson(workManager, UploadJsonBackupWorker.JsonType.ALL, preferencesRepo.getCurrentSelectedPlantUid(),true)
                    Timber.i( "FUNC_MSG_RECEIVED")
                    deviceMessageManager.clearRetryPolicy()
                    emitter.onNext(meshMessage)
                    emitter.onComplete()
                }

                override fun onMessageDecryptionFailed(meshLayer: String?, errorMessage: String?) {
                    Timber.e("onMessageDecryptionFailed")
                }

            }
            // set callbacks
            meshManagerApi.setMeshStatusCallbacks(meshStatusCallbacks)
            // set timeout
            mTimeoutHandler.postDelayed(mTimeoutRunnable, Constants.DEVICE_RESPONSE_TIMEOUT)
            // send msg, once the device load in init has finished
            runBlocking { loadJob.join() }
            (if (::deviceMesh.isInitialized) deviceMesh else null)?.let { deviceMesh ->
                deviceMessageManager.sendVendorModelMessage(deviceMesh.unicast_address, Constants.SET_OP_CODE, Constants.LASTCODE_ALL_PID + value)
            }

        }, BackpressureStrategy.LATEST)
            .delay(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The reply arrives one second late because of the delay operator, and is observed on the
        // main thread.
        mDisposable = flowable
            .subscribe({
                Timber.d( "ACTION CLEAR")
                // Removes every pending callback on this handler, which cancels the timeout error.
                mTimeoutHandler.removeCallbacksAndMessages(null)
                clearCompleted.postValue(true)
            },
            {
                // Errors caused by UnknownHostException are dropped silently, and every other
                // error shows its localized text.
                if (it !is UnknownHostException) {
                    errorMessage.postValue(it.localizedMessage)
                }
            })
    }


    override fun onCleared() {
        super.onCleared()
        mDisposable?.dispose()
        mTimeoutHandler.removeCallbacksAndMessages(null)
        // Hands mesh status events back to the repository once this screen's listener is no longer
        // needed.
        meshManagerApi.setMeshStatusCallbacks(nrfMeshRepository)
    }
}
