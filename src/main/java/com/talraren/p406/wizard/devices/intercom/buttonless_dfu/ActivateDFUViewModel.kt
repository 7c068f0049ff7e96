/*
 * Wizard view model whose factory builds it from an application and a progress model. Its init
 * block injects the repositories and the mesh provisioner view model through the application's
 * Android injector. getDeviceMesh loads one mesh device on the IO dispatcher and posts it to
 * deviceMesh for observers. The mesh network, provisioner and plant id are resolved lazily on
 * first use, so the injected meshViewModel and preferencesRepo must be ready by then.
 */
package com.talraren.p406.wizard.devices.intercom.buttonless_dfu

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.GaddrBlacklistItemRepository
import com.talraren.p406.data.repository.GroupsRepository
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.WizardViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.nordicsemi.android.mesh.MeshNetwork
import no.nordicsemi.android.mesh.Provisioner

class ActivateDFUViewModel(
        application: Application,
        progressModel: ProgressModel
) : WizardViewModel(application, progressModel) {

    class ActivateDFUViewModelFactory(
            private val application: Application,
            private val progressModel: ProgressModel
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom matches ActivateDFUViewModel and any of its supertypes, such as
            // ViewModel, so requests for those also get this view model; any other class throws.
            if (modelClass.isAssignableFrom(ActivateDFUViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ActivateDFUViewModel(application, progressModel) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    @Inject
    lateinit var ambientsRepo: AmbientRepository

    @Inject
    lateinit var devicesRepo: DeviceRepository

    @Inject
    lateinit var groupsBlacklistRepo: GaddrBlacklistItemRepository

    @Inject
    lateinit var groupsRepo: GroupsRepository

    @Inject
    internal lateinit var meshViewModel: MeshProvisionerViewModel

    val deviceMesh: MutableLiveData<DeviceMesh> = MutableLiveData()

    /**
     * The first read fixes the value for this view model's lifetime, so a network swapped later in
     * meshViewModel is not picked up here.
     */
    private val meshNetwork: MeshNetwork by lazy {
        meshViewModel.meshNetworkLiveData.meshNetwork
    }

    /**
     * Depends on meshNetwork, so reading it also forces that lazy value and keeps whichever
     * provisioner was selected at that moment.
     */
    private val provisioner: Provisioner by lazy {
        meshNetwork.selectedProvisioner
    }

    private val plantId: String by lazy {
        preferencesRepo.currentSelectedPlantUid
    }

    /**
     * Injection runs in init, after the property initializers, so nothing that touches the
     * lateinit fields or the lazy values may run before construction finishes.
     */
    init {
        (application as TalrarenApplication).androidInjector().inject(this)
    }

    private fun isBaseAmbient(ambientId: Long?) = ambientId == null || ambientId == 0L

    fun getDeviceMesh(dmId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val meshDevice = devicesRepo.getMeshDeviceByIdSync(dmId)
            // postValue is used because this runs on an IO thread, and setValue is only allowed on
            // the main thread.
            deviceMesh.postValue(meshDevice)
        }
    }

    /**
     * Reads and writes go straight to preferencesRepo, so the flag outlives this view model.
     */
    internal var isSingleActuatorAlertSeen: Boolean
        get() = preferencesRepo.isSingleActuatorAlertSeen
        set(value) {
            preferencesRepo.isSingleActuatorAlertSeen = value
        }

}
