/*
 * Finds view-model items by mode in lists held by LiveData. Each lookup returns the first matching
 * item, or null when the list is unset or has no match.
 */
package com.talraren.p406.wizard.devices.functionalities

import androidx.lifecycle.MutableLiveData
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE
import com.talraren.p406.wizard.devices.adapters.DeviceBtnFunctionalityItemViewModel

class FuncExt{
    companion object{
        /**
         * Both getFunc versions would have the same JVM signature, so this plain wrapper is
         * exposed to Java as getFuncOf.
         */
        @JvmName("getFuncOf") fun getFunc(receiver: MutableLiveData<ArrayList<DeviceFunctionalityItemViewModel>>, func: FUNCTIONALITY_MODE) = receiver.getFunc(func)
        fun MutableLiveData<ArrayList<DeviceFunctionalityItemViewModel>>.getFunc(func: FUNCTIONALITY_MODE): DeviceFunctionalityItemViewModel?
        {
            return this.value?.find{ v -> v.func.value == func }
        }

        fun MutableLiveData<ArrayList<DeviceBtnFunctionalityItemViewModel>>.getBtn(mode: BTN_FUNCTIONALITY_MODE): DeviceBtnFunctionalityItemViewModel?
        {
            return this.value?.find{ v -> v.mode == mode }
        }
    }
}
