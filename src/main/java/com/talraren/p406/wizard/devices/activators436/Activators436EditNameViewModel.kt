/*
 * Loads one activator by id on an IO coroutine, publishes its name and a two-colored prompt built
 * from its function, and writes an edited name back. The init block fills activatorName and
 * message with postValue. updateActivator436Name reads activatorName, saves through the
 * repository, then fires activatorSaved once. The activator field is set only inside the init
 * coroutine, so a save started before that load finishes hits an unset lateinit property and
 * throws.
 */
package com.talraren.p406.wizard.devices.activators436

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Activators436EditNameViewModel(application: Application, toolbarModel: ToolbarModel, val activatorId: Long) :
    WizardViewModel(application, toolbarModel) {
    val deviceRepository = DeviceRepository(application)
    private lateinit var activator: DeviceMeshActivator
    var activatorName: MutableLiveData<String> = MutableLiveData()
    val message = MutableLiveData(SpannableString(""))
    val activatorSaved = SingleLiveEvent<Boolean>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val app = application as TalrarenApplication
            // If the repository returns null for this id, the non-null assertion throws and the
            // coroutine stops before any LiveData is posted.
            activator = deviceRepository.getActivatorFunction(activatorId)!!
            activatorName.postValue(activator.name)

            // The pair is (description, title). The call passes the title first, the description
            // second, and yellow as the color.
            val activator436MessagePair = getActivator436Message(activator.activatorFunction)
            message.postValue(
                makeTextDoubleColored(
                    activator436MessagePair.second,
                    activator436MessagePair.first,
                    ContextCompat.getColor(app, R.color.yellow)
                )
            )
        }
    }

    fun updateActivator436Name() {
        viewModelScope.launch(Dispatchers.IO) {
            // If the user has never set a value, the name is saved as an empty string.
            activator.name = activatorName.value ?: ""
            deviceRepository.updateFunction(activator)
            activatorSaved.postValue(true)
        }
    }

    /**
     * On uses the close template and Off uses the open template, both with the lowercase
     * scene-activator text. Any other function leaves both blank, so the title is the template
     * filled with two empty strings.
     */
    fun getActivator436Message(func: ActivatorFunction): Pair<String, String> {
        val app = getApplication<Application>() as TalrarenApplication
        val subDescriptionTemplate: String
        val description: String
        when (func) {
            ActivatorFunction.On -> {
                subDescriptionTemplate = app.getString(R.string.message_activator_close)
                description = app.getString(R.string.relay_scene_activator).lowercase()
            }
            ActivatorFunction.Off -> {
                subDescriptionTemplate = app.getString(R.string.message_activator_open)
                description = app.getString(R.string.relay_scene_activator).lowercase()
            }
            else -> {
                description = ""
                subDescriptionTemplate = ""
            }
        }
        // The sub-description fills the template's first placeholder and the description fills the
        // second.
        val newTitle = String.format(
            app.getString(R.string.choose_name_activator_magnetic_opening), subDescriptionTemplate, description
        )
        return Pair(description, newTitle)
    }
}
