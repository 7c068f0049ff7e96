/*
 * Backs the add-accessories wizard step. At construction it builds an underlined hint message and
 * starts a background lookup of wired devices for deviceId. The lookup result is exposed through
 * hasCommandWired, and a failure is reported through the inherited errorMessage. isModify carries
 * the constructor flag to observers.
 */
package com.talraren.p406.wizard.devices.smartvoiceswitch

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Devices501AddAccessoriesViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    message: String,
    val deviceId: Long,
    isModifyArgs: Boolean
) :
    WizardViewModel(application, toolbarModel, progressModel) {

    val message: SpannableString
    /**
     * Starts false and is only ever set to true, never back.
     */
    var hasCommandWired : MutableLiveData<Boolean> =  MutableLiveData(false)
    /**
     * Starts false; because the real flag arrives through postValue, observers can briefly see
     * false first.
     */
    var isModify : MutableLiveData<Boolean> =  MutableLiveData(false)
    private val deviceRepo: DeviceRepository

    init {
        // The how_to_recognise_it text is appended after a space and also passed as the second
        // argument, and both colours are white.
        this.message = makeTextUnderlineBase(
            "$message ${application.getString(R.string.how_to_recognise_it)}",
            application.getString(R.string.how_to_recognise_it),
            ContextCompat.getColor(application, R.color.white),
            ContextCompat.getColor(application, R.color.white)
        )
        deviceRepo = DeviceRepository(application)
        this.isModify.postValue(isModifyArgs)
        // Runs on the IO dispatcher because the lookup is synchronous, which is why results are
        // sent with postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null or empty result leaves hasCommandWired false.
                deviceRepo.getWiredDevicesByMeshIdSync(deviceId)?.let {
                    if(it.isNotEmpty()){
                        this@Devices501AddAccessoriesViewModel.hasCommandWired.postValue(true)
                    }
                }
            } catch (e: Exception) {
                // Any exception is turned into the same generic error text, and hasCommandWired
                // stays false.
                errorMessage.postValue(application.getString(R.string.error_generic_create_modify_wired))
            }
        }
    }
}
