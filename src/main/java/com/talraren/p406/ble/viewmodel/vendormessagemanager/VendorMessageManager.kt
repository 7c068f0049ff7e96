/*
 * Sends a queue of messages to one mesh node, one at a time, and reports a single Result to the
 * request's callback. sendRequest turns the request's messages into an RxJava stream. For each
 * message it installs a status listener on the MeshManagerApi, arms a timeout and sends the PDU,
 * and the listener ends that step when a message arrives from the node's address. While a step
 * waits, setRetryPolicy resends the PDU after each send, and clearRetryPolicy resets this on a
 * reply, a timeout or a new request. The get and set helpers build a MeshRequest, attach its
 * response object and callback, and then call sendRequest; because progress, the retry counter and
 * the stream handle are shared, a new request ends the one before it.
 */
package com.talraren.p406.ble.viewmodel.vendormessagemanager

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.groups.choice_action.SubscribePublishError
import com.talraren.p406.workers.UploadJsonBackupWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.math.roundToInt
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ConfigModelPublicationStatus
import no.nordicsemi.android.mesh.transport.ConfigModelSubscriptionStatus
import no.nordicsemi.android.mesh.transport.ConfigStatusMessage
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.utils.MeshAddress
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import org.hamcrest.CoreMatchers
import org.hamcrest.MatcherAssert
import timber.log.Timber

class VendorMessageManager(val application: Application) {

    companion object {
        /**
         * Milliseconds each message may wait for a reply from the node before the stream fails
         * with "Timeout".
         */
        private const val TIMEOUT: Long = 20000
    }

    @Inject
    lateinit var workManager: WorkManager
    @Inject
    lateinit var meshViewModel: MeshProvisionerViewModel
    @Inject
    lateinit var scannerViewModel: ScannerViewModel
    @Inject
    lateinit var prefsRepo: PreferencesRepository
    @Inject
    internal lateinit var meshManagerApi: MeshManagerApi
    /**
     * Runs resends on the main thread; the only thing posted to it is mResendRunnable.
     */
    private val mResendHandler: Handler = Handler(Looper.getMainLooper())
    private var mResendRunnable: Runnable? = null
    /**
     * Number of resends of the current message, checked against the limit in setRetryPolicy.
     */
    private val retryCount: AtomicInteger = AtomicInteger(0)
    /**
     * Handle of the running request stream; sendRequest disposes it before starting another, and
     * the timeout reports an error only while it is not disposed.
     */
    internal var mDisposable: Disposable? = null
    /**
     * Shared by all steps; removeCallbacksAndMessages(null) on it cancels whatever timeout is
     * armed.
     */
    internal val timeOutTimerHandler: Handler = Handler(Looper.getMainLooper())
    private var timeOutRunnable: Runnable? = null
    /**
     * Percent of the current request's messages answered, from 0 to 100, posted so it can be set
     * from any thread.
     */
    var progress = MutableLiveData<Int>(0)

    /**
     * Fills the lateinit fields below. The application must be a TalrarenApplication or this cast
     * throws.
     */
    init {
        (application as TalrarenApplication).androidInjector().inject(this@VendorMessageManager)
    }

    fun getMeshManagerApi(): MeshManagerApi {
        return meshManagerApi
    }

