package com.talraren.p406.wizard.devices.functionalities

import android.app.Application
import android.os.Handler
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.devices.adapters.DeviceBtnFunctionalityItemViewModel
import com.talraren.p406.wizard.generic.WizardViewModel
import com.talraren.p406.workers.UploadJsonBackupWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.nordicsemi.android.mesh.MeshManagerApi
import no.nordicsemi.android.mesh.MeshNetwork
import no.nordicsemi.android.mesh.MeshStatusCallbacks
import no.nordicsemi.android.mesh.transport.ControlMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.transport.VendorModelMessageAcked
import no.nordicsemi.android.mesh.transport.VendorModelMessageUnacked
import java.net.UnknownHostException
import java.util.Arrays
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class DevicesFunctionalityViewModel(application: Application): WizardViewModel(application) {
    private var firstBtnListLiveData = MutableLiveData<ArrayList<DeviceBtnFunctionalityItemViewModel>>()
    private var secondBtnListLiveData = MutableLiveData<ArrayList<DeviceBtnFunctionalityItemViewModel>>()
    private var firstFuncListLiveData = MutableLiveData<ArrayList<DeviceFunctionalityItemViewModel>>()
    private var secondFuncListLiveData = MutableLiveData<ArrayList<DeviceFunctionalityItemViewModel>>()

    private val mTimeoutHandler: Handler = Handler()
    private val mResendHandler: Handler = Handler()
    private val retryCount = AtomicInteger()
    private var mResendRunnable: Runnable? = null
    private var dispsable: Disposable? = null

    fun setParameters() {
        val messagesList: ArrayList<ByteArray> = arrayListOf()

        // Only selected modes from the first list are sent. Every entry of the second list is
        // sent.
        firstBtnListLiveData.value?.forEach {
            if (it.isSelected.value == true)
                messagesList.add(it.mode.pid + it.mode.value)
        }

        secondBtnListLiveData.value?.forEach {
            messagesList.add(DeviceBtnFunctionalityItemViewModel.getMessagePayload(it))
        }

        firstFuncListLiveData.value?.filter { !it.excludeFromMessages }?.forEach { funcViewModel ->
            if (Arrays.equals(
                    funcViewModel.func.value?.pid,
                    Constants.PUSH_NOTIFY_RADAR_ENABLING_PID
                )
            ) {
                Log.e(Utils.getTag(this), "FUNC FLOW It's enabling PID")
                // The enabling PID goes out as one combined payload with the four notify values.
                // Any of them that is absent or null counts as 0.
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

        secondFuncListLiveData.value?.forEach {
            messagesList.add(DeviceFunctionalityItemViewModel.getMessagePayload(it))
        }

        // Number of messages still waiting for a response
        var index = messagesList.size

        dispsable?.dispose()
        // Messages go out strictly one at a time. concatMap subscribes to the next inner Flowable
        // only after the previous one completes, and each inner Flowable completes only on a reply
        // from the device. The delay adds at least one second between that reply and the next
        // send. Any earlier chain is disposed first so two sequences don't compete for the single
        // status-callback slot.
        dispsable = Flowable.fromIterable(messagesList)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                visConfirm.postValue(false)
                visBack.postValue(false)
                hideLoading.postValue(false)
            }
            .doOnError {
                hideLoading.postValue(true)
                visConfirm.postValue(true)
                visBack.postValue(true)
            }
            .concatMap { dstVal: ByteArray ->
                Flowable.create<MeshMessage>({ emitter ->
                    meshManagerApi.setMeshStatusCallbacks(object : MeshStatusCallbacks {
                        override fun onTransactionFailed(dst: Int, hasIncompleteTimerExpired: Boolean) {}

                        override fun onUnknownPduReceived(src: Int, accessPayload: ByteArray?) {}

                        override fun onBlockAcknowledgementProcessed(dst: Int, message: ControlMessage) {}

                        override fun onBlockAcknowledgementReceived(src: Int, message: ControlMessage) {}

                        override fun onMeshMessageProcessed(dst: Int, meshMessage: MeshMessage) {}

                        override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) {
                            // Replies from other nodes are ignored so that they can't complete the
                            // current step.
                            if (src == meshDevice.unicast_address) {
                                emitter.onNext(meshMessage)
                                emitter.onComplete()
                            }
                        }

                        override fun onMessageDecryptionFailed(meshLayer: String?, errorMessage: String?) {
                            // A decryption failure errors the whole chain, and the remaining
                            // messages are not sent.
                            emitter.onError(Exception(errorMessage))
                        }
                    })
                    sendVendorModelMessage(
                        meshDevice.unicast_address,
                        Constants.SET_OP_CODE,
                        dstVal
                    )
                }, BackpressureStrategy.LATEST).delay(1, TimeUnit.SECONDS)
            }
            .subscribe({
                // onNext calls are serialised by concatMap, so this plain counter is not updated
                // concurrently.
                index--
                if (index == 0) {
                    hideLoading.postValue(true)
                    visConfirm.postValue(true)
                    visBack.postValue(true)
                }
            }) { t ->
                if (t !is UnknownHostException) {
                    errorMessage.postValue(t.localizedMessage)
                }
            }

    }

    private fun sendVendorModelMessage(dstUniAddr: Int, opcode: Int, parameters: ByteArray, acknowledged: Boolean = true) {
        // Throws if no mesh network is loaded. App key index 0 is always used.
        val meshNetwork: MeshNetwork = meshManagerApi.getMeshNetwork()!!
        val appKey = meshNetwork.getAppKey(0)
        // 0x07600001 is the vendor model id
        sendMessage(
            dstUniAddr,
            if (acknowledged)
                VendorModelMessageAcked(
                    appKey, 0x07600001,
                    Constants.VENDOR_COMPANY_ID, opcode, parameters
                )
            else
                VendorModelMessageUnacked(
                    appKey, 0x07600001,
                    Constants.VENDOR_COMPANY_ID, opcode, parameters
                )
        )
    }

    private fun sendMessage(address: Int, meshMessage: MeshMessage) {
        val app = getApplication<Application>() as TalrarenApplication
        try {
            val localMeshManagerApi: MeshManagerApi = meshManagerApi

            localMeshManagerApi.createMeshPdu(address, meshMessage)
        } catch (ex: IllegalArgumentException) {
            errorMessage.postValue(app.getString(R.string.error_set_parameters))

        }
    }

    fun triggerCloudUpload() {
        viewModelScope.launch(Dispatchers.IO) {
            // For a radar ceiling without sensitivity functionalities, the application type is
            // updated before the backup upload is queued.
            if (DeviceType.isRadarCeiling(meshDevice.type) && radarSensitivityFuncs == false) {
                updateApplicationType()
            }
            UploadJsonBackupWorker.uploadJson(
                workManager,
                UploadJsonBackupWorker.JsonType.ALL,
                preferencesRepo.getCurrentSelectedPlantUid(),
                plantInSynch)
        }
    }

    override fun onCleared() {
        super.onCleared()
        mTimeoutHandler.removeCallbacksAndMessages(null)
        // Hands the callbacks back to the repository so that they no longer point at this
        // ViewModel's emitters.
        meshManagerApi.setMeshStatusCallbacks(nrfMeshRepository)
    }

    internal fun clearRetryPolicy() {
        retryCount.set(0)
        if (mResendRunnable != null) {
            mResendRunnable?.let { mResendHandler.removeCallbacks(it) }
        }
        // This removes every pending resend, including the one already removed above.
        mResendHandler.removeCallbacksAndMessages(null)
    }
}
