/*
 * Backs the detail screen of the device identified by piDuid. It builds a two-entry menu, composes
 * the colored description message, toggles dialog flags and forwards button clicks to the attached
 * interactions listener. Dependencies are injected in init, so backupApi is ready once
 * construction finishes. Deleting runs the blocking cloud call on an IO coroutine and reports the
 * result through LiveData: deviceDeleted on success, cloudError on an HTTP error, errorMessage on
 * a network failure.
 */
package com.talraren.p406.wizard.devices.videophone.details

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.entities.getPIErrorFromResponse
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.devices.adapters.DevicesDetailItemViewModel
import com.talraren.p406.wizard.devices.videophone.provisioning.PiAssociationViewModel
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.disposables.Disposable
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PIDetailViewModel(application: Application,
                        toolbarModel: ToolbarModel,
                        progressModel: ProgressModel,
                        val piDuid: String)
    : WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Set by the inject call in init; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var backupApi: BackupManagementApi
    private var disposable: Disposable? = null
    /**
     * Assigned through setInteraction; while null, the click handlers do nothing because of their
     * safe calls.
     */
    var interactions: PIDetailInteractions? = null
        private set
    var adapterList: List<DevicesDetailItemViewModel>? = ArrayList()
    val cloudError = MutableLiveData<ErrorContainer>()
    /**
     * In deletePI, message holds the HTTP status code as text, for example "404".
     */
    data class ErrorContainer(val cloudError: PiAssociationViewModel.CloudError?, val message: String?)
    var message = MutableLiveData<SpannableString>()
    var menuItems = MutableLiveData<List<DevicesDetailItemViewModel>>()
    /**
     * Posted with true once the cloud confirms the deletion.
     */
    var deviceDeleted = SingleLiveEvent<Boolean>()

    @JvmField
    var visDeleteDialog = MutableLiveData<Boolean>()
    @JvmField
    var visUpdateDialog = MutableLiveData<Boolean>()
    @JvmField
    var visBlur = MutableLiveData<Boolean>()
    @JvmField
    var hideRename = MutableLiveData(false)

    init {
        (application as TalrarenApplication).androidInjector().inject(this)
        visBlur.postValue(false)
    }

    // Builds the menu with the rename and delete entries
    fun getMenuItems_2() {
        val context: Application = getApplication()
        val devicesList: MutableList<DevicesDetailItemViewModel> =
            ArrayList()
        // Rename
        devicesList.add(
            DevicesDetailItemViewModel(
                context.getString(R.string.rename), -1, ItemType.UPDATE, ApplicationType.None, true
            )
        )
        // delete
        devicesList.add(
            DevicesDetailItemViewModel(
                context.getString(R.string.delete), -1, ItemType.DELETE, ApplicationType.None, true
            )
        )
        // postValue lets this run off the main thread; observers get the list later on the main
        // thread.
        menuItems.postValue(devicesList)
    }

    fun setInteraction(interactions: PIDetailInteractions?) {
        this.interactions = interactions
    }

    fun updateMessage(
        ambientName: String?,
        deviceAssociateName: String?,
        hasCardCommand: Boolean,
        hasUniCastAddressCrossRele: Boolean) {

        val application = getApplication<Application>()
        // With hasCardCommand, the text is the NFC message, a space, ambientName, then the
        // association sentence with no space between them; otherwise it is the top message, a
        // space and ambientName. A null ambientName is concatenated as "null".
        message.postValue(
            makeTextDoubleColored(
                if (hasCardCommand) {
                    (application.getString(R.string.nfc_device_detail_message) + " " + ambientName +
                            if (hasUniCastAddressCrossRele) {
                                (application.getString(R.string.device_modify_message_association)
                                    .format(deviceAssociateName ?: application.getString(R.string.unknown_device)))
                            } else {
                                (application.getString(R.string.device_modify_message_no_association))
                            } )
                } else {
                    (application.getString(R.string.devices_detail_message_top) +
                            " " + ambientName)
                },
                ambientName,
                ContextCompat.getColor(application, R.color.white))
        )
    }

    fun closeDeleteDialog() {
        // Setting value directly must happen on the main thread.
        visDeleteDialog.value = false
    }

    fun closeUpdateDialog() {
        visUpdateDialog.value = false
    }

    fun closeAllDialogs() {
        // Both flags go false in one synchronous step, so neither dialog is left open.
        visDeleteDialog.value = false
        visUpdateDialog.value = false
    }

    fun onDeleteDeviceClick() {
        interactions?.onDeleteDevice()
    }

    fun onUpdateNameClick() {
        interactions?.onUpdateName()
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    /**
     * The piDuid parameter shadows the constructor property, and the call uses the parameter.
     */
    fun deletePI(piDuid: String) {
        // execute() blocks until the response arrives, so it runs on the IO dispatcher rather than
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Only IOException is caught here; any other exception escapes the coroutine.
            val response = try {
                backupApi.deleteDeviceFromPlantInst(getCurrentSelectedPlantUid(), piDuid).execute()
            } catch (e: IOException) {
                errorMessage.postValue(getApplication<Application>().getString(R.string.error_desc_integration_unreachable))
                return@launch
            }
            // isSuccessful is true for status codes 200 to 299.
            when (response.isSuccessful) {
                true -> {
                    deviceDeleted.postValue(true)
                }
                else -> {
                    val error = getPIErrorFromResponse(response.errorBody(), true)
                    cloudError.postValue(ErrorContainer(error, response.code().toString()))
                }
            }
        }
    }
}
