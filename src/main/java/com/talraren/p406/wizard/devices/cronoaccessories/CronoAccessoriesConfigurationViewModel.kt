/*
 * The view model drives a wizard step that either points an interface contact's model publication
 * at a crono device or clears that publication over the mesh. prepareMessagesAndSend loads both
 * devices on the IO dispatcher and builds one ConfigModelPublicationSet message. It then arms a
 * main-thread timeout and hands the message to DeviceMessageManager. When sending completes, the
 * callback cancels the timeout and adds or removes cross-link rows. Only then does it set progress
 * to 100 and isConfigFinished to true.
 */
package com.talraren.p406.wizard.devices.cronoaccessories

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.data.model.DestinationMeshMessage
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceMeshCrossLink
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.DeviceMessageManager
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.nordicsemi.android.mesh.transport.ConfigModelPublicationSet
import javax.inject.Inject

class CronoAccessoriesConfigurationViewModel(
    application: Application,
    message: String,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    val interfaceContactId: Long,
    val cronoDeviceId: Long,
    val delete: Boolean,
    val accessoryType: AccessoryType
) : WizardViewModel(
    application,
    toolbarModel,
    progressModel
) {

    var deviceRepository: DeviceRepository

    private lateinit var cronoDevice: DeviceMesh

    @Inject
    lateinit var meshViewModel: MeshProvisionerViewModel

    @Inject
    lateinit var scannerViewModel: ScannerViewModel

    var message: SpannableString = makeTextDoubleColored(message, "", ContextCompat.getColor(application, R.color.white))
    var isConfigFinished = MutableLiveData(false)
    var txtProgress = MediatorLiveData<String>()
    var visBlur = MutableLiveData(false)

    val deviceMessageManager = DeviceMessageManager(application)

    var progress = deviceMessageManager.progress

    private val mTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Posts the error unless messagesSent removes it within GW_RESPONSE_TIMEOUT.
     */
    private val mTimeoutRunnable = Runnable {
        errorMessage.postValue(application.getString(R.string.error_descr_b017))
    }

    init {
        (application as TalrarenApplication).androidInjector().inject(this)

        deviceRepository = DeviceRepository(application)

        // Mirrors the manager's progress as percentage text, so a value of 40 becomes "40%".
        txtProgress.addSource(deviceMessageManager.progress) { value -> txtProgress.postValue("$value%") }

    }

    fun prepareMessagesAndSend() {
        deviceMessageManager.refreshObservers()
        viewModelScope.launch(Dispatchers.IO) {
            val messages = mutableListOf<DestinationMeshMessage>()

            val interfaceContact = deviceRepository.getDeviceWithInterfaceContactFunctions(interfaceContactId)
            // If the crono device is missing, the coroutine ends silently: no message is sent and
            // no timeout is armed.
            cronoDevice = deviceRepository.getMeshDeviceByIdSync(cronoDeviceId)
                ?: return@launch

            // A wired type only counts as wired when the contact has at least one function;
            // otherwise it falls back to element 1.
            val magneticWired = accessoryType == AccessoryType.MAGNETIC_CONTACT_WIRED && interfaceContact.functions?.any() == true

            //se il contatto di copia ha associato un canale aggiuntivo, allora è un modello filare, prendo il terzo modello, altrimenti il primo
            val destElement = if(magneticWired) 3 else 1
            // Adds the element offset to the node's base unicast address, so a base of 0x0010
            // gives 0x0013 when wired and 0x0011 otherwise.
            val interfaceContactModel = interfaceContact.deviceMesh.unicast_address + destElement

            // On delete the publication address is cleared
            messages.add(
                DestinationMeshMessage(interfaceContact.deviceMesh.unicast_address, ConfigModelPublicationSet(
                    interfaceContactModel,
                    if(delete) 0x0000 else cronoDevice.unicast_address,
                    meshViewModel.meshManagerApi.meshNetwork?.getAppKeys()?.firstOrNull()?.keyIndex ?: 0,
                    false, 0xFF, 0, 0, 0,
                    1, DeviceType.GENERIC_ON_OFF_SERVER_ID
                )
            ))

            // The timeout handler is bound to the main looper, so arming it and sending both
            // happen on Main.
            withContext(Dispatchers.Main) {
                mTimeoutHandler.postDelayed(
                    mTimeoutRunnable,
                    Constants.GW_RESPONSE_TIMEOUT
                )
                deviceMessageManager.sendMessages(messages, object : DeviceMessageManager.MessagesSentCallback {
                        override fun messagesSent() {
                            // Clears every pending post on this handler, and the timeout runnable
                            // is the only one posted.
                            mTimeoutHandler.removeCallbacksAndMessages(null)
                            viewModelScope.launch(Dispatchers.IO) {
                                if(delete) {
                                    // Wired links carry sourceAdditionalSfIndex above -1 and other
                                    // links carry -1 or below, so deleting one kind leaves the
                                    // other in place. A null contactCrosses deletes nothing.
                                    val links = deviceRepository.getDeviceMeshLinks(interfaceContactId).contactCrosses?.filter { link -> link.id_dest_device_mesh == cronoDeviceId && if(accessoryType == AccessoryType.MAGNETIC_CONTACT_WIRED) { link.sourceAdditionalSfIndex > -1 } else link.sourceAdditionalSfIndex <= -1 }
                                    if(links != null) {
                                        for (link in links) {
                                            deviceRepository.deleteDeviceMeshCrossLink(link)
                                        }
                                    }
                                } else {
                                    // The stored element is destElement + 1, which is 4 for a
                                    // wired contact and 2 otherwise.
                                    val deviceMeshLink = DeviceMeshCrossLink(
                                        interfaceContactId,
                                        cronoDevice.id,
                                        destElement + 1,
                                        1
                                    )
                                    // magneticWired already required functions to be non-empty, so
                                    // first() has an element here.
                                    if(magneticWired) deviceMeshLink.sourceAdditionalSfIndex = interfaceContact.functions!!.first().index_id
                                    deviceRepository.insertDeviceMeshCrossLink(deviceMeshLink)
                                }

                                // Progress reaches 100 only after the repository writes finish,
                                // and the finished flag follows it.
                                progress.postValue(100)
                                isConfigFinished.postValue(true)
                            }
                        }

                    })
            }

        }
    }

    override fun onCleared() {
        // Drops the pending timeout so the error is not posted after the view model is cleared.
        mTimeoutHandler.removeCallbacks(mTimeoutRunnable)
        deviceMessageManager.onCleared()
        super.onCleared()
    }

}
