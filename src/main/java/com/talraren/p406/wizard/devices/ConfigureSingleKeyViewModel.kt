/*
 * ViewModel for a wizard screen that reads a green device's functionalities and its mesh parent,
 * saves edits to two functionalities and deletes the device. Reads return the repository's
 * LiveData as they are. Writes and the parent check run on RxJava Singles off the main thread and
 * report back through LiveData and SingleLiveEvent fields using postValue. The parent check and
 * the functionality update share one disposable slot, so starting either one cancels a pending run
 * of the other, and onCleared cancels whichever is left.
 */
package com.talraren.p406.wizard.devices

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceGreenAndFunctionalities
import com.talraren.p406.data.model.entities.DeviceGreenFunctionalities
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.hasTapparellaParent
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import timber.log.Timber

class ConfigureSingleKeyViewModel(
    application: Application,
    var message: String,
    toolbarModel: ToolbarModel?
) : WizardViewModel(application, toolbarModel) {

    /**
     * Holds the subscription from whichever ran last, checkIfParentIsTapparella or
     * updateDeviceGreenFunctionalities; each disposes the previous one before replacing it, so a
     * second call drops the first call's pending result.
     */
    private var disposable: Disposable? = null

    @JvmField
    var visBlur = MutableLiveData<Boolean>()
    @JvmField
    var deviceSaved = SingleLiveEvent<Boolean>()
    @JvmField
    var deviceDeleted = SingleLiveEvent<Boolean>()
    @JvmField
    var hasTapparellaParent = MutableLiveData<Boolean>(false)
    var isEnergyLoadControlled = MutableLiveData<Boolean>(false)
    var isDimmer = MutableLiveData<Boolean>(false)

    var isFirstButtonSelected = false
    var isSecondButtonSelected = false

    var name: String? = null

    init {
        // Because this uses postValue, the false value reaches observers only once the main thread
        // handles it.
        visBlur.postValue(false)
    }

    /**
     * Built from the same Application that was passed to the base class.
     */
    private val deviceRepo = DeviceRepository(application!!)

    fun getDeviceGreenAndFunctionalities(dgId: Long): LiveData<DeviceGreenAndFunctionalities> {
        return deviceRepo.getDeviceGreenAndFunctionalitiesByGreenId(dgId)
    }

    fun checkIfParentIsTapparella(dmId: Long){
        disposable?.dispose()

        disposable = Single.just(dmId)
            .subscribeOn(Schedulers.io())
            .map {
                // If no mesh device exists for dmId, the safe call yields a null type, and the
                // extension is called with that null.
                deviceRepo.getMeshDeviceByIdSync(it)?.type.hasTapparellaParent()
            }
            .subscribe({
                // The subscriber runs on the IO thread because there is no observeOn, so only
                // postValue is usable here.
                hasTapparellaParent.postValue(it)
            }) {
                Timber.e(it)
            }
    }

    fun getCurrentDeviceMesh(dmId: Long): LiveData<DeviceMesh> {
        return deviceRepo.getMeshDeviceById(dmId)
    }

    /**
     * Both updates run one after the other inside one Single on the computation scheduler; if the
     * first throws, the second is skipped. A null argument throws inside map, which RxJava routes
     * to the error handler, so deviceSaved gets false.
     */
    fun updateDeviceGreenFunctionalities(
            dgf1: DeviceGreenFunctionalities?,
            dgf2: DeviceGreenFunctionalities?
    ){
        disposable?.dispose()

        disposable = Single.just(1)
                .subscribeOn(Schedulers.computation())
                .map {
                    deviceRepo.updateGreenFunctionalities(dgf1!!)
                    it
                }
                .map {
                    deviceRepo.updateGreenFunctionalities(dgf2!!)
                    it
                }
                .subscribe({
                    deviceSaved.postValue(true)
                }) {
                    Timber.e(it)
                    val context = getApplication<Application>()

                    // Unknown-host failures skip the generic error text, but deviceSaved still
                    // receives false below.
                    if (it !is UnknownHostException) {
                        errorMessage.postValue(context.getString(R.string.error_generic_create_modify_green))
                    }

                    deviceSaved.postValue(false)
                }
    }

    /**
     * The subscription is not stored in disposable, so other calls and onCleared do not cancel it.
     * Success posts nothing, and only failures are reported, through errorMessage.
     */
    fun deleteGreenDevice(dgId: Long, dmId: Long){
        Single.just(dgId)
                .subscribeOn(Schedulers.computation())
                .map {
                    deviceRepo.deleteDeviceGreenByIds(dgId, dmId)
                    it
                }
                .subscribe({
                }) {
                    Timber.e(it)
                    val context = getApplication<Application>()

                    if (it !is UnknownHostException) {
                        errorMessage.postValue(context.getString(R.string.error_generic_create_modify_green))
                    }

                }
    }

    override fun onCleared() {
        // Cancelling here stops any pending check or update from posting after the model is
        // cleared.
        disposable?.dispose()
        super.onCleared()
    }

    fun onTellMeHowClick(){

    }

    class Factory(private val application: Application, private val message: String, private val toolbarModel: ToolbarModel) :
            ViewModelProvider.Factory {

        /**
         * Only requests for this class or one of its supertypes are built; any other class throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ConfigureSingleKeyViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ConfigureSingleKeyViewModel(application, message, toolbarModel) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
