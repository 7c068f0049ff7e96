/*
 * Holds the state of one selectable device-function option and derives three things from it: the
 * label text, the icon and the byte payload for that option. The label is chosen from mode, and
 * for the timed-on mode also from deviceType. The icon is chosen from a mode and a selection flag
 * that the caller passes in. The companion extension builds the payload from mode.pid and
 * mode.value, except for the overload alarm, which sends the isSelected flag. isSelected and
 * isEnabled are MutableLiveData that callers can observe or set.
 */
package com.talraren.p406.wizard.devices.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.DeviceType

class DeviceBtnFunctionalityItemViewModel(application: TalrarenApplication, val mode:BTN_FUNCTIONALITY_MODE,
selected:Boolean, val deviceType:DeviceType) : AndroidViewModel(application) {

    /**
     * Starts with the selected value from the constructor; the adapter diff and the overload-alarm
     * payload both read this value.
     */
    val isSelected = MutableLiveData(selected)
    /**
     * Starts true; this class never reads it.
     */
    var isEnabled = MutableLiveData(true)

    /**
     * The when has no else branch, so it covers every mode, and adding a mode does not compile
     * until it gets a label here.
     */
    fun getLabel():String{
        return when (mode) {
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Dimmerable_ON -> {
                getApplication<TalrarenApplication>().getString(R.string.devices_btn_dimmer_on)
            }
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Dimmerable_OFF -> {
                getApplication<TalrarenApplication>().getString(R.string.devices_btn_dimmer_off)
            }
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Radar_Reset_Values -> {
                getApplication<TalrarenApplication>().getString(R.string.devices_functionality_reset)
            }
            // Shares devices_functionality_simple with SFE_Prop_Th_Regulation_Alorithm_ON_OFF, so
            // those two options show the same text.
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_OFF -> {
                getApplication<TalrarenApplication>().getString(R.string.devices_functionality_simple)
            }
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Ovl_Alarm -> {
                getApplication<TalrarenApplication>().getString(R.string.devices_functionality_auto_disconnect)
            }
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy1 -> {
                getApplication<TalrarenApplication>().getString(R.string.devices_functionality_transmission_policy1)
            }
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy2 -> {
                getApplication<TalrarenApplication>().getString(R.string.devices_functionality_transmission_policy2)
            }
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy3 -> {
                getApplication<TalrarenApplication>().getString(R.string.devices_functionality_transmission_policy3)
            }
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy4 -> {
                getApplication<TalrarenApplication>().getString(R.string.devices_functionality_transmission_policy4)
            }

            BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_ON -> {

                // Only MisuratoreCorrente gets the shorter temporary label; every other device
                // type gets the on-temporary text.
                if (deviceType == DeviceType.MisuratoreCorrente) {
                    getApplication<TalrarenApplication>().getString(R.string.devices_functionality_temporary)

                } else {
                    getApplication<TalrarenApplication>().getString(R.string.devices_functionality_on_temporary)
                }

            }

            BTN_FUNCTIONALITY_MODE.SFE_Prop_Th_Regulation_Alorithm_ON_OFF -> {
                getApplication<TalrarenApplication>().getString(R.string.devices_functionality_simple)
            }
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Th_Regulation_Alorithm_PID -> {
                getApplication<TalrarenApplication>().getString(R.string.regulation_algorithm_title)
            }            BTN_FUNCTIONALITY_MODE.Reset -> {
                getApplication<TalrarenApplication>().getString(R.string.devices_functionality_reset)
            }
            BTN_FUNCTIONALITY_MODE.Backlight -> {
                getApplication<TalrarenApplication>().getString(R.string.feature_retroBacklight_title)
            }
            BTN_FUNCTIONALITY_MODE.Key_Intensity -> {
                getApplication<TalrarenApplication>().getString(R.string.devices_functionality_key_intensity)
            }
            BTN_FUNCTIONALITY_MODE.Key_Blinking -> {
                getApplication<TalrarenApplication>().getString(R.string.devices_functionality_key_blinking)
            }
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Default_Value -> {
                getApplication<TalrarenApplication>().getString(R.string.func_dimmer_default_value)
            }
        }
    }

    /**
     * Reads neither this item's mode nor its isSelected; both come from the caller. Every branch,
     * including else, dereferences context with !!, so a null context always throws.
     */
    fun getBtnFunctionalityItemTypeImage(context: Context?, type: BTN_FUNCTIONALITY_MODE?, isSelected: Boolean): Drawable? {
        return when (type) {

            // Dimmerable on/off, radar reset and timed-off each have one icon that does not change
            // with selection.
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Dimmerable_ON -> {
                ContextCompat.getDrawable(context!!, R.drawable.ic_dimmerable)
            }
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Dimmerable_OFF -> {
                ContextCompat.getDrawable(context!!, R.drawable.ic_non_dimmerable)
            }
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Radar_Reset_Values -> {
                ContextCompat.getDrawable(context!!, R.drawable.ic_restore)
            }
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_OFF -> {
                ContextCompat.getDrawable(context!!, R.drawable.ic_temporizzato_1)
            }
            // The timed-on mode and transmission policy 3 share the same selected/unselected icon
            // pair.
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_ON, BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy3 -> {
                if (isSelected) ContextCompat.getDrawable(context!!, R.drawable.ic_temporizzato_2_selected) else ContextCompat.getDrawable(context!!, R.drawable.ic_temporizzato_2)

            }
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Ovl_Alarm -> {
                if (isSelected) ContextCompat.getDrawable(context!!, R.drawable.ic_disconnect_functionality_selected) else ContextCompat.getDrawable(context!!, R.drawable.ic_disconnect_functionality)
            }
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy1 -> {
                if (isSelected) ContextCompat.getDrawable(context!!, R.drawable.ic_variazione_selected) else ContextCompat.getDrawable(context!!, R.drawable.ic_variazione_0)
            }
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy2 -> {
                if (isSelected) ContextCompat.getDrawable(context!!, R.drawable.ic_variazione_1_selected) else ContextCompat.getDrawable(context!!, R.drawable.ic_variazione_1)
            }
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy4 -> {
                if (isSelected) ContextCompat.getDrawable(context!!, R.drawable.ic_variazione_t_selected) else ContextCompat.getDrawable(context!!, R.drawable.ic_variazione_t)
            }
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Th_Regulation_Alorithm_ON_OFF -> {
                if (isSelected) ContextCompat.getDrawable(context!!, R.drawable.ic_btn_on) else ContextCompat.getDrawable(context!!, R.drawable.ic_btn_off)
            }
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Th_Regulation_Alorithm_PID -> {
                if (isSelected) ContextCompat.getDrawable(context!!, R.drawable.ic_termostato_pid_selected) else ContextCompat.getDrawable(context!!, R.drawable.ic_termostato_pid_unselected)
            }
            else -> {
                // Reached by Reset, Backlight, Key_Intensity, Key_Blinking, SFE_Prop_Default_Value
                // and a null type, so all of these show the green device icon.
                ContextCompat.getDrawable(context!!, R.drawable.ic_item_type_device_green)
            }
        }
    }

    companion object {
        @JvmName("getMessagePayloadOf") fun getMessagePayload(receiver: DeviceBtnFunctionalityItemViewModel?) = receiver.getMessagePayload()
        // Payload: the mode's PID bytes followed by the mode value (or the selection flag for the overload alarm)
        fun DeviceBtnFunctionalityItemViewModel?.getMessagePayload(): ByteArray {
            // A null receiver yields an empty array, not an exception.
            if(this == null){
                return byteArrayOf()
            }
            var command = ArrayList<Byte>()
            // The mode's pid bytes come first, in their original order.
            command.addAll(mode.pid.toList())

            when (this.mode) {
                BTN_FUNCTIONALITY_MODE.SFE_Prop_Ovl_Alarm -> {

                    // Example: for a pid holding bytes p0 and p1, a selected item gives [p0, p1,
                    // 0x01], while a false or null LiveData value gives [p0, p1, 0x00].
                    command.add(if (isSelected.value == true) 0x01.toByte() else 0x00.toByte())
                }
                else -> {
                    // For every other mode, selection is ignored and the mode's own value byte is
                    // appended after the pid.
                    command.add(mode.value)
                }
            }

            return command.toByteArray()
        }
    }
}
