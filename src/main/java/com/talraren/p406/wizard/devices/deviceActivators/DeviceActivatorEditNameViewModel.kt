/*
 * Loads one activator by its id on a background coroutine and publishes its name and an
 * instruction text as LiveData for the rename screen. The screen edits `contactSpinName`, and
 * `saveName` writes that value back through the repository and then fires `activatorSaved`.
 * `activator` is assigned only by the loading coroutine in `init`, so `saveName` relies on that
 * load having finished first. `currentLength` starts at the 35-character limit and is raised only
 * when the stored name is already longer.
 */
package com.talraren.p406.wizard.devices.deviceActivators

import android.app.Application
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.jsonmodel.ActivatorFunction
import com.talraren.p406.data.model.entities.DeviceMeshActivator
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceActivatorEditNameViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    private val activatorId: Long,
    isFromDetail: Boolean
) : WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Built from the application and handed out unchanged by `getDeviceRepository`, so callers
     * share this same instance.
     */
    private val deviceRepository = DeviceRepository(application)
    /**
     * Starts as an empty SpannableString so observers get a non-null value before the background
     * load posts the instruction text.
     */
    private val message: MutableLiveData<SpannableString> = MutableLiveData(SpannableString(""))
    private val isModifyActivators: MutableLiveData<Boolean> = MutableLiveData()
    private val activatorSaved: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Assigned only inside the `init` coroutine; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activator: DeviceMeshActivator
    private val maxLength = 35
    /**
     * Example: a loaded 40-character name raises this to 40, while a 20-character name leaves it
     * at 35.
     */
    var currentLength: MutableLiveData<Int> = MutableLiveData(maxLength)
    var contactSpinName: MutableLiveData<String> = MutableLiveData()



    init {
        isModifyActivators.postValue(isFromDetail)
        // Runs on the IO dispatcher, so every LiveData update here uses postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            activator =
                deviceRepository.getActivatorFunction(activatorId) as DeviceMeshActivator
            if (activator.name.length > maxLength) {
                currentLength.postValue(activator.name.length)
            }
            contactSpinName.postValue(activator.name)
            getMessage(activator.activatorFunction)
            message.postValue(SpannableString(application.getString(R.string.rename_scenario_instruction)))
        }
    }

    fun getDeviceRepository(): DeviceRepository {
        return deviceRepository
    }

    fun getMessage(): MutableLiveData<SpannableString> {
        return message
    }

    fun isModifyActivators(): MutableLiveData<Boolean> {
        return isModifyActivators
    }

    fun getActivatorSaved(): SingleLiveEvent<Boolean> {
        return activatorSaved
    }



    fun getActivatorId(): Long {
        return activatorId
    }

    fun getMaxLength(): Int {
        return maxLength
    }

    fun saveName() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null edit value is saved as an empty name.
            activator.name = contactSpinName.value ?: ""
            deviceRepository.updateFunction(activator)
            // Posted only after `updateFunction` returns, so observers see true once the write
            // call has completed.
            activatorSaved.postValue(true)
        }
    }

    /**
     * Picks an action string and a lowercased device label for the four magnetic and wired
     * functions and formats them into the naming template; any other function gets two empty
     * strings. It returns the label together with the formatted sentence.
     */
    private fun getMessage(func: ActivatorFunction): Pair<String, String> {
        val app = getApplication<TalrarenApplication>()
        val action: String
        val text: String
        when (func) {
            ActivatorFunction.MagneticOn -> {
                action = app.getString(R.string.message_activator_open)
                text = app.getString(R.string.magnetic_contact_label)
                    .lowercase(Locale.getDefault())
            }

            ActivatorFunction.MagneticOff -> {
                action = app.getString(R.string.message_activator_close)
                text = app.getString(R.string.magnetic_contact_label)
                    .lowercase(Locale.getDefault())
            }

            // The wired cases use the accessory title resource as the label instead of the contact
            // label.
            ActivatorFunction.WiredOn -> {
                action = app.getString(R.string.message_activator_open)
                text =
                    app.getString(R.string.choose_magnetic_contact_accessory_title)
                        .lowercase(
                            Locale.getDefault()
                        )
            }

            ActivatorFunction.WiredOff -> {
                action = app.getString(R.string.message_activator_close)
                text =
                    app.getString(R.string.choose_magnetic_contact_accessory_title)
                        .lowercase(
                            Locale.getDefault()
                        )
            }

            else -> {
                action = ""
                text = ""
            }
        }
        var str = app.getString(R.string.choose_name_activator_magnetic_opening)
        // The template receives the action as its first argument and the label as its second.
        str = String.format(str, action, text)
        return Pair(text, str)
    }

}
