/*
 * Drives an intercom device's settings screen: it keeps a back stack of option levels in Compose
 * state, picks the functionality containers for a chosen option, and reads or writes each
 * container's PID through VendorMessageManager. retrieveFunctionalities has to run before
 * readFunctionalities or writeFunctionalities, because both walk the list it stores. Reads and
 * writes handle one PID at a time: each step suspends until the manager's callback resumes it, so
 * requests are sent in order and never overlap. The navigation state is created in a background
 * coroutine at init, so _state and state stay unassigned until the profile has been loaded.
 */
package com.talraren.p406.wizard.devices.intercom

import android.app.Application
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.ble.viewmodel.vendormessagemanager.MeshResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.RawByteResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageManager
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.Profile
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.ProfileRepository
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityContainer
import com.talraren.p406.wizard.devices.intercom.function_set_pin.PinIntercomItem
import com.talraren.p406.wizard.devices.intercom.optionslist.OptionActionType
import com.talraren.p406.wizard.devices.intercom.optionslist.OptionLevel
import com.talraren.p406.wizard.devices.intercom.optionslist.OptionsListState
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.WizardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import no.nordicsemi.android.mesh.utils.MeshParserUtils

class DeviceIntercomViewModel(application: Application, progressModel: ProgressModel, val deviceMesh: DeviceMesh) : WizardViewModel(application, progressModel) {

    /**
     * Starts as true and is replaced by the profile-derived value once the init coroutine runs.
     */
    private var isInstaller = true
    val deviceRepo = DeviceRepository(application)
    val messageManager = VendorMessageManager(application)

    /**
     * Assigned only inside the init coroutine, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _state: MutableState<OptionsListState>
    lateinit var state: State<OptionsListState>

    private val profileRepository = ProfileRepository(application)

    /**
     * The profile is read on Dispatchers.IO, and OptionsListState is built from the installer flag
     * so the option tree starts from that role.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            val profile = profileRepository.profile
            isInstaller = (Profile.isInstaller(profile))
            _state = mutableStateOf(OptionsListState(isInstaller))
            state = _state
        }
    }

    fun runActivatorsBackup() {
        deviceRepo.runActivatorsBackup()
    }

    /**
     * Logs the PID and value as hex, then sends them to the given address as a one-element
     * parameter list.
     */
    fun setRequestParameter(unicastAddress: Int?, parameter: VendorMessageViewModel.ParameterValue, callback: (Result<Any>) -> Unit) {
        Log.e(Utils.getTag(this), "FLOW INTERCOM SYNC Set Param Pid:${MeshParserUtils.bytesToHex(parameter.pid, false)} value: ${MeshParserUtils.bytesToHex(parameter.value, false)}")
        messageManager.setRequestParameter(unicastAddress, arrayListOf(parameter), callback = callback as (Result<Any?>) -> Unit)
    }

