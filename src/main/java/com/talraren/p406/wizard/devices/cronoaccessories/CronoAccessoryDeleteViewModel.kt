/*
 * Builds the prompt and toolbar title for a wizard step that deletes an accessory from a device.
 * The constructor fills the message template with the accessory and device names and colors both
 * names. getMagneticContactName runs later on an IO coroutine, finds the linked contact device and
 * posts its name as the toolbar title.
 */
package com.talraren.p406.wizard.devices.cronoaccessories

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CronoAccessoryDeleteViewModel(application: Application,
                             message: String,
                             toolbarModel: ToolbarModel,
                                    deviceName: String,
                                    accessoryName: String): WizardViewModel(application, toolbarModel) {
    val deviceRepo: DeviceRepository = DeviceRepository(application)
     var message: SpannableString
    init {
        // The template receives accessoryName first and deviceName second, so its placeholders
        // must expect them in that order.
        val formattedMessage = String.format(message, accessoryName, deviceName)
        this.message = makeTextDoubleColored(
            formattedMessage,
            arrayListOf(accessoryName, deviceName),
            ContextCompat.getColor(application, R.color.yellow)
        )
    }
    fun getMagneticContactName(cronoId: Long, accessoryId: Long){
        viewModelScope.launch(Dispatchers.IO){

            val devicesRelations = deviceRepo.getDeviceMeshLinks(cronoId)

            // If climaCrosses is null or no entry has this accessoryId as its source, the !!
            // operators throw inside the coroutine.
            val climaCross=devicesRelations.climaCrosses!!.find { it.id_source_device_mesh == accessoryId}
            val contactDevice = deviceRepo.getDeviceWithInterfaceContactFunctions(climaCross!!.id_source_device_mesh)
            // postValue is used because this runs on an IO thread rather than the main thread.
            toolbarTitle.postValue(contactDevice.deviceMesh.name)
        }
    }
}
