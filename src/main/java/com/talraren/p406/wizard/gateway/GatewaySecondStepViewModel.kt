/*
 * Prepares the gateway second wizard step on a background coroutine. initSecondStep can first ask
 * the cloud API to lock the installer for the selected plant. On HTTP 409 it broadcasts a
 * plant-locked intent and stops; other failures post a cloud error, and unknown-host errors are
 * ignored. It then reads the plant's configuration document to set skipSetupParams and posts the
 * plant's configuration step to confStep. Factory builds instances from its stored constructor
 * arguments.
 */
package com.talraren.p406.wizard.gateway

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.JSON
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.jsonmodel.LockUnlockBody
import com.talraren.p406.cloud.jsonmodel.Step
import com.talraren.p406.data.repository.ConfDocRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import timber.log.Timber

class GatewaySecondStepViewModel(
        application: Application,
        val startAnimation: Boolean,
        var message: String,
        toolbarModel: ToolbarModel,
        progressModel: ProgressModel,
) : WizardViewModel(application, toolbarModel, progressModel) {

    private val confDocRepository: ConfDocRepository = ConfDocRepository(application)

    /**
     * Posted from the IO coroutine, and it can receive null when the plant has no configuration
     * steps.
     */
    @JvmField
    var confStep: SingleLiveEvent<Step> = SingleLiveEvent()

    /**
     * Starts as true and is overwritten only after the configuration document lookup returns; if
     * that lookup throws, it keeps its previous value.
     */
    @JvmField
    var skipSetupParams: Boolean = true

    @Inject
    internal lateinit var api: BackupManagementApi
    @Inject
    internal lateinit var json: JSON
    /**
     * Injection runs during construction, so api and json are set before initSecondStep can use
     * them.
     */
    init {
        (application as TalrarenApplication).androidInjector().inject(this)
    }

    fun initSecondStep(checkLock: Boolean = false) {
        // Runs on Dispatchers.IO because execute() and the repository reads block; results are
        // sent back with postValue, which can be called off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val context = getApplication<TalrarenApplication>()
            if (checkLock) {
                // The selected plant uid is passed both as the first argument to lockInstaller and
                // inside the JSON body, together with duid.
                val lockBody =
                    LockUnlockBody(preferencesRepo.currentSelectedPlantUid, preferencesRepo.duid)

                try {
                    val response: Response<Void> = api.lockInstaller(
                        preferencesRepo.currentSelectedPlantUid,
                        json.gson.toJson(lockBody)
                    ).execute()

                    // Success does nothing and falls through to the configuration load. The else
                    // branch, for example a 500 response, posts the cloud error and also
                    // continues.
                    when {
                        response.isSuccessful -> {

                        }
                        // A 409 sends a broadcast with action "TALRAREN_PLANT_LOCKED_FILTER" and ends
                        // the coroutine, so skipSetupParams and confStep are not updated.
                        response.code() == 409 -> {
                            context.applicationContext.sendBroadcast(Intent().apply {
                                action = "TALRAREN_PLANT_LOCKED_FILTER"
                            })
                            return@launch
                        }
                        else -> {
                            errorMessage.postValue(context.getString(R.string.error_generic_cloud))
                        }
                    }
                } catch (e: Exception) {
                    // An UnknownHostException is swallowed without posting an error, and the
                    // configuration load below still runs.
                    when (e) {
                        is UnknownHostException -> {}
                        else -> {
                            errorMessage.postValue(context.getString(R.string.error_generic_cloud))
                        }
                    }
                }
            }

            try {
                val confDoc = confDocRepository.getConfDocForPlant()
                // A non-null configuration document means the setup parameters can be skipped.
                skipSetupParams = confDoc != null
                Timber.i("SKIP SETUP PARTAMS: %s", skipSetupParams)

                val confStepsForPlant = configurationStepsRepository.configurationStepsForPlant
                confStep.postValue(confStepsForPlant?.step)
            } catch (e: Exception) {
                e.printStackTrace()
                // This posts R.string.error_generic, which differs from the cloud error used for
                // lock failures.
                errorMessage.postValue(context.getString(R.string.error_generic))
            }
        }
    }

    /**
     * Adds nothing beyond the base class cleanup.
     */
    override fun onCleared() {
        super.onCleared()
    }

    class Factory(
            private val application: Application,
            private val startAnimation: Boolean,
            private val message: String,
            private val toolbarModel: ToolbarModel,
            private val progressModel: ProgressModel,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts supertypes such as ViewModel itself, so only classes
            // unrelated to GatewaySecondStepViewModel are rejected.
            if (!modelClass.isAssignableFrom(GatewaySecondStepViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            } else {
                @Suppress("UNCHECKED_CAST")
                return GatewaySecondStepViewModel(
                    application,
                    startAnimation,
                    message,
                    toolbarModel,
                    progressModel
                ) as T
            }
        }
    }
}
