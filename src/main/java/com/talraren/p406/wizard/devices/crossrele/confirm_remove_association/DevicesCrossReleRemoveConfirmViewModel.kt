/*
 * Loads a mesh device by dmId on an IO coroutine as soon as the view model is built, finds its
 * cross-relay partner by unicast address and builds a confirmation message naming both devices,
 * with the names colored. Results reach the UI only through LiveData: coloredMessage holds the
 * text, confirmEnabled turns true once that text is posted, and errorMessage is posted instead
 * when the device has no cross association.
 */
package com.talraren.p406.wizard.devices.crossrele.confirm_remove_association

import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Prepara il messaggio di conferma per la rimozione dell'associazione cross relè, indicando il nome
 * del componente con associazione e il nome del componente destinatario.
 */
class DevicesCrossReleRemoveConfirmViewModel(
        app:TalrarenApplication,
        toolbarModel: ToolbarModel,
        val dmId:Long): WizardViewModel(app,toolbarModel) {

    // Attributi
    @Inject
    internal lateinit var devRepo:DeviceRepository
    private val ldConfirmEnabled = MutableLiveData(false)
    var coloredMessage = MutableLiveData<SpannableString>()
    val confirmEnabled: LiveData<Boolean> = ldConfirmEnabled
    /**
     * Assigned inside the coroutine, so reading it before the load finishes throws.
     */
    lateinit var sourceDeviceMesh:DeviceMesh
    /**
     * Stays null until the lookup runs, or when no device matches the cross address.
     */
    var destDeviceMesh:DeviceMesh? = null

    init {
        // Must run before the launch, because the coroutine reads devRepo.
        app.androidInjector().inject(this)
        viewModelScope.launch(Dispatchers.IO) {
            // Throws if no device has this id.
            val newMeshDev = devRepo.getMeshDeviceByIdSync(dmId)!!
            sourceDeviceMesh = newMeshDev

            if (sourceDeviceMesh.unicast_address_cross == null) {
                // Il componente non ha un'associazione cross: errore ed uscita
                errorMessage.postValue(app.getString(R.string.error_descr_err_0112))
                // Leaves confirmEnabled false, so confirmation stays disabled.
                return@launch
            }

            destDeviceMesh = if (sourceDeviceMesh.unicast_address_cross != null)
                devRepo.getDeviceMeshByUnicastAddress(sourceDeviceMesh.unicast_address_cross!!)
            else
                null

            val unknownDeviceString = app.getString(R.string.unknown_device)
            val textToShow = app.getString(R.string.label_cross_relay_delete,
                                            sourceDeviceMesh.name, destDeviceMesh?.name ?: unknownDeviceString)

            // Uses the same unknown-device fallback as textToShow, so each colored word matches
            // the text.
            val listString = listOf(sourceDeviceMesh.name, destDeviceMesh?.name ?: unknownDeviceString)
            coloredMessage.postValue(makeTextDoubleColored(textToShow, listString,
                    ContextCompat.getColor(app, R.color.yellow)))

            // Posted after the message, so confirmation is enabled only once there is text to
            // confirm.
            ldConfirmEnabled.postValue(true)
        }
    }
}
