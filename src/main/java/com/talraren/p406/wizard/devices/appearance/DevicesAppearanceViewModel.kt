/*
 * Drives the device appearance wizard step: it reads the LED color, active light, standby light
 * and, for ClimaZone devices, the monochrome GUI setting from a mesh device, exposes them as
 * LiveData, and writes user changes back. getParameters sends one GET per property in turn,
 * replacing the mesh status callbacks so that each response completes its own request;
 * handleReceivedMessage turns each response into LiveData values and counts down the expected
 * responses. The setters share one Disposable and one main-thread Handler, so a newer change
 * cancels an older one that has not been sent yet. cleanData or onCleared must run to restore the
 * repository as the mesh callbacks.
 */
package com.talraren.p406.wizard.devices.appearance

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.ble.viewmodel.vendormessagemanager.TalrarenSerieResponse
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.DeviceMessageManager
import com.talraren.p406.wizard.devices.adapters.DeviceColorItemViewModel
import com.talraren.p406.wizard.devices.adapters.LedColor
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import com.talraren.p406.workers.UploadJsonBackupWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import timber.log.Timber

class DevicesAppearanceViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    val deviceType: DeviceType
) : WizardViewModel(application, toolbarModel, progressModel) {

    @Inject
    internal lateinit var meshManagerApi: MeshManagerApi

    @Inject
    internal lateinit var nrfMeshRepository: NrfMeshRepository

    @Inject
    internal lateinit var deviceMessageManager: DeviceMessageManager

    @Inject
    internal lateinit var workManager: WorkManager

    /**
     * Device cache shared by every send path. It is filled by loadDevice, or lazily by
     * getParameters and the setters, and it is written from io threads.
     */
    var meshDevice: DeviceMesh? = null

    private var disposable: Disposable? = null
    private var getMsgDisposable: Disposable? = null
    var devicesRepo = DeviceRepository(application, false)

    /**
     * Handler used to delay setter sends. Clearing it at the start of each setter makes rapid
     * changes within MSG_TIMEOUT send only the last value.
     */
    var mHandler = Handler(Looper.getMainLooper())
    var colorList: ArrayList<DeviceColorItemViewModel> = ArrayList()
    var colorsListLiveData: MutableLiveData<List<DeviceColorItemViewModel>> = MutableLiveData()

    var maxSteps = 3

    var standbyValue: MutableLiveData<Int> = MutableLiveData(0)
    var talrarenSerie: MutableLiveData<TalrarenSerieResponse.TalrarenSerie> =
        MutableLiveData(TalrarenSerieResponse.TalrarenSerie.VSM_NO_SERIES)
    var standbyClimaZoneValue: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Starts without a value, unlike its neighbours. It gets one from a GUI monochrome response or
     * from stateOnCronoColor or stateOffCronoColor.
     */
    var colorSettingsValue: MutableLiveData<Int> = MutableLiveData()
    var activeValue: MutableLiveData<Int> = MutableLiveData(0)
    var hideLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    var checkTalrarenSerie: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Request order for getParameters. LED color goes first, then active light, then standby
     * light; the ClimaZone entry is appended last in init, so the list holds three or four
     * entries.
     */
    private var messagesToSend: ArrayList<ByteArray> = arrayListOf(
        Constants.LED_PID, Constants.LIGHT_PID_ACTIVE, Constants.LIGHT_PID_STANDBY
    )
    var isCardHolder: MutableLiveData<Boolean> = MutableLiveData(false)
    var isCardReader: MutableLiveData<Boolean> = MutableLiveData(false)
    var isClimaZone: MutableLiveData<Boolean> = MutableLiveData(false)
    var isBtnSeasonalColorSelected: MutableLiveData<Boolean> = MutableLiveData(false)
    var isBtnPersonalizeColorSelected: MutableLiveData<Boolean> = MutableLiveData(false)
    var message: MutableLiveData<String> = MutableLiveData("")

    /**
     * Kept separate from mHandler, so the setters' removeCallbacksAndMessages calls never cancel
     * the pending response-timeout error.
     */
    private val mTimeoutHandler = Handler(Looper.getMainLooper())
    private val mTimeoutRunnable = Runnable {
        errorMessage.postValue(application.getString(R.string.error_descr_b017))
    }
    /**
     * Delay in milliseconds before a setter's message goes out. It acts as a debounce window for
     * slider and color changes.
     */
    internal var MSG_TIMEOUT = 400L
    var getMsgNumber: Int = 0

    /**
     * Injection has to run first, because every lateinit field above is read by getParameters, the
     * setters and onCleared.
     */
    init {
        (application as TalrarenApplication).androidInjector().inject(this)
        if (DeviceType.isClimaZone(deviceType)) {
            messagesToSend.add(Constants.GUI_MONOCROME_PID)
        }
        // Number of responses still expected before the parameters are considered loaded
        getMsgNumber = messagesToSend.size
    }

    /**
     * Each non-null message counts as one expected response, whatever property it carries. Once
     * the count reaches zero, the Talraren series check is triggered and the pending timeout error is
     * cancelled.
     */
    private fun handleReceivedMessage(message: MeshMessage?, deviceType: DeviceType) {
        if (message != null) {
            // The postfix decrement logs the count before this response is subtracted. For
            // example, with three expected responses the first one logs 3 and leaves 2.
            Timber.i("MISSING_RESPS: %s", getMsgNumber--)
            // Uses <= 0, so any response beyond the expected count posts the check again and
            // clears the timeout again.
            if (getMsgNumber <= 0) {
                checkTalrarenSerie.postValue(true)
                mTimeoutHandler.removeCallbacksAndMessages(null)
            }
            // The first parameter byte identifies the property, the last one holds its value
            when (message.message!!.parameters!![0]) {
                // Kotlin takes the first matching branch. Every item whose LedColor value equals
                // the last parameter byte is marked selected, so a last byte equal to
                // LedColor.BLUE.value selects the BLUE item.
                Constants.LED_PID[0] -> {
                    colorList = arrayListOf(
                        DeviceColorItemViewModel(
                            LedColor.RED,
                            "#FF0000",
                            message.message!!.parameters!![message.message!!.parameters!!.size - 1] == LedColor.RED.value
                        ),
                        DeviceColorItemViewModel(
                            LedColor.GREEN,
                            "#4CAF50",
                            message.message!!.parameters!![message.message!!.parameters!!.size - 1] == LedColor.GREEN.value
                        ),
                        DeviceColorItemViewModel(
                            LedColor.BLUE,
                            "#0077C8",
                            message.message!!.parameters!![message.message!!.parameters!!.size - 1] == LedColor.BLUE.value
                        ),
                        DeviceColorItemViewModel(
                            LedColor.AMBER,
                            "#FF5722",
                            message.message!!.parameters!![message.message!!.parameters!!.size - 1] == LedColor.AMBER.value
                        ),
                        DeviceColorItemViewModel(
                            LedColor.WHITE,
                            "#FFFFFF",
                            message.message!!.parameters!![message.message!!.parameters!!.size - 1] == LedColor.WHITE.value
                        ),
                        DeviceColorItemViewModel(
                            LedColor.CYAN,
                            "#6AD1E3",
                            message.message!!.parameters!![message.message!!.parameters!!.size - 1] == LedColor.CYAN.value
                        ),
                        DeviceColorItemViewModel(
                            LedColor.MAGENTA,
                            "#C021DA",
                            message.message!!.parameters!![message.message!!.parameters!!.size - 1] == LedColor.MAGENTA.value
                        ),
                        DeviceColorItemViewModel(
                            LedColor.YELLOW,
                            "#ffff00",
                            message.message!!.parameters!![message.message!!.parameters!!.size - 1] == LedColor.YELLOW.value
                        )
                    )
                    // Uses postValue because, after delay in getParameters, this handler runs on
                    // an RxJava scheduler thread rather than the main thread.
                    colorsListLiveData.postValue(colorList)
                }
                Constants.LIGHT_PID_ACTIVE[0] -> {
                    val adjustActiveLight =
                        message.message!!.parameters!![message.message!!.parameters!!.size - 1].toInt()
                    // The shift here is chosen by the constructor's deviceType, while
                    // activeLightChanged uses meshDevice.type. For a 436 device a reported 3 is
                    // shown as 2, and activeLightChanged adds 1 back when sending.
                    activeValue.postValue(if (DeviceType.is436(deviceType)) adjustActiveLight - 1 else adjustActiveLight)
                }
                Constants.LIGHT_PID_STANDBY[0] -> {
                    val adjustStandbyLight =
                        message.message!!.parameters!![message.message!!.parameters!!.size - 1].toInt()
                    // The ClimaZone check comes first, so a ClimaZone device always gets the raw
                    // byte and the 436 shift is never applied on this path. That matches
                    // standbyLightClimaZoneChanged, which also sends the value unshifted.
                    if (DeviceType.isClimaZone(deviceType)) {
                        standbyClimaZoneValue.postValue(message.message!!.parameters!![message.message!!.parameters!!.size - 1].toInt())
                    } else {
                        standbyValue.postValue(if (DeviceType.is436(deviceType)) adjustStandbyLight - 1 else adjustStandbyLight)
                    }
                }
                Constants.GUI_MONOCROME_PID[0] -> {
                    // The value is stored as it arrives. cronoColorSettings writes it back the
                    // same way, appending it as the last byte.
                    colorSettingsValue.postValue(
                        message.message!!.parameters!![message.message!!.parameters!!.size - 1].toInt()
                    )
                }

            }
        }
    }

    // Requests each property in sequence, waiting for the device response before the next one
    fun getParameters(meshId: Long) {
        // Resets the countdown so that a repeated call expects a full set of responses again.
        getMsgNumber = messagesToSend.size
        // If the responses do not all arrive within DEVICE_RESPONSE_TIMEOUT, the runnable posts
        // the error string. Only reaching zero in handleReceivedMessage or onCleared removes it.
        mTimeoutHandler.postDelayed(mTimeoutRunnable, Constants.DEVICE_RESPONSE_TIMEOUT.toLong())
        // Only one request chain runs at a time; disposing the old one stops its pending requests
        // and delays.
        if (getMsgDisposable != null)
            getMsgDisposable!!.dispose()
        getMsgDisposable = Flowable.just(messagesToSend).subscribeOn(Schedulers.io())
            .flatMapIterable { list -> list }
            .concatMap {
                // concatMap subscribes to this Flowable only after the previous one has completed.
                // A missing response therefore stalls the remaining requests, and the timeout
                // error is what reports it. The trailing one-second delay also delays completion,
                // so requests are spaced at least a second apart.
                Flowable.create({ emitter: FlowableEmitter<MeshMessage> ->
                    meshManagerApi.setMeshStatusCallbacks(object : MeshStatusCallbacks {
                        override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {
                        }

                        override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray) {
                        }

                        override fun onBlockAcknowledgementProcessed(
                            dst: Int,
                            message: ControlMessage
                        ) {
                        }

                        override fun onBlockAcknowledgementReceived(src: Int, message: ControlMessage) {
                        }

                        override fun onMessageDecryptionFailed(meshLayer: String, errorMessage: String) {
                        }

                        override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {
                            Timber.i("FUNC_MSG_PROCESSED")
                            // Hands the processed outgoing message to the retry logic for its
                            // destination; clearRetryPolicy in onMeshMessageReceived ends that
                            // retry.
                            deviceMessageManager.setRetryPolicy(dst, meshMessage)
                        }

                        override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
                            // Every received mesh message enqueues an RXTX backup upload for the
                            // currently selected plant, whether or not it answers this request.
                            UploadJsonBackupWorker.uploadJson(
                                workManager,
                                UploadJsonBackupWorker.JsonType.RXTX,
                                preferencesRepo.getCurrentSelectedPlantUid(),
                                true
                            )
                            Timber.i("FUNC_MSG_RECEIVED")
                            deviceMessageManager.clearRetryPolicy()
                            // Any received message, from any source, is taken as the answer.
                            // Completing here is what lets concatMap move on to the next property.
                            emitter.onNext(meshMessage)
                            emitter.onComplete()
                        }

                    })
                    // A mesh still connected calls this as soon as the screen starts, maybe before
                    // loadDevice has read the device, so it is read here as the setters do.
                    if (meshDevice == null) meshDevice = devicesRepo.getMeshDeviceByIdSync(meshId)
                    // Sends a GET whose payload is the property's identifier bytes. The response
                    // carries the same first byte, and handleReceivedMessage switches on it.
                    deviceMessageManager.sendVendorModelMessage(
                        meshDevice!!.unicast_address,
                        Constants.GET_OP_CODE,
                        it
                    )
                }, BackpressureStrategy.LATEST).delay(1, TimeUnit.SECONDS)
            }
            .subscribe({ message -> handleReceivedMessage(message, deviceType) }, { error ->
                if (error !is UnknownHostException) {
                    // UnknownHostException is dropped silently; every other failure ends the whole
                    // request chain and posts its message.
                    errorMessage.postValue(error.localizedMessage)
                }
            })
    }

    /**
     * Reads the device off the main thread and, if nothing has filled the list yet, publishes an
     * all-unselected color list. It shares the setters' disposable, so calling a setter cancels a
     * load that has not finished.
     */
    fun loadDevice(meshId: Long) {
        disposable?.dispose()
        disposable = Single.just(meshId).subscribeOn(Schedulers.io())
            .map {
                devicesRepo.getMeshDeviceByIdSync(meshId)
            }
            .map {
                // Rebuilt on every load, so a later itemColorClicked indexes this list even when
                // the LiveData still shows an earlier list built from a response.
                colorList = arrayListOf(
                    DeviceColorItemViewModel(LedColor.RED, "#FF0000", false),
                    DeviceColorItemViewModel(LedColor.GREEN, "#4CAF50", false),
                    DeviceColorItemViewModel(LedColor.BLUE, "#0077C8", false),
                    DeviceColorItemViewModel(LedColor.AMBER, "#FF5722", false),
                    DeviceColorItemViewModel(LedColor.WHITE, "#FFFFFF", false),
                    DeviceColorItemViewModel(LedColor.CYAN, "#6AD1E3", false),
                    DeviceColorItemViewModel(LedColor.MAGENTA, "#C021DA", false),
                    DeviceColorItemViewModel(LedColor.YELLOW, "#ffff00", false)
                )

                // Skips publishing when a list is already present, so a list built from an LED
                // response that has already been posted keeps its selection.
                if (colorsListLiveData.value == null || colorsListLiveData.value!!.isEmpty()) {
                    colorsListLiveData.postValue(colorList)
                }
                // Passes the device through unchanged; the subscribe callback then stores it in
                // meshDevice on the io thread.
                return@map it
            }
            .subscribe({ meshDevice = it }, { error ->
                if (error !is UnknownHostException) {
                    errorMessage.postValue(error.localizedMessage)
                }
            })
    }

    /**
     * forceColor, when given, replaces the lookup by position; otherwise position must be a valid
     * index into colorList. A null meshId turns into a no_device_found error, which the error
     * handler posts.
     */
    fun itemColorClicked(meshId: Long?, position: Int, forceColor: LedColor? = null) {
        mHandler.removeCallbacksAndMessages(null)
        val app = getApplication<Application>() as TalrarenApplication

        // Evaluated on the caller's thread before the chain starts, so a bad position throws here
        // rather than reaching errorMessage.
        val color = forceColor?.value ?: colorList[position].id.value
        disposable?.dispose()
        disposable = Single.just(color).subscribeOn(Schedulers.io())
            .map { colorApplied ->
                meshId
                    ?: throw Exception(app.getString(R.string.no_device_found))
                if (meshDevice == null) {
                    meshDevice = devicesRepo.getMeshDeviceByIdSync(meshId)
                }
                // The send runs on the main looper after MSG_TIMEOUT. It appends the color value
                // as the last byte, which is where handleReceivedMessage reads the selection back.
                mHandler.postDelayed({
                    deviceMessageManager.sendVendorModelMessage(
                        meshDevice!!.unicast_address,
                        Constants.SET_OP_CODE,
                        Constants.LED_PID + colorApplied
                    )
                }, MSG_TIMEOUT)
            }
            .subscribe({ }, { error ->
                if (error !is UnknownHostException) {
                    errorMessage.postValue(error.localizedMessage)
                }
            })
    }

    /**
     * Sends the standby light value currently in standbyValue, using the same debounce and error
     * path as itemColorClicked.
     */
    fun standbyLightChanged(meshId: Long?) {
        mHandler.removeCallbacksAndMessages(null)
        val app = getApplication<Application>() as TalrarenApplication

        disposable?.dispose()
        // Captures the LiveData value at call time, so later slider moves need another call, and
        // that call cancels this one if it has not been sent yet.
        disposable = Single.just(standbyValue.value).subscribeOn(Schedulers.io())
            .map { value ->
                meshId
                    ?: throw Exception(app.getString(R.string.no_device_found))
                if (meshDevice == null) {
                    meshDevice = devicesRepo.getMeshDeviceByIdSync(meshId)
                }
                mHandler.postDelayed({
                    // 436 devices use values shifted by one
                    deviceMessageManager.sendVendorModelMessage(
                        meshDevice!!.unicast_address,
                        Constants.SET_OP_CODE,
                        Constants.LIGHT_PID_STANDBY + (if (DeviceType.is436(meshDevice?.type)) value + 1 else value).toByte()
                    )
                }, MSG_TIMEOUT)
            }
            .subscribe({ }, { error ->
                if (error !is UnknownHostException) {
                    errorMessage.postValue(error.localizedMessage)
                }
            })
    }

    /**
     * Writes colorSettingsValue to the GUI monochrome property; stateOnCronoColor and
     * stateOffCronoColor set that value to 1 and 0.
     */
    fun cronoColorSettings(meshId: Long?) {
        mHandler.removeCallbacksAndMessages(null)
        val app = getApplication<Application>() as TalrarenApplication

        disposable?.dispose()
        disposable = Single.just(colorSettingsValue.value).subscribeOn(Schedulers.io())
            .map { value ->
                meshId
                    ?: throw Exception(app.getString(R.string.no_device_found))
                if (meshDevice == null) {
                    meshDevice = devicesRepo.getMeshDeviceByIdSync(meshId)
                }
                mHandler.postDelayed({
                    deviceMessageManager.sendVendorModelMessage(
                        meshDevice!!.unicast_address,
                        Constants.SET_OP_CODE,
                        Constants.GUI_MONOCROME_PID + value.toByte()
                    )
                }, MSG_TIMEOUT)
            }
            .subscribe({ }, { error ->
                if (error !is UnknownHostException) {
                    errorMessage.postValue(error.localizedMessage)
                }
            })
    }

    /**
     * ClimaZone standby light is sent without the 436 shift, which matches how
     * handleReceivedMessage reads it.
     */
    fun standbyLightClimaZoneChanged(meshId: Long?) {
        mHandler.removeCallbacksAndMessages(null)
        val app = getApplication<Application>() as TalrarenApplication

        disposable?.dispose()
        disposable = Single.just(standbyClimaZoneValue.value).subscribeOn(Schedulers.io())
            .map { value ->
                meshId
                    ?: throw Exception(app.getString(R.string.no_device_found))
                if (meshDevice == null) {
                    meshDevice = devicesRepo.getMeshDeviceByIdSync(meshId)
                }
                mHandler.postDelayed({
                    deviceMessageManager.sendVendorModelMessage(
                        meshDevice!!.unicast_address,
                        Constants.SET_OP_CODE,
                        Constants.LIGHT_PID_STANDBY + value.toByte()
                    )
                }, MSG_TIMEOUT)
            }
            .subscribe({ }, { error ->
                if (error !is UnknownHostException) {
                    errorMessage.postValue(error.localizedMessage)
                }
            })
    }

    /**
     * Sends activeValue; a 436 device gets value + 1, so a UI value of 2 goes out as 3. The sum is
     * converted to a byte after the shift.
     */
    fun activeLightChanged(meshId: Long?) {
        mHandler.removeCallbacksAndMessages(null)
        val app = getApplication<Application>() as TalrarenApplication

        disposable?.dispose()
        disposable = Single.just(activeValue.value).subscribeOn(Schedulers.io())
            .map { value ->
                meshId
                    ?: throw Exception(app.getString(R.string.no_device_found))
                if (meshDevice == null) {
                    meshDevice = devicesRepo.getMeshDeviceByIdSync(meshId)
                }
                mHandler.postDelayed({
                    // 436 devices use values shifted by one
                    deviceMessageManager.sendVendorModelMessage(
                        meshDevice!!.unicast_address,
                        Constants.SET_OP_CODE,
                        Constants.LIGHT_PID_ACTIVE + (if (DeviceType.is436(meshDevice?.type)) value + 1 else value).toByte()
                    )
                }, MSG_TIMEOUT)
            }
            .subscribe({ }, { error ->
                if (error !is UnknownHostException) {
                    errorMessage.postValue(error.localizedMessage)
                }
            })
    }

    /**
     * Restores the repository's callbacks. After this, responses no longer reach a running
     * getParameters chain, so a pending request never completes.
     */
    fun cleanData() {
        meshManagerApi.setMeshStatusCallbacks(nrfMeshRepository)
    }

    /**
     * Removes the timeout first so that no error is posted after the screen has gone, then stops
     * the request chain and restores the shared callbacks.
     */
    override fun onCleared() {
        super.onCleared()
        mTimeoutHandler.removeCallbacksAndMessages(null)
        getMsgDisposable?.dispose()
        meshManagerApi.setMeshStatusCallbacks(nrfMeshRepository)
    }

    /**
     * Lets the provider build this ViewModel with its constructor arguments, including the device
     * type that decides the request list.
     */
    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel,
        private val deviceType: DeviceType
    ) :
        ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class is rejected with IllegalArgumentException.
            if (modelClass.isAssignableFrom(DevicesAppearanceViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return DevicesAppearanceViewModel(
                    application,
                    toolbarModel,
                    progressModel,
                    deviceType
                ) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    /**
     * Enqueues an upload of every JSON type for the currently selected plant and returns what
     * uploadJson returns, which may be null.
     */
    fun triggerCloudUpload(): UUID? {
        return UploadJsonBackupWorker.uploadJson(
            workManager,
            UploadJsonBackupWorker.JsonType.ALL,
            preferencesRepo.getCurrentSelectedPlantUid(),
            true
        )
    }

    /**
     * The two crono buttons are kept mutually exclusive. setValue is used, so callers must be on
     * the main thread.
     */
    fun setStateCronoSeasonalColor() {
        isBtnSeasonalColorSelected.value = true
        isBtnPersonalizeColorSelected.value = false
    }

    fun setStateCronoPersonalizeColor() {
        isBtnPersonalizeColorSelected.value = true
        isBtnSeasonalColorSelected.value = false
    }


    fun stateOffCronoColor() {
        colorSettingsValue.postValue(0)
    }

    fun stateOnCronoColor() {
        colorSettingsValue.postValue(1)
    }

    /**
     * Returns true when either flag is true. The parameters shadow the LiveData fields of the same
     * names, so those fields are not read here.
     */
    fun is436(isCardHolder: Boolean, isCardReader: Boolean): Boolean {
        return isCardHolder || isCardReader
    }
}
