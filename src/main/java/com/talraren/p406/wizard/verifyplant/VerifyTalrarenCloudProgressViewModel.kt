/*
 * Runs the cloud-connectivity check for the selected plant and records its result.
 * requestNetStatus asks the GATT layer for a network status. resultNetStatus must then be set
 * before saveNetStatusResult is called, because that method dereferences it with !!. Saving takes
 * three steps on an IO thread: it stores whether the plant is verified, maps the status to a
 * configuration Step, and uploads that step. savedNetStatus turns true only when the upload
 * reports it has finished.
 */
package com.talraren.p406.wizard.verifyplant

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.gatt.model.NetStatus
import com.talraren.p406.ble.gatt.model.NetStatusResult
import com.talraren.p406.cloud.jsonmodel.Step
import com.talraren.p406.data.repository.PlantRepository
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import javax.inject.Inject

class VerifyTalrarenCloudProgressViewModel(application: Application,
    startAnimation: Boolean,
    message: String,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel
                                       ) :
        VerifyPlantProgressViewModel(application, toolbarModel, progressModel, startAnimation,
                message) {

    /**
     * A factory is needed because the constructor takes arguments. A request for any class not
     * assignable from this ViewModel throws IllegalArgumentException.
     */
    class Factory(
        private val application: Application,
        private val startAnimation: Boolean,
        private val message: String,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                modelClass.isAssignableFrom(VerifyTalrarenCloudProgressViewModel::class.java) -> VerifyTalrarenCloudProgressViewModel(
                    application, startAnimation, message, toolbarModel, progressModel) as T
                else -> throw IllegalArgumentException("Unknown ViewModel class")
            }
        }

    }

    @Inject
    lateinit var workManager: WorkManager

    /**
     * Starts false, and only onUpdateFinished sets it to true.
     */
    val savedNetStatus = MutableLiveData<Boolean>(false)

    private val plantRepo = PlantRepository(application)

    var resultNetStatus: NetStatus? = null

    /**
     * Holds the running save. Any earlier save is disposed first, so only one save is active at a
     * time.
     */
    var disposable: Disposable? = null

    /**
     * Injection runs during construction, which fills workManager before any method can use it.
     */
    init {
        (application as TalrarenApplication).androidInjector().inject(this)
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun requestNetStatus() {
        visClose.postValue(true)
        executeGatt!!.requestNetStatus()
    }

    fun saveNetStatusResult() {
        if (disposable != null) disposable!!.dispose()
        // There is no observeOn, so both the map step and the subscribe callbacks run on the IO
        // scheduler. That is why the LiveData updates use postValue rather than setValue.
        disposable = Single.just(resultNetStatus!!).subscribeOn(Schedulers.io()).map {
            val plant = plantRepo.getPlantFromIdSync(
                preferencesRepo.currentSelectedPlantUid)
            // Set verified
            plant.plantVerified = it.status == NetStatusResult.AllOk
            plantRepo.update(plant)
            // The stored step travels with the status so that it can serve as the fallback below.
            return@map Pair(it, configurationStepsRepository.configurationStepsForPlant.step)
        }.subscribe({
            // For example, WifiNotConnected maps to TEST_CONN_WIFI_NOT_CONNECTED. A status not
            // listed here keeps the plant's existing step unchanged.
            val step = when (it.first.status) {
                NetStatusResult.AllOk -> Step.TEST_CONN_ESEGUITO
                NetStatusResult.WifiNotConfigured -> Step.TEST_CONN_WIFI_NOT_CONFIGURED
                NetStatusResult.WifiNotConnected -> Step.TEST_CONN_WIFI_NOT_CONNECTED
                NetStatusResult.CloudUnreachable -> Step.TEST_CONN_CLOUD_UNREACHABLE
                NetStatusResult.ConnectedButNoDataSent -> Step.TEST_CONN_NO_DATA_SENT
                else -> it.second
            }
            // Only TEST_CONN_WIFI_NOT_CONFIGURED passes false here. Every other step passes true.
            val updateConfigNeeded = step != Step.TEST_CONN_WIFI_NOT_CONFIGURED
            upgradeConfigurationStep(step, updateConfigNeeded, false, true,
                object : WizardViewModel.ConfigStepUpdated {
                    // Update errors are ignored, so savedNetStatus stays false in that case.
                    override fun onUpdateError() {

                    }

                    override fun onUpdateFinished() {
                        savedNetStatus.postValue(true)
                    }
                })
        }, {
            // An UnknownHostException produces no message at all. Every other error posts its
            // localized message.
            if (it !is UnknownHostException) errorMessage.postValue(it.localizedMessage)
        })
    }

}