    /**
     * Resets the counter and drops any pending resend; called on a reply, on a timeout, on a new
     * request and on a subscribe or publish error.
     */
    fun clearRetryPolicy() {
        retryCount.set(0)
        mResendRunnable?.let { mResendHandler.removeCallbacks(it) }
        mResendHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Called from onMeshMessageProcessed, so every send, first or resend, schedules the next
     * resend after BLE_MESH_MSG_RETRY_TIMEOUT unless a reply clears it. Trace: the first send at
     * count 0 schedules one, and resends raise the count to 1, 2, 3 and 4; after the fourth resend
     * the count of 4 is over 3, so the timeout is cancelled and the callback gets the error string
     * instead.
     */
    fun setRetryPolicy(dstUnicastAddress: Int, msg: MeshMessage, callback: (Result<Any?>) -> Unit) {
        if (retryCount.get() > 3) {
            timeOutTimerHandler.removeCallbacksAndMessages(null)
            callback(Result.failure(Throwable(application.getString(R.string.error_set_parameters))))
            return
        }
        mResendRunnable = Runnable {
            retryCount.incrementAndGet()
            meshManagerApi.createMeshPdu(dstUnicastAddress, msg)
        }
        mResendHandler.postDelayed(mResendRunnable!!, Constants.BLE_MESH_MSG_RETRY_TIMEOUT)
    }

    /**
     * triggerCloudUpload only picks the backup type uploaded after each reply: true, the default,
     * gives ALL, and false or null gives RXTX.
     */
    fun sendRequest(request: MeshRequest, triggerCloudUpload : Boolean? = true) {
        clearRetryPolicy()
        mDisposable?.dispose()
        progress.postValue(0)
        val answered = AtomicInteger(0)
        // Counts down in the subscriber; the callback fires once it reaches 0.
        var numOfMessages = request.requestMessages.size
        // Progress step per answer: 3 messages give 33, so answers move progress to 33, 66 and
        // then 100. With an empty list no step runs and the callback is never called.
        val valueProgress = (100.0/numOfMessages).roundToInt()
        /* Messages are sent one at a time: each one waits for its status before the next is sent */
        val requestWrapper = Flowable.fromIterable(request.requestMessages)
            .subscribeOn(Schedulers.io())
            .concatMap { requestMessage ->
                Flowable.create<MeshMessage>({ emitter ->
                    val processor = object : MeshStatusCallbacks {
                        // Each PDU created for this step lands here, so each send arms the next
                        // resend.
                        override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {
                            Timber.i("FUNC_MSG_PROCESSED")
                            setRetryPolicy(dst, meshMessage, request.callback)
                        }

                        override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
                            // Messages from other nodes are ignored, and retries and the timeout
                            // keep running.
                            if (src != request.unicastAddress) return
                            clearRetryPolicy()
                            timeOutTimerHandler.removeCallbacksAndMessages(null)
                            val type = if(triggerCloudUpload == true) UploadJsonBackupWorker.JsonType.ALL else UploadJsonBackupWorker.JsonType.RXTX
                            // Queues a JSON backup upload for the selected plant on every accepted
                            // reply, not once per request.
                            UploadJsonBackupWorker.uploadJson(workManager, type, prefsRepo.getCurrentSelectedPlantUid())
                            // Emitting and completing lets concatMap move on; the one-second delay
                            // below holds both, so the next message goes out about a second after
                            // this reply.
                            emitter.onNext(meshMessage)
                            emitter.onComplete()
                            /* Update progress after receiving the response */
                            val done = answered.incrementAndGet()
                            // minOf caps rounding overshoot: with 150 messages the step rounds up
                            // to 1, so from the 100th answer on progress stays at 100.
                            progress.postValue(if(done >= request.requestMessages.size) 100 else minOf(done * valueProgress, 100))
                            Timber.e("FUNC_MSG_RECEIVED")
                        }

                        override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray?) {
                            Timber.e("UNKNOWN PDU")
                        }

                        override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {
                            // These other callbacks only log, so a failed transaction does not end
                            // the step; only a reply or the timeout does.
                            Timber.e("TRANSACTION FAILED")
                        }

                        override fun onBlockAcknowledgementProcessed(dst: Int, message: ControlMessage) {
                            Timber.e("ACK PROCESSED")
                        }

                        override fun onBlockAcknowledgementReceived(src: Int, message: ControlMessage) {
                            Timber.e("ACK RECEIVED")
                        }

                        override fun onMessageDecryptionFailed(meshLayer: String?, errorMessage: String?) {
                            Timber.e("DECRYPTION FAILED")
                        }
                    }
                    // This replaces the single status listener of the API. The next message
                    // from the request's address completes the current step.
                    meshManagerApi.setMeshStatusCallbacks(processor)
                    // Fires if no reply from the node arrives within TIMEOUT; it stops resends and
                    // fails the stream, which reaches the error handler below.
                    timeOutRunnable = Runnable {
                        Utils.logFlow("Device: " + request.unicastAddress + " - unreachable")
                        clearRetryPolicy()
                        mDisposable?.let { if(!it.isDisposed) emitter.onError(Throwable("Timeout")) }
                    }
                    // One timeout per step: the previous one is cancelled before this one is
                    // armed.
                    timeOutTimerHandler.removeCallbacksAndMessages(null)
                    timeOutTimerHandler.postDelayed(timeOutRunnable!!, TIMEOUT)
                    // With a null address nothing is sent, so the step can end only through the
                    // timeout.
                    request.unicastAddress?.let {
                        sendMessage(it, requestMessage, request.callback)
                    }
                }, BackpressureStrategy.LATEST)
                    .delay(1, TimeUnit.SECONDS)
            }

