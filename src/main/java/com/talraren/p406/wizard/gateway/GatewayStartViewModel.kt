/*
 * Drives the start screen of the gateway wizard. It works out from the plant's mesh devices
 * whether energy metering and controlled loads are present, and from the stored profile which
 * admin and timezone rights the user has. The init block fills the two energy flags once on an IO
 * coroutine. initGatewayMenu fills gaugeConfigStatus and the permission flags through an RxJava
 * chain, which onCleared disposes. Button clicks go to the GatewayStartInteractions passed to
 * setInteractions, so that call must come before any click handler runs.
 */
package com.talraren.p406.wizard.gateway

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.GaugeConfigStatus
import com.talraren.p406.data.model.entities.Profile
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.GatewayRepository
import com.talraren.p406.data.repository.ProfileRepository
import com.talraren.p406.utils.ProfilePermissionType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class GatewayStartViewModel(
    app: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel
) : WizardViewModel(app, toolbarModel, progressModel) {

    private val gatewayRepo = GatewayRepository(app)
    private val deviceRepo = DeviceRepository(app)
    private val profileRepo = ProfileRepository(app)

    private var interactions: GatewayStartInteractions? = null

    fun getHasEnergyMeter() = hasEnergyMeter
    fun getHasEnergyControlledLoad() = hasEnergyControlledLoad

    /**
     * Both flags start as false, so observers see a defined value until the init coroutine posts
     * the real ones.
     */
    private val hasEnergyMeter = MutableLiveData(false)
    private val hasEnergyControlledLoad = MutableLiveData(false)

    @JvmField
    var isJustAdmin = MutableLiveData(true)
    @JvmField
    var isAdmin = MutableLiveData(false)
    @JvmField
    var hasTimezonePermission = MutableLiveData(false)

    @JvmField
    var gaugeConfigStatus: GaugeConfigStatus? = null

    private var disposable: Disposable? = null

    /**
     * Declared above the init block so it is already assigned when the coroutine reads it.
     */
    val idPlant = preferencesRepo.getCurrentSelectedPlantUid()

    init {
        // Runs the synchronous repository query off the main thread, which is why the results are
        // sent with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val meshDevices = deviceRepo.getMeshDevicesByIdPlantSync(idPlant)
            val hasMeter = meshDevices.any {
                it.apptype == ApplicationType.Energy_Load
            }
            // Collects production and exchange devices. The meter flag is set either by an
            // Energy_Load device or when exactly two of these are found, so one or three
            // production devices alone leave it false.
            val hasGeneration = meshDevices
                .filter {
                    it.apptype == ApplicationType.Energy_Production ||
                            it.apptype == ApplicationType.Energy_Exchange
                }
            val hasControlledLoad = meshDevices.any {
                it.apptype == ApplicationType.Energy_ControlledLoad
            }
            /* se almeno uno dei suddetti va bene */
            hasEnergyMeter.postValue(hasMeter.or(hasGeneration.size == 2))
            hasEnergyControlledLoad.postValue(hasControlledLoad)
        }
    }

    var gatewayToUpdate: MutableLiveData<Boolean> = MutableLiveData(false)

    fun initGatewayMenu() {
        // Drops any earlier run so a repeated call cannot post stale values after the new one.
        disposable?.dispose()
        disposable = Single.just(idPlant)
            .subscribeOn(Schedulers.io())
            .map { pId ->
                val meshDevices = deviceRepo.getMeshDevicesByIdPlantSync(pId)
                // Set as a side effect before the profile is read, so it is updated only once the
                // chain has passed this step.
                gaugeConfigStatus = DeviceRepository.getGaugeConfigurationStatus(meshDevices)
                pId
            }
            .map { profileRepo.profile }
            .subscribe({ profile ->
                isAdmin.postValue(profile?.let { Profile.isAdmin(it) })
                isJustAdmin.postValue(profile?.let { Profile.isJustAdmin(it) })
                hasTimezonePermission.postValue(
                    ProfilePermissionType.hasTimezonePermission(
                        profile?.permissions
                    )
                )
            }, { it ->
                Timber.e(it.localizedMessage)
            })
    }

    fun setInteractions(interactions: GatewayStartInteractions?) {
        this.interactions = interactions
    }

    /**
     * Each call builds a new LiveData that emits true whenever the repository's gateway value is
     * non-null.
     */
    fun isGatewayConfigured(): LiveData<Boolean> {
        return gatewayRepo.gatewayFromId.switchMap {
            MutableLiveData(it != null)
        }
    }

    /**
     * Throws NullPointerException if setInteractions has not been called with a non-null value.
     */
    fun onCloseClicked() = interactions!!.onCloseClicked()

    fun onUpdateClicked() = interactions!!.onUpdateClicked()

    fun onUpdateWifiClicked() = interactions!!.onUpdateWifiClicked()

    fun onSubstituteClicked() = interactions!!.onSubstituteClicked()

    fun onFwUpgradeClicked() = interactions!!.onFwUpgradeClicked()

    /**
     * Boilerplate per creare il viewmodel
     * Servono i parametri del ViewModel a cui è associato
     */
    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts GatewayStartViewModel or any of its supertypes; any other class throws.
            if (modelClass.isAssignableFrom(GatewayStartViewModel::class.java)) {
                return GatewayStartViewModel(application, toolbarModel, progressModel) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }


    override fun onCleared() {
        // Disposed before the superclass clears, so the Rx chain is stopped and its subscriber
        // gets no further values once the ViewModel is cleared.
        disposable?.dispose()
        super.onCleared()
    }

}