    /** Triggers a one-shot intercom action (ID assignment start, system restart) by writing 1 to its PID. */
    fun sendCommand(pid: ByteArray) {
        // Failures are only logged and success is ignored, so the caller gets no result back.
        setRequestParameter(deviceMesh.unicast_address, VendorMessageViewModel.ParameterValue(pid, byteArrayOf(1))) { result ->
            result.exceptionOrNull()?.let { Log.e(Utils.getTag(this), "Intercom command failed", it) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalAccessException::class, InstantiationException::class)
    inline fun <reified T : MeshResponse> readParameter(pid: ByteArray, noinline callback: (Result<T>) -> Unit) {
        val pids = arrayListOf(pid)
        if (pids.isNotEmpty()) {
            messageManager.getRequest(deviceMesh.unicast_address, pids, Constants.GET_OP_CODE)?.let { request ->
                val response = T::class.java.newInstance()
                response.parseResponse()
                response.pids = pids
                Log.e(Utils.getTag(messageManager), "PID is ${MeshParserUtils.bytesToHex(pids.first(), false)}")
                request.response = response
                request.callback = callback as (Result<*>) -> Unit
                messageManager.sendRequest(request)
            }
        }
    }

    /**
     * Set by retrieveFunctionalities; read and write visit it in list order.
     */
    var functionalities: List<FunctionalityContainer> = emptyList()

    /**
     * For each container, this sends a GET for its pid and suspends until the callback resumes. On
     * success it calls initValues with the raw bytes, and if an auxiliaryPid exists it reads that
     * before moving on. onResult is called once, with either success or the first failure.
     * Cancelling the continuation cancels the launched coroutine, which stops collect before the
     * success call. Example: for [A, B], if A's reply carries another pid, onResult gets "Pid
     * mismatch" and B is never requested.
     */
    fun readFunctionalities(onResult: (Result<Unit>) -> Unit) {
        viewModelScope.launch {
            functionalities.asFlow().collect { functionality ->
                suspendCancellableCoroutine<Unit> { continuation ->
                    fun callback(result: Result<Any?>) {
                        result.onSuccess {
                            (it as RawByteResponse).apply {
                                // This guard makes a late or repeated callback after resume or
                                // cancel do nothing; resuming twice would throw
                                // IllegalStateException.
                                if (continuation.isActive) {
                                    // Confirms the reply belongs to the requested container before
                                    // its bytes are applied.
                                    if (!currentPid.contentEquals(functionality.pid)) {
                                        onResult(Result.failure(Exception("Pid mismatch")))
                                        continuation.cancel()
                                        return@apply
                                    }
                                    Log.e(Utils.getTag(this@launch), "FLOW INTERCOM SYNC Reading Pid:${MeshParserUtils.bytesToHex(functionality.pid, false)} value: ${MeshParserUtils.bytesToHex(value, false)}")
                                    functionality.initValues(value)
                                    val auxiliaryPid = functionality.auxiliaryPid
                                    auxiliaryPid?.let {
                                        // The auxiliary value is null when that read failed.
                                        // Resuming inside this callback makes the next container
                                        // wait for the auxiliary reply.
                                        checkAuxiliaryPid(it) {
                                            functionality.processAuxiliaryPidValue(it)
                                            continuation.resume(Unit, null)
                                        }
                                    } ?: continuation.resume(Unit, null)
                                }
                            }
                        }
                        // The error is reported and the continuation cancelled, which ends the
                        // loop for the remaining containers.
                        result.exceptionOrNull()?.let {
                            if (continuation.isActive) {
                                onResult(Result.failure(it))
                                continuation.cancel()
                            }
                        }
                    }

                    val pids = arrayListOf(functionality.pid)
                    if (pids.isNotEmpty()) {
                        messageManager.getRequest(deviceMesh.unicast_address, pids, Constants.GET_OP_CODE)?.also { request ->
                            val response: MeshResponse = RawByteResponse::class.java.newInstance()
                            response.parseResponse()
                            response.pids = pids
                            Log.e(Utils.getTag(messageManager), "PID is ${MeshParserUtils.bytesToHex(pids.first(), false)}")
                            request.response = response
                            request.callback = ::callback
                            messageManager.sendRequest(request)
                        } ?: run {
                            onResult(Result.failure(Exception("No request for Pid")))
                            continuation.cancel()
                        }
                    }
                }
            }
            // Reached only after every container's read has resumed normally.
            onResult(Result.success(Unit))
        }
    }

    /**
     * Sends one GET for the auxiliary pid and passes the raw bytes, or null on any failure, to
     * callback. Unlike the main read, the reply's pid is not compared.
     */
    private fun checkAuxiliaryPid(pid: ByteArray, callback: (ByteArray?) -> Unit) {
        fun onAuxiliaryResponse(result: Result<Any?>) {
            result.onSuccess {
                (it as RawByteResponse).apply {
                    Log.e(Utils.getTag(this@DeviceIntercomViewModel), "FLOW INTERCOM SYNC Reading Auxiliary Pid:${MeshParserUtils.bytesToHex(pid, false)} value: ${MeshParserUtils.bytesToHex(value, false)}")
                    callback(value)
                }
            }
            result.exceptionOrNull()?.let {
                callback(null)
            }
        }

        val pids = arrayListOf(pid)
        if (pids.isNotEmpty()) {
            messageManager.getRequest(deviceMesh.unicast_address, pids, Constants.GET_OP_CODE)?.let { request ->
                val response: MeshResponse = RawByteResponse::class.java.newInstance()
                response.parseResponse()
                response.pids = pids
                Log.e(Utils.getTag(messageManager), "PID is ${MeshParserUtils.bytesToHex(pids.first(), false)}")
                request.response = response
                request.callback = ::onAuxiliaryResponse
                messageManager.sendRequest(request)
            }
        }
    }

    /**
     * Writes each container's current value in list order, one request at a time. The log line
     * appears only after the device confirms, and the first failure is reported once and stops the
     * loop through cancellation, as in readFunctionalities.
     */
    fun writeFunctionalities(onResult: (Result<Unit>) -> Unit) {
        viewModelScope.launch {
            functionalities.asFlow().collect { functionality ->
                suspendCancellableCoroutine<Unit> { continuation ->
                    fun callback(result: Result<Any?>) {
                        result.onSuccess {
                            Log.e(Utils.getTag(this@launch), "FLOW INTERCOM SYNC Writing Pid:${MeshParserUtils.bytesToHex(functionality.pid, false)} value: ${MeshParserUtils.bytesToHex(functionality.value, false)}")
                            if (continuation.isActive) {
                                continuation.resume(Unit, null)
                            }
                        }
                        result.exceptionOrNull()?.let {
                            if (continuation.isActive) {
                                onResult(Result.failure(it))
                                continuation.cancel()
                            }
                        }
                    }

                    messageManager.setRequestParameter(
                        deviceMesh.unicast_address,
                        VendorMessageViewModel.ParameterValue(functionality.pid, functionality.value),
                        callback = ::callback
                    )
                }
            }
            onResult(Result.success(Unit))
        }
    }

    /**
     * Accessing this before it is assigned throws.
     */
    lateinit var pinItem: PinIntercomItem

    /**
     * Pushes prevGroupTypeLevel onto the history and makes currentGroupTypeLevel current. The
     * history list is mutated in place and the same instance goes into the new state.
     */
    internal fun updateGroupTypeState(currentGroupTypeLevel: OptionLevel, prevGroupTypeLevel: OptionLevel) {
        val prevLevels = _state.value.prevGroupTypeLevel
        prevLevels.add(prevGroupTypeLevel)
        _state.value = _state.value.copy(
            currentGroupTypeLevel = currentGroupTypeLevel,
            prevGroupTypeLevel = prevLevels
        )
    }

    /**
     * Replaces the whole navigation state, history included.
     */
    internal fun updateGroupTypeState(optionsListState: OptionsListState) {
        _state.value = optionsListState
    }

    /**
     * Changes only the current level and leaves the history as it is.
     */
    internal fun updateGroupTypeState(currentGroupTypeLevel: OptionLevel) {
        _state.value = _state.value.copy(currentGroupTypeLevel = currentGroupTypeLevel, prevGroupTypeLevel = _state.value.prevGroupTypeLevel)
    }

    /**
     * Pops the latest previous level and makes it current, returning true only when the history
     * was empty. Example: history [A] makes A current and returns false, while empty history
     * leaves the state unchanged and returns true.
     */
    internal fun canGoBack(): Boolean {
        val prevLevels = _state.value.prevGroupTypeLevel
        val got = prevLevels.removeLastOrNull()
        if (got != null) {
            _state.value = _state.value.copy(currentGroupTypeLevel = got, prevGroupTypeLevel = prevLevels)
        }
        return got == null
    }

    /**
     * INTERCOM_PIN, INTERCOM_REBOOT and every unlisted option give an empty list. The list is
     * stored for read and write and published with a timestamp. The returned State is new and is
     * not updated by later calls.
     */
    fun retrieveFunctionalities(intercomAction: OptionActionType): State<List<FunctionalityContainer>> {
        val list = when (intercomAction) {
            OptionActionType.INTERCOM_VOICE_MESSAGES -> listOf(FunctionalityContainer.IntercomVoiceMessages())
            OptionActionType.INTERCOM_BUTTONS_COUNT -> listOf(FunctionalityContainer.IntercomButtons())
            OptionActionType.INTERCOM_AUDIO -> listOf(FunctionalityContainer.IntercomAudioParam())
            OptionActionType.INTERCOM_BACKLIGHT -> listOf(FunctionalityContainer.IntercomBackLight())
            OptionActionType.INTERCOM_CALL_TIME -> listOf(FunctionalityContainer.IntercomCallTiming())
            OptionActionType.INTERCOM_CALL_TONES -> listOf(FunctionalityContainer.IntercomCallTone())
            OptionActionType.INTERCOM_ACTUATORS -> listOf(FunctionalityContainer.IntercomActuators())
            OptionActionType.INTERCOM_PIN -> emptyList()
            OptionActionType.INTERCOM_ACCESS_CONTROL -> listOf(FunctionalityContainer.IntercomAccessControl())
            OptionActionType.INTERCOM_COMMON_LOCK -> listOf(FunctionalityContainer.IntercomCommonDoorLock())
            OptionActionType.INTERCOM_ID_CONFIGURATION_EXTERNAL -> listOf(FunctionalityContainer.IntercomConfigurationIdExternal())
            OptionActionType.INTERCOM_ID_CONFIGURATION_BUTTON_MAPPING -> listOf(FunctionalityContainer.IntercomConfigurationIdButtonMapping())
            OptionActionType.INTERCOM_REBOOT -> emptyList()
            else -> emptyList()
        }
        functionalities = list
        _functionalityState.value = FunctionalityState(list, System.currentTimeMillis())
        return mutableStateOf(functionalities)
    }

    /**
     * The flag changes on deviceMesh in memory at once, and the database write follows on
     * Dispatchers.IO.
     */
    fun updateVisibility(hidden: Boolean) {
        deviceMesh.hidden = hidden
        viewModelScope.launch(Dispatchers.IO) {
            deviceRepo.updateMesh(deviceMesh)
        }
    }

// StateFlow degli items
    private val _functionalityState = MutableStateFlow(FunctionalityState())
    /**
     * Read-only view that collectors observe for the current container list.
     */
    val functionalityState: StateFlow<FunctionalityState> = _functionalityState

    /**
     * StateFlow drops a value equal to the current one, so a new lastUpdated makes an otherwise
     * equal list count as a change, unless it falls in the same millisecond.
     */
    data class FunctionalityState(val functionalities: List<FunctionalityContainer> = emptyList(), val lastUpdated: Long = System.currentTimeMillis())

    /**
     * Throws if called before the init coroutine has assigned _state.
     */
    fun getCurrentGroupLevel(): OptionsListState = _state.value

    /**
     * Re-emits the same list with a fresh timestamp so collectors refresh after containers change
     * in place.
     */
    fun dataUpdated() {
        _functionalityState.value = functionalityState.value.copy(
            lastUpdated = System.currentTimeMillis()
        )
    }
    /**
     * isAssignableFrom accepts DeviceIntercomViewModel or any of its supertypes; every other class
     * gets IllegalArgumentException.
     */
    class DeviceEnablingActivatorsViewModelFactory(val application: Application, val progressModel: ProgressModel, val deviceMesh: DeviceMesh) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DeviceIntercomViewModel::class.java)) {
                return DeviceIntercomViewModel(application,progressModel,deviceMesh) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
