/*
 * Decides which plant actions (rename, delete, time zone) the detail screen may offer, and
 * publishes the answer as LiveData flags. On construction a background coroutine fetches the
 * plant. It asks for the profile's permissions only when the plant is not "PRO" and contains a
 * device whose confdoc mentions BLEG. Every other path enables or disables all three actions
 * together. The action flags start false and canProceed starts UNDEFINED until the coroutine posts
 * results.
 */
package com.talraren.p406.plantsmanagement

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.model.PlantDto
import com.talraren.p406.utils.ProfilePermissionType
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import timber.log.Timber
import java.net.UnknownHostException
import java.util.Locale
import javax.inject.Inject

/**
 * plantId is read only inside init, so it is not kept as a property.
 */
class PlantsManagementDetailViewModel(
    plantId: String,
    application: Application, toolbarModel: ToolbarModel
) :
    WizardViewModel(application, toolbarModel) {

    /**
     * Filled by the injector call at the top of init, which has to run before the coroutine uses
     * it.
     */
    @Inject
    lateinit var backupApi: BackupManagementApi

    val renameEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val deleteEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val timezoneEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Becomes true only when the plant request throws something other than UnknownHostException;
     * an unreachable host is only logged.
     */
    var isDialogRequired: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Stays UNDEFINED on failures, on PRO plants and on plants without a BLEG device; it gets a
     * value only once the profile has been read.
     */
    var canProceed: MutableLiveData<PlantType> = MutableLiveData(PlantType.UNDEFINED)

    init {
        (application as TalrarenApplication).androidInjector().inject(this)

        // The network calls block on execute(), so they run on IO, and results are published with
        // postValue because this is not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            var plantDetails: Response<PlantDto>? = null
            try {
                plantDetails = backupApi.getPlant(plantId).execute()
                //eseguiamo due chiamate.
                //Una al backup per capire se abbiamo un BLEG dentro l'impianto
                //l'altra a my plant per avere le info sui permessi
                if (!plantDetails.isSuccessful) return@launch

            } catch (ex: Exception) {
                Timber.d("ERROR COMMUNICATION CLOUD")
                if (ex !is UnknownHostException) {
                    isDialogRequired.postValue(true)
                }
                return@launch
            }

            //aggiungiamo questo controllo per gestire il pro
            if (plantDetails?.body()?.plantType == "PRO") {
                // A PRO plant disables every action and leaves canProceed unchanged.
                deleteEnabled.postValue(false)
                renameEnabled.postValue(false)
                timezoneEnabled.postValue(false)
                return@launch
            }

            val lstDevices = plantDetails?.body()?.devices
            // A plant with no devices cannot hold a BLEG, so all actions are allowed without
            // checking permissions.
            if (lstDevices == null || lstDevices.size == 0) {
                renameEnabled.postValue(true)
                deleteEnabled.postValue(true)
                timezoneEnabled.postValue(true)
                return@launch
            }
            // The match ignores case: "xbleg1" becomes "XBLEG1" and matches, while a null confdoc
            // never matches.
            val blegs =
                lstDevices.firstOrNull { it.confdoc?.uppercase(Locale.US)?.contains("BLEG") == true }
            if (blegs == null) {
                deleteEnabled.postValue(true)
                renameEnabled.postValue(true)
                timezoneEnabled.postValue(true)
                return@launch
            }
            // If the profile request fails or is unsuccessful, every flag keeps its default and no
            // dialog is requested.
            val myPlant = try {
                backupApi.getProfile(plantId).execute()
            } catch (ex: Exception) {
                Timber.d("ERROR COMMUNICATION CLOUD")
                return@launch
            }
            if (!myPlant.isSuccessful) return@launch

            var canRename = false
            var canDelete = false
            var canManageTimezone = false
            val data = myPlant.body()
            // The installer flag comes from the plant response, not from the profile.
            val isInstaller = plantDetails?.body()?.isInstallerremoteaccess == true

            //Aggiungo il controllo sull'accesso remoto dell'installatore
            if (!isInstaller) {
                // Without installer remote access, the actions stay disabled whatever the profile
                // grants.
                canProceed.postValue(PlantType.NOT_ISTALLER)
                return@launch
            }
            canRename = ProfilePermissionType.isEnabled(
                data?.permissions,
                ProfilePermissionType.PLANT_RENAME
            ) && isInstaller
            canDelete = ProfilePermissionType.isEnabled(
                data?.permissions,
                ProfilePermissionType.DELETE_PLANT
            ) && isInstaller
            canManageTimezone = ProfilePermissionType.isEnabled(
                data?.permissions,
                ProfilePermissionType.TIME_ZONE_MANAGEMENT
            ) && isInstaller
            renameEnabled.postValue(canRename)
            deleteEnabled.postValue(canDelete)
            timezoneEnabled.postValue(canManageTimezone)
            // For example, a profile granting only PLANT_RENAME enables rename alone and yields
            // BLEG, while granting none of the three yields PRO.
            if (!canRename && !canDelete && !canManageTimezone)
                canProceed.postValue(PlantType.PRO)
            else canProceed.postValue(PlantType.BLEG)
        }
    }

    enum class PlantType {
        UNDEFINED,
        PRO,
        BLEG,
        NOT_ISTALLER
    }

    class Factory(
        private val plantId: String,
        private val application: Application, private val toolbarModel: ToolbarModel
    ) :
        ViewModelProvider.Factory {

        /**
         * Accepts only this class or a supertype of it; any other requested class reaches the
         * IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PlantsManagementDetailViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PlantsManagementDetailViewModel(
                    plantId,
                    application,
                    toolbarModel
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
