/*
 * Drives a wizard screen that reads and writes the configurable properties of one mesh device
 * through vendor model messages. getParameters loads the device record on an IO thread, picks the
 * buttons and functionality items that fit its DeviceType and ApplicationType, posts them into
 * four LiveData lists, and then sends one GET for each queried item in turn. Each reply reaches
 * handleReceivedMessage on the main thread, which matches it to a button or item by its pid bytes
 * and decodes the value. setParameters walks the same lists to build SET payloads and sends them
 * one at a time, waiting for a reply from the device before sending the next. itemBtnClicked keeps
 * related buttons and items selected or enabled consistently after taps and after replies. Both
 * flows share one dispsable field, the swapped mesh status callbacks and the main-thread timeout
 * handler, so starting one flow disposes the other, and onCleared hands the callbacks back to
 * nrfMeshRepository.
 */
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
import com.talraren.p406.data.model.ApplicationType.Companion.isCommandShutter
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
import android.util.Log
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import java.nio.ByteBuffer
import kotlin.math.roundToInt
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber
import androidx.lifecycle.AndroidViewModel
import com.google.gson.Gson
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.utils.TalrarenMeasureUnit
import com.talraren.p406.utils.canShowRelayBehaviour
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import android.content.Context
import android.view.View
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE.SFE_Prop_Dimmerable_OFF
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE.SFE_Prop_Dimmerable_ON
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_OFF
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_ON
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE.SFE_Prop_Ovl_Alarm
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE.SFE_Prop_Th_Regulation_Alorithm_ON_OFF
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE.SFE_Prop_Th_Regulation_Alorithm_PID
import com.talraren.p406.wizard.devices.functionalities.FUNCTIONALITY_MODE.Companion.isEnabled
import com.talraren.p406.wizard.devices.functionalities.FUNCTIONALITY_MODE.SFE_Prop_On_Time
import com.talraren.p406.wizard.devices.functionalities.FUNCTIONALITY_MODE.SFE_Prop_Ovl_Alarm_Thr
import kotlin.collections.reversedArray
import com.talraren.p406.workers.UploadJsonBackupWorker
import no.nordicsemi.android.mesh.MeshNetwork
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.VendorModelMessageAcked
import no.nordicsemi.android.mesh.transport.VendorModelMessageUnacked
import java.util.Arrays
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The constructor arguments fix the target for the whole lifetime of the instance. meshId selects
 * the device record that getParameters loads. isAddContactWired switches the interface-contact
 * flow: it changes which toolbar buttons appear after the read and which item a reply can match.
 * radarSensitivityFuncs chooses, for radar devices, between the sensitivity tuning set and the set
 * that depends on the application type. The nested Factory builds instances with these same
 * arguments.
 */
