/*
 * Drives the wizard step that sends the selected plant's time zone to the gateway over GATT.
 * Construction injects dependencies, starts loading the plant and its message on the IO
 * dispatcher, and connects to the scanned gateway using the first network key. The wizard's GATT
 * callbacks arrive on this class, which turns the push result into LiveData. That LiveData either
 * marks the step finished, or posts an error message and requests closing. sendTimezone waits on
 * the plant load first, because plant is not set until that job completes.
 */
package com.talraren.p406.wizard.gateway.timezone

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.gatt.ResultGatt
import com.talraren.p406.ble.gatt.model.TzConf
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import com.talraren.p406.ble.provisioning.utils.ExecuteGattCallbacks
import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.data.model.entities.Plant
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GatewayTimeZoneRxTxViewModel(
    application: Application,
    toolbarModel: ToolbarModel, progressModel: ProgressModel
) : WizardViewModel(
    application, toolbarModel,
    progressModel
) , ExecuteGattCallbacks {

    private val finished = MutableLiveData(false)
    /**
     * Stays null until the plant load job finishes, so a view reading it earlier gets no text.
     */
    var message : SpannableString? = null
    val hasFinished: LiveData<Boolean>
        get() = finished

    /**
     * Mirrors the connection readiness exposed by ExecuteGatt, letting the view enable sending
     * only once the gateway is ready.
     */
    val gatewayReady : LiveData<Boolean>
        get() = executeGatt.isDeviceReady


    @Inject
    lateinit var  scannerViewModel : ScannerViewModel
    @Inject
    lateinit var  meshViewModel : GatewayProvisionerViewModel

    var executeGatt : ExecuteGatt
    lateinit var plant : Plant
    /**
     * Handle to the plant load, kept so later work can wait for plant and message to be assigned.
     */
    private val plantLoad : Job

    init {
        (application as TalrarenApplication).androidInjector().inject(this)
        plantLoad = viewModelScope.launch(Dispatchers.IO) {
            plant = plantRepository.getPlantFromIdSync(preferencesRepo.currentSelectedPlantUid)

            // Builds the text from two string resources around the plant's time zone, passing the
            // time zone text and the yellow color so it can be set off in that color.
            message = makeTextDoubleColored(
            application.getString(R.string.timezone_rxtx_message)  + plant.timezone +
            application.getString(R.string.timezone_rxtx_submessage),
            plant.timezone, ContextCompat.getColor(application, R.color.yellow))
        }

        // Uses the first network key of the mesh network; a missing mesh manager API or network
        // throws here and aborts construction.
        val key = meshViewModel.meshManagerApi!!.meshNetwork!!.netKeys[0].key
        executeGatt = ExecuteGatt.getInstance(application, key, false)
        executeGatt.setExecuteGattCallbacks(this)
        // The connect call runs synchronously in init, while the plant load above may still be
        // running.
        executeGatt.connect(scannerViewModel.scannerRepository.gateway.device, false)
    }

    fun sendTimezone() {

        viewModelScope.launch(Dispatchers.IO) {
            // Suspends until plant is assigned; without it, reading the lateinit plant early would
            // throw.
            plantLoad.join()
            // A null plant time zone falls back to the string "Europe/Rome" before it is wrapped
            // in TzConf.
            executeGatt.pushTimezone(TzConf(plant.timezone?:"Europe/Rome"))
        }
    }

    override fun errorDisconnectGatt() {
        visClose.postValue(true)
    }

    override fun clearData() {
    }

    override fun statusGateway(status: String?) {
    }

    override fun changedMtuValue(value: Int) {
    }

    override fun publishGattResult(resultGatt: ResultGatt<*>?) {
        // A null result is treated like a failed one: both post the error text and ask the wizard
        // to close, while any other result marks the step finished.
        if (resultGatt == null || resultGatt.hasError()) {

            val value =
                (getApplication<Application>() as TalrarenApplication).getString(R.string.error_descr_err_0060)
            errorMessage.postValue(value)
            visClose.postValue(true)
        } else {
            finished.postValue(true)
        }
    }

    override fun buildNumberResult(gwVersion: ExecuteGatt.GwVersion?) {
    }

    override fun fileVersionResult(fileVersion: ExecuteGatt.FileVersion?) {
    }
}
