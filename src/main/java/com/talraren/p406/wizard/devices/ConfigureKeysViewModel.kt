/*
 * ViewModel for a wizard step that configures the keys of a green device. Its Factory supplies a
 * message, the toolbar and progress models and up to four key images. Repository work runs as
 * RxJava Singles off the main thread, with results and errors posted to LiveData or
 * SingleLiveEvent fields. All jobs share one disposable, so starting any job cancels whichever job
 * is still pending, and onCleared disposes the last one.
 */
package com.talraren.p406.wizard.devices

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.entities.DeviceGreenAndFunctionalities
import com.talraren.p406.data.model.hasTapparellaParent
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ConfigureKeysViewModel(
    application: Application,
    var message: String?,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    var firstKeyImage: Drawable?,
    var secondKeyImage: Drawable?,
    var thirdKeyImage: Drawable?,
    var fourthKeyImage: Drawable?
) : WizardViewModel(application, toolbarModel, progressModel){


    /**
     * Builds the view model from stored arguments; with the four-argument constructor the key
     * images stay null.
     */
    class Factory : ViewModelProvider.Factory {
        private var application: Application
        private var message: String
        private var toolbarModel: ToolbarModel
        private var progressModel: ProgressModel
        private var firstKeyImage: Drawable? = null
        private var secondKeyImage: Drawable? = null
        private var thirdKeyImage: Drawable? = null
        private var fourthKeyImage: Drawable? = null


        constructor(
            application: Application,
            message: String,
            toolbarModel: ToolbarModel,
            progressModel: ProgressModel
        ) {
            this.application = application
            this.message = message
            this.toolbarModel = toolbarModel
            this.progressModel = progressModel
        }

        constructor(
            application: Application,
            message: String,
            toolbarModel: ToolbarModel,
            progressModel: ProgressModel,
            firstKeyImage: Drawable,
            secondKeyImage: Drawable,
            thirdKeyImage: Drawable,
            fourthKeyImage: Drawable
        ) {
            this.firstKeyImage = firstKeyImage
            this.secondKeyImage = secondKeyImage
            this.thirdKeyImage = thirdKeyImage
            this.fourthKeyImage = fourthKeyImage
            this.application = application
            this.message = message
            this.toolbarModel = toolbarModel
            this.progressModel = progressModel
        }

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts ConfigureKeysViewModel or any supertype of it, so the unchecked cast to T
            // holds.
            if (modelClass.isAssignableFrom(ConfigureKeysViewModel::class.java)) {
                return ConfigureKeysViewModel(
                    this.application,
                    this.message,
                    this.toolbarModel,
                    this.progressModel,
                    this.firstKeyImage,
                    this.secondKeyImage,
                    this.thirdKeyImage,
                    this.fourthKeyImage
                ) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    fun onTellMeHowClick() {
    }

    fun checkIfParentIsTapparella(dmId: Long) {
        // Cancels any pending job, including a delete or mesh lookup started earlier, because the
        // disposable is shared.
        disposable?.dispose()
        disposable = Single.just(dmId)
            .subscribeOn(Schedulers.io())
            .map {
                // A null mesh device ends this step with an error; the error handler below then
                // clears both flags and posts false.
                deviceRepo.getMeshDeviceByIdSync(it)
            }
            .subscribe({ mesh ->
                isDimmer = mesh?.apptype == ApplicationType.Light_Dimmer
                isEnergyLoadControlled = mesh?.apptype == ApplicationType.Energy_ControlledLoad
                // The subscriber runs on the io thread because no observeOn is applied, so the
                // value goes through postValue, which delivers it on the main thread.
                hasTapparellaParent.postValue(mesh?.type.hasTapparellaParent())
            }, { e ->
                Timber.e(e)
                // On any failure the step falls back to a plain device with no tapparella parent.
                isDimmer = false
                isEnergyLoadControlled = false
                hasTapparellaParent.postValue(false)
            })
    }


    /**
     * Returns the repository's LiveData as is, so observers get its updates directly.
     */
    fun getDeviceGreenAndFunctionalities(dgId: Long): LiveData<DeviceGreenAndFunctionalities> {
        return deviceRepo.getDeviceGreenAndFunctionalitiesByGreenId(dgId)
    }

    fun deleteGreenDevice(dgId: Long, dmId: Long) {
        disposable?.dispose()
        disposable = Single.just(dgId)
            .subscribeOn(Schedulers.computation())
            .map {
                // The delete runs only as a side effect and the id is passed on unchanged; success
                // needs no further action.
                deviceRepo.deleteDeviceGreenByIds(dgId, dmId)
                it
            }
            .subscribe(
                {  },
                { e ->
                    Timber.e(e)
                    // Failures are reported only as a localized generic message posted to
                    // errorMessage.
                    errorMessage.postValue(getApplication<Application>().getString(R.string.error_generic_create_modify_green))
                }
            )
    }

    /**
     * Stays 0 until getMeshId succeeds.
     */
    var dmId: Long = 0

    fun getMeshId(dgId: Long) {
        disposable?.dispose()
        disposable = Single.just(dgId)
            .subscribeOn(Schedulers.computation())
            .map {
                // Reads the green device synchronously and keeps only its mesh device id.
                deviceRepo.getDeviceGreenByGreenIdSync(dgId).id_device_mesh
            }
            .subscribe(
                {
                    // dmId is written before isSuccess is posted, so an observer that reacts to
                    // the event reads the new id.
                    dmId = it
                    isSuccess.postValue(true)
                },
                { e ->
                    Timber.e(e)
                    errorMessage.postValue(getApplication<Application>().getString(R.string.error_generic_create_modify_green))
                }
            )
    }

    var deviceName: MutableLiveData<String> = MutableLiveData()

    var name: String? = null

    /**
     * One-shot signal that getMeshId has stored dmId.
     */
    var isSuccess: SingleLiveEvent<Boolean> = SingleLiveEvent()


    var isFirstButtonSelected = false

    var isSecondButtonSelected = false

    var isThirdButtonSelected = false

    var isFourthButtonSelected = false

    /**
     * Exposed as a plain field to Java callers, without a getter.
     */
    @JvmField
    var hasTapparellaParent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    var isDimmer: Boolean = false

    var isEnergyLoadControlled: Boolean = false

    private val deviceRepo: DeviceRepository

    /**
     * Holds the one job in flight; each new job replaces it after disposing the previous one.
     */
    private var disposable: Disposable? = null

    var visBlur: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Uses setValue, so the view model must be created on the main thread.
        visBlur.value = false
    }

    init {
        // Property initializers and init blocks run in declaration order during construction, so
        // deviceRepo is set before any method can use it.
        deviceRepo = DeviceRepository(application)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a pending job so it posts no result after the view model is cleared.
        disposable?.dispose()
    }
}