class DevicesFunctionalityViewModel(
        val app: Application,
        toolbarModel: ToolbarModel,
        progressModel: ProgressModel,
        private val meshId: Long,
        val isAddContactWired: Boolean,
        val radarSensitivityFuncs: Boolean?
) : WizardViewModel(app, toolbarModel, progressModel) {

    /**
     * Working copy of the device's application type. getParameters copies meshDevice.apptype here,
     * setRadarApplicationType may switch it between the fall and non-fall variants, and
     * updateApplicationType writes it back to the stored device only when it differs. It stays
     * null until getParameters has loaded the device, and while it is null updateApplicationType
     * writes nothing.
     */
    private var applicationType: ApplicationType? = null
    /**
     * Holds the one running Rx chain, whether it is a read started by getParameters or a write
     * started by setParameters. Each of those methods disposes the previous chain before storing
     * its own, so a read and a write never run together. onCleared disposes whatever chain is
     * left.
     */
    private var dispsable: Disposable? = null
    /**
     * Count of GET replies still expected. flatMapIterable in getParameters sets it to the number
     * of queried items, and handleReceivedMessage lowers it by one for each non-null reply,
     * whether or not that reply matched anything. At zero or below the loading view hides and the
     * timeout is cancelled. Example: with three queried items, the third reply takes it from 1 to
     * 0.
     */
    var getMsgNumber = 0
    /**
     * Last resend task scheduled by setRetryPolicy, kept so that clearRetryPolicy can remove it
     * from mResendHandler.
     */
    private var mResendRunnable: Runnable? = null
    /**
     * Assigned only inside getParameters, once the device record has been read. setParameters,
     * triggerCloudUpload, updateApplicationType and setRadarApplicationType all read it. Calling
     * any of them before a read has loaded the device throws UninitializedPropertyAccessException.
     */
    lateinit var meshDevice: DeviceMesh

    /**
     * Defaults read from the radar_sensitivity_defaults asset in the radar sensitivity branch of
     * getParameters. The SFE_Prop_Default_Value branch of itemBtnClicked copies them onto matching
     * items. For every other device the list stays empty, and that branch then changes nothing.
     */
    var mDefaultValues = listOf<PidDefaults>()
    /**
     * Repository used for the synchronous device lookups in getParameters and for the write in
     * updateApplicationType. In the calls made from this class, its synchronous methods run on
     * Schedulers.io or on Dispatchers.IO.
     */
    private val devicesRepo: DeviceRepository = DeviceRepository(app, false)

    var mHandler = Handler(Looper.getMainLooper()) //handlers
    /**
     * getParameters fills these four lists according to the device type, and
     * handleReceivedMessage, itemBtnClicked and setParameters read them back. The first lists hold
     * the main buttons and items. getParameters fills the second lists only for DeviceType.Relay,
     * with the overload alarm button and its threshold item.
     */
    var firstBtnListLiveData = MutableLiveData<ArrayList<DeviceBtnFunctionalityItemViewModel>>()
    var firstFuncListLiveData = MutableLiveData<ArrayList<DeviceFunctionalityItemViewModel>>()
    var secondBtnListLiveData = MutableLiveData<ArrayList<DeviceBtnFunctionalityItemViewModel>>()
    var secondFuncListLiveData = MutableLiveData<ArrayList<DeviceFunctionalityItemViewModel>>()
    /**
     * Starts false. getParameters sets it false again when its chain subscribes, and
     * handleReceivedMessage sets it true when the last expected reply arrives. setParameters
     * lowers it before its writes and raises it again after they finish or fail.
     */
    var hideLoading = MutableLiveData(false)
    /**
     * Becomes true only in setParameters, after every SET payload has received its reply.
     */
    var allMessagesSent = MutableLiveData(false)
    /**
     * Follows the thermoregulation algorithm button chosen in itemBtnClicked: false for ON_OFF and
     * true for PID.
     */
    var isActiveAlorithmRegulation = MutableLiveData(false)
    var isActiveOnTime = MutableLiveData(false)
    /**
     * Device-kind flags that getParameters posts for the view. isEnergyMeter is set for
     * MisuratoreCorrente. isThermoRegulationFuncs mirrors the argument passed for Clima_Zone.
     * isMagneticContact is true for Access_InterfaceContact unless the wired flow is active.
     * isSmartVoiceSwitch is set for both voice switch types, and isRadarCeiling for both radar
     * types. No later read sets any of them back to false.
     */
    var isEnergyMeter = MutableLiveData(false)
    var isThermoRegulationFuncs = MutableLiveData(false)
    var isMagneticContact = MutableLiveData(false)
    var isSmartVoiceSwitch = MutableLiveData(false)
    var isRadarCeiling = MutableLiveData(false)
    /**
     * Plant sync status handed to UploadJsonBackupWorker in triggerCloudUpload. The init block
     * replaces the default true with the stored plant status, and keeps true when the plant or its
     * status is null. That load runs asynchronously, so an upload started straight away can still
     * see the default.
     */
    var plantInSynch = true


    /**
     * These four fields are filled by the injection in the init block. Property initializers and
     * init blocks run in declaration order, so none of the initializers above the init block may
     * use them.
     */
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
     * Built in the same way as message: the first argument is the full text, the second repeats
     * the trailing part on its own, and both colour arguments are white. getParameters replaces
     * message with plain SpannableStrings in the radar and Remote_Controller branches.
     */
    var message501: SpannableString =  makeTextUnderlineBase(
        (app.getString(R.string.devices_functionally_message) + " " +
                app.getString(R.string.smart_voice_switch_find_out_more)),
        app.getString(R.string.smart_voice_switch_find_out_more),
        ContextCompat.getColor(app, R.color.white), ContextCompat.getColor(app, R.color.white)
    )

    /**
     * Plain-text form of the hint, without the appended second string.
     */
    var messageEnergyMeter: String = app.getString(R.string.devices_functionality_message_hint)

    /**
     * Guards the whole read. getParameters schedules mTimeoutRunnable on it, and
     * handleReceivedMessage clears it once the expected reply count reaches zero. Every clear uses
     * removeCallbacksAndMessages(null), which also drops anything else posted to this handler.
     */
    val mTimeoutHandler = Handler(Looper.getMainLooper())

    // Reports a timeout error to the UI
    private val mTimeoutRunnable = Runnable {
        // errorMessage is updated with postValue, which works from any thread; this runnable
        // itself runs on the main looper.
        errorMessage.postValue((getApplication<Application>() as TalrarenApplication).getString(R.string.error_descr_b017))
    }

    /**
     * Injection must run before any call reaches meshManagerApi, workManager or the other injected
     * fields. The cast expects the Application to be a TalrarenApplication and throws
     * ClassCastException otherwise.
     */
    init {
        (app as TalrarenApplication).androidInjector().inject(this)

        viewModelScope.launch(Dispatchers.IO) {
            // Runs on an IO coroutine because getPlantFromIdSync is synchronous. The elvis
            // operator keeps true when the lookup returns null or the status is null.
            plantInSynch = plantRepository.getPlantFromIdSync(preferencesRepo.getCurrentSelectedPlantUid())?.status ?: true
        }
    }

    /**
     * Main-looper handler used only by setRetryPolicy and clearRetryPolicy. It is declared after
     * the init block, which does not use it.
     */
    private val mResendHandler = Handler(Looper.getMainLooper())
    /**
     * Number of resends the retry policy has already run. The increment happens in the resend
     * runnable and the reset happens in clearRetryPolicy; AtomicInteger keeps these consistent
     * even when the two calls come from different threads.
     */
    private val retryCount = AtomicInteger(0)

    /**
     * Matches one GET reply to the button or item it answers and stores the decoded value. After
     * logging and counting the reply, it tries the checks in order: the thermoregulation pid, the
     * device behaviour pid, a first-list button, a second-list button whose state changed, a
     * first-list item, and finally a second-list item. Button matches call itemBtnClicked so that
     * dependent items follow, and a matched button or first-list item ends the method. It runs on
     * the main thread because of observeOn, which is what allows the direct LiveData value writes
     * below.
     */
    private fun handleReceivedMessage(msConfigStatus: MeshMessage?) {
        // A null message is ignored without lowering getMsgNumber, so it does not count as a
        // reply.
        msConfigStatus ?: return
        val byteList = msConfigStatus.message?.parameters?.toList()
        // Keeps the first PID_LENGTH bytes. Reversing, dropping size minus PID_LENGTH elements
        // from the front and reversing again removes the trailing value bytes. If PID_LENGTH were
        // 2, a five-byte payload would give its first two bytes. The payload must be at least
        // PID_LENGTH bytes long, because drop throws on a negative count.
        val cleanPid = byteList?.reversed()?.drop((byteList.size-Constants.PID_LENGTH))?.reversed()
        // These three lookups only log which button or item the reply belongs to. The matching
        // that changes state comes later and uses different rules.
        firstBtnListLiveData.value?.find { it.mode.pid.toList() == cleanPid }?.let {
            Timber.i("FUNC FLOW RECEIVED BTN: %s", it.mode.name)
        }
        secondBtnListLiveData.value?.find { it.mode.pid.toList() == cleanPid }?.let {
            Timber.i("FUNC FLOW RECEIVED BTN: %s", it.mode.name)
        }
        firstFuncListLiveData.value?.find { it.func.value?.pid?.toList() == cleanPid }?.let {
            Timber.i("FUNC FLOW RECEIVED FUNC: %s", it.func.value?.name)
        }
        Timber.i("FUNC FLOW RECEIVED MSG: %s", MeshParserUtils.bytesToHex(msConfigStatus.message.parameters, true))
        // Every non-null reply counts here, even one that matches no button or item.
        --getMsgNumber
        // get all messages
        if(getMsgNumber <= 0) {
            // Once all expected replies are in, the wired-contact flow shows Next and Back, while
            // the normal flow shows Confirm and Close. The pending timeout is then cancelled.
            hideLoading.postValue(true)
            visConfirm.postValue(!isAddContactWired)
            visNext.postValue((isAddContactWired))
            visClose.postValue(!isAddContactWired)
            visBack.postValue((isAddContactWired))
            mTimeoutHandler.removeCallbacksAndMessages(null)
        }
        val firstBtnCurrentlist = firstBtnListLiveData.value
        // containsAll tests only whether each byte is present, not its order or position. Any
        // cleanPid that holds all the THR_REGULATION_ALORITHM_PID bytes therefore takes this
        // branch.
        if (cleanPid != null && cleanPid.containsAll(Constants.THR_REGULATION_ALORITHM_PID.toList())) {
            msConfigStatus.message?.let {
                // The fourth payload byte picks the algorithm button: 0 selects index 0 of the
                // first button list and any other value selects index 1. For Clima_Zone in
                // regulation mode that list holds ON_OFF and then PID. The list must have both
                // entries, or get throws. Control continues to the matching below instead of
                // returning.
                itemBtnClicked(true, if (it.parameters!![3].toInt() == 0) 0 else 1)
            }
        } else if (cleanPid == Constants.DEVICE_BEHAVIOUR_PID.toList()) {
            msConfigStatus.message?.let {
                // The last byte is mapped the other way round: 0 selects index 1 of the first
                // button list and any other value selects index 0. Like the branch above, this one
                // falls through to the later matching.
                itemBtnClicked(true, if (it.parameters!!.last().toInt() == 0) 1 else 0)
            }
        } else {
            // A first-list button matches when the first byte of its pid equals the first payload
            // byte and its mode value equals the last payload byte. When two buttons share a first
            // pid byte, the reply's last byte therefore decides which one is selected, even though
            // getParameters queried only the first of them.
            firstBtnCurrentlist?.find {
                it.mode.pid[0] == msConfigStatus.message!!.parameters!![0] &&
                        it.mode.value.toInt() == msConfigStatus.message!!.parameters!![msConfigStatus.message!!.parameters!!.size - 1].toInt()
            }?.let {
                // The selection is posted, and then the list itself is posted again so that list
                // observers redraw. itemBtnClicked then applies the same dependent changes a tap
                // would.
                it.isSelected.postValue(true)
                firstBtnListLiveData.postValue(firstBtnCurrentlist)
                // indexOf finds the same object that find returned, so the index passed is that
                // button's position in the list.
                itemBtnClicked(true, firstBtnCurrentlist.indexOf(it))
                // Returning here skips the second-list buttons and all item decoding for this
                // reply.
                return
            }
        }

        val secondBtnCurrentlist = secondBtnListLiveData.value
        // For second-list buttons the last payload byte is a flag: exactly 1 means selected, and
        // any other value means unselected.
        val isSelected = msConfigStatus.message!!.parameters!![msConfigStatus.message!!.parameters!!.size - 1].toInt() == 1
        // Only the first pid byte is compared; the value byte is read separately above as the
        // selection flag.
        secondBtnCurrentlist?.find {
            it.mode.pid[0] == msConfigStatus.message!!.parameters!![0]
        }?.let {
            // Only a change of state is applied. isSelected is posted, so when itemBtnClicked runs
            // for the overload alarm it still reads the old value, and its toggle lands on the
            // same new state that was just posted. When the state is already equal, the code falls
            // through to the item matching.
            if (it.isSelected.value != isSelected) {
                it.isSelected.postValue(isSelected)
                secondBtnListLiveData.postValue(secondBtnCurrentlist)
                itemBtnClicked(false, secondBtnCurrentlist.indexOf(it))
                return
            }
        }

        var firstFunclist = firstFuncListLiveData.value
        // In the wired-contact flow only the external contact item can match. After a match it is
        // this filtered copy that is posted to firstFuncListLiveData, so from then on the list
        // holds only that item.
        if (isAddContactWired) {
            firstFunclist =
                firstFunclist?.filterTo(ArrayList()) { it.func.value!!.pid contentEquals Constants.EXT_CONTACT_NOTIFY_ENABLING_PID }
        }

        // The branch is chosen from the reply alone and is the same for every candidate item; the
        // first item that fits wins. A payload longer than PID_LENGTH + 2 whose leading PID_LENGTH
        // bytes contain the first byte of the transmission threshold, radar push notify or
        // sensitivity profile pid matches that item directly, checked in that order. Other long
        // payloads match the item whose pid equals the payload without its last PID_LENGTH + 1
        // bytes. Shorter payloads drop only the last PID_LENGTH bytes.
        val funcItemModify = firstFunclist?.find {
            if (msConfigStatus.message!!.parameters!!.size > Constants.PID_LENGTH + 2 && (cleanPid != null) && cleanPid.contains(Constants.TRASMISSION_THRESHOLD.first())) {
                it.func.value!!.pid contentEquals Constants.TRASMISSION_THRESHOLD
            } else if (msConfigStatus.message!!.parameters!!.size > Constants.PID_LENGTH + 2 && (cleanPid != null) && cleanPid.contains(Constants.PUSH_NOTIFY_RADAR_ENABLING_PID.first())) {
                it.func.value!!.pid contentEquals Constants.PUSH_NOTIFY_RADAR_ENABLING_PID
            } else if (msConfigStatus.message!!.parameters!!.size > Constants.PID_LENGTH + 2 && (cleanPid != null) && cleanPid.contains(Constants.SENSITIVITY_PROFILE_PID.first())) {
                it.func.value!!.pid contentEquals Constants.SENSITIVITY_PROFILE_PID
            } else if (msConfigStatus.message!!.parameters!!.size > Constants.PID_LENGTH + 2)   {
                (it.func.value!!.pid contentEquals msConfigStatus.message!!.parameters!!.reversedArray()
                    .drop(Constants.PID_LENGTH + 1).reversed().toByteArray())
            } else {
                (it.func.value!!.pid contentEquals msConfigStatus.message!!.parameters!!.reversedArray()
                    .drop(Constants.PID_LENGTH).reversed().toByteArray())
            }
        }
        if (funcItemModify != null) {
            // add the update of the value
            val parameters = msConfigStatus.message!!.parameters!!
            var newVal: Double
            when(funcItemModify.func.value) {
                // STEPPER UINT8
                FUNCTIONALITY_MODE.NWE_WaterTank_Emptying_Command_Delay_Time,
                FUNCTIONALITY_MODE.Proj_Panel_Go_From_Limit_Sw_Delay_Time -> {
                    // Adds one to the last byte, which is signed: a raw 4 is shown as 5.0 and a
                    // raw 0 as 1.0.
                    newVal = (parameters[parameters.size-1] + 1).toDouble()
                    funcItemModify.value.postValue(newVal)
                }
                FUNCTIONALITY_MODE.SFE_Prop_Pull_Push_Notify,
                FUNCTIONALITY_MODE.SFE_Prop_Watch_Dog,
                FUNCTIONALITY_MODE.SFE_Prop_Pull_Push_Notify_Always_on,
                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify -> {
                    // These four modes pack four notification flags into one value. With
                    // radarMapValue 5 the binary string is "101", padded to "0101", which gives
                    // anomaly 0, permanence 1, crowding 0 and fall 1. A value above 15 yields more
                    // than four digits, and only the first four (the highest bits) are read. The
                    // flags go into the sibling items, and setParameters folds them back into one
                    // payload.
                    val radarMapValue =
                        MeshParserUtils.bytesToInt(parameters.copyOfRange(parameters.size - Integer.BYTES / 2, parameters.size).reversedArray())
                    // processing for radar is in bits
                    val radarMapValBinString =
                        Integer.toBinaryString(radarMapValue).padStart(4, '0')
                    Log.d(Utils.getTag(funcItemModify), "FUNC FLOW func received ${funcItemModify.func.value} value : $radarMapValBinString")
                    // Each character is '0' or '1', so each flag becomes 0.0 or 1.0.
                    val anomalyValue = radarMapValBinString[0].toString().toDouble()
                    val permanenceValue = radarMapValBinString[1].toString().toDouble()
                    val crowdingValue = radarMapValBinString[2].toString().toDouble()
                    val fallValue = radarMapValBinString[3].toString().toDouble()
                    Log.d(Utils.getTag(funcItemModify), "FUNC FLOW permanence value : $permanenceValue")
                    Log.d(Utils.getTag(funcItemModify),"FUNC FLOW crowdingValue value : $crowdingValue")
                    Log.d(Utils.getTag(funcItemModify),"FUNC FLOW fallValue value : $fallValue")
                    Log.d(Utils.getTag(funcItemModify),"FUNC FLOW anomalyValue value : $anomalyValue")
                    // Each flag is posted to its own item when the current list has one; lists
                    // without that item skip it. The matched item's own value is left unchanged in
                    // this case.
                    firstFunclist?.find { func ->
                        func.func.value == FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence
                    }?.value?.postValue(permanenceValue)
                    firstFunclist?.find { func ->
                        func.func.value == FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Crowding
                    }?.value?.postValue(crowdingValue)
                    firstFunclist?.find { func ->
                        func.func.value == FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall
                    }?.value?.postValue(fallValue)
                    firstFunclist?.find { func ->
                        func.func.value == FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Anomaly
                    }?.value?.postValue(anomalyValue)
                }
                FUNCTIONALITY_MODE.SFE_Prop_Radar_Sensitivity_Profile -> {
                    // Two trailing bytes, posted without scaling.
                    val b2SensProfile =
                        MeshParserUtils.bytesToInt(parameters.copyOfRange(parameters.size - Integer.BYTES / 2, parameters.size).reversedArray())
                    funcItemModify.value.postValue(b2SensProfile.toDouble())
                }
                // BOOLEANS
                FUNCTIONALITY_MODE.SFE_EnDi_Impulsive,
                FUNCTIONALITY_MODE.SFE_Prop_Pull_Push_En_Impulsive,
                FUNCTIONALITY_MODE.Internal_En_Disable_WD,
                FUNCTIONALITY_MODE.BB_Prop_OnOff_Feedback,
                FUNCTIONALITY_MODE.Proj_Panel_Max_Sun_Toggle,
                FUNCTIONALITY_MODE.Proj_Panel_Window_Opened_Inverse,
                FUNCTIONALITY_MODE.CTD_BassaTemp,
                FUNCTIONALITY_MODE.CTD_LimiteSensoStazionario,
                FUNCTIONALITY_MODE.CTD_AltaTemp,
                FUNCTIONALITY_MODE.CTD_BassaTempDinamica,
                FUNCTIONALITY_MODE.CTD_AltaTempDinamica,
                FUNCTIONALITY_MODE.CTD_EXP_LimiteSensoStazionario -> {
                    // Items of this kind take the last byte unchanged. initialValue is set
                    // directly, which is allowed because this code runs on the main thread, while
                    // value is posted; the two therefore update in different turns of the main
                    // loop.
                    val a = parameters.last().toDouble()
                    funcItemModify.initialValue.value = a
                    funcItemModify.value.postValue(a)
                }
                // % STEPPER
                FUNCTIONALITY_MODE.Proj_Panel_LeaveTurnShader_wind_th,
                FUNCTIONALITY_MODE.Proj_Panel_LeaveTurnShader_Mostly_cloudy,
                FUNCTIONALITY_MODE.Proj_Panel_LeaveTurnShader_Cloudy,
                FUNCTIONALITY_MODE.Humidity_Int_Limit -> {
                    // Maps a 16-bit reading onto a percentage centred on 50, using 50 × raw /
                    // Short.MAX_VALUE + 50. A raw 0 gives 50, a raw 32767 gives 100, and a raw
                    // 16384 gives about 75.0008, which is rounded to 75 before posting.
                    val b2Percent = MeshParserUtils.bytesToInt(parameters.copyOfRange(parameters.size-2, parameters.size).reversedArray())
                    Log.e(Utils.getTag(funcItemModify), "READ FUNC FLOW $b2Percent")
                    newVal = ((50*b2Percent).toDouble()/Short.MAX_VALUE) + 50
                    funcItemModify.value.postValue(newVal.roundToInt().toDouble())
                }
                FUNCTIONALITY_MODE.PPM -> {
                    // Scales the two trailing bytes by 1/10000: a raw 12345 becomes 1.2345.
                    newVal = MeshParserUtils.bytesToInt(parameters.copyOfRange(parameters.size-2, parameters.size).reversedArray()).toDouble() / 10000
                    funcItemModify.value.postValue(newVal)
                }
                // LUX
                FUNCTIONALITY_MODE.CTD_TH_LUX -> {
                    // Uses all four trailing bytes, so lux values wider than 16 bits fit.
                    val b4Lux = MeshParserUtils.bytesToInt(parameters.copyOfRange(parameters.size - Integer.BYTES, parameters.size).reversedArray())
                    funcItemModify.value.postValue(b4Lux.toDouble())
                }
                // UINT8 STEPPER
                FUNCTIONALITY_MODE.TERMO_Control_Type,
                FUNCTIONALITY_MODE.TERMO_Light_Sensor -> {
                    // The last byte is posted as is.
                    newVal = parameters[parameters.size-1].toDouble()
                    funcItemModify.value.postValue(newVal)
                }
                // NEGATION
                FUNCTIONALITY_MODE.DI_Impulsive -> {
                    // Inverts the flag: a last byte of 0 posts 1.0, and any other value posts 0.0.
                    val a = if (parameters[parameters.size - 1].toInt() == 0) 1 else 0
                    funcItemModify.value.postValue(a.toDouble())
                }
                // UINT16/10 STEPPER
                FUNCTIONALITY_MODE.TERMO_Temperature,
                FUNCTIONALITY_MODE.TERMO_T1 -> {
                    // Reads the last two bytes as one 16-bit value: 123 gives 12.3.
                    newVal = MeshParserUtils.bytesToInt(parameters.copyOfRange(parameters.size-2, parameters.size).reversedArray()).toDouble()
                    funcItemModify.value.postValue(newVal/10)
                }
                // UINT16/10 STEPPER
                FUNCTIONALITY_MODE.TERMO_Set -> {
                    // The same two-byte reading as the temperatures above, divided by 10: a raw
                    // 215 gives 21.5.
                    val temp = MeshParserUtils.bytesToInt(parameters.copyOfRange(parameters.size-2, parameters.size).reversedArray())
                    funcItemModify.value.postValue(temp/10.toDouble())
                }
                // UNIT8 STEPPER/BOOLEAN
                FUNCTIONALITY_MODE.CRT_STEP_PRS_Command_On_Off,
                FUNCTIONALITY_MODE.NWE_WaterTank_Emptying_Standby_Command -> {
                    // The last byte is posted unchanged, so both stepper values and 0/1 flags pass
                    // straight through.
                    newVal = parameters[parameters.size-1].toDouble()
                    funcItemModify.value.postValue(newVal)
                }
                // MIN/10 UINT16 STEPPER
                FUNCTIONALITY_MODE.NWE_Panel_hight_config,
                FUNCTIONALITY_MODE.NWE_WaterTank_Emptying_Len_Max_Filling_th -> {
                    // Reads the single signed byte before the last one: 45 gives 4.5.
                    val newVal = parameters[parameters.size - 2].toDouble()/10
                    funcItemModify.value.postValue(newVal)
                }
                // MIN/10 UINT16 STEPPER
                FUNCTIONALITY_MODE.NWE_WaterTank_Emptying_Standby_Time -> {
                    // Two trailing bytes in tenths: a raw 125 gives 12.5.
                    val b2TotalWaitingTime = MeshParserUtils.bytesToInt(parameters.copyOfRange(parameters.size - 2, parameters.size).reversedArray())
                    funcItemModify.value.postValue(b2TotalWaitingTime.toDouble()/10)
                }
                // SECOND STEPPER
                FUNCTIONALITY_MODE.NWE_WaterTank_Emptying_Len_Filling_modulation_detection_time -> {
                    // Integer.BYTES / 2 is two bytes here as well.
                    val b2Minutes = MeshParserUtils.bytesToInt(parameters.copyOfRange(parameters.size - Integer.BYTES / 2, parameters.size).reversedArray())
                    // Raw values below 60 are multiplied by 60, and larger ones are kept: a raw 5
                    // gives 300, and a raw 90 stays 90.
                    val newVal = if (b2Minutes < 60) 60*b2Minutes else b2Minutes
                    funcItemModify.value.postValue(newVal.toDouble())
                }
                // MIN STEPPER
                FUNCTIONALITY_MODE.NWE_WaterTank_Emptying_Len_Emptying_time,
                FUNCTIONALITY_MODE.NWE_WaterTank_Emptying_Len_Filling_modulation_time,
                FUNCTIONALITY_MODE.NWE_OpenCloseTime -> {
                    // The last byte is taken as the value without scaling.
                    newVal = parameters[parameters.size - 1].toDouble()
                    funcItemModify.value.postValue(newVal)
                }
                else -> {
                    // Default decoding: the last two bytes go into the front of a zeroed four-byte
                    // buffer, which is reversed before bytesToInt. Trailing bytes 2C 01 become 00
                    // 00 01 2C, which reads as 300.
                    val pBuffer = ByteBuffer.allocate(Int.SIZE_BYTES)
                    pBuffer.put(parameters.copyOfRange(parameters.size - Integer.BYTES / 2, parameters.size))
                    val array = pBuffer.array()
                    val bVal = MeshParserUtils.bytesToInt(array.reversedArray())
                    funcItemModify.value.postValue(bVal.toDouble())
                }
            }
            // The whole list, or the filtered copy in the wired flow, is posted again so observers
            // redraw. Returning means the second-list items are not tried.
            firstFuncListLiveData.postValue(firstFunclist)
            return
        }
        val secondFuncList = secondFuncListLiveData.value
        // Second-list items match on the first pid byte only.
        val secondFuncItemModify = secondFuncList?.find {
            it.func.value!!.pid[0] == msConfigStatus.message!!.parameters!![0]
        }

        if (secondFuncItemModify != null) {
            // The last two bytes are little endian: pad them to four bytes and reverse them so bytesToInt reads an int.
            val clonedParams = msConfigStatus.message!!.parameters!!
            val arrayParams = clonedParams.copyOfRange(clonedParams.size - 2, clonedParams.size) + byteArrayOf(0,0)
            val array = arrayParams.reversedArray()
            val bVal = MeshParserUtils.bytesToInt(array)
            // PPM uses the same 1/10000 scale as in the first list, and everything else is posted
            // unscaled. Example: trailing bytes 10 27 read as 10000, which gives 1.0 for PPM.
            when(secondFuncItemModify.func.value) {
                FUNCTIONALITY_MODE.PPM -> {
                    secondFuncItemModify.value.postValue(bVal.toDouble()/10000)
                }
                else -> {
                    secondFuncItemModify.value.postValue(bVal.toDouble())
                }
            }
        }
        // Nothing is posted again when no second-list item matched. A reply that matches nowhere
        // therefore changes no state apart from the reply count.
        if (secondFuncItemModify != null) {
            secondFuncListLiveData.postValue(secondFuncList)
        }
    }

    /**
     * Starts a fresh read of the device's properties. The timeout is set up again and any running
     * chain is disposed. Then a one-item Flowable on an IO thread loads the device, builds and
     * posts the lists for its type, and expands them into one GET per queried item.
     * isThermoRegulationFuncs chooses, for Clima_Zone only, between the regulation algorithm set
     * and the compensation set.
     */
    fun getParameters(isThermoRegulationFuncs: Boolean) {
        // Clearing first means repeated calls never leave an older timeout running alongside the
        // new one.
        mTimeoutHandler.removeCallbacksAndMessages(null)
        // If the replies do not bring getMsgNumber to zero within DEVICE_RESPONSE_TIMEOUT,
        // mTimeoutRunnable posts the timeout error. The read itself is not cancelled.
        mTimeoutHandler.postDelayed(mTimeoutRunnable, Constants.DEVICE_RESPONSE_TIMEOUT)

        // Disposing here also abandons a write that setParameters may still be running.
        dispsable?.dispose()
        // Flowable.just emits a single item, the meshId. The maps below turn it into the device,
        // and then into the list of items to query.
        dispsable = Flowable.just(meshId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { hideLoading.postValue(false) }
            .map {
                // A synchronous lookup, allowed here because subscribeOn moves this map to an IO
                // thread. If the record is absent, the !! throws, and the chain ends in the error
                // handler below.
                meshDevice = devicesRepo.getMeshDeviceByIdSync(meshId)!!
                // Resets the working application type to the stored one, which discards any
                // earlier choice made by setRadarApplicationType that was not yet saved.
                applicationType = meshDevice.apptype
                meshDevice
            }
            .map {
                // Computed once per read and passed to the items whose range depends on the
                // device's software version and type.
                val canUseEnhancedRange = Utils.canUseEnhancedRange(meshDevice.software_version, meshDevice.type)
                // Typed as AndroidViewModel so that buttons and items can share one ordered list.
                // The concatMap below tells them apart with is-checks, and the order of this list
                // is the order in which the GET messages are sent.
                val msgToSendAndReceive = ArrayList<AndroidViewModel>()
                // Shadows the constructor property app with the same application cast to
                // TalrarenApplication; the item view models receive this instance.
                val app = getApplication<Application>() as TalrarenApplication

                // A null type falls back to DeviceType.None, which reaches the else branch and
                // queries nothing.
                when (meshDevice.type ?: DeviceType.None) {

                    DeviceType.Deviatore -> {
                        // Each button view model receives the device type, with DeviceType.None
                        // used when the type is null.
                        val btnGetListFun = arrayListOf(
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_OFF,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_ON,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                        )

                        // Only the first timed button is queried. handleReceivedMessage selects
                        // the button whose first pid byte and value match the reply, so both
                        // buttons stay in the posted list.
                        msgToSendAndReceive.add(btnGetListFun.first())
                        // postValue is used because this code runs on an IO thread. Observers
                        // receive the list later on the main thread, possibly after the GETs have
                        // already started.
                        firstBtnListLiveData.postValue(btnGetListFun)

                        // itemBtnClicked later enables SFE_Prop_On_Time only when the timed-on
                        // button is the one chosen.
                        val funcGetListFun = arrayListOf(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_On_Time.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_On_Time,
                                false,
                                TalrarenMeasureUnit.SECONDS,
                                canUseEnhancedRange
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS,
                                canUseEnhancedRange
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_PowerOnBehavior.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_PowerOnBehavior,
                                true,
                                TalrarenMeasureUnit.PREC_ON_OFF
                            )
                        )

                        // All three items are queried after the button, in list order.
                        msgToSendAndReceive.addAll(funcGetListFun)
                        firstFuncListLiveData.postValue(funcGetListFun)
                    }

                    DeviceType.RagnettoRelay -> {

                        val btnList = arrayListOf(
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_OFF,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_ON,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                        )

                        msgToSendAndReceive.add(btnList.first())
                        firstBtnListLiveData.postValue(btnList)

                        val funcGetList = arrayListOf(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_On_Time.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_On_Time,
                                false,
                                TalrarenMeasureUnit.SECONDS,
                                canUseEnhancedRange
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS,
                                canUseEnhancedRange
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_PowerOnBehavior.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_PowerOnBehavior,
                                true,
                                TalrarenMeasureUnit.PREC_ON_OFF
                            ),
                        )

                        // The relay behaviour item is added only when canShowRelayBehaviour allows
                        // it for this device, so both the posted list and the GET list end with
                        // three or four items.
                        if (meshDevice.canShowRelayBehaviour())
                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                    true,
                                    TalrarenMeasureUnit.BEHAVIOR
                                )
                            )

                        msgToSendAndReceive.addAll(funcGetList)
                        firstFuncListLiveData.postValue(funcGetList)
                    }

                    // Relay is the only type that fills the second lists. The GETs go out in this
                    // order: first timed button, overload alarm button, the first-list items, and
                    // then the alarm threshold.
                    DeviceType.Relay -> {

                        val btnList = arrayListOf(
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_OFF,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_ON,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                        )

                        // Like the other timed types, Relay queries only the first timed button.
                        msgToSendAndReceive.add(btnList.first())
                        firstBtnListLiveData.postValue(btnList)

                        val secondBtnList = arrayListOf(
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Ovl_Alarm,
                                false,
                                meshDevice.type ?: DeviceType.None
                            )
                        )

                        msgToSendAndReceive.addAll(secondBtnList)
                        secondBtnListLiveData.postValue(secondBtnList)

                        val funcGetList = arrayListOf(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_On_Time.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_On_Time,
                                false,
                                TalrarenMeasureUnit.SECONDS,
                                canUseEnhancedRange
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS,
                                canUseEnhancedRange
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_PowerOnBehavior.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_PowerOnBehavior,
                                true,
                                TalrarenMeasureUnit.PREC_ON_OFF
                            ),
                        )

                        if (meshDevice.canShowRelayBehaviour())
                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                    true,
                                    TalrarenMeasureUnit.BEHAVIOR
                                )
                            )

                        msgToSendAndReceive.addAll(funcGetList)
                        firstFuncListLiveData.postValue(funcGetList)


                        // itemBtnClicked later ties the threshold's enabled state to the overload
                        // alarm button.
                        val secondFuncList = arrayListOf(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Ovl_Alarm_Thr.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Ovl_Alarm_Thr,
                                false,
                                TalrarenMeasureUnit.KILOWATT
                            )
                        )

                        // Queried last, after all the first-list items.
                        msgToSendAndReceive.addAll(secondFuncList)
                        secondFuncListLiveData.postValue(secondFuncList)
                    }

                    // The item set depends on the application type: slat-position shutters get six
                    // items, position shutters and curtains get four, and any other application
                    // type, including null, gets an empty list, in which case nothing is queried.
                    DeviceType.Tapparella, DeviceType.RagnettoTapparella -> {

                        val funcGetList: ArrayList<DeviceFunctionalityItemViewModel> =
                            when (meshDevice.apptype) {
                                // Slat-position shutters add the slat time in milliseconds and the
                                // favourite slat position to the four items they share with
                                // position shutters.
                                ApplicationType.Shutter_SlatPosition -> arrayListOf(
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shutter_Up_Time.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shutter_Up_Time,
                                        true,
                                        TalrarenMeasureUnit.SECONDS
                                    ),
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shutter_Down_Time.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shutter_Down_Time,
                                        true,
                                        TalrarenMeasureUnit.SECONDS
                                    ),
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Slat_Time.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Slat_Time,
                                        true,
                                        TalrarenMeasureUnit.MILLISECONDS
                                    ),
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shut_Scene_Delay.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shut_Scene_Delay,
                                        true,
                                        TalrarenMeasureUnit.SECONDS,
                                        canUseEnhancedRange
                                    ),
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Fav_Shutter_Pos.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Fav_Shutter_Pos,
                                        true,
                                        TalrarenMeasureUnit.PERCENTAGE
                                    ),
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Fav_Slat_Pos.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Fav_Slat_Pos,
                                        true,
                                        TalrarenMeasureUnit.PERCENTAGE
                                    )
                                )

                                ApplicationType.Shutter_Position, ApplicationType.Curtain_Position -> arrayListOf(
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shutter_Up_Time.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shutter_Up_Time,
                                        true,
                                        TalrarenMeasureUnit.SECONDS
                                    ),
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shutter_Down_Time.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shutter_Down_Time,
                                        true,
                                        TalrarenMeasureUnit.SECONDS
                                    ),
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shut_Scene_Delay.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shut_Scene_Delay,
                                        true,
                                        TalrarenMeasureUnit.SECONDS,
                                        canUseEnhancedRange
                                    ),
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Fav_Shutter_Pos.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Fav_Shutter_Pos,
                                        true,
                                        TalrarenMeasureUnit.PERCENTAGE
                                    ),
                                )

                                else -> ArrayList()
                            }

                        msgToSendAndReceive.addAll(funcGetList)
                        firstFuncListLiveData.postValue(funcGetList)
                    }

                    DeviceType.MisuratoreCorrente -> {

                        // Tells the view that this is an energy meter. Of the four transmission
                        // policy buttons that follow, only the first is queried.
                        isEnergyMeter.postValue(true)

                        val btnList = arrayListOf(
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy3,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy2,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),

                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy4,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),

                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy1,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                        )

                        // Only the first policy button is queried; a reply selects the button
                        // whose first pid byte and value byte it carries.
                        msgToSendAndReceive.add(btnList.first())
                        firstBtnListLiveData.postValue(btnList)

                        val funcGetList = arrayListOf(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Transmission_Threshold.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Transmission_Threshold,
                                true,
                                TalrarenMeasureUnit.WATT
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Transmission_Time_Interval.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Transmission_Time_Interval,
                                true,
                                TalrarenMeasureUnit.SECONDS,
                                canUseEnhancedRange
                            ),
                        )

                        msgToSendAndReceive.addAll(funcGetList)
                        firstFuncListLiveData.postValue(funcGetList)
                    }

                    // The pocket switch and the card reader share the reverse relay and scene
                    // delay items; they differ only in their first item.
                    DeviceType.Access_PocketSwitch_Tasca -> {

                        val funcGetList = arrayListOf(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Relay_Off_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Relay_Off_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Reverse_Relay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Reverse_Relay,
                                true,
                                TalrarenMeasureUnit.PREC_ON_OFF
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_On_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_On_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS
                            ),

                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Off_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Off_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS
                            ),
                        )

                        msgToSendAndReceive.addAll(funcGetList)
                        firstFuncListLiveData.postValue(funcGetList)
                    }

                    DeviceType.Access_NFCCardReader_LFP -> {

                        val funcList = arrayListOf(

                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Switch_On_Time.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Switch_On_Time,
                                true,
                                TalrarenMeasureUnit.SECONDS
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Reverse_Relay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Reverse_Relay,
                                true,
                                TalrarenMeasureUnit.PREC_ON_OFF
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_On_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_On_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS
                            ),

                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Off_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Off_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS
                            ),
                        )

                        msgToSendAndReceive.addAll(funcList)

                        firstFuncListLiveData.postValue(funcList)
                    }

                    DeviceType.Clima_Zone -> {

                        // this. is needed because the parameter of the same name shadows the
                        // LiveData field.
                        this.isThermoRegulationFuncs.postValue(isThermoRegulationFuncs)

                        val funcGetList = ArrayList<DeviceFunctionalityItemViewModel>()

                        // In regulation mode both algorithm buttons are queried, followed by the
                        // five tuning items.
                        if (isThermoRegulationFuncs) {

                            val btnGetList = arrayListOf(
                                DeviceBtnFunctionalityItemViewModel(
                                    app,
                                    BTN_FUNCTIONALITY_MODE.SFE_Prop_Th_Regulation_Alorithm_ON_OFF,
                                    false,
                                    meshDevice.type ?: DeviceType.None
                                ),
                                DeviceBtnFunctionalityItemViewModel(
                                    app,
                                    BTN_FUNCTIONALITY_MODE.SFE_Prop_Th_Regulation_Alorithm_PID,
                                    false,
                                    meshDevice.type ?: DeviceType.None
                                ),
                            )

                            msgToSendAndReceive.addAll(btnGetList)
                            firstBtnListLiveData.postValue(btnGetList)

                            val funcGetListPID = arrayListOf(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Histeresis.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Histeresis,
                                    true,
                                    TalrarenMeasureUnit.TEMPERATURE
                                ),
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Proportional_Band.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Proportional_Band,
                                    true,
                                    TalrarenMeasureUnit.TEMPERATURE
                                ),
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Integral_Time.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Integral_Time,
                                    true,
                                    TalrarenMeasureUnit.INTEGRATIVE_MINUTES
                                ),

                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Derivative_Time.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Derivative_Time,
                                    true,
                                    TalrarenMeasureUnit.DERIVATIVE_SECONDS
                                ),
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_PWM_Period.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_PWM_Period,
                                    true,
                                    TalrarenMeasureUnit.CYCLE_MINUTES
                                )
                            )

                            funcGetList.addAll(funcGetListPID)

                        } else {

                            // Outside regulation mode, the compensation, probe, relay behaviour
                            // and window alarm items are queried instead, and no button list is
                            // posted.
                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Cool_Temperature_Compensation.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Cool_Temperature_Compensation,
                                    true,
                                    TalrarenMeasureUnit.TEMPERATURE
                                )
                            )

                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Heat_Temperature_Compensation.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Heat_Temperature_Compensation,
                                    true,
                                    TalrarenMeasureUnit.TEMPERATURE
                                )
                            )

                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Ext_Probe_Config.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Ext_Probe_Config,
                                    true,
                                    TalrarenMeasureUnit.EXCLUSIVE_ON_OFF,
                                    canUseEnhancedRange
                                )
                            )

                            // The external probe threshold is added only when the enhanced range
                            // is allowed; the same flag is also passed to the probe configuration
                            // item above.
                            if (canUseEnhancedRange) {

                                funcGetList.add(
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Th_Ext_Probe_Threshold.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Th_Ext_Probe_Threshold,
                                        true,
                                        TalrarenMeasureUnit.TEMPERATURE
                                    )
                                )
                            }

                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Relay_Behavior.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Relay_Behavior,
                                    true,
                                    TalrarenMeasureUnit.BEHAVIOR
                                )
                            )

                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Window_Alarm_Activation_Time_Min.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Window_Alarm_Activation_Time_Min,
                                    true,
                                    TalrarenMeasureUnit.MINUTES
                                )
                            )

                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Window_Alarm_Release_Time_Min.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Window_Alarm_Release_Time_Min,
                                    true,
                                    TalrarenMeasureUnit.WINDOW_MINUTES
                                )
                            )
                        }

                        msgToSendAndReceive.addAll(funcGetList)
                        firstFuncListLiveData.postValue(funcGetList)
                    }

                    DeviceType.Access_InterfaceContact -> {

                        // The magnetic contact flag is the inverse of the wired flow flag.
                        isMagneticContact.postValue(!isAddContactWired)
                        // A synchronous lookup, running on the IO thread like the other repository
                        // calls in this chain.
                        val device = devicesRepo.getDeviceWithInterfaceContactFunctionsSyncr(meshId)

                        val funcGetList = ArrayList<DeviceFunctionalityItemViewModel>()

                        funcGetList.add(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Reed_Contact_Notify_Enabling.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Reed_Contact_Notify_Enabling,
                                true,
                                TalrarenMeasureUnit.ON_OFF
                            )
                        )

                        // The external contact item is added when this device has any interface
                        // contact functions, and always in the wired flow, where
                        // handleReceivedMessage matches only that item.
                        if (device?.functions?.any() == true || isAddContactWired) {
                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Ext_Contact_Notify_Enabling.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Ext_Contact_Notify_Enabling,
                                    true,
                                    TalrarenMeasureUnit.ON_OFF
                                )
                            )
                        }

                        funcGetList.add(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Low_Battery_Notify.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Low_Battery_Notify,
                                true,
                                TalrarenMeasureUnit.ON_OFF
                            )
                        )

                        msgToSendAndReceive.addAll(funcGetList)
                        firstFuncListLiveData.postValue(funcGetList)
                    }
                    // Both voice switch types get the timed buttons and items with the enhanced
                    // range forced on, whatever canUseEnhancedRange says.
                    DeviceType.Voice_Switch, DeviceType.Esp_Voice_Switch -> {

                        isSmartVoiceSwitch.postValue(true)

                        val btnList = arrayListOf(
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_OFF,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_ON,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                        )

                        msgToSendAndReceive.add(btnList.first())
                        firstBtnListLiveData.postValue(btnList)

                        val funcGetVoiceSwitchList = arrayListOf(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_On_Time.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_On_Time,
                                false,
                                TalrarenMeasureUnit.SECONDS,
                                true
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS,
                                true
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_PowerOnBehavior.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_PowerOnBehavior,
                                true,
                                TalrarenMeasureUnit.PREC_ON_OFF
                            ),
                        )

                        msgToSendAndReceive.addAll(funcGetVoiceSwitchList)
                        firstFuncListLiveData.postValue(funcGetVoiceSwitchList)
                    }

                    // Only the ON dimmable button is queried. Choosing either dimmable button in
                    // itemBtnClicked then enables either the dimming items or the timed switch
                    // items.
                    DeviceType.Dimmer -> {

                        val btnList = arrayListOf(
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Dimmerable_ON,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Dimmerable_OFF,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                        )

                        msgToSendAndReceive.add(btnList.first())
                        firstBtnListLiveData.postValue(btnList)

                        // The order here matters only for display and for the order of the GETs;
                        // itemBtnClicked finds the dimmer items by mode, not by position.
                        val funcGetList = arrayListOf(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Le_Dimmer.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Le_Dimmer,
                                true,
                                TalrarenMeasureUnit.LE_DIMMER
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Minimum_Value.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Minimum_Value,
                                true,
                                TalrarenMeasureUnit.PERCENTAGE
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Soft_Start.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Soft_Start,
                                true,
                                TalrarenMeasureUnit.SECONDS
                            ),

                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Soft_Stop.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Soft_Stop,
                                true,
                                TalrarenMeasureUnit.SECONDS
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Dimming_Speed.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Dimming_Speed,
                                true,
                                TalrarenMeasureUnit.SPEED_STEP
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Switch_Timed.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Switch_Timed,
                                true,
                                TalrarenMeasureUnit.ON_OFF
                            ),

                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Switch_On_Time.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Switch_On_Time,
                                true,
                                TalrarenMeasureUnit.SECONDS,
                                true
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Power_On_Behav.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Power_On_Behav,
                                true,
                                TalrarenMeasureUnit.PREC_ON_OFF
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Default_Value.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Default_Value,
                                true,
                                TalrarenMeasureUnit.PERCENTAGE
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS,
                                true
                            ),
                        )

                        msgToSendAndReceive.addAll(funcGetList)
                        firstFuncListLiveData.postValue(funcGetList)
                    }

                    DeviceType.Radar_Ceiling, DeviceType.Radar_Wall -> {
                        // Both radar types raise isRadarCeiling and replace message with the plain
                        // device functionality text.
                        isRadarCeiling.postValue(true)
                        message.postValue(
                            SpannableString(
                                app.getString(R.string.devices_functionally_message)
                            )
                        )

                        val funcGetList = ArrayList<DeviceFunctionalityItemViewModel>()
                        // Only true selects the tuning set; false and null both select the set
                        // that depends on the application type.
                        if (radarSensitivityFuncs == true) {

                            // Loaded synchronously from assets on the IO thread and parsed with
                            // Gson into PidDefaults. A parse failure throws and ends the read in
                            // the error handler.
                            val jsonFileString = Utils.loadJSONFromAsset(app, "radar_sensitivity_defaults")
                            val gson = Gson()
                            val dfltValues = gson.fromJson(jsonFileString, Array<PidDefaults>::class.java)
                            // Replaced on every read that takes this branch, and kept for the
                            // default-value branch of itemBtnClicked.
                            mDefaultValues = dfltValues.toList()

                            // The reset button is posted but not added to the GET list, so
                            // getMsgNumber does not wait for it.
                            val btnGetList = arrayListOf(
                                DeviceBtnFunctionalityItemViewModel(
                                    app,
                                    BTN_FUNCTIONALITY_MODE.SFE_Prop_Radar_Reset_Values,
                                    false,
                                    meshDevice.type ?: DeviceType.None
                                )
                            )

                            firstBtnListLiveData.postValue(btnGetList)

                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Min_Range.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Min_Range,
                                    true,
                                    TalrarenMeasureUnit.RADAR_HEIGHT_1
                                )
                            )

                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Fast_Slow_Gain.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Fast_Slow_Gain,
                                    true,
                                    TalrarenMeasureUnit.LEVEL
                                )
                            )

                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Declutter_Gain.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Declutter_Gain,
                                    true,
                                    TalrarenMeasureUnit.LEVEL
                                )
                            )

                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Sensivity_Profile.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Sensivity_Profile,
                                    true,
                                   TalrarenMeasureUnit.PROFILE_SENSITIVITY
                                )
                            )
                        }
                        else {

                            // Ceiling and wall radars differ mainly in their range items and fall
                            // items; the type is checked again because both enter this branch.
                            if (meshDevice.type == DeviceType.Radar_Ceiling) {

                                // Application types not listed here add no items, although the
                                // sensitivity profile below may still be added.
                                when (meshDevice.apptype) {

                                    //Rilevatore di presenza
                                    ApplicationType.Access_RadarDetector, ApplicationType.Access_RadarDetector_Fall -> {

                                        // Ceiling height and relay behaviour appear for every
                                        // ceiling application type. The fall items appear for all
                                        // of them except crowding, and only presence adds relay
                                        // use.
                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Relay_Use.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Relay_Use,
                                                true,
                                                TalrarenMeasureUnit.RADAR_RELAY_USE
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        // Excluded from GET and SET messages.
                                        // handleReceivedMessage sets its value from the decoded
                                        // four-bit notification field, and setParameters reads it
                                        // into the combined radar notify payload.
                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF,
                                                excludeFromMessages = true
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )
                                    }

                                    // Rilevatore di accesso
                                    ApplicationType.Access_RadarDetector_Access, ApplicationType.Access_RadarDetector_Access_Fall -> {

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF,
                                                excludeFromMessages = true
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )
                                    }

                                    // Rilevatore di assenza
                                    ApplicationType.Access_RadarDetector_Absence, ApplicationType.Access_RadarDetector_Absence_Fall -> {

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Absence_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Absence_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )
                                    }

                                    ApplicationType.Access_RadarDetector_Light, ApplicationType.Access_RadarDetector_Light_Fall -> {

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Environment_Lux_Treshold.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Environment_Lux_Treshold,
                                                true,
                                                TalrarenMeasureUnit.ENVIRONMENT_LUX
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF,
                                                excludeFromMessages = true
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                    }

                                    ApplicationType.Access_RadarDetector_Crowding -> {

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Assemblage_Thd.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Assemblage_Thd,
                                                true,
                                                TalrarenMeasureUnit.ASSEMBLAGE_THD
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Assemblage_Thd.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Assemblage_Thd,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Over_Assemblage_Thd.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Over_Assemblage_Thd,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Crowding.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Crowding,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                    }

                                    else -> Unit
                                }

                                // Added after the application type items whenever the software
                                // version allows it, including for application types that added
                                // nothing.
                                if (Utils.canShowProfileRadarSensitivity(meshDevice.software_version))
                                    funcGetList.add(
                                        DeviceFunctionalityItemViewModel(
                                            app,
                                            FUNCTIONALITY_MODE.SFE_Prop_Sensivity_Profile.minThreshold,
                                            FUNCTIONALITY_MODE.SFE_Prop_Sensivity_Profile,
                                            true,
                                            TalrarenMeasureUnit.PROFILE_SENSITIVITY
                                        )
                                    )
                            }
                            else if (meshDevice.type == DeviceType.Radar_Wall) {

                                // Wall sets have no fall items and each of them ends with the
                                // gesture behaviour item. Unlike in the ceiling sets, the wall
                                // permanence items are not excluded, so they are queried and
                                // written on their own.
                                when (meshDevice.apptype) {

                                    //Rilevatore di presenza
                                    ApplicationType.Access_RadarDetector, ApplicationType.Access_RadarDetector_Fall -> {

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range_Presence.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range_Presence,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        // Presence on a wall passes RADAR_RELAY_USE after apply
                                        // sets its threshold to 2.0, unlike the ceiling sets.
                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Relay_Use.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Relay_Use,
                                                true,
                                                TalrarenMeasureUnit.RADAR_RELAY_USE.apply { threshold = 2.0 },
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.GESTURE_BEHAVIOUR
                                            )
                                        )
                                    }

                                    // Rilevatore di accesso
                                    ApplicationType.Access_RadarDetector_Access, ApplicationType.Access_RadarDetector_Access_Fall -> {

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range_Presence.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range_Presence,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.GESTURE_BEHAVIOUR
                                            )
                                        )
                                    }

                                    // Rilevatore di assenza
                                    ApplicationType.Access_RadarDetector_Absence, ApplicationType.Access_RadarDetector_Absence_Fall -> {

                                        // Absence uses SFE_Prop_Radar_Max_Range rather than the
                                        // presence range item.
                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Absence_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Absence_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.GESTURE_BEHAVIOUR
                                            )
                                        )
                                    }

                                    ApplicationType.Access_RadarDetector_Light, ApplicationType.Access_RadarDetector_Light_Fall -> {

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range_Presence.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range_Presence,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Environment_Lux_Treshold.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Environment_Lux_Treshold,
                                                true,
                                                TalrarenMeasureUnit.ENVIRONMENT_LUX
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        // Only the light variant passes enhancedRange = true to
                                        // the gesture item.
                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.GESTURE_BEHAVIOUR,
                                                enhancedRange = true
                                            )
                                        )
                                    }

                                    ApplicationType.Access_RadarDetector_Crowding -> {

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range_Crowding_Wall.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range_Crowding_Wall,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Assemblage_Thd.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Assemblage_Thd,
                                                true,
                                                TalrarenMeasureUnit.ASSEMBLAGE_THD
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Assemblage_Reactivity.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Assemblage_Reactivity,
                                                true,
                                                TalrarenMeasureUnit.ASSEMBLAGE_REACTIVITY
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Crowding.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Crowding,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        // Anomaly is excluded from messages, like permanence in
                                        // the ceiling sets; its value comes from the decoded
                                        // notification field.
                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Anomaly.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Anomaly,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF,
                                                excludeFromMessages = true
                                            )
                                        )

                                        funcGetList.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.GESTURE_BEHAVIOUR
                                            )
                                        )
                                    }

                                    else -> Unit
                                }

                                if (Utils.canShowProfileRadarSensitivity(meshDevice.software_version))
                                    funcGetList.add(
                                        DeviceFunctionalityItemViewModel(
                                            app,
                                            FUNCTIONALITY_MODE.SFE_Prop_Sensivity_Profile.minThreshold,
                                            FUNCTIONALITY_MODE.SFE_Prop_Sensivity_Profile,
                                            true,
                                            TalrarenMeasureUnit.PROFILE_SENSITIVITY
                                        )
                                    )
                            }
                        }

                        // Items flagged as excluded are shown but not queried from the device
                        msgToSendAndReceive.addAll(funcGetList.filter { !it.excludeFromMessages })

                        // The posted list keeps the excluded items, so they are still shown.
                        firstFuncListLiveData.postValue(funcGetList)
                    }

                    // Remote controllers always get the remote control title as message, whatever
                    // their application type.
                    DeviceType.Remote_Controller -> {

                        message.postValue(SpannableString(app.getString(R.string.remote_control_function_title)))

                        // Uses the working applicationType copied from the device above. Only
                        // shutter command remotes get the favourite position items; other remotes
                        // post no list and query nothing.
                        if (applicationType.isCommandShutter) {

                            val funcGetShutParamsList = arrayListOf(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Fav_Shutter_Pos.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Fav_Shutter_Pos,
                                    true,
                                    TalrarenMeasureUnit.PERCENTAGE
                                ),
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Fav_Slat_Pos.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Fav_Slat_Pos,
                                    true,
                                    TalrarenMeasureUnit.PERCENTAGE
                                )
                            )

                            msgToSendAndReceive.addAll(funcGetShutParamsList)
                            firstFuncListLiveData.postValue(funcGetShutParamsList)
                        }
                    }

                    else -> Unit
                }

                // The list becomes the result of this map and is flattened next.
                msgToSendAndReceive
            }
            .flatMapIterable {

                // Sets the reply count before the first GET goes out. An empty list leaves it at
                // zero; no GET is then sent, and the wait ends only through the timeout runnable.
                getMsgNumber = it.size
                it
            }
            .concatMap {

                // Each item gets its own Flowable, whose emissions and completion are delayed by
                // 500 ms. concatMap subscribes to the next one only after the previous one
                // completes, so only one GET is outstanding at a time. The emitter is handed to
                // GetParametersMeshCallbacks, which decides when this Flowable emits and
                // completes.
                Flowable.create<MeshMessage>({ subscribe ->

                    val meshStatusProcessor = GetParametersMeshCallbacks(this, subscribe)
                    // Installing the callbacks replaces whatever was set before, including the
                    // repository; onCleared puts nrfMeshRepository back.
                    meshManagerApi.setMeshStatusCallbacks(meshStatusProcessor)
                    // The item type decides which pid is sent; both branches use GET_OP_CODE and
                    // the device's unicast address.
                    when (it) {
                        is DeviceBtnFunctionalityItemViewModel -> {
                            // A button is read through its mode's pid.
                            sendVendorModelMessage(
                                meshDevice.unicast_address,
                                Constants.GET_OP_CODE,
                                it.mode.pid
                            )
                            Log.e("Test", "FUNC FLOW Sending ${it.mode.name}")
                        }
                        is DeviceFunctionalityItemViewModel -> {
                            Log.e("Test", "FUNC FLOW Sending ${it.func.value?.name}")
                            // The `!!` throws when func holds no
                            // FUNCTIONALITY_MODE. The exception ends the whole chain in the error
                            // handler, and the items not yet sent are dropped. The log line above
                            // uses a safe call, so logging cannot throw for the same item.
                            sendVendorModelMessage(
                                meshDevice.unicast_address,
                                Constants.GET_OP_CODE,
                                it.func.value!!.pid
                            )
                        }

                    }

                }, BackpressureStrategy.LATEST).delay(500, TimeUnit.MILLISECONDS)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread because of observeOn, which handleReceivedMessage relies
                // on for its direct LiveData writes.
                handleReceivedMessage(it)

            }, {
                // An UnknownHostException is dropped without a message. Any other error posts its
                // localized message, which may be null. In both cases the read ends and the
                // remaining items are not sent.
                if (it is UnknownHostException == false)
                    errorMessage.postValue(it.localizedMessage)
            })
    }

    /**
     * Applies the effect of choosing a button, both for user taps and for replies handled in
     * handleReceivedMessage. position indexes the first or the second button list. If the chosen
     * list is null, vm is null and the when falls to its empty else branch.
     */
    fun itemBtnClicked(
        firstBtns: Boolean,
        position: Int,
        context: Context? = null
    ) {
        val vm: DeviceBtnFunctionalityItemViewModel?
        if (firstBtns) {
            // get throws IndexOutOfBoundsException for a position outside the chosen list.
            vm = firstBtnListLiveData.value?.get(position)
        } else {
            vm = secondBtnListLiveData.value?.get(position)
        }

        // Disabled buttons are ignored. A null vm or a null isEnabled value passes this check.
        if (vm?.isEnabled?.value == false) return


        // Branches compare the mode with the imported BTN_FUNCTIONALITY_MODE constants; modes not
        // listed here, and a null vm, change nothing.
        when (vm?.mode) {
            // Marks the clicked timed button selected and the other unselected, through posted
            // values. first throws NoSuchElementException when a timed button or the on-time item
            // is absent, so this branch expects the lists built for the timed device types.
            SFE_Prop_Is_Timed_OFF-> {
                firstBtnListLiveData.value?.first { it.mode == SFE_Prop_Is_Timed_OFF }
                    ?.apply {
                        isSelected.postValue(vm.mode == SFE_Prop_Is_Timed_OFF)
                        isActiveOnTime.postValue(false)
                    }
                firstBtnListLiveData.value?.first { it.mode == SFE_Prop_Is_Timed_ON }
                    ?.apply {
                        isSelected.postValue(vm.mode == SFE_Prop_Is_Timed_ON)
                        isActiveOnTime.postValue(true)
                    }

                // The on-time item is enabled only when the clicked mode is timed on.
                firstFuncListLiveData.value?.first { it.func.value == SFE_Prop_On_Time }
                    ?.apply { isEnabled.postValue(vm.mode==SFE_Prop_Is_Timed_ON) }

            }

            // Same effect as the branch above, with the clicked mode now timed on.
            SFE_Prop_Is_Timed_ON -> {
                firstBtnListLiveData.value?.first { it.mode == SFE_Prop_Is_Timed_OFF }
                    ?.apply {
                        isSelected.postValue(vm.mode == SFE_Prop_Is_Timed_OFF)
                        isActiveOnTime.postValue(false)
                    }
                firstBtnListLiveData.value?.first { it.mode == SFE_Prop_Is_Timed_ON }
                    ?.apply {
                        isSelected.postValue(vm.mode == SFE_Prop_Is_Timed_ON)
                        isActiveOnTime.postValue(true)
                    }

                firstFuncListLiveData.value?.first { it.func.value == SFE_Prop_On_Time }
                    ?.apply { isEnabled.postValue(vm.mode==SFE_Prop_Is_Timed_ON) }
            }

            // Dimmable off disables the dimming items and the default value item and enables the
            // timed switch item. Its on-time item is enabled only when the timed switch value is
            // exactly 1.0. These writes set value directly, so this branch must run on the main
            // thread.
            SFE_Prop_Dimmerable_OFF -> {

                firstBtnListLiveData.value?.first { it.mode == SFE_Prop_Dimmerable_OFF }
                    ?.apply { isSelected.postValue(true) }
                firstBtnListLiveData.value?.first { it.mode == SFE_Prop_Dimmerable_ON }
                    ?.apply { isSelected.postValue(false) }

                // The items are looked up by mode through FuncExt.getFunc. Every write below goes
                // through ?. calls, so items not found are skipped.
                val SFE_Prop_Switch_Timed= FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Switch_Timed)
                val SFE_Prop_Minimum_Value= FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Minimum_Value)
                val SFE_Prop_Soft_Start=FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Soft_Start)
                val SFE_Prop_Soft_Stop=FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Soft_Stop)
                val SFE_Prop_Dimming_Speed=FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Dimming_Speed)
                val SFE_Prop_Switch_On_Time=FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Switch_On_Time)
                val SFE_Prop_Default_Value=FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Default_Value)
                val SFE_Prop_Power_On_Behav=FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Power_On_Behav)


                SFE_Prop_Minimum_Value?.isEnabled?.value=false
                SFE_Prop_Soft_Start?.isEnabled?.value=false
                SFE_Prop_Soft_Stop?.isEnabled?.value=false
                SFE_Prop_Dimming_Speed?.isEnabled?.value=false

                SFE_Prop_Switch_Timed?.isEnabled?.value=true
                // Example: a timed switch value of 1.0 enables the on-time item, while 0.0 leaves
                // it disabled.
                SFE_Prop_Switch_On_Time?.isEnabled?.value=SFE_Prop_Switch_Timed?.value?.value==1.0
                SFE_Prop_Default_Value?.isEnabled?.value=false

            }

            // Dimmable on resets the timed switch value to 0.0, enables the dimming items and
            // disables the timed switch and its on-time item. The default value item is enabled
            // only when the power-on behaviour value is 1.0.
            SFE_Prop_Dimmerable_ON -> {

                firstBtnListLiveData.value?.first { it.mode == SFE_Prop_Dimmerable_OFF }
                    ?.apply { isSelected.postValue(false) }
                firstBtnListLiveData.value?.first { it.mode == SFE_Prop_Dimmerable_ON }
                    ?.apply { isSelected.postValue(true) }

                val SFE_Prop_Switch_Timed= FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Switch_Timed)
                val SFE_Prop_Minimum_Value= FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Minimum_Value)
                val SFE_Prop_Soft_Start=FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Soft_Start)
                val SFE_Prop_Soft_Stop=FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Soft_Stop)
                val SFE_Prop_Dimming_Speed=FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Dimming_Speed)
                val SFE_Prop_Switch_On_Time=FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Switch_On_Time)
                val SFE_Prop_Default_Value=FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Default_Value)
                val SFE_Prop_Power_On_Behav=FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Power_On_Behav)


                // After this write, the value that a later setParameters reads for the timed
                // switch is 0.0.
                SFE_Prop_Switch_Timed?.value?.value=0.0
                SFE_Prop_Minimum_Value?.isEnabled?.value=true
                SFE_Prop_Soft_Start?.isEnabled?.value=true
                SFE_Prop_Soft_Stop?.isEnabled?.value=true
                SFE_Prop_Dimming_Speed?.isEnabled?.value=true

                SFE_Prop_Switch_Timed?.isEnabled?.value=false
                SFE_Prop_Switch_On_Time?.isEnabled?.value=false
                // Example: a power-on behaviour value of 1.0 enables the default value item; any
                // other value, or none, disables it.
                SFE_Prop_Default_Value?.isEnabled?.value=SFE_Prop_Power_On_Behav?.value?.value==1.0


            }


            // Marks the ON_OFF button selected and posts false to isActiveAlorithmRegulation.
            SFE_Prop_Th_Regulation_Alorithm_ON_OFF -> {

                firstBtnListLiveData.value?.first { it.mode == SFE_Prop_Th_Regulation_Alorithm_ON_OFF }
                    ?.apply {
                        isSelected.postValue(true)
                        isActiveAlorithmRegulation.postValue(false)
                    }


            }

            // PID counterpart of the branch above: it selects the PID button and posts true.
            SFE_Prop_Th_Regulation_Alorithm_PID -> {


                firstBtnListLiveData.value?.first { it.mode == SFE_Prop_Th_Regulation_Alorithm_PID }
                    ?.apply {
                        isSelected.postValue(true)
                        isActiveAlorithmRegulation.postValue(true)
                    }


            }

            // Also reached from handleReceivedMessage after a reply; the toggle there reads a
            // value whose posted update has not yet been applied.
            SFE_Prop_Ovl_Alarm ->{

                // first throws when the second list has no overload alarm button, so this branch
                // expects the Relay lists.
                val alarm = secondBtnListLiveData.value?.first { it.mode == SFE_Prop_Ovl_Alarm }

                // Toggle the alarm selection; without a current value it becomes unselected
                val x = if (alarm?.isSelected?.value != null) !alarm.isSelected.value!! else false

                alarm?.isSelected?.value = x

                // The threshold item is enabled exactly when the alarm ends up selected.
                secondFuncListLiveData.value?.first { it.func.value == SFE_Prop_Ovl_Alarm_Thr }?.apply {isEnabled.value=x}

            }
            // These buttons are mutually exclusive: the clicked one becomes selected and the
            // others unselected. Then every first-list item is enabled or disabled according to
            // FUNCTIONALITY_MODE's isEnabled for the clicked mode.
            BTN_FUNCTIONALITY_MODE.Reset,
            BTN_FUNCTIONALITY_MODE.Backlight,
            BTN_FUNCTIONALITY_MODE.Key_Intensity,
            BTN_FUNCTIONALITY_MODE.Key_Blinking -> {
                // The filter pass unselects the other buttons; the next loop then sets all of them
                // again, selecting only the clicked mode.
                firstBtnListLiveData.value?.filter { it.mode != vm.mode }?.forEach { it.isSelected.value = false }
                firstBtnListLiveData.value?.forEach{it.isSelected.value=it.mode==vm.mode}

                firstFuncListLiveData.value?.forEach{it.isEnabled.value=it.func.value.isEnabled(vm.mode)}


            }

            // Copies each default onto the item whose pid, read as an integer after reversal,
            // equals the default's pid. Defaults without a matching item are skipped, and values
            // are posted as doubles.
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Default_Value ->{

                // Functionality pids are stored in reverse byte order
                for(elem in mDefaultValues) {
                    firstFuncListLiveData.value?.find { MeshParserUtils.bytesToIntOrNull(it.func.value?.pid?.reversedArray()) == elem.pid }
                        ?.apply { value.postValue(elem.value.toDouble()) }
                }
            }
            else -> {}
        }
    }



    /**
     * Routes the stepper arrows: rl_up increases the item and rl_down decreases it. Any other view
     * id, or a null item, does nothing.
     */
    fun itemFuncClicked(item: DeviceFunctionalityItemViewModel?, v: View) {
        when(v.id){
            R.id.rl_up->{
                item?.increase()
            }
            R.id.rl_down->{
                item?.decrease()
            }
        }



    }

    /**
     * Writes the screen's state to the device. Payloads are built in a fixed order: selected
     * first-list buttons, every second-list button, first-list items not excluded from messages,
     * and then second-list items. They are sent one by one with the SET opcode, each waiting for a
     * reply from the device before the next goes out.
     */
    fun setParameters() {
        val messagesList: ArrayList<ByteArray> = arrayListOf()

        firstBtnListLiveData.value?.forEach {
            if (it.isSelected.value == true)
                // A selected button's payload is its pid followed by its single mode value byte,
                // so a two-byte pid with value 1 gives three bytes. Unselected first-list buttons
                // send nothing.
                messagesList.add(it.mode.pid + it.mode.value)
        }

        // Second-list buttons are always written, selected or not, with the payload built by
        // getMessagePayload.
        secondBtnListLiveData.value?.forEach {
            messagesList.add(DeviceBtnFunctionalityItemViewModel.getMessagePayload(it))
        }

        // Excluded items are never written on their own; their values reach the device only
        // through the radar notify payload below.
        firstFuncListLiveData.value?.filter { !it.excludeFromMessages }?.forEach { funcViewModel ->
            if (Arrays.equals(
                    funcViewModel.func.value?.pid,
                    Constants.PUSH_NOTIFY_RADAR_ENABLING_PID
                )
            ) {
                Log.e(Utils.getTag(this), "FUNC FLOW It's enabling PID")
                // The four flags are read from the sibling items at send time. An item that is
                // absent or has a null value counts as 0, and toInt truncates the stored double,
                // so 1.0 becomes 1.
                val valueArray = firstFuncListLiveData.value

                val permanenceVal = valueArray?.firstOrNull {
                    it.func.value == FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence
                }?.value?.value?.toInt() ?: 0
                val crowdingVal = valueArray?.firstOrNull {
                    it.func.value == FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Crowding
                }?.value?.value?.toInt() ?: 0
                val fallVal = valueArray?.firstOrNull {
                    it.func.value == FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall
                }?.value?.value?.toInt() ?: 0
                val anomalyVal = valueArray?.firstOrNull {
                    it.func.value == FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Anomaly
                }?.value?.value?.toInt() ?: 0

                // Note the argument order passed here: fall, crowding, permanence, anomaly.
                messagesList.add(
                    DeviceFunctionalityItemViewModel.getRadarNotifyMessagePayload(
                        funcViewModel,
                        fallVal,
                        crowdingVal,
                        permanenceVal,
                        anomalyVal
                    )
                )
            } else {
                messagesList.add(DeviceFunctionalityItemViewModel.getMessagePayload(funcViewModel))
            }
        }

        // Second-list items are written last, with no filtering here.
        secondFuncListLiveData.value?.forEach {
            messagesList.add(DeviceFunctionalityItemViewModel.getMessagePayload(it))
        }

        // Number of messages still waiting for a response
        var index = messagesList.size

        // Disposing here abandons any read still in progress from getParameters.
        dispsable?.dispose()
        // Runs on an IO thread. concatMap sends one SET at a time, and each reply is delayed by
        // one second before the next SET goes out.
        dispsable = Flowable.fromIterable(messagesList)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // Confirm and Back stay hidden while writes are pending.
                visConfirm.postValue(false)
                visBack.postValue(false)
                hideLoading.postValue(false)
            }
            .doOnError {
                // Restores the buttons on error, before the subscriber's error handler runs; that
                // handler repeats the same posts and adds the message.
                hideLoading.postValue(true)
                visConfirm.postValue(true)
                visBack.postValue(true)
            }
            .concatMap { dstVal: ByteArray ->
                Flowable.create<MeshMessage>({ emitter ->
                    meshManagerApi.setMeshStatusCallbacks(object : MeshStatusCallbacks {
                        // Only received messages and decryption failures matter here; the other
                        // callbacks are left empty.
                        override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {}

                        override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray?) {}

                        override fun onBlockAcknowledgementProcessed(dst: Int, message: ControlMessage) {}

                        override fun onBlockAcknowledgementReceived(src: Int, message: ControlMessage) {}

                        override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {}

                        override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
                            // Only a message from the device's unicast address completes this
                            // payload, whatever its content. Until one arrives the chain waits,
                            // and the next payload is not sent.
                            if (src == meshDevice.unicast_address) {
                                // onNext followed by onComplete passes on the single reply and
                                // ends this payload's Flowable, which lets concatMap move to the
                                // next payload.
                                emitter.onNext(meshMessage)
                                emitter.onComplete()
                            }
                        }

                        override fun onMessageDecryptionFailed(meshLayer: String?, errorMessage: String?) {
                            // A decryption failure errors the whole chain, so the remaining
                            // payloads are not sent.
                            emitter.onError(Exception(errorMessage))
                        }
                    })
                    // The callbacks are installed before sending, so even a quick reply is caught.
                    sendVendorModelMessage(
                        meshDevice.unicast_address,
                        Constants.SET_OP_CODE,
                        dstVal
                    )
                }, BackpressureStrategy.LATEST).delay(1, TimeUnit.SECONDS)
            }
            .subscribe({
                // Counts replies down from the number of payloads. At zero the loading view hides,
                // Confirm and Back return, and allMessagesSent fires. Example: with four payloads,
                // allMessagesSent is posted on the fourth reply.
                index--
                if (index == 0) {
                    hideLoading.postValue(true)
                    visConfirm.postValue(true)
                    visBack.postValue(true)
                    allMessagesSent.postValue(true)
                }
            }) { t ->
                hideLoading.postValue(true)
                visConfirm.postValue(true)
                visBack.postValue(true)
                // An UnknownHostException posts no message, but the buttons are still restored.
                if (t !is UnknownHostException) {
                    errorMessage.postValue(t.localizedMessage)
                }
            }

    }

    /**
     * Wraps the parameters in a vendor model message for the custom property server model and the
     * vendor company id, and hands it to sendMessage. Every call in this class uses the default
     * acknowledged = true.
     */
    private fun sendVendorModelMessage(dstUniAddr: Int, opcode: Int, parameters: ByteArray, acknowledged: Boolean = true) {
        // Throws if no mesh network is loaded. Inside the Flowable.create sources, RxJava turns
        // that exception into an error signal for the chain.
        val meshNetwork: MeshNetwork = meshManagerApi.getMeshNetwork()!!
        // The application key with index 0 is used for every message.
        val appKey = meshNetwork.getAppKey(0)
        sendMessage(
            dstUniAddr,
            if (acknowledged)
                VendorModelMessageAcked(
                    appKey, DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                    Constants.VENDOR_COMPANY_ID, opcode, parameters
                )
            else
                VendorModelMessageUnacked(
                    appKey, DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                    Constants.VENDOR_COMPANY_ID, opcode, parameters
                )
        )
    }

    /**
     * Creates the PDU for the address through meshManagerApi. Only an IllegalArgumentException is
     * turned into the set-parameters error message; any other exception reaches the caller.
     */
    private fun sendMessage(address: Int, meshMessage: MeshMessage) {
        val app = getApplication<Application>() as TalrarenApplication
        try {
            val localMeshManagerApi: MeshManagerApi = meshManagerApi

            localMeshManagerApi.createMeshPdu(address, meshMessage)
        } catch (ex: IllegalArgumentException) {
            errorMessage.postValue(app.getString(R.string.error_set_parameters))

        }
    }

    /**
     * Starts a backup upload of all data for the current plant on an IO coroutine. For a ceiling
     * radar outside the sensitivity flow, the working application type is saved to the device
     * first, so the upload starts only after that change. Requires meshDevice to have been loaded
     * by getParameters.
     */
    fun triggerCloudUpload() {
        viewModelScope.launch(Dispatchers.IO) {
            // radarSensitivityFuncs == false rules out both true and null.
            if (DeviceType.isRadarCeiling(meshDevice.type) && radarSensitivityFuncs == false) {
                updateApplicationType()
            }
            // plantInSynch is the value loaded in init, or true if that load has not finished yet.
            UploadJsonBackupWorker.uploadJson(
                workManager,
                UploadJsonBackupWorker.JsonType.ALL,
                preferencesRepo.getCurrentSelectedPlantUid(),
                plantInSynch)
        }
    }

    /**
     * Tears down in an order that stops further work: first the pending timeout, then the running
     * chain, then the mesh status callbacks.
     */
    override fun onCleared() {
        super.onCleared()
        mTimeoutHandler.removeCallbacksAndMessages(null)
        dispsable?.dispose()
        // Hands the mesh status callbacks back to nrfMeshRepository, replacing the per-message
        // callbacks this ViewModel installed, so later mesh traffic no longer reaches this
        // ViewModel's emitters.
        meshManagerApi.setMeshStatusCallbacks(nrfMeshRepository)
    }

    /**
     * Resets the resend counter and removes every pending resend. The handler-wide clear at the
     * end also covers the earlier removal of mResendRunnable.
     */
    internal fun clearRetryPolicy() {
        retryCount.set(0)
        if (mResendRunnable != null) {
            mResendRunnable?.let { mResendHandler.removeCallbacks(it) }
        }
        mResendHandler.removeCallbacksAndMessages(null)
    }

    /**
     * One entry of the radar sensitivity defaults asset, as parsed by Gson. pid is compared with
     * an item's reversed pid bytes read as an integer, and value is posted to that item as a
     * double.
     */
    data class PidDefaults (val name:String, val pid:Int, val value:Int)

    // Resends the message after 5 seconds, as long as no more than 3 retries have been made.
    fun setRetryPolicy (dstUnicastAddress:Int, msg: MeshMessage) {
        /**
         * The check passes while the counter is between 0 and 3, and the counter grows only when a
         * resend actually runs. Example: at 3 one more resend is scheduled, which raises the
         * counter to 4, and the next call returns straight away.
         */
        if (retryCount.get() > 3) return
        /**
         * Each call replaces the stored runnable, but runnables posted earlier stay queued on the
         * handler; clearRetryPolicy removes them all.
         */
        mResendRunnable = Runnable {
            retryCount.incrementAndGet ()
            // Resends the same message object to the same address, going straight to createMeshPdu
            // rather than through sendMessage and its error handling.
            meshManagerApi.createMeshPdu (dstUnicastAddress,msg)
        }
        /**
         * Runs on the main looper after BLE_MESH_MSG_RETRY_TIMEOUT; the !! applies to the runnable
         * that was just assigned.
         */
        mResendHandler.postDelayed (mResendRunnable!!, Constants.BLE_MESH_MSG_RETRY_TIMEOUT)
    }



    /**
     * Saves the working application type onto meshDevice and the local store only when it is
     * non-null and differs from the stored one; otherwise nothing is written.
     */
    fun updateApplicationType () {
        applicationType?.let {
            if (it != meshDevice.apptype) {
                meshDevice.apptype = it
                devicesRepo.updateLocalMesh (meshDevice)
            }
        }
    }

    /**
     * Chooses the fall or non-fall variant of the device's stored radar application type. Example:
     * a stored Access_RadarDetector_Light with isFallDetectionActive true gives
     * Access_RadarDetector_Light_Fall, and with false gives Access_RadarDetector_Light. Any other
     * stored type, including crowding, keeps the current working value. The choice reaches the
     * store only through updateApplicationType.
     */
    fun setRadarApplicationType (isFallDetectionActive:Boolean) {
        // The choice is based on meshDevice.apptype, not on the working value, so calling again
        // with the other flag simply flips the variant.
        applicationType = when (meshDevice.apptype) {
            ApplicationType.Access_RadarDetector -> if (!isFallDetectionActive) ApplicationType.Access_RadarDetector else ApplicationType.Access_RadarDetector_Fall
            ApplicationType.Access_RadarDetector_Fall -> if (!isFallDetectionActive) ApplicationType.Access_RadarDetector else ApplicationType.Access_RadarDetector_Fall

            ApplicationType.Access_RadarDetector_Access -> if (!isFallDetectionActive) ApplicationType.Access_RadarDetector_Access else ApplicationType.Access_RadarDetector_Access_Fall
            ApplicationType.Access_RadarDetector_Access_Fall -> if (!isFallDetectionActive) ApplicationType.Access_RadarDetector_Access else ApplicationType.Access_RadarDetector_Access_Fall

            ApplicationType.Access_RadarDetector_Absence -> if (!isFallDetectionActive) ApplicationType.Access_RadarDetector_Absence else ApplicationType.Access_RadarDetector_Absence_Fall
            ApplicationType.Access_RadarDetector_Absence_Fall -> if (!isFallDetectionActive) ApplicationType.Access_RadarDetector_Absence else ApplicationType.Access_RadarDetector_Absence_Fall

            ApplicationType.Access_RadarDetector_Light -> if (!isFallDetectionActive) ApplicationType.Access_RadarDetector_Light else ApplicationType.Access_RadarDetector_Light_Fall
            ApplicationType.Access_RadarDetector_Light_Fall -> if (!isFallDetectionActive) ApplicationType.Access_RadarDetector_Light else ApplicationType.Access_RadarDetector_Light_Fall

            else -> applicationType
        }
    }


    /**
     * Builds the ViewModel from the wizard models and flags; isMagneticWired becomes
     * isAddContactWired.
     */
    class Factory (private var application: Application, private var toolbarModel: ToolbarModel, private var progressModel: ProgressModel, private val meshId:Long, private val isMagneticWired:Boolean, private val radarSensitivityFuncs:Boolean) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked, but it follows the isAssignableFrom check on the requested class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create (modelClass:Class<T>) : T {
            if (modelClass.isAssignableFrom (DevicesFunctionalityViewModel::class.java)) {
                return  DevicesFunctionalityViewModel (application, toolbarModel, progressModel, meshId, isMagneticWired, radarSensitivityFuncs) as T
            }
            // Thrown for any requested class other than DevicesFunctionalityViewModel or one of
            // its supertypes.
            throw IllegalArgumentException ("Unknown ViewModel class")
        }
    }
}
