/*
 * Loads the mesh device for dmId on an IO coroutine, then looks up the device its
 * unicast_address_cross refers to. The view model posts a label naming that device, and falls back
 * to the unknown-device string when there is no cross address or no match. It passes the name and
 * yellow to makeTextDoubleColored, then sets removeEnabled to true. Both LiveData fields are
 * written with postValue because the work runs off the main thread.
 */
package com.talraren.p406.wizard.devices.crossrele.remove_association

import android.text.SpannableString
import androidx.core.content.ContextCompat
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

class DevicesCrossReleOperationsListViewModel(
    app: TalrarenApplication,
    toolbarModel: ToolbarModel,
    val dmId: Long

) : WizardViewModel(app, toolbarModel) {

    /**
     * Filled by the injector call in init, which runs before the coroutine reads it.
     */
    @Inject
    internal lateinit var devRepo: DeviceRepository

    /**
     * Assigned only inside the coroutine, so reading it before loading finishes throws.
     */
    private lateinit var deviceMesh: DeviceMesh
    val coloredMessage = MutableLiveData<SpannableString>()
    /**
     * Starts false, so observers see removal as disabled until the lookup ends.
     */
    val removeEnabled = MutableLiveData(false)

    init {
        app.androidInjector().inject(this)

        viewModelScope.launch(Dispatchers.IO) {
            deviceMesh = devRepo.getMeshDeviceByIdSync(dmId)!!
            val cutDeviceMesh =
                deviceMesh.unicast_address_cross?.let { devRepo.getDeviceMeshByUnicastAddress(it) }

            cutDeviceMesh?.let {
                // A matched device with a null name is also labelled as unknown.
                val devName = cutDeviceMesh.name ?: app.getString(R.string.unknown_device)
                val colorLabel = app.getString(R.string.label_cross_relay_operation_list, devName)
                coloredMessage.postValue(
                    makeTextDoubleColored(
                        colorLabel,
                        devName,
                        ContextCompat.getColor(app, R.color.yellow)
                    )
                )
            } ?: let {
                // Reached when there is no cross address or no device has that unicast address.
                val devName = app.getString(R.string.unknown_device)
                val colorLabel = app.getString(R.string.label_cross_relay_operation_list, devName)
                coloredMessage.postValue(
                    makeTextDoubleColored(
                        colorLabel,
                        devName,
                        ContextCompat.getColor(app, R.color.yellow)
                    )
                )
            }
            // Posted after the message, so removal is enabled only once the label has been queued.
            removeEnabled.postValue(true)
        }
    }
}
