/*
 * Lets the user name a device during the wizard, either by renaming a stored mesh, green or wired
 * device or by checking a new name and passing it to the next step. The local paths each build an
 * RxJava Single on the computation scheduler: first a uniqueness lookup in DeviceRepository, then
 * an optional write. They share one disposable, so starting a new request drops the previous one.
 * The PI paths run on viewModelScope with the IO dispatcher and check the name against the cloud
 * plant list before updating the association's display name. Every path reports back through
 * deviceSaved on success or errorMessage on failure.
 */
package com.talraren.p406.wizard.devices

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.model.UserPlantDto
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.getPIErrorFromResponse
import com.talraren.p406.data.model.entities.gson
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The constructor is private, so instances come only from Factory, which passes the toolbar and
 * progress models on to WizardViewModel.
 */
class DevicesNameViewModel private constructor(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel
) : WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Holds the accepted name for the next wizard step; init sets it to "", and it is posted only
     * after a name passes its uniqueness check.
     */
    @JvmField
    var deviceName = MutableLiveData<String>()
    /**
     * Starts as false in init.
     */
    @JvmField
    var visBlur = MutableLiveData<Boolean>()
    /**
     * Fires true once after a rename is stored or a new name is accepted; SingleLiveEvent keeps it
     * from replaying to a new observer.
     */
    var deviceSaved = SingleLiveEvent<Boolean>()
    /**
     * Starts as false.
     */
    @JvmField
    var isEdit = MutableLiveData(false)
    private val deviceRepo: DeviceRepository
    @Inject
    internal lateinit var backupApi: BackupManagementApi

    /**
     * One subscription shared by the rename and mesh-name checks; each disposes the last before
     * subscribing, and onCleared disposes whatever is left.
     */
    private var disposable: Disposable? = null


    init {
        (application as TalrarenApplication).androidInjector().inject(this)
        deviceName.value = ""
        visBlur.value = false
        deviceRepo = DeviceRepository(application)
    }

    fun getMeshDeviceAndUpdate(devId: Long, devName: String) {
        val context = getApplication<Application>()
        // Disposing first means that, after a quick second submit, only the latest request can
        // post a result.
        disposable?.dispose()

        disposable = Single.just(devName.trim())
            .subscribeOn(Schedulers.computation())
            .map {
                // Collapses each run of whitespace into a single space, after trim has already
                // removed it from both ends.
                val trimmedMultipleSpacesName = it.replace("\\s+".toRegex(), " ")
                // The lookup uses the collapsed form, which is also what gets saved. For example,
                // "  Living   Room " is looked up and stored as "Living Room".
                val device = deviceRepo.getMeshDeviceByNameCaseSensitiveSync(trimmedMultipleSpacesName)
                // The clash is signalled only by the message text; the error handler below
                // compares this exact string to pick which message to show.
                if (device != null) throw Exception(context.getString(R.string.error_generic_device_name_existed))
                trimmedMultipleSpacesName
            }
            .map { deviceName ->
                val device = deviceRepo.getMeshDeviceByIdSync(devId)
                // A devId of -1L with no stored device is allowed: nothing is written, and success
                // is still posted.
                if (device == null) {
                    if (devId != -1L) throw Exception(context.getString(R.string.error_generic_create_modify_mesh))
                } else {
                    // radar devices keep their system function name in sync with the device name
                    if (device.type == DeviceType.Radar_Ceiling || device.type == DeviceType.Radar_Wall) {
                        // The system function is looked up by the device's mesh id, and a missing
                        // function is skipped without error.
                        deviceRepo.getSystemFunctionByDeviceMeshId(device.id)?.let {
                            it.name = deviceName
                            deviceRepo.updateFunction(it, false)
                        }
                    }
                    device.name = deviceName
                    deviceRepo.updateMesh(device, false)
                }
                // The emitted empty string is ignored by the success handler.
                return@map ""
            }
            .subscribe({
                deviceSaved.postValue(true)
            }, { err ->
                Timber.e("*--- getMeshDeviceAndUpdate: %s", err.localizedMessage)
                // Errors are told apart by equal message text, so any other failure, including a
                // repository exception, shows the generic mesh error.
                if (err.localizedMessage == context.getString(R.string.error_generic_device_name_existed)) {
                    // Errors of type UnknownHostException are only logged and never shown to the
                    // user.
                    if (err !is UnknownHostException) {
                        errorMessage.postValue(context.getString(R.string.error_generic_device_name_existed))
                    }
                } else {
                    if (err !is UnknownHostException) {
                        errorMessage.postValue(context.getString(R.string.error_generic_create_modify_mesh))
                    }
                }
            })
    }


    fun getGreenDeviceAndUpdate(id: Long, devName: String) {
        val context = getApplication<Application>()
        disposable?.dispose()

        disposable = Single.just(Pair(id, devName.trim()))
            .subscribeOn(Schedulers.computation())
            .map {
                // Any non-null result counts as a name clash. Green names are only trimmed, so "
                // Big  Pump " is checked and saved as "Big  Pump".
                val device = deviceRepo.getDeviceGreenByNameAndIdSync(it.second.trim(), it.first)
                if (device != null) throw Exception(context.getString(R.string.error_generic_device_name_existed))
                return@map it
            }
            .map { pair ->
                var device = deviceRepo.getDeviceGreenByIdSync(pair.first)
                if (device == null) {
                    throw Exception(context.getString(R.string.error_generic_create_modify_green))
                }
                device.name = pair.second.trim()
                deviceRepo.updateGreen(device)
                pair.second
            }
            .subscribe({
                deviceSaved.postValue(true)
            }, { err ->
                Timber.e("*--- getGreenDeviceAndUpdate error: %s", err.localizedMessage)
                // Same message-text dispatch as the mesh path, but with the green-specific
                // fallback error.
                if (err.localizedMessage == context.getString(R.string.error_generic_device_name_existed)) {
                    if (err !is UnknownHostException) {
                        errorMessage.postValue(context.getString(R.string.error_generic_device_name_existed))
                    }
                } else {
                    if (err !is UnknownHostException) {
                        errorMessage.postValue(context.getString(R.string.error_generic_create_modify_green))
                    }
                }
            })
    }


    fun getWiredDeviceAndUpdate(id: Long, devName: String) {
        val context = getApplication<Application>()
        disposable?.dispose()

        disposable = Single.just(Pair(id, devName.trim()))
            .subscribeOn(Schedulers.computation())
            .map {
                // Here the id comes before the name; a non-null match counts as a clash, and inner
                // spaces are kept as typed.
                val device = deviceRepo.getDeviceWiredByNameAndIdSync(it.first, it.second)
                if (device != null) throw Exception(context.getString(R.string.error_generic_device_name_existed))
                return@map it
            }
            .map { pair ->
                var device = deviceRepo.getDeviceWiredByIdSync(pair.first)
                if (device == null) {
                    throw Exception(context.getString(R.string.error_generic_create_modify_wired))
                }
                device.name = pair.second.trim()
                deviceRepo.updateWired(device)
                pair.second
            }
            .subscribe({
                deviceSaved.postValue(true)
            }, { err ->
                Timber.e("*--- getWiredDeviceAndUpdate: %s", err.localizedMessage)
                // Same message-text dispatch as the other paths, with the wired fallback error.
                if (err.localizedMessage == context.getString(R.string.error_generic_device_name_existed)) {
                    if (err !is UnknownHostException) {
                        errorMessage.postValue(context.getString(R.string.error_generic_device_name_existed))
                    }
                } else {
                    if (err !is UnknownHostException) {
                        errorMessage.postValue(context.getString(R.string.error_generic_create_modify_wired))
                    }
                }
            })
    }


    /**
     * Used when no device is stored yet: it only checks the collapsed name for uniqueness among
     * mesh devices and hands it forward, without writing anything.
     */
    fun getMeshDeviceAndGoNext(devName: String?) {
        val context = getApplication<Application>()
        disposable?.dispose()

        disposable = Single.just(devName?.trim())
            .subscribeOn(Schedulers.computation())
            .map {
                val trimmedMultipleSpacesName = it?.replace("\\s+".toRegex(), " ")
                val device = deviceRepo.getMeshDeviceByNameCaseSensitiveSync(trimmedMultipleSpacesName)
                if (device != null) throw Exception(context.getString(R.string.error_generic_device_name_existed))
                trimmedMultipleSpacesName
            }
            .subscribe({
                // The collapsed name, not the raw input, is what the next step receives.
                deviceName.postValue(it)
                deviceSaved.postValue(true)
            }, { err ->
                Timber.e("*--- getMeshDeviceAndGoNext: %s", err.localizedMessage)
                if (err.localizedMessage == context.getString(R.string.error_generic_device_name_existed)) {
                    if (err !is UnknownHostException) {
                        errorMessage.postValue(context.getString(R.string.error_generic_device_name_existed))
                    }
                } else {
                    if (err !is UnknownHostException) {
                        errorMessage.postValue(context.getString(R.string.error_generic_create_modify_mesh))
                    }
                }
            })
    }

    /**
     * A null or empty name returns silently, with no error posted.
     */
    fun checkPINameAndGoNext(name: String?) {
        val context = getApplication<Application>()

        if (name.isNullOrEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            // enqueue is asynchronous, so the launched coroutine ends at once, and the result
            // comes back through the callback below.
            backupApi.getUserPlants(false).enqueue(object : Callback<List<UserPlantDto>> {
                override fun onFailure(call: Call<List<UserPlantDto>>, t: Throwable) {
                    // Network-level failures (IOException or TimeoutException) show an unreachable
                    // message; any other throwable shows its own message text.
                    val errStr = if (t is IOException|| t is TimeoutException) {
                        context.getString(R.string.error_desc_integration_unreachable)
                    } else {
                        t.localizedMessage
                    }
                    errorMessage.postValue(errStr)
                }

                override fun onResponse(call: Call<List<UserPlantDto>>, response: Response<List<UserPlantDto>>) {
                    // checkPiName has already posted the matching error, so the callback just
                    // stops here.
                    if (!checkPiName(response, name)) return

                    deviceName.postValue(name)
                    deviceSaved.postValue(true)
                }

            })
        }
    }

    /**
     * Returns true when the name may be used. An unsuccessful response posts the HTTP status
     * message. Otherwise only plants whose uid equals the selected plant and whose model is VPTW5
     * or VPTW7 (in any case) are compared. The name match is exact: a "vptw7" plant named "Roof"
     * rejects "Roof" but accepts "roof". A null body passes.
     */
    fun checkPiName(getPlantResponse: Response<List<UserPlantDto>>, name: String): Boolean {
        val context = getApplication<Application>()

        if (!getPlantResponse.isSuccessful) {
            errorMessage.postValue(getPlantResponse.message())
            return false
        } else {
            val comparedPlants = getPlantResponse.body()?.filter {
                (it.plantuid == this.preferencesRepo.currentSelectedPlantUid) &&
                        (it.model.equals("VPTW5", true) || it.model.equals("VPTW7", true))
            }
            if (comparedPlants?.any { it.displayname == name } == true) {
                errorMessage.postValue(context.getString(R.string.error_generic_device_name_existed))
                return false
            }
            return true
        }
    }

    fun modifyPINameAndGoNext(name: String?, piDuid: String?) {
        val context = getApplication<Application>()

        // Both a PI id and a name are required; if either is missing, the call returns without any
        // message.
        if (piDuid.isNullOrEmpty() || name.isNullOrEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
            // Each call uses blocking execute, in order: fetch the plants, check the name, read
            // the association, then write it back with the new display name.
            val response: Response<List<UserPlantDto>> = backupApi.getUserPlants(false).execute()

            // return@launch ends the coroutine; checkPiName has already reported the reason.
            if (!checkPiName(response, name)) return@launch

            val callAssoc = backupApi.getAssociations(piDuid).execute()

            if (callAssoc.isSuccessful) {
                val doc= callAssoc.body()
                // Only displayName changes; every other association field is sent back as it was
                // read.
                doc?.displayName = name

                gson.toJson(doc)

                // A null association body ends the call with neither success nor error posted.
                if (doc != null) {
                    val setResponse = backupApi.setAssociations(piDuid, doc).execute()
                    if (!setResponse.isSuccessful) {
                        // Turns the error body into a known cloud error so the user sees its
                        // specific message.
                        val cloudError = getPIErrorFromResponse(setResponse.errorBody())
                        // If the error body yields no known cloud error, a generic cloud error is
                        // reported.
                        errorMessage.postValue(cloudError?.let { context.getString(it.errorMessage) }
                            ?: context.getString(R.string.error_desc_update_integration_cloud_error))
                    } else {

                        // The name is published only after the cloud accepts the change.
                        deviceName.postValue(name)
                        deviceSaved.postValue(true)
                    }
                }
            } else
                errorMessage.postValue(context.getString(R.string.error_desc_update_integration_cloud_error))
            } catch (e: IOException) {
                // An IOException from any of the three blocking calls maps to the unreachable
                // message.
                errorMessage.postValue(context.getString(R.string.error_desc_integration_unreachable))
            }

        }

    }


    override fun onCleared() {
        super.onCleared()
        // Stops a pending Rx chain from posting after the screen is gone; coroutines in
        // viewModelScope are cancelled by the framework.
        disposable?.dispose()
    }

    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel
    ) : ViewModelProvider.Factory {

        /**
         * isAssignableFrom also accepts a request for a supertype of DevicesNameViewModel; any
         * other class throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DevicesNameViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return DevicesNameViewModel(application, toolbarModel, progressModel) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