        // onNext runs once per reply, after the one-second delay.
        mDisposable = requestWrapper.subscribe({ message ->
            numOfMessages--
            when {
                // Subscription and publication statuses map success to the status name and failure
                // to SubscribePublishError, which carries the status code, address and name; on
                // success an unassigned address means an unsubscribe or unpublish.
                message is ConfigModelSubscriptionStatus -> {
                    val status = message
                    if (status.isSuccessful) {
                        if (status.subscriptionAddress != MeshAddress.UNASSIGNED_ADDRESS) {
                            Utils.logFlow("Device: " + status.src + " - Subscribe success on address : " + status.subscriptionAddress + " - Model : " + status.modelIdentifier)
                        } else {
                            Utils.logFlow("Device: " + status.src + " - Unsubscribe success - Model : " + status.modelIdentifier)
                        }
                        Result.success(status.statusCodeName)
                    } else {
                        Utils.logFlow("Device: " + status.src + " - Subscribe error: " + status.statusCodeName + " on address : " + status.subscriptionAddress + " - Model : " + status.modelIdentifier)
                        Result.failure(SubscribePublishError(ConfigStatusMessage.StatusCodeNames.fromStatusCode(status.statusCode), status.subscriptionAddress, status.statusCodeName))
                    }
                }
                message is ConfigModelPublicationStatus -> {
                    val status = message
                    if (status.isSuccessful) {
                        if (status.publishAddress != MeshAddress.UNASSIGNED_ADDRESS) {
                            Utils.logFlow("Device: " + status.src + " - Publish success on address : " + status.publishAddress + " - Model : " + status.modelIdentifier)
                        } else {
                            Utils.logFlow("Device: " + status.src + " - Unpublish success - Model : " + status.modelIdentifier)
                        }
                        Result.success(status.statusCodeName)
                    } else {
                        Utils.logFlow("Device: " + status.src + " - Publish error: " + status.statusCodeName + " on address : " + status.publishAddress + " - Model : " + status.modelIdentifier)
                        Result.failure(SubscribePublishError(ConfigStatusMessage.StatusCodeNames.fromStatusCode(status.statusCode), status.publishAddress, status.statusCodeName, ))
                    }
                }
                // For a set request any other reply counts as success, whatever it contains.
                request.isSetRequest() -> Result.success("Set Success")
                else -> {
                    // A get request needs a MeshResponse; assertThat throws if request.response is
                    // null or of another type. The reply's parameters are then parsed into it, and
                    // that same object becomes the result.
                    MatcherAssert.assertThat(request.response, CoreMatchers.instanceOf(MeshResponse::class.java))

                    request.response?.setResponse(message?.parameters)

                    Result.success(request.response)
                }
            }.also { result ->
                if(result.exceptionOrNull() is SubscribePublishError) {
                    Handler(Looper.getMainLooper()).post {
                        request.callback(result)
                    }
                    clearRetryPolicy()
                    mDisposable?.dispose()
                    return@subscribe
                }
                // Other results reach the callback only for the last message: with 3 messages,
                // only the third reply's result is passed on.
                if(numOfMessages<=0) {
                    Handler(Looper.getMainLooper()).post {
                        request.callback(result)
                    }
                }
            }


        }, { error ->
            Timber.e("Error sending messages: "+error.localizedMessage)
            // Timeouts and other stream errors reach the callback as a failure with the error's
            // message, called directly rather than posted to the main thread; an
            // UnknownHostException is only logged.
            if (error !is UnknownHostException) {
                request.callback(Result.failure<Any?>(Throwable(error.localizedMessage)))
            }
        }
        )
    }

    /**
     * A rejected message is reported to the callback here. The timeout is cancelled and the
     * stream is ended, so no second result is reported.
     */
    private fun sendMessage(address: Int, meshMessage: MeshMessage, callback: (Result<Any?>) -> Unit) {
        try {
            meshManagerApi.createMeshPdu(address, meshMessage)
        } catch (e: IllegalArgumentException) {
            callback(Result.failure(Throwable(application.getString(R.string.error_set_parameters))))
            timeOutTimerHandler.removeCallbacksAndMessages(null)
            mDisposable?.dispose()
        }
    }


    /**
     * The result can be null, and then the helpers below send nothing and never call the callback.
     */
    fun getRequest(unicastAddress: Int, pids: ArrayList<ByteArray>, opCode: Int): MeshRequest? {
        return MeshRequest(getMeshManagerApi()).createRequest(unicastAddress, pids, opCode)
    }

    fun getRequest(unicastAddress: Int, subscriptionMessages: List<MeshMessage>): MeshRequest {
        return MeshRequest(getMeshManagerApi()).createRequest(unicastAddress, subscriptionMessages)
    }

    //Creates and sends a MeshRequest to get the value of a single parameter
    //of an element on a node.
    @Throws(IllegalAccessException::class, InstantiationException::class)
    inline fun <reified T: MeshResponse>getRequestParameter(
        unicastAddress: Int?,
        pid: ByteArray,
        noinline callback: (Result<T>) -> Unit
    ) {
        // Wrapping the pid in a list lets this overload share the request builder and response
        // setup of the multi-pid overload.
        val pids = arrayListOf(pid)

        // A null address returns without sending and without calling the callback.
        if (unicastAddress == null || pids.isEmpty()) {
            return
        }

        // Gets use the default triggerCloudUpload, so each reply queues the ALL backup upload.
        val request = getRequest(unicastAddress, pids,Constants.GET_OP_CODE)
        if (request != null) {
            // Reflection needs a no-argument constructor on T that it can access; otherwise
            // newInstance throws the exceptions declared above.
            val response = T::class.java.newInstance()
            response.parseResponse()
            response.pids = pids
            Log.e(Utils.getTag(this), "PID is " + MeshParserUtils.bytesToHex(pids.first(),false) )
            request.response = response
            // The cast is unchecked; the final Result carries request.response, this T, unless the
            // reply is a subscription or publication status.
            request.callback = callback as (Result<Any?>) -> Unit
            //The MeshResponse must be set on the MeshRequest before sending the request.
            sendRequest(request)
        }
    }

    //Creates and sends a MeshRequest to get the values of multiple parameters
    //of an element on a node.
    @Throws(IllegalAccessException::class, InstantiationException::class)
    inline fun <reified T: MeshResponse>getRequestParameter(
        unicastAddress: Int?,
        pids: ArrayList<ByteArray>,
        noinline callback: (Result<T>) -> Unit
    ) {

        // A null address or an empty list sends nothing and never calls the callback.
        if (unicastAddress == null || pids.isEmpty()) {
            return
        }

        val request = getRequest(unicastAddress, pids,Constants.GET_OP_CODE)
        if (request != null) {
            val response = T::class.java.newInstance()
            response.parseResponse()
            response.pids = pids
            // Only the first pid is logged.
            Log.e(Utils.getTag(this), "PID is " + MeshParserUtils.bytesToHex(pids.first(),false) )
            request.response = response
            request.callback = callback as (Result<Any?>) -> Unit
            //The MeshResponse must be set on the MeshRequest before sending the request.
            sendRequest(request)
        }
    }

    //Creates and sends a MeshRequest to configure a single parameter
    //of an element on a node.
    fun setRequestParameter(
        unicastAddress: Int?,
        parameter: VendorMessageViewModel.ParameterValue,
        triggerCloudUpload : Boolean? = true,
        callback: (Result<Any?>) -> Unit
    ) {
        // Wraps the one parameter in a list so both overloads build the request the same way.
        setRequestParameter(unicastAddress, arrayListOf(parameter), triggerCloudUpload, callback)
    }

    //Creates and sends a MeshRequest to configure multiple parameters
    //of an element on a node.
    fun setRequestParameter(
        unicastAddress: Int?,
        parameter: ArrayList<VendorMessageViewModel.ParameterValue>,
        triggerCloudUpload : Boolean? = true,
        callback: (Result<Any?>) -> Unit
    ) {
        // A null address returns silently, and the callback is never called.
        if (unicastAddress == null)
            return

        // Each payload is the pid bytes followed by the value bytes: pid [0x01, 0x02] and value
        // [0x0A] give [0x01, 0x02, 0x0A].
        val payloads = parameter.mapTo(ArrayList(parameter.size)) { it.pid + it.value }

        val request = getRequest(unicastAddress, payloads,Constants.SET_OP_CODE)
        // If the request is null, nothing is sent and the callback is never called.
        request?.let {
            it.callback = callback
            sendRequest(it, triggerCloudUpload)
        }

    }
}
