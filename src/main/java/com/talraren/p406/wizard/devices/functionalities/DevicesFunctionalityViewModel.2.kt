package com.talraren.p406.wizard.devices.functionalities

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.devices.adapters.DeviceBtnFunctionalityItemViewModel
import com.talraren.p406.wizard.generic.WizardViewModel
import java.nio.ByteBuffer
import kotlin.math.roundToInt
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber

// This file is one excerpt of the DevicesFunctionalityViewModel class. It covers how an incoming
// mesh message is matched against the button and function lists, and how the matched items are
// updated or selected.
// Members used here, declared elsewhere in the class:
// fun itemBtnClicked(isFirstList: Boolean, index: Int, context: Context? = null)
class DevicesFunctionalityViewModel : WizardViewModel() {
    var hideLoading: MutableLiveData<Boolean> = MutableLiveData()

    var firstBtnListLiveData: MutableLiveData<ArrayList<DeviceBtnFunctionalityItemViewModel>> = MutableLiveData()
    var secondBtnListLiveData: MutableLiveData<ArrayList<DeviceBtnFunctionalityItemViewModel>> = MutableLiveData()
    var firstFuncListLiveData: MutableLiveData<ArrayList<DeviceFunctionalityItemViewModel>> = MutableLiveData()
    var secondFuncListLiveData: MutableLiveData<ArrayList<DeviceFunctionalityItemViewModel>> = MutableLiveData()
    private var getMsgNumber = 0

