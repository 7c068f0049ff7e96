package com.talraren.p406.wizard.devices.functionalities

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.wizard.devices.adapters.DeviceBtnFunctionalityItemViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.nordicsemi.android.mesh.MeshManagerApi

class DevicesFunctionalityViewModel(
        val app: Application,
        toolbarModel: ToolbarModel,
        progressModel: ProgressModel,
        private val meshId: Long,
        val isAddContactWired: Boolean,
        val radarSensitivityFuncs: Boolean?
) : WizardViewModel(app, toolbarModel, progressModel) {

    private var applicationType: ApplicationType? = null
    private var dispsable: Disposable? = null
    var getMsgNumber = 0
    private var mResendRunnable: Runnable? = null
    lateinit var meshDevice: DeviceMesh

    var mDefaultValues = listOf<PidDefaults>()
    private val devicesRepo: DeviceRepository = DeviceRepository(app, false)

    var mHandler = Handler(Looper.getMainLooper()) //handlers
    var firstBtnListLiveData = MutableLiveData<ArrayList<DeviceBtnFunctionalityItemViewModel>>()
    var firstFuncListLiveData = MutableLiveData<ArrayList<DeviceFunctionalityItemViewModel>>()
    var secondBtnListLiveData = MutableLiveData<ArrayList<DeviceBtnFunctionalityItemViewModel>>()
    var secondFuncListLiveData = MutableLiveData<ArrayList<DeviceFunctionalityItemViewModel>>()
    var hideLoading = MutableLiveData(false)
    var allMessagesSent = MutableLiveData(false)
    var isActiveAlorithmRegulation = MutableLiveData(false)
    var isActiveOnTime = MutableLiveData(false)
    var isEnergyMeter = MutableLiveData(false)
    var isThermoRegulationFuncs = MutableLiveData(false)
    var isMagneticContact = MutableLiveData(false)
    var isSmartVoiceSwitch = MutableLiveData(false)
    var isRadarCeiling = MutableLiveData(false)
    /**
     * Defaults to true until the plant status query returns.
     */
    var plantInSynch = true


    @Inject
    internal lateinit var meshManagerApi: MeshManagerApi

    @Inject
    internal lateinit var meshViewModel: MeshProvisionerViewModel

    @Inject
    internal lateinit var nrfMeshRepository: NrfMeshRepository

    @Inject
    internal lateinit var workManager: WorkManager


    //Variables for show messages
    var message = MutableLiveData<SpannableString>(makeTextUnderlineBase((app.getString(R.string.devices_functionality_message_hint) + " " + app.getString(R.string.what_does_it_mean)),  app.getString(R.string.what_does_it_mean),
        ContextCompat.getColor(app, R.color.white), ContextCompat.getColor(app, R.color.white)))

    /**
     * Only the trailing "find out more" text is underlined. Both colours are white.
     */
    var message501: SpannableString =  makeTextUnderlineBase(
        (app.getString(R.string.devices_functionally_message) + " " +
                app.getString(R.string.smart_voice_switch_find_out_more)),
        app.getString(R.string.smart_voice_switch_find_out_more),
        ContextCompat.getColor(app, R.color.white), ContextCompat.getColor(app, R.color.white)
    )

    var messageEnergyMeter: String = app.getString(R.string.devices_functionality_message_hint)

    /**
     * Runs on the main looper, so the timeout message is posted from the UI thread.
     */
    val mTimeoutHandler = Handler(Looper.getMainLooper())

    // Reports a timeout error to the UI
    private val mTimeoutRunnable = Runnable {
        // postValue lets this runnable publish from any thread, although mTimeoutHandler runs it
        // on the main looper.
        errorMessage.postValue((getApplication<Application>() as TalrarenApplication).getString(R.string.error_descr_b017))
    }

    init {
        (app as TalrarenApplication).androidInjector().inject(this)

        viewModelScope.launch(Dispatchers.IO) {
            // The lookup runs on the IO dispatcher, so plantInSynch stays true until it finishes.
            // A null status also counts as in sync.
            plantInSynch = plantRepository.getPlantFromIdSync(preferencesRepo.getCurrentSelectedPlantUid()).status ?: true
        }
    }

    /**
     * Initialised after the init block, so nothing in init may use this handler or retryCount.
     */
    private val mResendHandler = Handler(Looper.getMainLooper())
    /**
     * Shared retry counter starting at zero. It is atomic so increments from different threads are
     * not lost.
     */
    private val retryCount = AtomicInteger(0)
}
