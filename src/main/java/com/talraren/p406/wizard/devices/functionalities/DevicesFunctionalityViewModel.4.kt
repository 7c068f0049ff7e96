package com.talraren.p406.wizard.devices.functionalities

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.talraren.p406.R
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE.SFE_Prop_Dimmerable_OFF
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE.SFE_Prop_Dimmerable_ON
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_OFF
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_ON
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE.SFE_Prop_Ovl_Alarm
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE.SFE_Prop_Th_Regulation_Alorithm_ON_OFF
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE.SFE_Prop_Th_Regulation_Alorithm_PID
import com.talraren.p406.wizard.devices.adapters.DeviceBtnFunctionalityItemViewModel
import com.talraren.p406.wizard.devices.functionalities.FUNCTIONALITY_MODE.SFE_Prop_On_Time
import com.talraren.p406.wizard.devices.functionalities.FUNCTIONALITY_MODE.SFE_Prop_Ovl_Alarm_Thr
import com.talraren.p406.wizard.generic.WizardViewModel
import kotlin.collections.reversedArray
import no.nordicsemi.android.mesh.utils.MeshParserUtils

class DevicesFunctionalityViewModel : WizardViewModel() {
    lateinit var firstFuncListLiveData: MutableLiveData<ArrayList<DeviceFunctionalityItemViewModel>>
    lateinit var secondFuncListLiveData: MutableLiveData<ArrayList<DeviceFunctionalityItemViewModel>>

    lateinit var firstBtnListLiveData: MutableLiveData<ArrayList<DeviceBtnFunctionalityItemViewModel>>
    lateinit var secondBtnListLiveData: MutableLiveData<ArrayList<DeviceBtnFunctionalityItemViewModel>>