    private val isAddContactWired: Boolean = false
    private val mTimeoutHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Handles one reply: counts it toward the expected total, then updates at most one item,
     * trying first buttons, second buttons, first functions and second functions in that order,
     * returning after the first list that changes.
     */
    private fun handleReceivedMessage(msConfigStatus: MeshMessage?) {
        // A null message returns before the counter is decremented, so it does not count as a
        // reply.
        msConfigStatus ?: return
        val byteList = msConfigStatus.message?.parameters?.toList()
        // Keeps only the first two parameter bytes: [a,b,c,d,e] gives [a,b]. Fewer than two bytes
        // makes drop receive a negative count and throw.
        val cleanPid = byteList?.reversed()?.drop((byteList.size-2))?.reversed()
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
        --getMsgNumber
        // get all messages
        if(getMsgNumber <= 0) {
            hideLoading.postValue(true)
            visConfirm.postValue(!isAddContactWired)
            visNext.postValue((isAddContactWired))
            visClose.postValue(!isAddContactWired)
            visBack.postValue((isAddContactWired))
            // A null token removes every pending callback on this handler, including the timeout.
            mTimeoutHandler.removeCallbacksAndMessages(null)
        }
        val firstBtnCurrentlist = firstBtnListLiveData.value
        // containsAll ignores order, so the two PID bytes match in either order. Byte 3 equal to
        // zero selects the first button and any other value selects the second, so at least four
        // bytes are needed.
        if (cleanPid != null && cleanPid.containsAll(Constants.THR_REGULATION_ALORITHM_PID.toList())) {
            msConfigStatus.message?.let {
                itemBtnClicked(true, if (it.parameters!![3].toInt() == 0) 0 else 1)
            }
        } else if (cleanPid == Constants.DEVICE_BEHAVIOUR_PID.toList()) {
            msConfigStatus.message?.let {
                // This mapping is inverted: a last byte of zero selects index 1 and any other
                // value selects index 0.
                itemBtnClicked(true, if (it.parameters!!.last().toInt() == 0) 1 else 0)
            }
        } else {
            // Matches on the first PID byte and the last byte read as a signed value, so 0xFF
            // compares as -1.
            firstBtnCurrentlist?.find {
                it.mode.pid[0] == msConfigStatus.message!!.parameters!![0] &&
                        it.mode.value == msConfigStatus.message!!.parameters!![msConfigStatus.message!!.parameters!!.size - 1].toInt()
            }?.let {
                it.isSelected.postValue(true)
                // Re-posts the same list instance so observers of the list are notified after the
                // item changes.
                firstBtnListLiveData.postValue(firstBtnCurrentlist)
                itemBtnClicked(true, firstBtnCurrentlist.indexOf(it))
                return
            }
        }

        val secondBtnCurrentlist = secondBtnListLiveData.value
        // Only a last byte of exactly 1 counts as selected; 2 counts as unselected.
        val isSelected = msConfigStatus.message!!.parameters!![msConfigStatus.message!!.parameters!!.size - 1].toInt() == 1
        secondBtnCurrentlist?.find {
            it.mode.pid[0] == msConfigStatus.message!!.parameters!![0]
        }?.let {
            // An item already in the reported state is left alone, and the message falls through
            // to the function lists.
            if (it.isSelected.value != isSelected) {
                it.isSelected.postValue(isSelected)
                secondBtnListLiveData.postValue(secondBtnCurrentlist)
                itemBtnClicked(false, secondBtnCurrentlist.indexOf(it))
                return
            }
        }

        var firstFunclist = firstFuncListLiveData.value
        if (isAddContactWired) {
            firstFunclist =
                firstFunclist?.filterTo(ArrayList()) { it.func.value!!.pid contentEquals Constants.EXT_CONTACT_NOTIFY_ENABLING_PID }
        }

        val funcItemModify = firstFunclist?.find {
            // The checks run in order and the first that holds decides the match. Long messages
            // whose PID contains a special PID's first byte match that PID outright. Any other
            // long message is compared after its last PID_LENGTH + 1 bytes are removed, and a
            // short one after its last PID_LENGTH bytes are removed.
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
                    // The stored byte is one below the shown value: 4 gives 5.0. The byte is
                    // signed, so 0xFF gives 0.
                    newVal = (parameters[parameters.size-1] + 1).toDouble()
                    funcItemModify.value.postValue(newVal)
                }
                FUNCTIONALITY_MODE.SFE_Prop_Pull_Push_Notify,
                FUNCTIONALITY_MODE.SFE_Prop_Watch_Dog,
                FUNCTIONALITY_MODE.SFE_Prop_Pull_Push_Notify_Always_on,
                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify -> {
                    val radarMapValue =
                        MeshParserUtils.bytesToInt(parameters.copyOfRange(parameters.size - Integer.BYTES / 2, parameters.size).reversedArray())
                    // processing for radar is in bits
                    val radarMapValBinString =
                        Integer.toBinaryString(radarMapValue).padStart(4, '0')
                    Log.d(Utils.getTag(funcItemModify), "FUNC FLOW func received ${funcItemModify.func.value} value : $radarMapValBinString")
                    val anomalyValue = radarMapValBinString[0].toString().toDouble()
                    val permanenceValue = radarMapValBinString[1].toString().toDouble()
                    val crowdingValue = radarMapValBinString[2].toString().toDouble()
                    val fallValue = radarMapValBinString[3].toString().toDouble()
                    Log.d(Utils.getTag(funcItemModify), "FUNC FLOW permanence value : $permanenceValue")
                    Log.d(Utils.getTag(funcItemModify),"FUNC FLOW crowdingValue value : $crowdingValue")
                    Log.d(Utils.getTag(funcItemModify),"FUNC FLOW fallValue value : $fallValue")
                    Log.d(Utils.getTag(funcItemModify),"FUNC FLOW anomalyValue value : $anomalyValue")
                    // The four flags go to their own sibling items, not to the item that matched.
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
                    val a = parameters.last().toDouble()
                    // Setting value directly requires the main thread, unlike postValue.
                    funcItemModify.initialValue.value = a
                    funcItemModify.value.postValue(a)
                }
                // % STEPPER
                FUNCTIONALITY_MODE.Proj_Panel_LeaveTurnShader_wind_th,
                FUNCTIONALITY_MODE.Proj_Panel_LeaveTurnShader_Mostly_cloudy,
                FUNCTIONALITY_MODE.Proj_Panel_LeaveTurnShader_Cloudy,
                FUNCTIONALITY_MODE.Humidity_Int_Limit -> {
                    val b2Percent = MeshParserUtils.bytesToInt(parameters.copyOfRange(parameters.size-2, parameters.size).reversedArray())
                    Log.e(Utils.getTag(funcItemModify), "READ FUNC FLOW $b2Percent")
                    // Maps 0 to 50 and Short.MAX_VALUE to 100. A raw 16384 gives about 75.0015,
                    // which rounds to 75.
                    newVal = ((50*b2Percent).toDouble()/Short.MAX_VALUE) + 50
                    funcItemModify.value.postValue(newVal.roundToInt().toDouble())
                }
                FUNCTIONALITY_MODE.PPM -> {
                    newVal = (MeshParserUtils.bytesToInt(parameters.copyOfRange(parameters.size-2, parameters.size).reversedArray()) / 10000).toDouble()
                    funcItemModify.value.postValue(newVal)
                }
                // LUX
                FUNCTIONALITY_MODE.CTD_TH_LUX -> {
                    val b4Lux = MeshParserUtils.bytesToInt(parameters.copyOfRange(parameters.size - Integer.BYTES, parameters.size).reversedArray())
                    funcItemModify.value.postValue(b4Lux.toDouble())
                }
                // UINT8 STEPPER
                FUNCTIONALITY_MODE.TERMO_Control_Type,
                FUNCTIONALITY_MODE.TERMO_Light_Sensor -> {
                    newVal = parameters[parameters.size-1].toDouble()
                    funcItemModify.value.postValue(newVal)
                }
                // NEGATION
                FUNCTIONALITY_MODE.DI_Impulsive -> {
                    val a = if (parameters[parameters.size - 1].toInt() == 0) 1 else 0
                    funcItemModify.value.postValue(a.toDouble())
                }
                // UINT16/10 STEPPER
                FUNCTIONALITY_MODE.TERMO_Temperature,
                FUNCTIONALITY_MODE.TERMO_T1 -> {
                    // Reads only the single signed byte before the last one: 123 gives 12.3.
                    newVal = parameters[parameters.size-2].toDouble()
                    funcItemModify.value.postValue(newVal/10)
                }
                // UINT16/10 STEPPER
                FUNCTIONALITY_MODE.TERMO_Set -> {
                    val temp = MeshParserUtils.bytesToInt(parameters.copyOfRange(parameters.size-2, parameters.size).reversedArray())
                    funcItemModify.value.postValue(temp/10.toDouble())
                }
                // UNIT8 STEPPER/BOOLEAN
                FUNCTIONALITY_MODE.CRT_STEP_PRS_Command_On_Off,
                FUNCTIONALITY_MODE.NWE_WaterTank_Emptying_Standby_Command -> {
                    newVal = parameters[parameters.size-1].toDouble()
                    funcItemModify.value.postValue(newVal)
                }
                // MIN/10 UINT16 STEPPER
                FUNCTIONALITY_MODE.NWE_Panel_hight_config,
                FUNCTIONALITY_MODE.NWE_WaterTank_Emptying_Len_Max_Filling_th -> {
                    // Same single-byte read as the temperature case: 45 gives 4.5.
                    val newVal = parameters[parameters.size - 2].toDouble()/10
                    funcItemModify.value.postValue(newVal)
                }
                // MIN/10 UINT16 STEPPER
                FUNCTIONALITY_MODE.NWE_WaterTank_Emptying_Standby_Time -> {
                    val b2TotalWaitingTime = MeshParserUtils.bytesToInt(parameters.copyOfRange(parameters.size - 2, parameters.size).reversedArray())
                    funcItemModify.value.postValue(b2TotalWaitingTime.toDouble()/10)
                }
                // SECOND STEPPER
                FUNCTIONALITY_MODE.NWE_WaterTank_Emptying_Len_Filling_modulation_detection_time -> {
                    val b2Minutes = MeshParserUtils.bytesToInt(parameters.copyOfRange(parameters.size - Integer.BYTES / 2, parameters.size).reversedArray())
                    // Values below 60 are taken as minutes and turned into seconds, so 5 gives
                    // 300; 60 and above are kept, so 90 stays 90.
                    val newVal = if (b2Minutes < 60) 60*b2Minutes else b2Minutes
                    funcItemModify.value.postValue(newVal.toDouble())
                }
                // MIN STEPPER
                FUNCTIONALITY_MODE.NWE_WaterTank_Emptying_Len_Emptying_time,
                FUNCTIONALITY_MODE.NWE_WaterTank_Emptying_Len_Filling_modulation_time,
                FUNCTIONALITY_MODE.NWE_OpenCloseTime -> {
                    newVal = parameters[parameters.size - 1].toDouble()
                    funcItemModify.value.postValue(newVal)
                }
                else -> {
                    // The last two bytes land at positions 0 and 1, and the remaining two stay
                    // zero. Reversing 0x2C 0x01 gives [0,0,0x01,0x2C], which is 300.
                    val pBuffer = ByteBuffer.allocate(Int.SIZE_BYTES)
                    pBuffer.put(parameters.copyOfRange(parameters.size - Integer.BYTES / 2, parameters.size))
                    val array = pBuffer.array()
                    val bVal = MeshParserUtils.bytesToInt(array.reversedArray())
                    funcItemModify.value.postValue(bVal.toDouble())
                }
            }
            // Posts the list that was searched, which is the filtered copy when isAddContactWired
            // holds.
            firstFuncListLiveData.postValue(firstFunclist)
            return
        }
        val secondFuncList = secondFuncListLiveData.value
        val funcItemModify2 = secondFuncList?.find {
            // Matches only the first PID byte, so the first item sharing that byte wins.
            it.func.value!!.pid[0] == msConfigStatus.message!!.parameters!![0]
        }

        if (funcItemModify2 != null) {
            // The last two bytes are little endian: pad them to four bytes and reverse them so bytesToInt reads an int.
            val clonedParams = msConfigStatus.message!!.parameters!!
            val arrayParams = clonedParams.copyOfRange(clonedParams.size - 2, clonedParams.size) + byteArrayOf(0,0)
            val array = arrayParams.reversedArray()
            val bVal = MeshParserUtils.bytesToInt(array)
            when(funcItemModify2.func.value) {
                FUNCTIONALITY_MODE.PPM -> {
                    funcItemModify2.value.postValue(bVal.toDouble()/10000)
                }
                else -> {
                    funcItemModify2.value.postValue(bVal.toDouble())
                }
            }
        }
        if (funcItemModify2 != null) {
            secondFuncListLiveData.postValue(secondFuncList)
        }
    }
}
