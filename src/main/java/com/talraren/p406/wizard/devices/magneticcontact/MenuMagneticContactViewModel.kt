/*
 * View model for the magnetic-contact menu. It turns the constructor message into a
 * SpannableString colored with white and looks up the wired accessory's name through
 * DeviceRepository. getWiredName loads the name asynchronously, so wiredName stays "" until that
 * lookup completes.
 */
package com.talraren.p406.wizard.devices.magneticcontact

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

class MenuMagneticContactViewModel(
    application: Application,
    message: String,
    toolbarModel: ToolbarModel
) : WizardViewModel(application, toolbarModel) {

    private val deviceRepo = DeviceRepository(application)

    var wiredName: String = ""

    /**
     * Built once at construction, with an empty second text part and the white color resource.
     */
    var message: SpannableString = makeTextDoubleColored(message, "",
        ContextCompat.getColor(application, R.color.white))

    fun getWiredName(accessoryId: Long?) {
        // The repository query runs on the IO dispatcher, off the main thread. wiredName is then
        // assigned from that background thread with no change notification.
        viewModelScope.launch(Dispatchers.IO) {
            // A null id, or an id with no matching system function, leaves wiredName unchanged.
            accessoryId?.let {
                deviceRepo.getSystemFunctionById(accessoryId)?.let{
                    wiredName = it.name
                }
            }
        }
    }
}
