/*
 * Saves the Wi-Fi network chosen in the gateway wizard as the stored configuration of the
 * currently selected plant, replacing any configuration already stored for it.
 * finishWifiConfiguration does the repository work on the io scheduler and reports back through
 * LiveData: on success it posts true to configurationFinished, and on failure it logs the error
 * and posts its message. The disposable field is shared by finishWifiConfiguration and onCleared.
 * The nested Factory builds the view model from the application and the wizard's toolbar and
 * progress models.
 */
package com.talraren.p406.wizard.gateway

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.WifiConf
import com.talraren.p406.data.repository.WifiConfRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import timber.log.Timber

class GatewayWifiConfigurationViewModel(application: Application, toolbarModel: ToolbarModel,
                                        progressModel: ProgressModel) : WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Receives true once the old configuration is deleted and the new one is inserted.
     */
    var configurationFinished = SingleLiveEvent<Boolean>()
    @JvmField var networkName = MutableLiveData<String>()
    @JvmField var networkInfo = MutableLiveData<String>()
    @JvmField var wifiRssiLevel = MutableLiveData(0)
    @JvmField var isWifiWithPassword = MutableLiveData(false)

    private val wifiConfRepository = WifiConfRepository(application)
    /**
     * Holds the pending save, so a later call or onCleared can dispose it.
     */
    private var disposable: Disposable? = null
    var message : SpannableString

    init {
        // The how-to phrase is appended after a space and then passed again on its own, so the
        // second argument is always a substring of the first.
        val wifiConfigurationQuestion = "${application.getString(R.string.gateway_wifi_instruction_question)} ${application.getString(R.string.how_to_do_it)}"
        message = makeTextUnderlineBase(wifiConfigurationQuestion,
            application.getString(R.string.how_to_do_it),
            ContextCompat.getColor(application, R.color.white),
            ContextCompat.getColor(application, R.color.white))
    }

    fun finishWifiConfiguration(ssid: String?) {

        // Disposing the previous subscription means only the latest call delivers its result to
        // the callbacks.
        disposable?.dispose()
        // Single.just reads the plant uid at once on the calling thread; only the repository work
        // below runs on the io scheduler.
        disposable = Single.just(preferencesRepo.currentSelectedPlantUid)
            .subscribeOn(Schedulers.io())
            .map<WifiConf> { plantUid ->
                // Replace any stored configuration of the plant with the new SSID
                var currentWifiConf = wifiConfRepository.getWiFiConf(plantUid)
                // The old record is deleted and a new one inserted rather than updated, so each
                // plant keeps at most one record from this path.
                if (currentWifiConf != null) {
                    wifiConfRepository.delete(currentWifiConf)
                }
                // The ssid may be null, and the middle field is always left null here.
                currentWifiConf = WifiConf(ssid, null, plantUid)
                wifiConfRepository.insert(currentWifiConf)
                currentWifiConf
            }
            .subscribe({ configurationFinished.postValue(true) }, { error ->
                Timber.e(error)
                // There is no observeOn, so both callbacks run on the io thread, which is why
                // postValue is used. An UnknownHostException is logged but not posted as an error
                // message.
                if (error !is UnknownHostException) errorMessage.postValue(error.localizedMessage)
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Stops result callbacks from reaching LiveData after the view model is cleared.
        disposable?.dispose()
    }

    class Factory(private val application: Application,
                  private val toolbarModel: ToolbarModel,
                  private val progressModel: ProgressModel) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked, but the isAssignableFrom test below guards it.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(GatewayWifiConfigurationViewModel::class.java))
                return GatewayWifiConfigurationViewModel(application, toolbarModel, progressModel)
                    as T

            // Any class other than this view model is rejected.
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }
}
