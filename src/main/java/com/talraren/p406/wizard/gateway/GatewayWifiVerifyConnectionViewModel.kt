/*
 * Runs the gateway Wi-Fi check step of a wizard over Bluetooth through one ExecuteGatt instance.
 * initExecuteGatt must be called before any method that uses executeGatt. After connecting,
 * checkGatewayFirmware either fetches the build number or pushes the stored Wi-Fi SSID and
 * password for the selected plant, and requestReboot and requestNetStatus follow. Each step bumps
 * a percentage that feeds a text LiveData. Background steps share one disposable, so starting a
 * step cancels the one still pending, and saveNetStatusResult turns the net status into a working
 * or not-working event.
 */
package com.talraren.p406.wizard.gateway

import android.app.Application
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.gatt.FILE_KIND
import com.talraren.p406.ble.gatt.model.NetStatus
import com.talraren.p406.ble.gatt.model.NetStatusResult
import com.talraren.p406.ble.gatt.model.WifiConfDoc
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import com.talraren.p406.ble.provisioning.utils.ExecuteGattCallbacks
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.data.model.entities.Profile
import com.talraren.p406.data.repository.ProfileRepository
import com.talraren.p406.data.repository.WifiConfRepository
import com.talraren.p406.utils.ProfilePermissionType
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.nordicsemi.android.mesh.NetworkKey
import timber.log.Timber

