/*
 * Backs a gateway setup wizard step: it shows a progress value as percentage text and a sub-text
 * whose visibility follows whether that text is empty. It loads configuration steps on an IO
 * thread and posts them through confSteps. It queues mesh configuration messages for one element
 * in messagesToSend. saveGateway stores a gateway record built from the current gatewayUdid,
 * posting it to savedGateway on success or setting visClose on failure. Both background jobs share
 * one disposable, so starting either cancels the other if it is still running.
 */
package com.talraren.p406.wizard.gateway

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.jsonmodel.Step
import com.talraren.p406.data.model.entities.Gateway
import com.talraren.p406.data.repository.GatewayRepository
import com.talraren.p406.data.repository.WifiConfRepository
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.UUID
import javax.inject.Inject
import no.nordicsemi.android.mesh.ApplicationKey
import no.nordicsemi.android.mesh.transport.ConfigModelAppBind
import no.nordicsemi.android.mesh.transport.ConfigModelPublicationSet
import no.nordicsemi.android.mesh.transport.Element
import no.nordicsemi.android.mesh.transport.MeshMessage
import timber.log.Timber

class GatewayThirdStepViewModel (
    application: Application, toolbar: ToolbarModel?, progressModel: ProgressModel?, progress: Int, maxProgress: Int,
    subTxt: String): WizardViewModel(application, toolbar, progressModel) {

    /**
     * Holds the single running Rx subscription; initThirdStep and saveGateway each dispose it
     * before assigning a new one.
     */
    private var disposable: Disposable? = null

    /**
     * Filled by the inject call in init, so it must not be read before construction finishes.
     */
    @Inject lateinit var api : BackupManagementApi

    //datamodel progress status
    @JvmField
    var txtProgress: MediatorLiveData<String> = MediatorLiveData()

    @JvmField
    var progress: MutableLiveData<Int> = MutableLiveData()

    @JvmField
    var maxProgress: MutableLiveData<Int> = MutableLiveData()

    @JvmField
    var subTxt: MutableLiveData<String> = MutableLiveData()

    @JvmField
    var visSubtxt: MediatorLiveData<Boolean> = MediatorLiveData()

    @JvmField
    var visBlur: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Must be set before saveGateway runs; if it is null, saving fails with the null-id error
     * message.
     */
    var gatewayUdid: UUID? = null

    var confSteps: SingleLiveEvent<Step> = SingleLiveEvent()

    @Inject lateinit var meshViewModel: MeshProvisionerViewModel

    @Inject
    lateinit var workManager: WorkManager
    private val gatewayRepo = GatewayRepository(application)
    private val wifiConfRepository = WifiConfRepository(application)
    var savedGateway: SingleLiveEvent<Gateway> = SingleLiveEvent()

    /**
     * Filled by initMessages, which appends each time it is called without clearing, so repeated
     * calls add duplicate entries.
     */
    val messagesToSend: ArrayList<MeshMessage> = ArrayList()

    class Factory(private val application: Application, private val toolbarModel: ToolbarModel, private val progressModel:  ProgressModel,
                  private val progress: Int, private val maxProgress: Int, private val subTxt: String):
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts only this view model class and passes through the values captured by the
            // factory; any other requested class throws.
            return if (modelClass.isAssignableFrom(GatewayThirdStepViewModel::class.java)) {
                GatewayThirdStepViewModel(application, toolbarModel, progressModel, progress, maxProgress, subTxt) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    init{
        (application as TalrarenApplication).androidInjector().inject(this)

        // Initial values are posted directly because the sources added below only react to later
        // changes; for example, progress 40 shows "40%" and an empty subTxt hides the sub-text.
        this.progress.postValue(progress)
        txtProgress.postValue("$progress%")
        this.maxProgress.postValue(maxProgress)
        this.subTxt.postValue(subTxt)
        visSubtxt.postValue(!TextUtils.isEmpty(subTxt))

        // Keeps the percentage text in step with every later progress update.
        txtProgress.addSource(this.progress){
            txtProgress.postValue("$it%")
        }

        visSubtxt.addSource(this.subTxt){
            visSubtxt.postValue(!TextUtils.isEmpty(it))
        }

        this.visBlur.postValue(false)
    }


    fun initThirdStep(){
        disposable?.apply {
            this.dispose()
        }
        // Runs on the IO scheduler and posts the loaded step to confSteps; any earlier
        // subscription is cancelled first.
        disposable = Single.just(preferencesRepo.getCurrentSelectedPlantUid())
            .subscribeOn(Schedulers.io())
            .map { plantUid ->
                configurationStepsRepository.getConfigurationStepsForPlant().step
            }.subscribe ({ step ->
                confSteps.postValue(step)
            }, {
                // Missing-host errors are dropped, so offline failures show no message; every
                // other error's localized text goes to errorMessage.
                if (it !is UnknownHostException) {
                    errorMessage.postValue(it.localizedMessage)
                }
            })
    }

    fun initMessages(element: Element, appKey: ApplicationKey) {
        val models = element.meshModels

        // Adds one app-bind message for each model whose id is not zero, then one publication-set
        // message that points the element at the scene address, all using the given key index.
        messagesToSend.addAll(models.filter {
            it.value.modelId != 0
        }.map {
            ConfigModelAppBind(element.elementAddress, it.value.modelId, appKey.keyIndex)
        })

        messagesToSend.add(
            ConfigModelPublicationSet(
                element.elementAddress,
                Constants.SCENE_FIXED_ADDRESS,
                appKey.keyIndex,
                false,
                255,
                0,
                0,
                Constants.RETRASMIT_COUNT,
                Constants.RETRASMIT_INTERVAL_STEPS,
                0x1205
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * complete jumps straight to 100; otherwise progress rises by 3 and is capped at 99, so 90
     * becomes 93 and 98 becomes 99. With no value yet, it starts at 99.
     */
    fun advanceProgress(complete: Boolean){
        if(complete){
            progress.postValue(100)
            return
        }
        var progressValue = if (progress.value != null) progress.value!! + 3 else 99
        if (progressValue > 99) progressValue = 99
        progress.postValue(progressValue)
        Timber.e("GW PROVISIONING FLOW Progress: %s", progress.value)
    }

    fun saveGateway(appKey: String?, nwKey: String?) {

        // Cancels any pending steps load or earlier save, since they share one disposable.
        disposable?.dispose()

        advanceProgress(false)

        // an empty id reaches the check in map, since Single.just does not accept null
        disposable = Single.just(gatewayUdid?.toString() ?: "")
            .subscribeOn(Schedulers.io())
            .map { duid ->
                if (TextUtils.isEmpty(duid)) {
                    throw Exception(getApplication<TalrarenApplication>().getString(R.string.error_confdoc_duid_null))
                } else {

                    // The record combines the id with the supplied network and app keys and the
                    // current plant uid.
                    val gateway = Gateway(duid,"BLEG", "BLEG", "", "", "", nwKey, appKey, preferencesRepo.getCurrentSelectedPlantUid())
                    //remove the gateway already stored for the plant and any gateway with the same duid
                    gatewayRepo.plantGatewaySync?.let {
                        gatewayRepo.delete(it)
                    }
                    gatewayRepo.getGatewayFromDuid(duid)?.let {
                        gatewayRepo.delete(it)
                    }
                    // The insert comes after both deletes, so at most one stored gateway holds
                    // this id afterwards.
                    gatewayRepo.insertGateway(gateway)

                    //the stored wifi configuration is removed once the gateway is saved
                    wifiConfRepository.getWifiConf()?.let {
                        wifiConfRepository.delete(it)
                    }

                    gateway
                }
            }.subscribe (
                { gw ->
                    savedGateway.postValue(gw)
                }, {
                    Timber.e(it)
                    // On any failure, savedGateway receives nothing and the screen is told to show
                    // its close control.
                    visClose.postValue(true)
                })
    }
}
