/*
 * Drives the plant verification step of the wizard. initVerificationStatus reads the mesh devices,
 * profile, gateway, Wi-Fi configuration and selected plant on the IO dispatcher, then posts
 * visibility flags, button enablement, a header message and stored test results into LiveData
 * fields. generateReport reads the three verification LiveData values back and turns them into a
 * three-line text. initVerificationStatus should have posted its results before generateReport
 * runs; otherwise the report sees no values and reads every test as not executed. The nested
 * Factory builds the view model with the application and the shared toolbar and progress models.
 */
package com.talraren.p406.wizard.verifyplant

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.jsonmodel.Step
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.Gateway
import com.talraren.p406.data.model.entities.Profile
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.GatewayRepository
import com.talraren.p406.data.repository.ProfileRepository
import com.talraren.p406.data.repository.WifiConfRepository
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class VerifyPlantViewModel(application: Application, toolbarModel: ToolbarModel, progressModel: ProgressModel) :
    WizardViewModel(application, toolbarModel, progressModel) {

    private val devicesRepository: DeviceRepository = DeviceRepository(application, false)
    internal val cardRepository: CardRepository = CardRepository(application)
    private val wifiConfRepository: WifiConfRepository = WifiConfRepository(application, false)
    private val profileRepository: ProfileRepository = ProfileRepository(application)
    private val gatewayRepository: GatewayRepository = GatewayRepository(application, false)

    /**
     * A null result means the test was not run, and generateReport prints the matching "not
     * executed" line for it.
     */
    val meshVerified = MutableLiveData<Boolean?>()
    val radioVerified = MutableLiveData<Boolean?>()
    /**
     * Holds the plant's configuration step. The report maps only the TEST_CONN_* values to
     * messages and treats any other step as connectivity not executed.
     */
    val plantVerified = MutableLiveData<Step>()
    val meshEnabled = MutableLiveData<Boolean>()
    /**
     * meshEnabled starts with no value, while the radio, cloud and report flags start false until
     * initVerificationStatus posts them.
     */
    val radioEnabled = MutableLiveData(false)
    val cloudEnabled = MutableLiveData(false)
    val reportEnabled = MutableLiveData(false)
    val headerMessage = MutableLiveData<String>()

    val coherenceVerified = MutableLiveData<Boolean>()
    val cardIdentified = MutableLiveData<Boolean>()

    /**
     * All four sections start hidden and are only shown when access devices exist and the profile
     * allows it.
     */
    val coerenceVisible = MutableLiveData<Boolean>(false)
    val identifyVisible = MutableLiveData<Boolean>(false)
    val globalLogVisible = MutableLiveData<Boolean>(false)
    val deviceLogVisible = MutableLiveData<Boolean>(false)

    /**
     * Set only when a gateway is configured; without one it keeps its previous value, which starts
     * as false.
     */
    var isGatewayToUpdate = false

    class Factory(private val application: Application, private val toolbarModel: ToolbarModel, private val progressModel: ProgressModel) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>):T {
            // Only VerifyPlantViewModel, or a supertype of it, can be built; any other requested
            // class throws.
            if (modelClass.isAssignableFrom(VerifyPlantViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return VerifyPlantViewModel(application, toolbarModel, progressModel) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Blocks the calling thread until the IO query for the selected plant returns, so a long query
     * stalls the caller.
     */
    fun areThereCardsToBeSynced(): Boolean {
        return runBlocking(Dispatchers.IO) {
            async {
                cardRepository.areThereCardsToBeSynced(preferencesRepo.currentSelectedPlantUid)
            }.await()
        }
    }

    fun initVerificationStatus(isFromHome: Boolean, isModify: Boolean) {
        // Posts to every LiveData from the IO dispatcher, except cloudEnabled, which is set
        // directly inside the Main context.
        viewModelScope.launch(Dispatchers.IO) {
            val app = getApplication<Application>() as TalrarenApplication

            val devices: List<DeviceMesh> = devicesRepository.getMeshDevicesSync()
            val isAccessEnabled: Boolean = DeviceMesh.canShowAccess(devices)
            val profile: Profile? = profileRepository.profile
            val gateway: Gateway? = gatewayRepository.plantGatewaySync
            val isGatewayConfigured = gateway != null
            val isInstaller: Boolean = Profile.isInstaller(profile)

            coerenceVisible.postValue(isAccessEnabled && Profile.canSeeCardsVerifications(profile))
            identifyVisible.postValue(isAccessEnabled && Profile.canSeeCardsVerifications(profile))
            globalLogVisible.postValue(isAccessEnabled && isGatewayConfigured && Profile.canSeeGlobalAndAccessLogs(profile))
            deviceLogVisible.postValue(isAccessEnabled && isGatewayConfigured && Profile.canSeeGlobalAndAccessLogs(profile))

            // The Next button is only driven in the first-setup flow, where the user came neither
            // from home nor from modify.
            if(!isFromHome && !isModify) {
                visNext.postValue(Profile.canSeeRoleManagement(profile))
            }

            val wifiConf = wifiConfRepository.wifiConf
            // Records the step as TEST_NON_ESEGUITI, passing whether a Wi-Fi configuration exists,
            // and ignores both completion callbacks.
            upgradeConfigurationStep(Step.TEST_NON_ESEGUITI,  wifiConf != null, false, false, object : WizardViewModel.ConfigStepUpdated {
                override fun onUpdateFinished() {}
                override fun onUpdateError() {}
            })

            val hasGreenDevices : Boolean = !devicesRepository.getGreenDevicesSync().isEmpty()
            // cloudEnabled.value updates at once, while the postValue calls are queued to the main
            // thread and land afterwards.
            withContext(Dispatchers.Main){
                meshEnabled.postValue(isInstaller && isGatewayConfigured)
                headerMessage.postValue(getMessage(app, devices, isGatewayConfigured, isFromHome, isModify))
                cloudEnabled.value = isInstaller && isGatewayConfigured && wifiConf != null
                radioEnabled.postValue(isInstaller && hasGreenDevices)
            }

            val plant = plantRepository.getPlantFromIdSync(preferencesRepo.getCurrentSelectedPlantUid())
            val confStep = configurationStepsRepository.getConfigurationStepsForPlant()

            // Coming from home clears the stored mesh and radio results to null and resets the
            // step, then saves both. The posts below therefore show every test as not executed.
            if (isFromHome)
            {
                plant.meshVerified=null
                plant.radioVerified=null
                plantRepository.update(plant)

                confStep.step = Step.TEST_NON_ESEGUITI
                configurationStepsRepository.update(confStep)
            }
            meshVerified.postValue(plant.meshVerified)
            radioVerified.postValue(plant.radioVerified)
            plantVerified.postValue(confStep.step)

            // The report is enabled when a test passed or the step lies past TEST_NON_ESEGUITI in
            // enum order. Example: mesh false, radio null and step TEST_NON_ESEGUITI give false.
            reportEnabled.postValue(plant.meshVerified == true || plant.radioVerified == true || confStep.step.ordinal > Step.TEST_NON_ESEGUITI.ordinal)

            val isAdmin = Profile.isJustAdmin(profile)
            if(isGatewayConfigured) {
                val gwPlant =
                    plantRepository.getPlantFromIdSync(gateway?.id_plant)
                // For a non-admin with a gateway, the flag is true when the gateway plant's status
                // is anything but true, including null.
                isGatewayToUpdate =
                    (!isAdmin && isGatewayConfigured) && gwPlant.status != true
            }
        }
    }

    /**
     * With only P436 devices, the setup flow gets the step 4 message and other flows get the
     * gateway or no-gateway text. Mixed devices get the toolbar message or its home variant.
     */
    fun getMessage(app: Application, devices: List<DeviceMesh>, isGatewayConfigured: Boolean, isFromHome:Boolean, isModify: Boolean):String{
        return if(DeviceMesh.allP436(devices)){
            if (!isFromHome && !isModify) {
                app.getString(R.string.P436_step_4_message)
            } else {
                app.getString(if (isGatewayConfigured) R.string.P436_verify_plant_gw else R.string.P436_verify_plant_no_gw)
            }
        } else{
            app.getString(if(!isFromHome && !isModify) R.string.verify_plant_toolbar_message else R.string.verify_plant_toolbar_message_home)
        }
    }

    fun generateReport():String {
        val report = StringBuilder()
        val app = getApplication<Application>() as TalrarenApplication

        // Three-way mapping, for example null gives mesh_not_executed, true gives mesh_verified
        // and false gives mesh_not_verified.
        var res = if(meshVerified.value == null) R.string.mesh_not_executed else
            if(meshVerified.value!!) R.string.mesh_verified else R.string.mesh_not_verified
        report.append(app.getString(res)).append('\n')

        res = if(radioVerified.value == null) R.string.radio_not_executed else
            if(radioVerified.value!!) R.string.radio_verified else R.string.radio_not_verified
        report.append(app.getString(res)).append('\n')

        // A null step, such as before initVerificationStatus has posted, falls into the else
        // branch.
        res = when (plantVerified.value) {
            Step.TEST_CONN_WIFI_NOT_CONFIGURED -> R.string.test_conn_wifi_not_configured
            Step.TEST_CONN_ESEGUITO -> R.string.connectivity_verified
            Step.TEST_CONN_WIFI_NOT_CONNECTED -> R.string.test_conn_wifi_not_connected
            Step.TEST_CONN_CLOUD_UNREACHABLE -> R.string.test_conn_cloud_unreachable
            Step.TEST_CONN_NO_DATA_SENT -> R.string.test_conn_no_data_sent
            else -> R.string.connectivity_not_executed
        }
        report.append(app.getString(res)).append('\n')

        return report.toString()
    }
}