class GatewayWifiVerifyConnectionViewModel(
        application: Application,
        toolbarModel: ToolbarModel,
        progressModel: ProgressModel,
        progress: Int,
        maxProgess: Int,
) : WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Filled by the application's Android injector in init, so it is only usable after
     * construction finishes.
     */
    @Inject
    lateinit var meshProvisionerViewModel: MeshProvisionerViewModel
    private var disposable: Disposable? = null

    private var executeGatt: ExecuteGatt? = null

    private val wifiConfRepository: WifiConfRepository
    private val profileRepository: ProfileRepository
    private var profile: Profile? = null


    private var executeGattCallbacks: ExecuteGattCallbacks? = null
    /**
     * Records which file kind was last sent or asked for: wificonfdoc on push, netstatus on
     * request, and null once a reboot is requested.
     */
    var lastRxTxFileKind: FILE_KIND? = null
    /**
     * Never assigned in this class; saveNetStatusResult reads whatever value was set from outside.
     */
    var resultNetStatus: NetStatus? = null
    var wifiSent = false

    var message: String = ""

    var progress: MutableLiveData<Int> = MutableLiveData(0)
    var maxProgress: MutableLiveData<Int> = MutableLiveData()
    /**
     * Mirrors progress as text, so a progress of 40 shows as "40%".
     */
    var txtProgress: MediatorLiveData<String> = MediatorLiveData()


    var messageStatus: String = ""
    var savedNetStatus = SingleLiveEvent<Boolean>()
    var isWifiWorking = SingleLiveEvent<Boolean>()


    init {
        wifiConfRepository = WifiConfRepository(application)
        profileRepository = ProfileRepository(application)
        (application as TalrarenApplication)
                .androidInjector()
                .inject(this)
        // postValue delivers on the main thread later, so progress.value may still be 0 for a
        // moment after construction.
        this.progress.postValue(progress)
        this.maxProgress.postValue(maxProgess)
        txtProgress.addSource(this.progress){
            txtProgress.postValue("$it%")
        }
        // The profile loads on the IO dispatcher; until that finishes, profile is null and
        // getSupportsTimeZone passes null permissions.
        viewModelScope.launch(Dispatchers.IO) {
            profile = profileRepository.profile
        }

    }

    /**
     * True when the gateway version check says no request is needed for the current fwVersion;
     * fwVersion is passed as null before initExecuteGatt.
     */
    private val versionRequested: Boolean
        get() = !ExecuteGatt.GwVersion.shouldRequestToGateway(executeGatt?.fwVersion)

   /**
    * True only when the firmware supports time zones and the profile grants the time zone
    * permission.
    */
   fun getSupportsTimeZone(): Boolean {
       return ExecuteGatt.GwVersion.supportsTimezone(executeGatt!!.fwVersion) && ProfilePermissionType.hasTimezonePermission(profile?.permissions)
    }


    /**
     * Null until initExecuteGatt creates the ExecuteGatt instance.
     */
    val isGatewayReady: LiveData<Boolean>?
        get() = executeGatt?.isDeviceReady

    val networkKey: NetworkKey
        get() = meshProvisionerViewModel.meshNetworkLiveData.primaryNetworkKey

    fun initExecuteGatt(netKey: ByteArray, callback: ExecuteGattCallbacks) {
        executeGatt = ExecuteGatt.getInstance(getApplication(), netKey, false)
        executeGatt!!.setExecuteGattCallbacks(callback)
        // The callback is both handed to ExecuteGatt and kept here.
        this.executeGattCallbacks = callback
    }

    fun connectToGateway(device: BluetoothDevice, freshConnection: Boolean) {
        executeGatt!!.connect(device, freshConnection)
        Timber.e("GW WIFI FLOW : Connect")
    }

    fun disconnectFromGateway() {
        executeGatt!!.disconnect(true)
    }

    /**
     * Cancels any pending step, advances progress, then asks for the build number after a
     * one-second timer on RxJava's timer scheduler.
     */
    fun getBuildNumber(){
        disposable?.dispose()
        advanceProgress(false)
        disposable =
                Observable.timer(1,TimeUnit.SECONDS)
                        .subscribe {
                            executeGatt!!.getBuildNumber()
                        }
    }

    fun checkGatewayFirmware(){
        // If the version still has to be requested, the build number is fetched first; otherwise
        // the Wi-Fi configuration is pushed at once.
        if(!versionRequested)
            getBuildNumber()
        else
            pushWifiConf()
        Timber.e("GW WIFI FLOW : Check FW")
    }

    /**
     * Loads the Wi-Fi configuration for the selected plant on the IO scheduler and pushes it as a
     * WifiConfDoc; any thrown error, such as from the repository lookup, is posted to
     * errorMessage.
     */
    fun pushWifiConf() {
        advanceProgress(false)
        disposable?.dispose()
        disposable =
                Single.just(preferencesRepo.currentSelectedPlantUid)
                        .subscribeOn(Schedulers.io())
                        .map{
                            // Set before the push so the file kind is already recorded when
                            // ExecuteGatt reports back.
                            lastRxTxFileKind = FILE_KIND.wificonfdoc
                            val wifiConf = wifiConfRepository.getWiFiConf(it)
                            executeGatt!!.pushWiFiConfDoc(WifiConfDoc(wifiConf.ssid, wifiConf.password))
                        }.subscribe({ }, { throwable ->
                            errorMessage.postValue(throwable.localizedMessage)
                        })
        Timber.e("GW WIFI FLOW : Push Wifi Conf")

    }

    /**
     * Runs the reboot request on the IO scheduler; the plant UID is only used to start the chain.
     */
    fun requestReboot() {
        advanceProgress(false)
        disposable?.dispose()
        disposable =
                Single.just(preferencesRepo.currentSelectedPlantUid)
                        .subscribeOn(Schedulers.io())
                        .map{
                            lastRxTxFileKind = null
                            executeGatt!!.requestReboot()
                        }.subscribe({ }, { throwable ->
                            errorMessage.postValue(throwable.localizedMessage)
                        })
        Timber.e("GW WIFI FLOW : Reboot")
    }

    /**
     * Adds 20 per call but caps at 99 until completion: 0 becomes 20, 40, 60 and 80, and then 99
     * because 80 + 20 exceeds 99. Only isCompleted sets 100, and a null value jumps straight to
     * 99.
     */
    fun advanceProgress(isCompleted: Boolean){
        if(isCompleted){
            this.progress.postValue(100)
            return
        }
        this.progress.postValue(
                if(this.progress.value!=null && this.progress.value!!+20<=99){
                    this.progress.value!!+20
                } else 99
        )

        Timber.e("GW WIFI FLOW Progress: %s", progress.value)
    }

    /**
     * Runs on the caller's thread rather than through the shared disposable.
     */
    fun requestNetStatus() {
        lastRxTxFileKind = FILE_KIND.netstatus
        executeGatt!!.requestNetStatus()
        Timber.e("GW WIFI FLOW : Net Status")
    }

    /**
     * AllOk, ConnectedButNoDataSent and CloudUnreachable count as working Wi-Fi; any other status
     * posts false. savedNetStatus then fires true either way. An UnknownHostException is not shown
     * as an error.
     */
    fun saveNetStatusResult() {
        disposable?.dispose()
        disposable =
                Single.just(resultNetStatus)
                        .subscribeOn(Schedulers.io())
                        .subscribe({ netstatus: NetStatus? ->
                            isWifiWorking.postValue(
                                    netstatus?.status== NetStatusResult.AllOk ||
                                            netstatus?.status== NetStatusResult.ConnectedButNoDataSent ||
                                            netstatus?.status== NetStatusResult.CloudUnreachable
                            )
                            savedNetStatus.postValue(true)
                        }, { throwable ->
                            if (throwable !is UnknownHostException) errorMessage.postValue(throwable.localizedMessage)
                        })
        Timber.e("GW WIFI FLOW : Save net status")
    }

    /**
     * Disposes the pending step so no timer or IO work outlives the ViewModel.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    class Factory(private val application: Application,
                  private val toolbarModel: ToolbarModel,
                  private val progressModel: ProgressModel,
                  private val progress: Int,
                  private val maxProgress: Int) : ViewModelProvider.Factory {
        /**
         * Builds the ViewModel from the stored constructor arguments; any other requested class
         * throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(GatewayWifiVerifyConnectionViewModel::class.java)) {
                return GatewayWifiVerifyConnectionViewModel(application, toolbarModel, progressModel, progress, maxProgress) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
