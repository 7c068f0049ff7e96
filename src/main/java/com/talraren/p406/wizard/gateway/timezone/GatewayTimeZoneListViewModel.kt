/*
 * Drives a wizard step that reads the gateway's configured time zone over GATT and offers a
 * selectable list of zones. Creating the view model injects its dependencies, opens an ExecuteGatt
 * connection to the scanned gateway and registers itself for callbacks. checkGatewayFirmware
 * starts a chain: the firmware version is reused or requested, buildNumberResult checks it,
 * publishGattResult records the current zone, and fileVersionResult posts the list. Along the way,
 * loading and errorMessage report progress and failures to the UI.
 */
package com.talraren.p406.wizard.gateway.timezone

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.gatt.RES_CODE
import com.talraren.p406.ble.gatt.ResultGatt
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import com.talraren.p406.ble.provisioning.utils.ExecuteGattCallbacks
import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.data.model.Timezone
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor is private, so instances come only from Factory, which supplies
 * skipIfNotProperVersion.
 */
class GatewayTimeZoneListViewModel private constructor(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    private val skipIfNotProperVersion: Boolean
) : WizardViewModel(application, toolbarModel, progressModel), ExecuteGattCallbacks {
    @Inject
    lateinit var meshViewModel: GatewayProvisionerViewModel

    @Inject
    lateinit var scannerViewModel: ScannerViewModel

    /**
     * Stays null until the gateway answers; readers fall back to "Europe/Rome" while it is null.
     */
    var selectedTimezone: String? = null
    var adapterList: List<GatewayTimeZoneListItemViewModel> = ArrayList()
    var message = MutableLiveData<SpannableString?>()
    val timeZones: SingleLiveEvent<List<GatewayTimeZoneListItemViewModel?>?> =
        SingleLiveEvent<List<GatewayTimeZoneListItemViewModel?>?>()
    val skipToRxTx: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * When run, it posts a timeout error through errorMessage; the Handler on the main looper is
     * the means of scheduling it.
     */
    val timeoutRunnable = Runnable kt@{
        val application = getApplication() as TalrarenApplication
        errorMessage.postValue(application.getString(R.string.error_message_timeout_reached))
    }
    /**
     * Starts as true, so the UI shows loading before any request has completed.
     */
    private val loading = MutableLiveData<Boolean>(true)
    lateinit var executeGatt: ExecuteGatt

    init {
        (application as TalrarenApplication).androidInjector().inject(this)
        // Uses the key of the first network key in the mesh network; the double-bang operators
        // throw if the manager or network is null.
        executeGatt = ExecuteGatt.getInstance(
            application,
            meshViewModel.meshManagerApi!!.meshNetwork!!.netKeys.get(0).key, false
        )
        executeGatt.setExecuteGattCallbacks(this)
        executeGatt.connect(
            scannerViewModel.scannerRepository.gateway.device, false
        )
        // At this point selectedTimezone is still null, so the message shows the default zone.
        setTimezoneInMessage()
    }

    val gatewayReady: LiveData<Boolean>

        get() = executeGatt.isDeviceReady

    // True when the gateway firmware version is already known and need not be requested
    private val versionRequested: Boolean
        get() = !ExecuteGatt.GwVersion.shouldRequestToGateway(executeGatt.fwVersion)

    fun getBuildNumber() {
        viewModelScope.launch(Dispatchers.IO) {
            executeGatt.getBuildNumber()
        }
    }

    /**
     * If the version must still be fetched, the check waits for buildNumberResult; otherwise it
     * runs at once on the stored version.
     */
    fun checkGatewayFirmware() {
        if (!versionRequested) {
            getBuildNumber()
        } else {
            checkTimezoneRequirements(executeGatt.fwVersion)
        }
    }

    val isLoading: LiveData<Boolean>
        get() = loading


    /**
     * Sets loading before the IO request, and the reply comes back through publishGattResult.
     */
    private fun requestTimezoneConf() {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) { executeGatt.requestTimezoneConf() }
    }

    private fun setTimezoneInMessage() {
        val application = getApplication() as TalrarenApplication
        // Passes the full sentence, the zone name to highlight and the yellow color, so only the
        // zone part is recolored.
        message.setValue(
            makeTextDoubleColored(
                application.getString(R.string.timezone_message) + " " + (selectedTimezone
                    ?: "Europe/Rome"),
                selectedTimezone ?: "Europe/Rome",
                ContextCompat.getColor(application, R.color.yellow)
            )
        )
    }

    override fun publishGattResult(gattResult: ResultGatt<*>?) {
        val application = getApplication() as Application

        // An error with code NOT_AVAILABLE does not stop the flow: it falls through and uses the
        // default zone, as if the gateway had none set.
        if (gattResult != null && gattResult.hasError()) {
            if (gattResult.resCode != RES_CODE.NOT_AVAILABLE) {
                errorMessage.postValue(application.getString(R.string.error_descr_err_0060))
                return
            }
        }
        selectedTimezone = (gattResult?.payload as String?) ?: "Europe/Rome"
        setTimezoneInMessage()
        // Asks for the time zone file version, which arrives in fileVersionResult.
        executeGatt.requestTimezioneVersion()
    }

    override fun fileVersionResult(fileVersion: ExecuteGatt.FileVersion?) {
        loading.postValue(false)
        val version = fileVersion?.version
        // The check compares strings, not numbers. For example, "1.0" and "0.9" pass, while "1.1"
        // sorts after "1.0" and posts the error.
        if (version == null || "1.0".compareTo(version) < 0) {
            errorMessage.postValue("Aggiornare l'app")
            return
        }
        val timeZoneList =
            Timezone.values.get(ExecuteGatt.GwVersion.phase2)
        // Each item is marked as selected when its zone equals the zone the gateway reported.
        val timeZone = timeZoneList?.map { timezone ->
            GatewayTimeZoneListItemViewModel(
                timezone, timezone == selectedTimezone
            )
        }
        timeZones.postValue(timeZone)
    }

    override fun changedMtuValue(mtuValue: Int) {
    }

    override fun clearData() {
    }

    override fun buildNumberResult(gwVersion: ExecuteGatt.GwVersion?) {
        checkTimezoneRequirements(gwVersion)
    }

    override fun statusGateway(status: String?) {
    }

    override fun errorDisconnectGatt() {
    }

    /**
     * A firmware too old for time zones either skips ahead to the RxTx step or stops with an
     * error, depending on skipIfNotProperVersion.
     */
    private fun checkTimezoneRequirements(gwVersion: ExecuteGatt.GwVersion?) {
        if (!ExecuteGatt.GwVersion.Companion.supportsTimezone(gwVersion)) {
            if (skipIfNotProperVersion) {
                skipToRxTx.postValue(true)
            } else {
                val application = getApplication() as TalrarenApplication
                loading.postValue(false)
                errorMessage.postValue(application.getString(R.string.err_phase2_not_available))
            }
        } else {
            requestTimezoneConf()
        }
    }

    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel,
        private val skipIfNotProperVersion: Boolean
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts the requested class when GatewayTimeZoneListViewModel can be assigned to it,
            // so a request for a supertype also gets this view model.
            if (modelClass.isAssignableFrom(GatewayTimeZoneListViewModel::class.java))
                return GatewayTimeZoneListViewModel(
                    application,
                    toolbarModel,
                    progressModel,
                    skipIfNotProperVersion
                ) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
