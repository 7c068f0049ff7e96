/*
 * Supplies a wizard step with the list of application types for a chosen device type and with the
 * message shown above that list. The message is a plain property, not LiveData. It starts as the
 * generic list text with a suffix passed to makeTextUnderlineBase, and getDevicesDiverterTypeItems
 * may replace it, so it should be read after that call. The nested Factory passes the toolbar and
 * progress models it holds into each new instance.
 */
package com.talraren.p406.wizard.devices

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.getApplicationTypes
import com.talraren.p406.wizard.devices.adapters.DevicesDiverterTypeItemViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class DevicesDiverterTypeViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel
) : WizardViewModel(application, toolbarModel, progressModel) {


    /**
     * The initial text is the list message, a space, then the what_does_it_mean string. That same
     * string is passed as the part to mark, and both colour arguments are white.
     */
    var message: SpannableString = application.getString(R.string.devices_diverter_type_list_message).let {
        makeTextUnderlineBase(
            "$it ${application.getString(R.string.what_does_it_mean)}",
            application.getString(R.string.what_does_it_mean),
            ContextCompat.getColor(application, R.color.white),
            ContextCompat.getColor(application, R.color.white)
        )
    }

    /**
     * Returns a new LiveData on every call, already holding the full list, with one item per entry
     * of deviceType.getApplicationTypes() in the same order. An empty result gives an empty list,
     * not an unset value. Setting value directly means this must run on the main thread.
     */
    fun getDevicesDiverterTypeItems(deviceType: DeviceType): LiveData<List<DevicesDiverterTypeItemViewModel>> {

        val liveData = MutableLiveData<List<DevicesDiverterTypeItemViewModel>>()

        ArrayList<DevicesDiverterTypeItemViewModel>().let { list ->
            getApplication<Application>().let { application ->

                deviceType.getApplicationTypes().forEach {
                    list.add(DevicesDiverterTypeItemViewModel(it))
                }
                liveData.value = list

                // The message changes only in these branches. Tapparella types get their own text
                // with the same marked suffix, and remote controls get the list text with no
                // suffix. Any other type keeps whatever message was already set, including one
                // left by an earlier call.
                if (DeviceType.isTapparella(deviceType))  {
                    message = application.getString(R.string.devices_diverter_type_tapparella_message).let {
                        makeTextUnderlineBase(
                            "$it ${application.getString(R.string.what_does_it_mean)}",
                            application.getString(R.string.what_does_it_mean),
                            ContextCompat.getColor(application, R.color.white),
                            ContextCompat.getColor(application, R.color.white)
                        )
                    }
                } else if (DeviceType.isRemoteControl(deviceType)) {
                    message = SpannableString(application.getString(R.string.devices_diverter_type_list_message))
                }
            }
        }

        return liveData
    }

    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel,
    ) : ViewModelProvider.Factory {

        /**
         * isAssignableFrom also accepts a request for a supertype such as ViewModel itself; any
         * unrelated class throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DevicesDiverterTypeViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return DevicesDiverterTypeViewModel(application, toolbarModel, progressModel) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
