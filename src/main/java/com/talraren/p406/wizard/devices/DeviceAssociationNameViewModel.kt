/*
 * Backs the device-naming step of a wizard: it looks up, creates or renames green devices through
 * DeviceRepository on Rx worker schedulers and reports results through LiveData fields. The four
 * background operations store their subscription in one shared disposable and dispose the old one
 * first, so starting any of them cancels whichever is still running. No observeOn is used, so
 * callbacks run on the worker thread, and results are therefore delivered with postValue. Failures
 * are logged and, unless they are UnknownHostException, turned into a user message on the
 * inherited errorMessage.
 */
package com.talraren.p406.wizard.devices

import android.app.Application
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceGreen
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import timber.log.Timber

/**
 * The constructor is private, so the nested Factory is the only way to build this view model.
 */
class DeviceAssociationNameViewModel private constructor(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel
) : WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Id of the green device read back after a successful insertGreenAndPreSetup; it stays 0 until
     * then, and only this class can change it.
     */
    var dgId: Long = 0
        private set

    /**
     * One slot shared by all four background operations; each disposes the old subscription before
     * replacing it, and onCleared disposes the last one.
     */
    private var disposable: Disposable? = null

    private val deviceRepo: DeviceRepository

    @JvmField
    var deviceName = MutableLiveData<String>()
    @JvmField
    var visBlur = MutableLiveData<Boolean>()
    /**
     * Fires true after an insert or an edit finishes without error.
     */
    @JvmField
    var deviceSaved = SingleLiveEvent<Boolean>()
    /**
     * Receives whether any green device already uses a scanned key.
     */
    @JvmField
    var isDeviceUsed = SingleLiveEvent<Boolean>()

    /**
     * Seeds the fields before any observer attaches, so deviceName reads as empty and the flags
     * read as false until a background result is posted.
     */
    init {
        deviceName.value = ""
        visBlur.value = false
        isDeviceUsed.value = false
        deviceRepo = DeviceRepository(application)
    }

    fun getMeshDeviceById(id: Long): LiveData<DeviceMesh> =
        deviceRepo.getMeshDeviceById(id)


    /**
     * Posts true to isDeviceUsed when the key matches any green device, and also warns through
     * errorMessage when one of those matches belongs to mesh device dmId. Example: one match with
     * id_device_mesh 7 and dmId 7 posts the warning and true; the same match with dmId 8 posts
     * only true.
     */
    fun checkKeyDevice(qrKey: String, dmId: Long) {
        disposable?.dispose()
        val ctx = getApplication<Application>()
        val fSet =
            Single.just(qrKey).subscribeOn(Schedulers.io())            // emit
                .map {
                    val devGreens = deviceRepo.getGreenDevicesByKey(qrKey)
                    // a green device with this key is already linked to this mesh device
                    val isBatteryRun = devGreens?.any { it.id_device_mesh == dmId }
                    if (isBatteryRun!!) {
                        errorMessage.postValue(ctx.getString(R.string.message_warning_command_not_battery))
                    }
                    (devGreens != null) && devGreens.isNotEmpty()
                }
        disposable = fSet.subscribe({ result -> isDeviceUsed.postValue(result) }, { error -> Timber.e(error) })
    }


    /**
     * Loads the name of green device dgId on the computation scheduler and posts it to deviceName,
     * or posts an empty string when no device is found.
     */
    fun setDeviceNameByDgId(dgId: Long) {
        disposable?.dispose()
        val ctx = getApplication<Application>()
        val fSet =
            Single.just(dgId).subscribeOn(Schedulers.computation())            // emit
                .map {
                    val deviceGreen = deviceRepo.getDeviceGreenByIdSync(dgId)
                    return@map deviceGreen?.name ?: ""
                }
        disposable = fSet.subscribe({ result -> deviceName.postValue(result) }, { error ->
            Timber.e(error)
            // Only an error whose message is exactly the duplicate-name string keeps that text.
            // Any other error gets the generic create/modify message, and an UnknownHostException
            // posts nothing.
            val errorMessage = if (error.localizedMessage == ctx.getString(R.string.error_generic_device_name_existed)) {
                if (error !is UnknownHostException) {
                    ctx.getString(R.string.error_generic_device_name_existed)
                } else {
                    null
                }
            } else {
                if (error !is UnknownHostException) {
                    ctx.getString(R.string.error_generic_create_modify_green)
                } else {
                    null
                }
            }
            if (errorMessage != null) {
                this.errorMessage.postValue(errorMessage)
            }
        })
    }

    /**
     * Runs three chained steps: it rejects a name already used in the same mesh device, inserts
     * the device and runs the pre-setup, then reads the row back by name and mesh id to learn the
     * id the repository assigned.
     */
    fun insertGreenAndPreSetup(dg: DeviceGreen) {
        disposable?.dispose()
        val ctx = getApplication<Application>()
        val fSet =
            Single.just(dg).subscribeOn(Schedulers.io())// emit
                .map {
                    val deviceGreen =
                        deviceRepo.getDeviceGreenByNameAndMeshId(it.name, dg.id_device_mesh)

                    if (deviceGreen != null) {
                        // The message is the duplicate-name string itself, so the error handler
                        // below recognises it through localizedMessage and shows that text instead
                        // of the generic one.
                        throw Exception((ctx.getString(R.string.error_generic_device_name_existed)))
                    }
                    return@map dg
                }.map {
                    deviceRepo.insertGreenAndPreSetup(it)
                    return@map Pair.create(it.name, it.id_device_mesh)
                }.map {
                    // This lookup runs after the insert, so a matching row is expected; if it
                    // returns null, the !! throws and the error handler shows the generic failure
                    // message.
                    deviceRepo.getDeviceGreenByNameAndMeshId(
                        it.first,
                        it.second!!
                    )!!.id_device_green
                }

        disposable = fSet.subscribe({
            // dgId is written on the io thread right before the post. Observers of deviceSaved then
            // read it on the main thread.
            dgId = it; deviceSaved.postValue(true)
        }, { error ->
            Timber.e(error)
            val errorMessage = if (error.localizedMessage == ctx.getString(R.string.error_generic_device_name_existed)) {
                if (error !is UnknownHostException) {
                    ctx.getString(R.string.error_generic_device_name_existed)
                } else {
                    null
                }
            } else {
                if (error !is UnknownHostException) {
                    ctx.getString(R.string.error_generic_create_modify_green)
                } else {
                    null
                }
            }
            if (errorMessage != null) {
                this.errorMessage.postValue(errorMessage)
            }
        })
    }

    /**
     * Renames green device dgId through the repository, then signals deviceSaved. No
     * duplicate-name check runs here, so the duplicate-name message appears only if the repository
     * throws with that exact text.
     */
    fun editGreenAndPreSetup(dgName: String, dgId: Long, dmId: Long) {
        disposable?.dispose()
        val ctx = getApplication<Application>()
        val fSet =
            Single.just(Pair.create(dgName, dgId)).subscribeOn(Schedulers.io())// emit
                .map {
                    deviceRepo.editGreenAndPreSetup(
                        it.first,
                        it.second
                    )
                    return@map it
                }

        disposable = fSet.subscribe({ deviceSaved.postValue(true) }, { error ->
            Timber.e(error)
            val errorMessage = if (error.localizedMessage == ctx.getString(R.string.error_generic_device_name_existed)) {
                if (error !is UnknownHostException) {
                    ctx.getString(R.string.error_generic_device_name_existed)
                } else {
                    null
                }
            } else {
                if (error !is UnknownHostException) {
                    ctx.getString(R.string.error_generic_create_modify_green)
                } else {
                    null
                }
            }
            if (errorMessage != null) {
                this.errorMessage.postValue(errorMessage)
            }
        })
    }

    /**
     * Disposing here stops a running query from posting into LiveData after the view model is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    /**
     * Builds a new view model from the given application, toolbar and progress models, whatever
     * modelClass is requested; the cast is unchecked.
     */
    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DeviceAssociationNameViewModel(
                application,
                toolbarModel,
                progressModel
            ) as T
        }
    }
}