    /**
     * These lateinit fields must be assigned before itemBtnClicked reaches a branch that uses
     * them. Otherwise an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var isActiveOnTime : MutableLiveData<Boolean>
    private lateinit var isActiveAlorithmRegulation : MutableLiveData<Boolean>
    private lateinit var mDefaultValues: List<PidDefaults>

    /**
     * position must be a valid index in the chosen button list, otherwise get throws. firstBtns
     * picks the first or the second list.
     */
    fun itemBtnClicked(
        firstBtns: Boolean,
        position: Int,
        context: Context? = null
    ) {
        val vm: DeviceBtnFunctionalityItemViewModel?
        if (firstBtns) {
            vm = firstBtnListLiveData.value?.get(position)
        } else {
            vm = secondBtnListLiveData.value?.get(position)
        }

        // A null vm passes this check, because only an explicit false stops it; a null vm then
        // matches no branch below.
        if (vm?.isEnabled?.value == false) return


        when (vm?.mode) {
            // This branch and the Timed_ON branch share one body. The tapped mode decides which
            // timed button ends up selected.
            SFE_Prop_Is_Timed_OFF-> {
                // first throws NoSuchElementException when the first button list has no item of
                // that mode.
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

                // The On_Time functionality is enabled only when Timed_ON was tapped.
                firstFuncListLiveData.value?.first { it.func.value == SFE_Prop_On_Time }
                    ?.apply { isEnabled.postValue(vm.mode==SFE_Prop_Is_Timed_ON) }

            }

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

            // Dimmerable_OFF turns off the dimmer-only settings and re-enables the switch-timing
            // ones.
            SFE_Prop_Dimmerable_OFF -> {

                firstBtnListLiveData.value?.first { it.mode == SFE_Prop_Dimmerable_OFF }
                    ?.apply { isSelected.postValue(true) }
                firstBtnListLiveData.value?.first { it.mode == SFE_Prop_Dimmerable_ON }
                    ?.apply { isSelected.postValue(false) }

                val SFE_Prop_Switch_Timed= FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Switch_Timed)
                val SFE_Prop_Minimum_Value= FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Minimum_Value)
                val SFE_Prop_Soft_Start=FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Soft_Start)
                val SFE_Prop_Soft_Stop=FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Soft_Stop)
                val SFE_Prop_Dimming_Speed=FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Dimming_Speed)
                val SFE_Prop_Switch_On_Time=FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Switch_On_Time)
                val SFE_Prop_Default_Value=FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Default_Value)
                val SFE_Prop_Power_On_Behav=FuncExt.getFunc(firstFuncListLiveData,FUNCTIONALITY_MODE.SFE_Prop_Power_On_Behav)


                // These calls set values directly, so this must run on the main thread and they
                // take effect at once. The button selection above is posted and lands later.
                SFE_Prop_Minimum_Value?.isEnabled?.value=false
                SFE_Prop_Soft_Start?.isEnabled?.value=false
                SFE_Prop_Soft_Stop?.isEnabled?.value=false
                SFE_Prop_Dimming_Speed?.isEnabled?.value=false

                SFE_Prop_Switch_Timed?.isEnabled?.value=true
                // Switch_On_Time is editable only while Switch_Timed equals 1.0.
                SFE_Prop_Switch_On_Time?.isEnabled?.value=SFE_Prop_Switch_Timed?.value?.value==1.0
                SFE_Prop_Default_Value?.isEnabled?.value=false

            }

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


                // Switch_Timed is cleared to 0.0 before it is disabled, so no timed value stays
                // active while dimming.
                SFE_Prop_Switch_Timed?.value?.value=0.0
                SFE_Prop_Minimum_Value?.isEnabled?.value=true
                SFE_Prop_Soft_Start?.isEnabled?.value=true
                SFE_Prop_Soft_Stop?.isEnabled?.value=true
                SFE_Prop_Dimming_Speed?.isEnabled?.value=true

                SFE_Prop_Switch_Timed?.isEnabled?.value=false
                SFE_Prop_Switch_On_Time?.isEnabled?.value=false
                // Default_Value is editable only while Power_On_Behav equals 1.0.
                SFE_Prop_Default_Value?.isEnabled?.value=SFE_Prop_Power_On_Behav?.value?.value==1.0


            }


            // This branch selects only the ON_OFF button. isActiveAlorithmRegulation becomes false
            // for ON_OFF and true for PID.
            SFE_Prop_Th_Regulation_Alorithm_ON_OFF -> {

                firstBtnListLiveData.value?.first { it.mode == SFE_Prop_Th_Regulation_Alorithm_ON_OFF }
                    ?.apply {
                        isSelected.postValue(true)
                        isActiveAlorithmRegulation.postValue(false)
                    }


            }

            SFE_Prop_Th_Regulation_Alorithm_PID -> {


                firstBtnListLiveData.value?.first { it.mode == SFE_Prop_Th_Regulation_Alorithm_PID }
                    ?.apply {
                        isSelected.postValue(true)
                        isActiveAlorithmRegulation.postValue(true)
                    }


            }

            SFE_Prop_Ovl_Alarm ->{

                val alarm = secondBtnListLiveData.value?.first { it.mode == SFE_Prop_Ovl_Alarm }

                // Toggle the alarm selection; without a current value it becomes unselected
                val x = if (alarm?.isSelected?.value != null) !alarm.isSelected.value!! else false

                alarm?.isSelected?.value = x

                // The overload threshold is enabled exactly when the alarm ends up selected.
                secondFuncListLiveData.value?.first { it.func.value == SFE_Prop_Ovl_Alarm_Thr }?.apply {isEnabled.value=x}

            }
            BTN_FUNCTIONALITY_MODE.Reset,
            BTN_FUNCTIONALITY_MODE.Backlight,
            BTN_FUNCTIONALITY_MODE.Key_Intensity,
            BTN_FUNCTIONALITY_MODE.Key_Blinking -> {
                // These buttons act as a single-choice group: only the tapped mode stays selected.
                firstBtnListLiveData.value?.filter { it.mode != vm.mode }?.forEach { it.isSelected.value = false }
                firstBtnListLiveData.value?.forEach{it.isSelected.value=it.mode==vm.mode}

                // Each functionality is enabled according to FUNCTIONALITY_MODE.isEnabled for the
                // tapped mode.
                firstFuncListLiveData.value?.forEach{it.isEnabled.value=FUNCTIONALITY_MODE.isEnabled(it.func.value,vm.mode)}


            }

            BTN_FUNCTIONALITY_MODE.SFE_Prop_Default_Value ->{

                // Functionality pids are stored in reverse byte order
                for(elem in mDefaultValues) {
                    // Each default goes to the first functionality whose pid matches. Defaults
                    // with no matching pid are ignored. mDefaultValues must be initialised before
                    // this button is tapped.
                    firstFuncListLiveData.value?.find { MeshParserUtils.bytesToIntOrNull(it.func.value?.pid?.reversedArray()) == elem.pid }
                        ?.apply { value.postValue(elem.value.toDouble()) }
                }
            }
        }
    }



    /**
     * Only the up and down views change the value. Other view ids and a null item do nothing.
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



}
