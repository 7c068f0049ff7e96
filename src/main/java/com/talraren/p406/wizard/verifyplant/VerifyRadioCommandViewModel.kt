package com.talraren.p406.wizard.verifyplant

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.ble.gatt.model.BlacklistGreen
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sottoclasse di VerifyPlantProgressViewModel per la gestione della fase di verifica degli eventuali altri dispositivi Green in campo.
 */
class VerifyRadioCommandViewModel(
        application: Application,
        toolbarModel: ToolbarModel,
        progressModel: ProgressModel
) : VerifyPlantProgressViewModel(application, toolbarModel, progressModel, true, "") {

    // Repo dispositivi
    private val devicesRepo = DeviceRepository(application, false)
    var blacklistGreen: Array<BlacklistGreen>? = null

    /**
     * Metodo di probe dei device Green. Calcola il timeout di operazione del GW.
     */
    fun requestProbeGreen() {
        // The close flag is posted before the background work is launched.
        this.visClose.postValue(true)
        viewModelScope
                .launch(Dispatchers.IO) {
                    // Estrae i device Green e calcola il timeout per la probe di tutti i device
                    val greenDevices = devicesRepo.getGreenDevicesSync()
                    // The probe timeout grows by 6000 for each Green device on a base of 40000.
                    // With 3 devices it is 58000, and with none it stays 40000.
                    GW_TIMEOUT = 40000L + 6000 * greenDevices.size
                    // GW_TIMEOUT is set before the probe starts, so the probe uses the value for
                    // the current device count. probeGreen is then invoked on the main thread.
                    withContext(Dispatchers.Main) {
                        executeGatt!!.probeGreen()
                    }
                }
    }

    /**
     * Classe Factory per la costruzione del ViewModel di VerifyRadioCommandViewModel
     */
    class Factory(
            private var application: Application,
            private var toolbarModel: ToolbarModel,
            private var progressModel: ProgressModel
    ) : ViewModelProvider.Factory {
        /**
         * Same factory rule as the other ViewModels: a matching or super class gets this
         * ViewModel, any other throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(VerifyRadioCommandViewModel::class.java))
                return VerifyRadioCommandViewModel(application, toolbarModel, progressModel) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
