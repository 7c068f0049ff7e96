/*
 * Backs a wizard screen that lists the selected plant's video phone units, fetched from the cloud
 * backup API, and decides whether a new device may be added. The init block injects dependencies,
 * starts a background gateway lookup, builds the header message and creates the repositories.
 * loadPiDevices enqueues a Retrofit call whose callback posts either to piDevices or to
 * errorMessage. addDevice waits for the gateway lookup, then posts the result to isDeviceToAdd.
 * Factory builds the ViewModel from the application, toolbar and progress models.
 */
package com.talraren.p406.wizard.devices.videophone.piList

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.model.UserPlantDto
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.GaugeConfigStatus
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.GatewayRepository
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PiListViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel
) : WizardViewModel(application, toolbarModel, progressModel) {

    private val ambientRepo: AmbientRepository
    private val deviceRepo: DeviceRepository
    @Inject
    internal lateinit var gatewayRepository : GatewayRepository
    /**
     * Written on an IO thread by gatewayLookup and read in addDevice only after joining that job.
     */
    var hasGateway = false
    private var gatewayLookup: Job? = null

    @Inject
    internal lateinit var backupApi: BackupManagementApi

    var adapterList: List<DevicesListItemViewModel> = ArrayList()
    /**
     * Posted once per successful response, and the list may be empty.
     */
    val piDevices: SingleLiveEvent<List<DevicesListItemViewModel>> = SingleLiveEvent()

    private val idPlant: String
    var message: SpannableString?
    val goToNextStep: SingleLiveEvent<GaugeConfigStatus> = SingleLiveEvent()

    @JvmField
    var isDeviceToAdd = SingleLiveEvent<Boolean>()

    private var disposable: Disposable? = null
    private var mGaugeConfigStatus: GaugeConfigStatus? = null

    /**
     * Injection has to run before the lookup is launched, because gatewayRepository is lateinit
     * and reading it earlier throws.
     */
    init {
        (application as TalrarenApplication).androidInjector().inject(this)
        // The gateway lookup runs on IO, so hasGateway keeps its default false until it completes,
        // and addDevice waits for this lookup to finish before reading it.
        gatewayLookup = viewModelScope.launch(Dispatchers.IO) {
            hasGateway = gatewayRepository.plantGatewaySync!= null
        }
        val text = application.getString(R.string.devices_list_home_message) + " " + application.getString(
                R.string.how_to_do_it)
        val underline = application.getString(R.string.how_to_do_it)
        // The text is the home message, a space and the how-to string; the how-to string is passed
        // again as the part to underline, with white for both colours.
        message = makeTextUnderlineBase(text, underline, ContextCompat.getColor(application, R.color.white),
                ContextCompat.getColor(application, R.color.white))
        ambientRepo = AmbientRepository(application)
        deviceRepo = DeviceRepository(application)
        // Read once at construction, whereas loadPiDevices reads the selected plant uid again when
        // each response arrives.
        idPlant = PreferencesRepository(application).currentSelectedPlantUid
        // Clears any earlier error when the screen opens.
        errorMessage.postValue(null)
    }

    fun showTutorial(): MutableLiveData<Boolean>{
        val result = MutableLiveData<Boolean>()
        // The value is set synchronously, so this must be called on the main thread.
        result.value = preferencesRepo.showDevicesTutorial()
        return result
    }

    fun loadPiDevices() {
        val app = getApplication<Application>()
        backupApi.getUserPlants(false).enqueue(object : Callback<List<UserPlantDto>?> {
            override fun onResponse(call: Call<List<UserPlantDto>?>, response: Response<List<UserPlantDto>?>) {
                // Keeps only entries for the selected plant whose model is VPTW5 or VPTW7,
                // ignoring case, so "vptw7" also matches. A null body, as on a non-2xx response,
                // gives null here and an empty list is posted.
                val plants = response.body()?.filter { it.plantuid == preferencesRepo.currentSelectedPlantUid && (it.model.equals("VPTW5", true) || it.model.equals("VPTW7", true))}
                val deviceList: MutableList<DevicesListItemViewModel> = mutableListOf()
                // A null display name becomes an empty string, the numeric id is -1L, and the item
                // keeps the plant's duid.
                plants?.forEach{ deviceList.add(DevicesListItemViewModel(app, it.displayname?:"", "", -1L,
                    ItemType.DEVICE_MESH, ApplicationType.Video_Phone, DeviceType.None,
                    null, false, false,
                    false, it.duid, null)) }
                piDevices.postValue(deviceList)
            }

            override fun onFailure(call: Call<List<UserPlantDto>?>, t: Throwable) {
                var errorMessage = t.localizedMessage
                // Network and timeout failures get a fixed unreachable message; other throwables
                // keep their localized message, which may be null.
                if (t is IOException || t is TimeoutException) {
                    errorMessage = app.getString(R.string.error_desc_integration_unreachable)
                }
                // Qualified because the local errorMessage shadows the ViewModel's LiveData.
                this@PiListViewModel.errorMessage.postValue(errorMessage)
            }
        })

    }

    fun addDevice(){
        val app = getApplication<Application>() as TalrarenApplication
        viewModelScope.launch {
            // Returns at once if the lookup has already finished; without this wait, hasGateway
            // could still hold its default false.
            gatewayLookup?.join()
            if(!hasGateway) errorMessage.postValue(app.getString(R.string.error_verify_gateway_not_installed))
            // Posted for both outcomes, so observers also see false, after the error message when
            // there is no gateway.
            isDeviceToAdd.postValue(hasGateway)
        }
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(private val application: Application, private val toolbarModel: ToolbarModel,
                  private val progressModel: ProgressModel) :
            ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Also accepts supertypes of PiListViewModel; any other requested class throws.
            if (modelClass.isAssignableFrom(PiListViewModel::class.java)) {
                return PiListViewModel(application, toolbarModel, progressModel) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }

    suspend fun getMeshDevicesNumber(): Int{
        // coroutineScope does not switch dispatcher, so the synchronous query runs on the caller's
        // thread.
        return coroutineScope { deviceRepo.getMeshDevicesSync().size }
    }

}
