/*
 * Backs a wizard screen that shows one mesh device's name, ambient, groups and firmware version,
 * and decides whether a firmware update is offered. During construction an init block loads the
 * device, its ambient and the groups that reference its unicast address on an IO thread, then
 * fills the LiveData fields. getFwVersion takes over the shared MeshManagerApi status callbacks
 * and sends a vendor GET for the firmware version. The first message received is parsed, stored on
 * the device and passed to setFwVersion. Two main-thread handlers run a response timeout and
 * resends of processed messages; onCleared cancels both and gives the callbacks back to
 * NrfMeshRepository.
 */
package com.talraren.p406.wizard.devices.fwoptions

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.parseFwVersion as parseMeshFwVersion
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.GroupsRepository
import com.talraren.p406.devicemanagement.AvailableFirmwareType
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.FirmwareInfo
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.transport.VendorModelMessageAcked
import no.nordicsemi.android.mesh.transport.VendorModelMessageUnacked
import timber.log.Timber

/**
 * updateFirmwareInfo is written to here, not only read: setFwVersion stores the compatible and
 * critical versions and the type to update on the passed instance.
 */
class DevicesFwOptionsDeviceInfoViewModel(val app: Application,
                                          toolbarModel: ToolbarModel, progressModel: ProgressModel,
                                          val updateFirmwareInfo: UpdateFirmwareInfo,
                                          val fwInfo: FirmwareInfo)
