/*
 * View model for renaming one magnetic-contact activator. On creation it loads the activator by id
 * on the IO dispatcher, then posts its name, an adjusted length limit and a two-coloured
 * explanatory message to LiveData. saveName writes the edited name back and fires activatorSaved
 * once, so it relies on that initial load having assigned activator first.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.jsonmodel.ActivatorFunction
import com.talraren.p406.data.model.entities.DeviceMeshActivator
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MagneticContactEditNameViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    val activatorId: Long
) : WizardViewModel(application, toolbarModel) {

    lateinit var activator: DeviceMeshActivator

    var contactSpinName = MutableLiveData<String>()

    val deviceRepository = DeviceRepository(application)

    val message = MutableLiveData(SpannableString(""))

    val activatorSaved = SingleLiveEvent<Boolean>()

    val maxLength = 35
    /**
     * Starts at maxLength and is raised only when the stored name is already longer, e.g. a
     * 40-character name gives 40.
     */
    var currentLength = MutableLiveData(maxLength)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // The non-null assertion throws if the repository finds no activator for this id.
            activator = deviceRepository.getActivatorFunction(activatorId)!!
            if (activator.name.length > maxLength) {
                currentLength.postValue(activator.name.length)
            }
            contactSpinName.postValue(activator.name)
            val onOff = getMessage(activator.activatorFunction)
            // Passes the full sentence, the fragment to highlight and the yellow colour, in that
            // order; the pair's second and first elements are swapped here.
            message.postValue(makeTextDoubleColored(onOff.second, onOff.first,
                ContextCompat.getColor(application, R.color.yellow)))
        }
    }

    fun saveName() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null name is stored as an empty string.
            activator.name = contactSpinName.value ?: ""
            deviceRepository.updateFunction(activator)
            // Posted only after updateFunction returns, so observers see it once the update is
            // done.
            activatorSaved.postValue(true)
        }
    }

    /**
     * Returns the highlighted fragment first and the full sentence second; any other function
     * leaves both parts empty.
     */
    private fun getMessage(func: ActivatorFunction): Pair<String, String> {
        var message = ""
        var messageHighlighted = ""
        getApplication<TalrarenApplication>().apply {
            when (func) {
                ActivatorFunction.MagneticOn -> {
                    message = getString(R.string.message_activator_open)
                    messageHighlighted = getString(R.string.magnetic_contact_label).lowercase(Locale.getDefault())
                }
                ActivatorFunction.MagneticOff -> {
                    message = getString(R.string.message_activator_close)
                    messageHighlighted = getString(R.string.magnetic_contact_label).lowercase(Locale.getDefault())
                }
                ActivatorFunction.WiredOn -> {
                    message = getString(R.string.message_activator_open)
                    messageHighlighted = getString(R.string.choose_magnetic_contact_accessory_title).lowercase(Locale.getDefault())
                }
                ActivatorFunction.WiredOff -> {
                    message = getString(R.string.message_activator_close)
                    messageHighlighted = getString(R.string.choose_magnetic_contact_accessory_title).lowercase(Locale.getDefault())
                }
                else -> {}
            }
        }
        // The format string's placeholders are filled with the open/close text first and then the
        // lowercased label.
        val newMessage = getApplication<TalrarenApplication>().getString(R.string.choose_name_activator_magnetic_opening)
            .format(message, messageHighlighted)
        return messageHighlighted to newMessage
    }
}
