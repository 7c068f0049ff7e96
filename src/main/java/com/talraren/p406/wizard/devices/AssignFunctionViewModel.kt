/*
 * Loads the parent mesh device as soon as the view model is built, then publishes it along with
 * whether the requested child type may control it. Two write operations either insert a new wired
 * device or rewrite an existing one, and each posts the saved wired id through deviceSaved. All
 * three operations share one disposable, so starting any of them cancels the one still running.
 * Failures go to errorMessage, except UnknownHostException, which is only skipped.
 */
package com.talraren.p406.wizard.devices

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.ButtonFunctionType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.hasDeviceControl
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.net.UnknownHostException

class AssignFunctionViewModel(
    application: Application,
    toolbarModel: ToolbarModel?,
    dmId: Long,
    childDeviceType: DeviceNavArgs.ChildDeviceType,
) : WizardViewModel(application, toolbarModel) {

    /**
     * Holds the one running operation; each call disposes it first, so only the latest request can
     * post results.
     */
    private var disposable: Disposable? = null
    private val deviceRepo = DeviceRepository(application)

    @JvmField
    var visBlur = MutableLiveData<Boolean>()

    @JvmField
    var deviceSaved = SingleLiveEvent<Long>()
    @JvmField
    var visCheckDevice = MutableLiveData(true)
    /**
     * Filled from the parent mesh device's name after each successful insert or edit.
     */
    private var devName:String? = null //name of the device

    var currentDeviceMesh = MutableLiveData<DeviceMesh>()

    init {
        // Runs during construction, so currentDeviceMesh and visCheckDevice start filling before
        // any observer attaches.
        checkParentDevice(dmId, childDeviceType)
    }

    private fun checkParentDevice(dmId: Long, childDeviceType: DeviceNavArgs.ChildDeviceType) {
        disposable?.dispose()
        // The lookup runs on the io scheduler and the subscriber runs there too, which is why
        // results use postValue rather than setValue.
        disposable = Single.just(dmId)
            .subscribeOn(Schedulers.io())
            .map {
                // If this returns null, RxJava's map fails with a NullPointerException and the
                // error branch runs instead of the success branch.
                deviceRepo.getMeshDeviceByIdSync(it)
            }
            .subscribe({
                // visCheckDevice gets hasDeviceControl(true) only for GREEN children and
                // hasDeviceControl(false) for every other type.
                currentDeviceMesh.postValue(it)
                // check the authorization
                visCheckDevice.postValue(
                    it?.type.hasDeviceControl(
                        childDeviceType == DeviceNavArgs.ChildDeviceType.GREEN
                    )
                )
            }, {
                // An UnknownHostException posts nothing, so the UI keeps its current state.
                if (it !is UnknownHostException)
                    errorMessage.postValue(it.localizedMessage)
            })
    }

    /**
     * Inserts a new wired device under the given mesh device.
     * @param dmId id of the parent mesh device
     */
    fun insertNewWiredDevice(dmId: Long) {
        disposable?.dispose()
        disposable = Single.just(dmId)
            .subscribeOn(Schedulers.computation())
            .map {
                deviceRepo.insertWiredByMeshId(it)
            }
            .subscribe({ idDeviceWired ->
                devName = deviceRepo.getMeshDeviceByIdSync(dmId)?.name
                // SingleLiveEvent delivers the new wired id once, so a later observer does not
                // repeat the navigation or save handling.
                deviceSaved.postValue(idDeviceWired)
            }, {
                Timber.e(it)
                // A failure counts as a duplicate name only when its message equals the localized
                // duplicate-name string exactly; any other message gets the generic create or
                // modify text.
                if (it.localizedMessage?.equals(getApplication<Application>().getString(R.string.error_generic_device_name_existed)) == true) {
                    if (it !is UnknownHostException)
                        errorMessage.postValue(
                            getApplication<Application>()
                                .getString(R.string.error_generic_device_name_existed)
                        )
                } else {
                    if (it !is UnknownHostException)
                        errorMessage.postValue(
                            getApplication<Application>()
                                .getString(R.string.error_generic_create_modify_green)
                        )
                }
            })
    }

    /**
     * Edits an existing wired device: sets its command to toggle and its name to the default wired command name.
     * @param dwId wired device id.
     * @param dmId mesh device parent id.
     */
    fun editWiredDevice(dwId: Long, dmId: Long) {
        disposable?.dispose()
        disposable = Single.just(dmId)
            .subscribeOn(Schedulers.computation())
            .map {
                // The lookup, update and save all run in one computation-scheduler step, so the id
                // is emitted only after updateWired returns.
                val app = getApplication<TalrarenApplication>()
                // retrieve device wired
                val device = deviceRepo.getWiredDeviceByIdsAndPlantIdSync(dwId, dmId)!!
                // set command type
                device.func = ButtonFunctionType.Cmd_Toggle
                device.name = app.getString(R.string.command_wired)
                // save the wired device
                deviceRepo.updateWired(device)
                device.id_device_wired
            }
            .subscribe({ idDeviceWired ->
                devName = deviceRepo.getMeshDeviceByIdSync(dmId)?.name
                deviceSaved.postValue(idDeviceWired)
            }, {
                Timber.e(it)
                if (it !is UnknownHostException)
                    errorMessage.postValue(it.localizedMessage)
                // -1L marks a failed edit and is posted even for UnknownHostException, so
                // observers always get an outcome; a missing device makes the !! above throw and
                // ends up here.
                deviceSaved.postValue(-1L)
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any lookup or save still in flight, so nothing posts to LiveData after the view
        // model is cleared.
        disposable?.dispose()
    }

    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val dmId: Long,
        private val mDevType: DeviceNavArgs.ChildDeviceType,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds only AssignFunctionViewModel with the stored arguments; asking for any other
            // class throws IllegalArgumentException.
            return if (modelClass.isAssignableFrom(AssignFunctionViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                AssignFunctionViewModel(
                    application,
                    toolbarModel,
                    dmId,
                    mDevType,
                ) as T
            } else throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
