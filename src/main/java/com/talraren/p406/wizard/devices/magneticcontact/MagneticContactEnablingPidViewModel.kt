/*
 * Drives a wizard step that writes a magnetic contact's enabling flag to a mesh device. The
 * constructor seeds the progress text and loads the DeviceMesh for dmId on the IO dispatcher.
 * initMessages then queues an acknowledged vendor set message and starts sendContactEnabledPid,
 * which pushes the queued messages one at a time through deviceMessageManager. A main-looper
 * timeout posts an error unless a reply arrives first; a reply cancels it, sets progress to 100
 * and sets allMessagesSent to true.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.SpannableString

import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.DeviceMessageManager
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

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

import no.nordicsemi.android.mesh.ApplicationKey
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.transport.VendorModelMessageAcked

import timber.log.Timber

class MagneticContactEnablingPidViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    progress: Int,
    maxProgress: Int,
    message:String,
    subTxt:String,
    deviceType: DeviceType?,
    dmId: Long
) : WizardViewModel(application, toolbarModel, progressModel) {

    val deviceType : DeviceType?
    val dmId : Long
    var message: SpannableString
    @JvmField
    var txtProgress: MediatorLiveData<String> = MediatorLiveData()
    @JvmField
    var progress: MutableLiveData<Int> = MutableLiveData()
    @JvmField
    var maxProgress: MutableLiveData<Int> = MutableLiveData()
    var subTxt: MutableLiveData<String> = MutableLiveData()
    var visSubtxt: MediatorLiveData<Boolean> = MediatorLiveData()
    @JvmField
    var visBlur: MutableLiveData<Boolean> = MutableLiveData()

    var mHandler: Handler = Handler(Looper.getMainLooper())

    @Inject
    internal lateinit var meshManagerApi: MeshManagerApi

    @Inject
    internal lateinit var deviceMessageManager: DeviceMessageManager
    private lateinit var deviceMesh: DeviceMesh

    private val deviceRepo : DeviceRepository
    private var mDisposable: Disposable? = null

    private val mTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper once DEVICE_RESPONSE_TIMEOUT has passed after a send starts, unless
     * a reply removes it first, and posts the error_descr_b017 string as errorMessage.
     */
    private val mTimeoutRunnable: Runnable = Runnable {
        errorMessage.postValue(application.getString(R.string.error_descr_b017))
    }

    /**
     * initMessages appends to this list and sendContactEnabledPid replays the whole list, so
     * entries added by earlier calls are sent again.
     */
    val messages: ArrayList<MeshMessage> = ArrayList()
    var allMessagesSent : MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        this.deviceType = deviceType
        this.dmId = dmId
        this.message = makeTextDoubleColored(message, "", ContextCompat.getColor(application, R.color.white))
        (application as TalrarenApplication).androidInjector().inject(this)
        deviceRepo = DeviceRepository(application)
        // The lateinit deviceMesh stays unset until this load finishes, and the send path reads
        // its unicast address, so initMessages must run only after the load.
        viewModelScope.launch(Dispatchers.IO) {
            deviceMesh = deviceRepo.getDeviceById(dmId)
        }
        // Every seed goes through postValue, so observers see it on a later main-thread pass; a
        // progress of 40 shows as 40%.
        this.txtProgress.postValue("$progress%")
        this.maxProgress.postValue(maxProgress)
        this.subTxt.postValue(subTxt)
    }

    fun initMessages(appKey: ApplicationKey, isDelete : Boolean){
        // The payload is EXT_CONTACT_ENABLING_PID followed by BYTE_FILLER and a flag byte, which
        // is 0x01 when isDelete is false and 0x00 when it is true.
        messages.add(
            VendorModelMessageAcked(
                appKey,
                DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                Constants.VENDOR_COMPANY_ID,
                Constants.SET_OP_CODE,
            Constants.EXT_CONTACT_ENABLING_PID + byteArrayOf(Constants.BYTE_FILLER, (if (!isDelete) 0x01 else 0x00).toByte())
            )
        )
        sendContactEnabledPid()
    }

    private fun sendContactEnabledPid(){
        // The timeout is armed before the chain starts, and only the success callback removes it.
        mTimeoutHandler.postDelayed(mTimeoutRunnable, Constants.DEVICE_RESPONSE_TIMEOUT)
        // Disposing the previous subscription keeps at most one send chain alive, so a new call
        // restarts from the first queued message.
        if (mDisposable != null) mDisposable!!.dispose()
        // concatMap sends the messages strictly in order. Each inner Flowable sends one message,
        // completes on the first received mesh message, and is delayed one second before the next
        // message goes out.
        mDisposable = Flowable.fromIterable(messages).subscribeOn(Schedulers.io())
            .doOnError{ err -> errorMessage.postValue(err.message)}
            .concatMap { data ->
                Flowable.create(
                    { emitter: FlowableEmitter<MeshMessage> ->
                        meshManagerApi.setMeshStatusCallbacks(object : MeshStatusCallbacks {
                            override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {
                                Timber.i("FUNC_MSG_PROCESSED")
                                // Gives the destination and the processed message to
                                // deviceMessageManager's retry policy, which onMeshMessageReceived
                                // clears.
                                deviceMessageManager.setRetryPolicy(dst, meshMessage)
                            }

                            override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
                                // Any received message, from any source, counts as the reply: it
                                // clears the retry policy and ends this message's inner Flowable.
                                deviceMessageManager.clearRetryPolicy()
                                emitter.onNext(meshMessage)
                                emitter.onComplete()
                                Timber.i("FUNC_MSG_RECEIVED")
                            }

                            override fun onTransactionFailed(
                                dst: Int,
                                hasIncompleteTimerExpired: Boolean
                            ) {

                            }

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

                            override fun onMessageDecryptionFailed(
                                meshLayer: String,
                                errorMessage: String
                            ) {

                            }
                        })
                        // The callbacks are registered before the send, so a reply cannot arrive
                        // before a listener exists.
                        deviceMessageManager.sendMessage(deviceMesh.unicast_address, data)
                    },
                    BackpressureStrategy.LATEST
                ).delay(1, TimeUnit.SECONDS)
            }.subscribe({
                // Runs once per reply; with one queued message this happens once, about one second
                // after the reply.
                mTimeoutHandler.removeCallbacks(mTimeoutRunnable)
                progress.postValue(100)
                txtProgress.postValue("100 %")
                allMessagesSent.postValue(true)
            },{ err: Throwable ->
                Timber.i("Error send hash map messages: ${err.localizedMessage}")
                // An UnknownHostException is only logged, while any other error's localized
                // message is posted as errorMessage.
                if(err is UnknownHostException){

                } else {
                    errorMessage.postValue(err.localizedMessage)
                }
            })
    }

    /**
     * Cancels the pending timeout and disposes the send chain so that neither posts into the
     * cleared model.
     */
    override fun onCleared() {
        mTimeoutHandler.removeCallbacks(mTimeoutRunnable)
        mDisposable?.dispose()
        super.onCleared()
    }

    fun deleteSystemFunction(id : Long){
        // Deletes the function with this id through the repository on the IO dispatcher; no
        // LiveData reports when it is done.
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepo.deleteFunction(id)
        }
    }

}
