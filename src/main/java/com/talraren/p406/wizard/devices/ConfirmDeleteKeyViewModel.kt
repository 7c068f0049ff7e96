/*
 * Exposes a combined green-and-functionalities record from DeviceRepository as LiveData, and
 * writes two functionality records back on a computation thread. The write runs as one Rx chain
 * whose outcome lands in deviceSaved: true on success, false on any error. Most errors also post a
 * message to errorMessage. Only one write chain is held at a time, and onCleared disposes it.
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
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.net.UnknownHostException

class ConfirmDeleteKeyViewModel(
    application: Application,
    toolbarModel: ToolbarModel
) : WizardViewModel(application, toolbarModel) {

    /**
     * Builds this view model with its application and toolbar model, which the default provider
     * cannot pass. Any other requested class throws IllegalArgumentException.
     */
    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ConfirmDeleteKeyViewModel::class.java)) {
                return ConfirmDeleteKeyViewModel(
                    application,
                    toolbarModel
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    private val deviceRepo = DeviceRepository(application)

    /* Disposable */
    private var disposable: Disposable? = null

    /* Event posted with the result of saving the functionalities */
    @JvmField
    var deviceSaved = SingleLiveEvent<Boolean>()

    /* Visibility of the blur */
    @JvmField
    var visBlur: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { postValue(false) }


    fun getDeviceGreenAndFunctionalities(dgId: Long?): LiveData<DeviceGreenAndFunctionalities> {
        // A null dgId throws NullPointerException here, on the caller's thread, before the
        // repository is queried.
        return deviceRepo.getDeviceGreenAndFunctionalitiesByGreenId(dgId!!)
    }

    fun updateDeviceGreenFunctionalities(
        dgf1: DeviceGreenFunctionalities?,
        dgf2: DeviceGreenFunctionalities?
    ) {
        // Disposing the previous chain first means a repeated call cancels an unfinished write, so
        // only the newest chain's result reaches deviceSaved.
        disposable?.dispose()
        // The two updates run in order inside one chain. If the first throws, including a
        // NullPointerException from a null dgf1, the second never runs and the error branch posts
        // false.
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
            },{
                Timber.e(it)
                // An UnknownHostException still posts false but sets no generic message.
                if(it !is UnknownHostException)
                    errorMessage.postValue(getApplication<Application>().getString(R.string.error_generic_create_modify_green))
                deviceSaved.postValue(false)
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }
}
