/*
 * Backs the result screen. At construction it reads the plant's configuration step on an IO thread
 * and posts a matching string resource to resultMessage. A successful step also posts true to
 * isConnectivity, which the fragment observes. The subscription is disposed in onCleared so that
 * no work runs after the view model is cleared. Factory builds it from fixed constructor
 * arguments.
 */
package com.talraren.p406.wizard.verifyplant

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.cloud.jsonmodel.Step
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class VerifyTalrarenCloudResultViewModel(
    application: Application,
    startAnimation: Boolean,
    message: String,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel
) : WizardViewModel(application, toolbarModel, progressModel) {
    val startAnimation = startAnimation
    val message = message
    /**
     * resultMessage starts with the passed message, so the bound text shows it until the lookup
     * posts a result.
     */
    val resultMessage = MutableLiveData(message)
    private val isConnectivityData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The getter returns the mutable backing object itself, so callers can also set its value. It
     * has no value initially.
     */
    val isConnectivity : MutableLiveData<Boolean>
        get() = isConnectivityData
    private var disposable: Disposable? = null

    init {
        // Single.just(1) only starts a chain that can run on the IO scheduler; map ignores the 1.
        // Without observeOn, the subscriber also runs on the IO thread, which is why postValue is
        // used rather than setValue.
        disposable = Single.just(1)
            .subscribeOn(Schedulers.io())
            .map {
                configurationStepsRepository.getConfigurationStepsForPlant()
            }
            .subscribe { configuration ->
                resultMessage.postValue(
                    application.getString(when(configuration.step) {
                        // Only this step sets isConnectivity, posting true before the message. Any
                        // step not listed below falls to connectivity_not_executed.
                        Step.TEST_CONN_ESEGUITO -> {
                            isConnectivity.postValue(true)
                            R.string.connectivity_verified
                        }
                        // These failure steps only change the text, so isConnectivity stays unset
                        // and the fragment never raises progress to 100.
                        Step.TEST_CONN_NO_DATA_SENT -> R.string.test_conn_no_data_sent
                        Step.TEST_CONN_WIFI_NOT_CONFIGURED -> R.string.test_conn_wifi_not_configured
                        Step.TEST_CONN_WIFI_NOT_CONNECTED -> R.string.test_conn_wifi_not_connected
                        Step.TEST_CONN_CLOUD_UNREACHABLE -> R.string.test_conn_cloud_unreachable
                        else -> R.string.connectivity_not_executed
                    }))
            }
    }

    override fun onCleared() {
        // Safe calls keep this a no-op if no subscription was stored.
        disposable?.dispose()
        super.onCleared()
    }

    class Factory(private val application: Application,
                  private val startAnimation: Boolean,
                  private val message: String,
                  private val toolbarModel: ToolbarModel,
                  private val progressModel: ProgressModel)
        : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom passes for this class or any supertype; for example, a request for
            // ViewModel::class.java also receives this view model.
            if (modelClass.isAssignableFrom(VerifyTalrarenCloudResultViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return VerifyTalrarenCloudResultViewModel(
                    application,
                    startAnimation,
                    message,
                    toolbarModel,
                    progressModel
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
