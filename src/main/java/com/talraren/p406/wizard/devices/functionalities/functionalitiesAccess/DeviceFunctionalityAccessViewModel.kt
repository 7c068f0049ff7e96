/*
 * Drives the access settings screen of a mesh device over vendor messages and a cloud call.
 * retrieveFunctionalities fills the shared functionContainers list. readFunctionalities loads each
 * container's current value from the device one request at a time. synchAll writes the card time
 * and a freshly generated MD5 private key to the device, uploads an LFP configuration built from
 * the same key, and, only if that upload succeeds, writes the virtual-key enable value. synchAll,
 * createMd5Key and createLfpConfiguration all read functionContainers, so retrieveFunctionalities
 * has to run first or they see an empty list.
 */
package com.talraren.p406.wizard.devices.functionalities.functionalitiesAccess

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.vendormessagemanager.MeshResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.RawByteResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageManager
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel.ParameterValue
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.jsonmodel.LfpConfiguration
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.encryption.MD5Container
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.BaseFunctionality
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityContainer
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityPid
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.getBaseFunction
import com.talraren.p406.wizard.generic.WizardViewModel
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.channelFlow
import no.nordicsemi.android.mesh.utils.MeshParserUtils

class DeviceFunctionalityAccessViewModel(
    val app: Application, val deviceMesh: DeviceMesh
) : WizardViewModel(app) {

    @Inject internal lateinit var cloudApi: BackupManagementApi

    @Inject internal lateinit var meshViewModel: MeshProvisionerViewModel

    val messageManager = VendorMessageManager(app)
    val mTimeoutHandler = Handler(Looper.getMainLooper())
    val error = mutableStateOf<Throwable?>(null)

    init {
        (app as TalrarenApplication).androidInjector().inject(this)
    }

    /**
     * Shared state read by synchAll and the key and configuration builders; it stays empty until
     * retrieveFunctionalities assigns it.
     */
    var functionContainers = listOf<FunctionalityContainer>()

    /**
     * Only 436-type devices get containers; any other type yields an empty list. The returned
     * State wraps the same list instance that is stored in the field.
     */
    fun retrieveFunctionalities(): State<List<FunctionalityContainer>> {
        val functionContainers = mutableListOf<FunctionalityContainer>()
        if (DeviceType.is436(deviceMesh.type)) {
            functionContainers.add(FunctionalityContainer.ValidCardTime())
            functionContainers.add(FunctionalityContainer.VirtualKeyEnable())
        }
        this.functionContainers = functionContainers
        return mutableStateOf(functionContainers)
    }

    /**
     * Builds a GET request for a single pid, attaches a response object of type T and the caller's
     * callback, then sends it. If getRequest returns null, nothing is sent and the callback is
     * never called.
     */
    inline fun <reified T : MeshResponse> readParameter(pid: ByteArray, noinline callback: (Result<T>) -> Unit) {
        val dstAddress = deviceMesh.unicast_address
        val pids = arrayListOf(pid)
        if (pids.isNotEmpty()) {
            val request = messageManager.getRequest(dstAddress, pids, Constants.GET_OP_CODE)
            request?.let {

                // Reflection through the reified type requires T to have a public no-argument
                // constructor, otherwise this throws.
                val response = T::class.java.newInstance()
                response.parseResponse()
                response.pids = pids
                Log.e(
                    Utils.getTag(messageManager),
                    "PID is " + MeshParserUtils.bytesToHex(pids.first(), false)
                )
                request.response = response
                @Suppress("UNCHECKED_CAST")
                request.callback = callback as (Result<*>) -> Unit
                messageManager.sendRequest(request)
            }
        }
    }

    /**
     * A cold flow, so every collection runs the whole sequence again. Failures of the card time
     * and private key writes are emitted but do not stop the sequence, and their successes emit
     * nothing. The last emission is either the cloud error or the result of the virtual-key enable
     * write. channelFlow stays open until the coroutines launched inside it finish.
     */
    val synchAll: Flow<Result<Unit>> = channelFlow {

        // With no ValidCardTime container, for example on a non-436 device, sendParameter receives
        // null and returns the "No value passed" failure.
        val cardTimeResult = sendParameter(functionContainers.firstOrNull { it is FunctionalityContainer.ValidCardTime }?.parameterValue)
        if(cardTimeResult.isFailure) this.trySend(cardTimeResult)

        // One key is generated per run and used for both the device write and the cloud
        // configuration, so both sides hold the same key.
        val md5Key = createMd5Key()
        val privateKeyResult = sendParameter(
            ParameterValue(
                FunctionalityPid.CA_VIRTUALKEY_PRIVATE_K_PID.pid, md5Key.value
            )
        )
        if(privateKeyResult.isFailure) this.trySend(privateKeyResult)

        // The callback runs inside the suspending synchronizeCloud and is not itself suspending,
        // so send has to be wrapped in launch.
        synchronizeCloud(md5Key){
            it.exceptionOrNull()?.let { error ->
                launch {send(it) }
            }
            if(it.isSuccess){
                launch { send(sendParameter(functionContainers.firstOrNull { it is FunctionalityContainer.VirtualKeyEnable }?.parameterValue)) }
            }
        }
    }

    /**
     * Reads the containers in list order, with at most one request outstanding. If the second of
     * three fails, the first is already initialized, onResult receives that failure once, and the
     * third is never requested. Cancelling the continuation cancels the launched coroutine, so no
     * success is reported after a failure.
     */
    fun readFunctionalities(functionalities: List<FunctionalityContainer>, onResult: (Result<Unit>) -> Unit){
        viewModelScope.launch {


            functionalities.asFlow().collect{ functionalityContainer ->
                suspendCancellableCoroutine { continuation ->
                    val dstAddress = deviceMesh.unicast_address
                    val pids = arrayListOf(functionalityContainer.pid)
                    if (pids.isNotEmpty()) {
                        val request = messageManager.getRequest(dstAddress, pids, Constants.GET_OP_CODE)
                        request?.also {

                            val response = RawByteResponse::class.java.newInstance()
                            response.parseResponse()
                            response.pids = pids
                            Log.e(
                                Utils.getTag(messageManager),
                                "PID is " + MeshParserUtils.bytesToHex(pids.first(), false)
                            )
                            request.response = response



                            request.callback = callback@{
                                if(it.isSuccess){
                                    val rawByteResponse = (it.getOrNull() as RawByteResponse)
                                    // Prevents a late or repeated callback from resuming a
                                    // continuation that is already finished, which would throw
                                    // IllegalStateException.
                                    if (continuation.isActive){
                                        Log.e(Utils.getTag(this), "FLOW LFP SYNC Reading Pid:${MeshParserUtils.bytesToHex(functionalityContainer.pid, false)} value: ${MeshParserUtils.bytesToHex(rawByteResponse.value, false)}")
                                        functionalityContainer.initValues(rawByteResponse.value)
                                        continuation.resume(Unit, null)
                                        return@callback
                                    }
                                }
                                // On a successful response, exceptionOrNull is null, so nothing
                                // runs here.
                                it.exceptionOrNull()?.let { error ->
                                    if (continuation.isActive){
                                        onResult(Result.failure(error))
                                        continuation.cancel()
                                    }
                                }
                            }
                            messageManager.sendRequest(request)
                        } ?: run {
                            onResult(Result.failure(Exception("No request for Pid")))
                            continuation.cancel()
                        }
                    }
                }
            }

                // Reached only after every container has been read; an empty list reports success
                // immediately.
                onResult(Result.success(Unit))

        }
    }

    /**
     * Turns the callback-based setRequestParameter into a suspending call. The CompletableDeferred
     * is completed by the callback, or immediately with a failure when param is null, and await
     * suspends until then.
     */
    private suspend fun sendParameter(param: ParameterValue?): Result<Unit> {
        val suspendCompletion = CompletableDeferred<Result<Unit>>()
        param?.let {
            // The value may carry the private key, so only the pid is logged
            Log.e("tag", "FLOW LFP SYNC Sending Pid:${MeshParserUtils.bytesToHex(param.pid, false)}")
           // Cloud upload is switched off for this write; in synchAll the cloud is updated through
           // synchronizeCloud instead.
           messageManager.setRequestParameter(
               unicastAddress = deviceMesh.unicast_address,
                parameter = param,
                triggerCloudUpload = false,
            ) {
                it.onSuccess {
                    suspendCompletion.complete(Result.success(Unit))
                }
               it.onFailure {
                   suspendCompletion.complete(Result.failure(it))
               }
            }
        } ?: suspendCompletion.complete(Result.failure(Throwable("No value passed")))

        return suspendCompletion.await()
    }

    private fun createMd5Key(): MD5Container {
        val appViewKeyFunction = functionContainers.getBaseFunction(BaseFunctionality.AppViewKeyFunction::class.java)
        // True only when the container exists and its current value is numeric 1. A Double 1.0
        // passes through toInt as 1, while a String "1" fails the Number cast and gives false.
        val restore = appViewKeyFunction != null && (appViewKeyFunction.currentValue.value as? Number)?.toInt() == 1
        val md5Key = MD5Container.getRandomMD5Key(restore)
        return md5Key
    }


    private fun createLfpConfiguration(md5Key: MD5Container): LfpConfiguration {
        val appViewKeyFunction = functionContainers.getBaseFunction(BaseFunctionality.AppViewKeyFunction::class.java)
        val appViewKeyEnabled = appViewKeyFunction != null && (appViewKeyFunction.currentValue.value as? Number)?.toInt() == 1
        val offlineAccessFunction = functionContainers.getBaseFunction(BaseFunctionality.OfflineAccessFunction::class.java)
        var offLineTimeEnabled = false
        // Offline stays false unless the app view key container exists and the offline container's
        // current value is numeric 1. For example, app view key present with offline at 0 gives
        // false.
        if(appViewKeyFunction != null) offLineTimeEnabled = offlineAccessFunction?.let {  it.currentValue?.let { (it.value as? Number)?.toInt() == 1 } == true } ?: false
        return LfpConfiguration().also {
            it.enable = appViewKeyEnabled
            it.key = md5Key.md5Base64
            it.offline = offLineTimeEnabled
            // Falls back to the LFP card reader type value when the device has no type.
            it.type = deviceMesh.type?.value ?: DeviceType.Access_NFCCardReader_LFP.value!!
        }
    }

    /**
     * A non-successful HTTP response reports the generic cloud error. Any exception other than
     * UnknownHostException reports the no-connection message. An UnknownHostException is reported
     * as it is, so the dialog hides its overlay without an error dialog.
     */
    private suspend fun synchronizeCloud(md5Key: MD5Container, onResult: (Result<Unit>) -> Unit) {
        val lfpConfiguration = createLfpConfiguration(md5Key)

        try {
            // A null udid throws NullPointerException here; it is caught below and reported with
            // the no-connection message.
            val response = cloudApi.setLFPConfiguration(
                preferencesRepo.currentSelectedPlantUid,
                deviceMesh.udid!!, lfpConfiguration
            )
            return if (response.isSuccessful) {
                onResult(Result.success(Unit))
            } else {
                onResult(Result.failure(Throwable(app.getString(R.string.error_generic_cloud))))
            }

        } catch (e: Exception){
            if (e !is UnknownHostException){
                onResult(Result.failure(Throwable(app.getString(R.string.gateway_wifi_no_connection)
                )))
            } else onResult(Result.failure(e))
        }

    }

    /**
     * Builds only this ViewModel from the given Application and DeviceMesh; a request for any
     * other class throws IllegalArgumentException.
     */
    class Factory(private val application: Application, private val deviceMesh: DeviceMesh) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DeviceFunctionalityAccessViewModel::class.java)) {
                return DeviceFunctionalityAccessViewModel(application, deviceMesh) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }


}