:WizardViewModel(app, toolbarModel, progressModel) {

    @Inject
    internal lateinit var meshManagerApi: MeshManagerApi
    @Inject
    internal lateinit var nrfMeshRepository: NrfMeshRepository
    @Inject
    internal lateinit var meshViewModel: MeshProvisionerViewModel
    @Inject
    internal lateinit var scannerViewModel: ScannerViewModel

    var btDevice: ExtendedBluetoothDevice? = null

    private var getFwVersionDisposable : Disposable? = null
    private val fwVersionLabel = app.getString(R.string.current_firmware_version_first_label)
    private val errorText = app.getString(R.string.error_descr_err_0123)
    /**
     * Starts true and is turned off only when loading finds a device of type Access_Intercom_LFP.
     */
    private val _showGroup = MutableLiveData(true)


    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the lateinit
     * fields are injected here before the second init block or any method uses them; app must be a
     * TalrarenApplication or the cast throws ClassCastException.
     */
    init {
        val injector = app as TalrarenApplication
        injector.androidInjector().inject(this)
    }

    val showGroup : LiveData<Boolean> get() { return _showGroup }
    val deviceName = MutableLiveData<String>("---")
    val ambientName = MutableLiveData<String>("---")
    val groupsName = MutableLiveData<String>("---")
    val fwVersion = MutableLiveData<String>(fwVersionLabel + " ---")
    val fwVersionSubheader = MutableLiveData<String>("")
    val isLoading = MutableLiveData<Boolean>(false)
    val fwUpdateEnabled = MutableLiveData<Boolean>(false)
    /**
     * Filled on an IO thread by the loading block; getFwVersion dereferences it with !!, so it
     * must be loaded before a version is requested.
     */
    var deviceMesh : DeviceMesh? = null

    private val mTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Fires DEVICE_RESPONSE_TIMEOUT after getFwVersion unless parseFwVersion or onCleared removes
     * it first.
     */
    private val mTimeoutRunnable = Runnable {
        errorMessage.postValue(errorText)
    }

    private val deviceRepo = DeviceRepository(app)
    private val ambientRepo = AmbientRepository(app)
    private val groupsRepo = GroupsRepository(app)
    private var disposable: Disposable? = null

    /**
     * Non-501 devices get compatible and critical versions looked up for the normalized current
     * version, and firmwareType is copied into firmwareTypeToUpdate; for 501 devices
     * firmwareTypeToUpdate keeps its prior value. Uses postValue because it is called both from Rx
     * worker threads and from the main thread.
     */
    private fun setFwVersion(strVersion: String?) {

        val fwVersion = Utils.fixFwVersion(strVersion, updateFirmwareInfo.deviceType)
        val application = getApplication<Application>() as TalrarenApplication

        if (!DeviceType.is501(updateFirmwareInfo.deviceType)) {
            val infoDevType = fwInfo.fromDeviceType(updateFirmwareInfo.deviceType)
            val firmwareToDownload = infoDevType.getCompatibleFwVersion(fwVersion)
            val firmwareToDownloadIfCritical =
                infoDevType.getCompatibleCriticalFwVersion(fwVersion)
            updateFirmwareInfo.fwCompatibleVersion = firmwareToDownload
            updateFirmwareInfo.fwCriticalVersion = firmwareToDownloadIfCritical
            updateFirmwareInfo.firmwareTypeToUpdate = updateFirmwareInfo.firmwareType
        }

        // Example: a non-501 device whose firmwareType is NONE gives false, so the button stays
        // disabled and the "not available" text is shown.
        val fwUpdate = updateFirmwareInfo.firmwareTypeToUpdate != AvailableFirmwareType.NONE

        this.fwVersion.postValue("$fwVersionLabel $fwVersion")
        this.fwVersionSubheader.postValue(
            application.getString(
                if (DeviceType.is501(updateFirmwareInfo.deviceType))
                    R.string.check_firmware_version_smart_voice
                else if (fwUpdate)
                    R.string.current_firmware_version_available_new_2
                else
                    R.string.current_firmware_version_not_available_new_2
            )
        )
        this.fwUpdateEnabled.postValue(fwUpdate)

    }

    fun getFwVersion(context: Context){

        // Resets the resend counter so a count left by an earlier request cannot cap resends for
        // this one.
        clearRetryPolicy()
        mTimeoutHandler.postDelayed(mTimeoutRunnable, Constants.DEVICE_RESPONSE_TIMEOUT)
        // Only one request stream listens at a time; a new call drops the previous one.
        getFwVersionDisposable?.dispose()
        getFwVersionDisposable =
            Flowable.create(FlowableOnSubscribe<MeshMessage> { emitter ->
                meshManagerApi.setMeshStatusCallbacks(object :
                    MeshStatusCallbacks {
                    override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {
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

                    override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {
                        Timber.i("FUNC_MSG_PROCESSED")
                        // Every message the stack reports as processed, including the GET below,
                        // schedules a resend unless a reply clears it first.
                        setRetryPolicy(dst, meshMessage)
                    }

                    override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
                        Timber.i("FUNC_MSG_RECEIVED")
                        // Any received message, from any source, is taken as the reply; after
                        // onComplete the emitter ignores later messages that still reach these
                        // callbacks.
                        clearRetryPolicy()
                        emitter.onNext(meshMessage)
                        emitter.onComplete()
                    }

                    override fun onMessageDecryptionFailed(
                        meshLayer: String?,
                        errorMessage: String?
                    ) {
                    }

                })
                // Sent unacknowledged, because acknowledged defaults to false.
                sendVendorModelMessage(
                    deviceMesh!!.unicast_address,
                    Constants.GET_OP_CODE,
                    Constants.FW_VER_PID
                )
            }, BackpressureStrategy.LATEST).delay(1, TimeUnit.SECONDS,
            ).subscribeOn(Schedulers.io())
                .map(this::parseFwVersion)
                .map {
                    toolbarTitle.postValue(context.getString(R.string.device_info_title))
                    // Keeps the in-memory device current before persisting it.
                    deviceMesh?.software_version = it
                    if (deviceMesh != null) {
                        deviceRepo.updateMesh(deviceMesh!!, true)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {
                    // UnknownHostException is ignored; any other failure shows the generic error
                    // text.
                    if (it !is UnknownHostException)
                        errorMessage.postValue(errorText)
                })
    }

    /**
     * On a null parse it returns at once and leaves the timeout armed, so the timeout can still
     * post its error. On success it updates the screen, clears loading and removes every pending
     * timeout callback.
     */
    private fun parseFwVersion(meshMessage: MeshMessage): String? {

        var versionString = meshMessage.parseMeshFwVersion()
        if (versionString == null)
            return null

        setFwVersion(versionString)
        isLoading.postValue(false);
        mTimeoutHandler.removeCallbacksAndMessages(null);

        return versionString
    }

    /**
     * Needs the app key at index 0; with no network or no key it returns without sending, and the
     * armed timeout then reports the error.
     */
    private fun sendVendorModelMessage(
        dstUniAddr: Int,
        opcode: Int,
        parameters: ByteArray?,
        acknowledged: Boolean = false
    ) {
        val network = meshManagerApi.meshNetwork
        val key = network?.getAppKey(0)
            ?: return
        val message: MeshMessage
        message = if (acknowledged) {
            VendorModelMessageAcked(
                key, DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                Constants.VENDOR_COMPANY_ID, opcode, parameters
            )
        } else {
            VendorModelMessageUnacked(
                key, DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                Constants.VENDOR_COMPANY_ID, opcode, parameters
            )
        }
        sendMessage(dstUniAddr, message)
    }

    private fun sendMessage(address: Int, meshMessage: MeshMessage) {

        val application = getApplication<Application>() as TalrarenApplication

        // Only IllegalArgumentException is turned into a message; other exceptions propagate to
        // the caller.
        try {
            meshManagerApi.createMeshPdu(address, meshMessage)

        } catch (e: IllegalArgumentException) {
            errorMessage.postValue(application.getString(R.string.error_set_parameters))
        }
    }

    /**
     * Cancels both handlers and both streams before restoring the repository as callback receiver,
     * so no pending resend or late reply runs against this cleared instance.
     */
    override fun onCleared() {
        super.onCleared();
        mTimeoutHandler.removeCallbacksAndMessages(null);
        mResendHandler.removeCallbacksAndMessages(null)
        getFwVersionDisposable?.dispose()
        disposable?.dispose()
        // Hand the mesh status callbacks back to the repository.
        meshManagerApi.setMeshStatusCallbacks(nrfMeshRepository)
    }

    private val mResendHandler = Handler(Looper.getMainLooper())
    private var mResendRunnable: Runnable? = null
    /**
     * Atomic because it is reset by clearRetryPolicy and incremented by the resend runnable, which
     * may run on different threads.
     */
    private val retryCount = AtomicInteger(0)

    private fun clearRetryPolicy() {
        retryCount.set(0)
        if (mResendRunnable != null)
            mResendHandler.removeCallbacks(mResendRunnable!!)
        // Clears every pending callback on the resend handler, including the runnable removed just
        // above.
        mResendHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Example: the original GET is processed at count 0 and a resend is scheduled; each resend
     * raises the count and, if reported as processed, calls back here. After the fourth resend the
     * count is 4, which exceeds 3, so scheduling stops.
     */
    private fun setRetryPolicy(dstUnicastAddress: Int, msg: MeshMessage) {
        if (retryCount.get() > 3) {
            return
        }

        mResendRunnable = Runnable {
            retryCount.incrementAndGet()
            meshManagerApi.createMeshPdu(dstUnicastAddress, msg)
        }
        mResendHandler.postDelayed(mResendRunnable!!, Constants.BLE_MESH_MSG_RETRY_TIMEOUT)
    }

    /**
     * Runs after every property initializer above it, so the repositories and handlers already
     * exist.
     */
    init {

        disposable?.dispose()
        disposable = Single.just(updateFirmwareInfo.deviceId)
            .subscribeOn(Schedulers.io())
            .map {

                deviceMesh = deviceRepo.getMeshDeviceByIdSync(it)
                val groups = groupsRepo.getSyncGroups();
                val ambient = ambientRepo.getAmbientSync(deviceMesh?.id_ambient)
                val deviceGroups : MutableList<String> = ArrayList()
                // A missing device posts true, because null is not equal to Access_Intercom_LFP.
                _showGroup.postValue(deviceMesh?.type != DeviceType.Access_Intercom_LFP)
                deviceMesh?.let { deviceMesh ->
                    val list = groups.filter {
                            // A group counts when the device's unicast address appears among its
                            // actuators or its commands.
                            group -> group.actuators.contains(deviceMesh.unicast_address) ||
                                                                    group.commands.contains(deviceMesh.unicast_address)
                    }
                    deviceGroups.addAll(list.map { item -> item.name })
                }

                // A missing ambient throws here; the error handler only logs it, so all fields
                // keep their "---" placeholders.
                DeviceInfos(deviceMesh, ambient!!, deviceGroups)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                this.deviceName.value = it.deviceMesh?.name
                this.ambientName.value = it.ambient.name
                this.groupsName.value =
                    if (it.groups.isNullOrEmpty()) {
                        app.getString(R.string.device_info_groups_empty)
                    } else {
                        it.groups.joinToString("\n")
                    }
                // Shows the last stored version at once, before any live query from getFwVersion.
                setFwVersion(it.deviceMesh?.software_version)
            }, {
                Timber.e(it)
            })
    }

    /**
     * Carries the IO-thread results to the main-thread subscriber.
     */
    data class DeviceInfos(val deviceMesh: DeviceMesh?, val ambient: Ambient, val groups: MutableList<String>)

    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel,
        private val updateFirmwareInfo: UpdateFirmwareInfo,
        private val fwInfo: FirmwareInfo
    ): ViewModelProvider.Factory {
        @SuppressWarnings("unchecked")
        @Override
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom is also true for supertypes of this class, so a request for a
            // supertype such as ViewModel also gets this view model.
            if (modelClass.isAssignableFrom(DevicesFwOptionsDeviceInfoViewModel::class.java)) {
                return DevicesFwOptionsDeviceInfoViewModel(
                    application,
                    toolbarModel,
                    progressModel,
                    updateFirmwareInfo,
                    fwInfo
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
