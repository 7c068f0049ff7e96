/*
 * Backs a wizard screen that moves one mesh device to a different ambient. It builds a header
 * message from the device name and loads the device record in the background. getAmbients reads
 * the plant's ambients off the main thread and hands them to populateList, which turns them into
 * sorted item view models delivered through LiveData. updateDevice writes the chosen ambient into
 * the loaded deviceMesh and reports the result through deviceSaved. The two RxJava subscriptions
 * are kept in separate fields so that a new query never cancels a save, and onCleared disposes
 * both.
 */
package com.talraren.p406.wizard.devices

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.ambients.AmbientsComparator
import com.talraren.p406.wizard.devices.adapters.DevicesUpdatePositionItemViewModel
import com.talraren.p406.wizard.generic.DeviceChooseSubambientViewModel
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class DevicesUpdatePositionListViewModel private constructor(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    deviceName: String,
    isSubAmbient: Boolean,
    deviceId: Long
) : WizardViewModel(application, toolbarModel, progressModel) {

    var ambientSelected: DevicesUpdatePositionItemViewModel? = null
    /**
     * setVisDialog dereferences this with !!, so it must be assigned before that call or a
     * NullPointerException is thrown.
     */
    @JvmField var dialogViewModel: DeviceChooseSubambientViewModel? = null
    @JvmField
    var visDialog = MutableLiveData<Boolean>()
    @JvmField
    var visBlur = MutableLiveData<Boolean>()
    var adapterList: List<DevicesUpdatePositionItemViewModel> = ArrayList()

    private val ambientRepo: AmbientRepository
    private val deviceRepo: DeviceRepository
    private val prefsRepo: PreferencesRepository
    /**
     * Holds the latest getAmbients query, so the next call to getAmbients can dispose it.
     */
    private var disposable: Disposable? = null
    private var saveDisposable: Disposable? = null

    var message: SpannableString
    /**
     * Stays null until the coroutine started in init has finished reading the device by id.
     */
    var deviceMesh: DeviceMesh? = null

    init {
        // The format joins the prefix and the name with one space. For example, a prefix "Move"
        // and a device "Lamp" give "Move Lamp". The name is then passed on as the part to colour
        // white.
        val fullMessage = String.format(
            "%s %s",
            getApplication<Application>().getString(if (isSubAmbient) R.string.devices_update_position_message_sub else R.string.devices_update_position_message),
            deviceName
        )
        message = makeTextDoubleColored(
            fullMessage, deviceName, ContextCompat.getColor(
                getApplication(), R.color.white
            )
        )

        ambientRepo = AmbientRepository(getApplication())
        deviceRepo = DeviceRepository(getApplication())
        prefsRepo = PreferencesRepository(getApplication())

        // visBlur starts at false, while visDialog is left without a value.
        visBlur.value = false

        // Runs on the IO dispatcher within viewModelScope, so the load is cancelled if the view
        // model is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            deviceMesh = deviceRepo.getMeshDeviceByIdSync(deviceId)
        }
    }


    fun setVisDialog(vis: Boolean?) {
        dialogViewModel!!.setVisDialog(vis)
    }

    @JvmField
    var deviceSaved = SingleLiveEvent<Boolean>()


    /**
     * Returns a fresh LiveData on every call. If a later call disposes this query before it posts,
     * that LiveData never receives a value.
     */
    fun getAmbients(ambientParentId: Long?, deviceId: Long): LiveData<List<DevicesUpdatePositionItemViewModel>> {
        val deviceList = MutableLiveData<List<DevicesUpdatePositionItemViewModel>>()

        // A new query cancels a pending query; saves from updateDevice are tracked separately.
        disposable?.dispose()

        // A null parent, or one that is zero or negative, selects the root branch, which lists the
        // plant root followed by its direct sub-ambients.
        if (ambientParentId != null && ambientParentId > 0) {
            // Single.just reads currentSelectedPlantUid right away on the calling thread. Only the
            // map body runs on the io scheduler.
            disposable = Single.just(prefsRepo.currentSelectedPlantUid)
                .subscribeOn(Schedulers.io())
                .map { plantId: String ->
                    val deviceAmbientsParentsIds = deviceRepo.getDeviceAmbientsParents(deviceId, plantId)
                    // If the repository returns null, the pair carries null and populateList
                    // yields an empty list.
                    val ambients = ambientRepo.getSubAmbientsSync(plantId, ambientParentId)?.sortedBy { it.name }
                    Pair(ambients, deviceAmbientsParentsIds)
                }
                .subscribe({ (ambients, deviceAmbientsParentsIds) ->
                    deviceList.postValue(populateList(ambients, deviceAmbientsParentsIds))
                }, { throwable: Throwable ->
                    Timber.e(throwable)
                    errorMessage.postValue(throwable.localizedMessage)
                })
        } else {
            disposable = Single.just(prefsRepo.currentSelectedPlantUid)
                .subscribeOn(Schedulers.io())
                .map { plantId: String -> ambientRepo.getRootAmbientForPlant(plantId) }
                .map { ambRoot: Ambient ->
                    val ambients: MutableList<Ambient?> = ArrayList()
                    // The root ambient is placed first, ahead of its name-sorted children. A null
                    // child list adds nothing after it.
                    ambients.add(ambRoot)
                    val deviceAmbientsParentsIds =
                        deviceRepo.getDeviceAmbientsParents(deviceId, ambRoot.id_plant!!)
                    val reqAmbients = ambientRepo.getSubAmbientsSync(ambRoot.id_plant, ambRoot.id_ambient)
                        ?.sortedBy { it.name }
                    if (reqAmbients != null)
                        ambients.addAll(reqAmbients)

                    Pair(ambients, deviceAmbientsParentsIds)
                }
                .subscribe({ (ambients, deviceAmbientsParentsIds) ->
                    deviceList.postValue(populateList(ambients, deviceAmbientsParentsIds))
                }, { throwable: Throwable ->
                    Timber.e(throwable)
                    errorMessage.postValue(throwable.localizedMessage)
                })
        }
        return deviceList
    }

    /**
     * Skips null entries and maps each remaining ambient to an item. It flags an item when that
     * ambient's id appears among the device's ambient parents. A null list gives an empty result.
     */
    fun populateList(newAmbients: List<Ambient?>?, deviceAmbientsParentsIds: List<Long?>): List<DevicesUpdatePositionItemViewModel> {
        val items = ArrayList<DevicesUpdatePositionItemViewModel>()
        if (newAmbients == null) {
            return items
        }
        newAmbients.reversed()
        newAmbients.forEach {
            if (it != null) {
                // Picks the item type in this order: no parent means PLANT, otherwise hasChildren
                // means AMBIENT_WITH_CHILDREN, otherwise AMBIENT. For example, a root with
                // children is still PLANT.
                items += DevicesUpdatePositionItemViewModel(
                    it.name!!,
                    it.id_ambient,
                    if (it.id_parent == null)
                        ItemType.PLANT
                    else if (it.hasChildren)
                        ItemType.AMBIENT_WITH_CHILDREN
                    else
                        ItemType.AMBIENT,
                    deviceAmbientsParentsIds.contains(it.id)

                )
            }
        }
        // AmbientsComparator decides the final order of the returned list.
        return items.sortedWith(AmbientsComparator)
    }


    /**
     * Looks up a mesh device with the same name in the target ambient. Only when none is found
     * does it set id_ambient and persist deviceMesh.
     */
    fun updateDevice(devId: Long, ambientId: Long) {
        // Disposing the earlier save means only the most recent updateDevice call can post to
        // deviceSaved.
        saveDisposable?.dispose()
        saveDisposable = Single.just(devId)
            .subscribeOn(Schedulers.computation())
            .map {
                val existingDev = deviceRepo.getMeshDeviceByNameSync(deviceMesh?.name, ambientId)
                if (existingDev != null)
                    return@map 1 //a device with this name already exists there: nothing is updated

                // When deviceMesh is null, both steps are skipped and the chain still emits 1.
                deviceMesh?.id_ambient = ambientId
                deviceMesh?.let { mesh ->
                    deviceRepo.updateMesh(mesh)
                }
                return@map 1
            }
            .subscribe({
                // The map emits 1 on every path that does not throw, including the early return,
                // so deviceSaved receives true in each such case.
                deviceSaved.postValue(true)
            }, { throwable: Throwable ->
                Timber.e(throwable)
                errorMessage.postValue(throwable.localizedMessage)
                // Posting false after the error message lets observers of deviceSaved tell a
                // failure apart from a completed save.
                deviceSaved.postValue(false)
            })
    }

    /**
     * Delegates straight to the repository's LiveData count for the given parent id.
     */
    fun getSubAmbientsCount(idParent: Long): LiveData<Int> {
        return ambientRepo.getSubAmbientsCount(idParent)
    }

    /**
     * Disposes both subscriptions so that no pending query or save posts after the view model is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        saveDisposable?.dispose()

    }

    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel,
        var deviceName: String,
        var isSubAmbient: Boolean,
        var deviceId: Long
    ) : ViewModelProvider.Factory {

        /**
         * Builds the view model only for this class or one of its supertypes. The unchecked cast
         * to T relies on that check.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DevicesUpdatePositionListViewModel::class.java)) {
                return DevicesUpdatePositionListViewModel(
                    application,
                    toolbarModel,
                    progressModel,
                    deviceName,
                    isSubAmbient,
                    deviceId
                ) as T
            }
            // Every other requested class is rejected with an IllegalArgumentException.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
