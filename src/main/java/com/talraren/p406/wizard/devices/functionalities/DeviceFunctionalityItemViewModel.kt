/*
 * Holds the editable state of one device functionality setting and turns that state into a byte
 * payload built with the Nordic mesh parser utilities. The current value, the enabled flag and the
 * functionality mode live in LiveData. The step methods move the value through the measure unit
 * and clamp it between the mode's minimum and its normal or enhanced maximum. They also set two
 * alpha LiveData that dim a control once the value sits at a bound. subLabel picks the display
 * string for the mode, and the companion functions read the same func and value to build payloads
 * that start with the mode's PID bytes.
 */
package com.talraren.p406.wizard.devices.functionalities

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.utils.TalrarenMeasureUnit
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import kotlin.math.roundToInt

/**
 * The constructor values seed the LiveData below. fnc selects the limits, the label and the
 * payload encoding, and enhancedRange makes every step method use enhancedThreshold instead of
 * maxThreshold as the upper bound.
 */
class DeviceFunctionalityItemViewModel(
    application: Application,
    dValue: Double,
    fnc: FUNCTIONALITY_MODE,
    enabled: Boolean,
    val measureUnit: TalrarenMeasureUnit,
    val enhancedRange: Boolean = false,
    val excludeFromMessages: Boolean = false
) : AndroidViewModel(application) {
    val initialValue = MutableLiveData<Double>()
    /**
     * This is the value the step methods move and the payload builders encode. It starts at dValue
     * and is never null unless a caller sets it to null.
     */
    val value = MutableLiveData(dValue)
    val isEnabled = MutableLiveData(enabled)
    val func = MutableLiveData(fnc)
    /**
     * Compares the mode by enum name and yields true or null, never false, so callers must test
     * for null rather than for false.
     */
    val isProbeConfig: Boolean?
        get() = if (func.value?.name == FUNCTIONALITY_MODE.SFE_Prop_Th_Ext_Probe_Config.name) true else null
    val isProbeThreshold: Boolean?
        get() = if (func.value?.name == FUNCTIONALITY_MODE.SFE_Prop_Th_Ext_Probe_Threshold.name) true else null
    /**
     * Alpha for the decrease control. Each step method sets it to 0.4 when the value is at or
     * below minThreshold and to 1.0 otherwise; it stays at 1.0 until a step runs, even if dValue
     * already sits at the minimum.
     */
    var minAlphaVisibility = MutableLiveData(1.0f)
    /**
     * Alpha for the increase control. It drops to 0.4 once the value reaches the active maximum,
     * which is enhancedThreshold when enhancedRange is set and maxThreshold otherwise.
     */
    val maxAlphaVisibility = MutableLiveData(1.0f)

    /**
     * Moves the value one unit step down, never below the mode's minThreshold, and refreshes both
     * alphas so that leaving the top bound re-enables the increase control.
     */
    fun decrease() {
        // Nothing happens if the value, the mode or the enabled flag is null, or if the item is
        // disabled; this is what keeps the `!!` reads below from throwing.
        if (value.value != null && func.value != null && isEnabled.value != null)
            if (isEnabled.value!!) {
                val max = if (enhancedRange) func.value!!.enhancedThreshold else func.value!!.maxThreshold
                // The measure unit decides how big one step is, so the same method serves every
                // unit without knowing its step size.
                var localVal = TalrarenMeasureUnit.previousValue(measureUnit, value.value)
                // The result is clamped to the minimum. For example, with minThreshold 10, a step
                // result of 9 becomes 10 and the decrease alpha then drops to 0.4.
                localVal = if (localVal >= func.value!!.minThreshold) localVal
                else func.value!!.minThreshold
                // setValue updates at once, so a second call reads the new value; this requires
                // the caller to be on the main thread.
                value.value = localVal
                minAlphaVisibility.postValue(if (localVal > func.value!!.minThreshold) 1.0f else 0.4f)
                maxAlphaVisibility.postValue(if (localVal < max) 1.0f else 0.4f)
            }
    }

    /**
     * Same as decrease, but the measure unit is given a factor for a larger jump, and the result
     * is posted instead of being set.
     */
    fun decreaseFast(factor: Int) {
        if (value.value != null && func.value != null && isEnabled.value != null)
            if (isEnabled.value!!) {
                val max = if (enhancedRange) func.value!!.enhancedThreshold else func.value!!.maxThreshold
                var localVal = TalrarenMeasureUnit.previousValue(measureUnit, value.value, factor)
                localVal = if (localVal >= func.value!!.minThreshold) localVal
                else func.value!!.minThreshold
                // postValue applies the value only when the main thread runs the posted task.
                // Until then value.value still holds the old number, so repeated fast calls before
                // that point step from the same starting value.
                value.postValue(localVal)
                minAlphaVisibility.postValue(if (localVal > func.value!!.minThreshold) 1.0f else 0.4f)
                maxAlphaVisibility.postValue(if (localVal < max) 1.0f else 0.4f)
            }
    }

    /**
     * Mirror of decrease. It steps up through the measure unit, caps the result at the active
     * maximum, and refreshes both alphas.
     */
    fun increase() {
        if (value.value != null && func.value != null && isEnabled.value != null)
            if (isEnabled.value!!) {
                val maxVal = if (enhancedRange) func.value!!.enhancedThreshold else func.value!!.maxThreshold
                var localVal = TalrarenMeasureUnit.nextValue(measureUnit, value.value)
                // For example, with maxThreshold 100 and a step result of 101, the value becomes
                // 100 and the increase alpha turns 0.4. With enhancedRange set, enhancedThreshold
                // is the cap instead.
                localVal = if (localVal <= maxVal) localVal
                else maxVal
                value.value = localVal
                minAlphaVisibility.postValue(if (localVal > func.value!!.minThreshold) 1.0f else 0.4f)
                maxAlphaVisibility.postValue(if (localVal < maxVal) 1.0f else 0.4f)
            }
    }

    /**
     * Factor-scaled version of increase; like decreaseFast it posts the value, so the update lands
     * asynchronously.
     */
    fun increaseFast(factor: Int) {
        if (value.value != null && func.value != null && isEnabled.value != null)
            if (isEnabled.value!!) {
                val maxVal = if (enhancedRange) func.value!!.enhancedThreshold else func.value!!.maxThreshold
                var localVal = TalrarenMeasureUnit.nextValue(measureUnit, value.value, factor)
                localVal = if (localVal <= maxVal) localVal
                else maxVal
                value.postValue(localVal)
                minAlphaVisibility.postValue(if (localVal > func.value!!.minThreshold) 1.0f else 0.4f)
                maxAlphaVisibility.postValue(if (localVal < maxVal) 1.0f else 0.4f)
            }
    }

    /**
     * Resolves the mode to a string resource through the application context. A null mode or any
     * mode not listed falls to the else branch and shows R.string.no.
     */
    val subLabel: String
        get() {
            val resID =
                when (func.value) {
                    FUNCTIONALITY_MODE.SFE_Prop_Declutter_Gain -> R.string.func_radar_declutter_gain
                    FUNCTIONALITY_MODE.SFE_Prop_Fast_Slow_Gain -> R.string.func_radar_fast_slow_time_gain
                    FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour -> R.string.func_radar_gesture
                    FUNCTIONALITY_MODE.SFE_Prop_Sensivity_Profile -> R.string.func_radar_profile_sensitivity
                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range, FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range_Crowding_Wall -> R.string.func_radar_max_range
                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range_Presence -> R.string.func_radar_max_range_presence
                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Min_Range -> R.string.func_radar_min_range
                    FUNCTIONALITY_MODE.SFE_Prop_PowerOnBehavior -> R.string.func_dev_poweronbehaviour
                    FUNCTIONALITY_MODE.SFE_Prop_Relay_Use -> R.string.device_functionality_relay_use
                    FUNCTIONALITY_MODE.SFE_Prop_Fall_Height -> R.string.func_radar_fall_height
                    FUNCTIONALITY_MODE.SFE_Prop_On_Time -> R.string.func_dev_time
                    FUNCTIONALITY_MODE.SFE_Prop_Switch_On_Time -> R.string.func_dev_time
                    FUNCTIONALITY_MODE.SFE_Prop_Shutter_Up_Time -> R.string.func_shut_uptime
                    FUNCTIONALITY_MODE.SFE_Prop_Shutter_Down_Time -> R.string.func_shut_downtime
                    FUNCTIONALITY_MODE.SFE_Prop_Slat_Time -> R.string.func_shut_rotationtime
                    FUNCTIONALITY_MODE.SFE_Prop_Power_On_Behav -> R.string.func_dimmer_power_on_behaviour
                    FUNCTIONALITY_MODE.SFE_Prop_Le_Dimmer -> R.string.func_dimmer_le_behaviour
                    FUNCTIONALITY_MODE.SFE_Prop_Switch_Timed -> R.string.func_dimmer_switch_time
                    FUNCTIONALITY_MODE.SFE_Prop_Dimming_Speed -> R.string.func_dimmer_speed
                    FUNCTIONALITY_MODE.SFE_Prop_Minimum_Value -> R.string.func_dimmer_min_value
                    FUNCTIONALITY_MODE.SFE_Prop_Default_Value -> R.string.func_dimmer_default_value
                    FUNCTIONALITY_MODE.SFE_Prop_Soft_Start -> R.string.func_dimmer_soft_start
                    FUNCTIONALITY_MODE.SFE_Prop_Soft_Stop -> R.string.func_dimmer_soft_stop
                    FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay -> R.string.func_dev_scene_delay
                    FUNCTIONALITY_MODE.SFE_Prop_Shut_Scene_Delay -> R.string.func_shut_scenedelay
                    FUNCTIONALITY_MODE.SFE_Prop_Fav_Shutter_Pos -> R.string.func_shut_favposition
                    FUNCTIONALITY_MODE.SFE_Prop_Fav_Slat_Pos -> R.string.func_slat_favposition
                    FUNCTIONALITY_MODE.SFE_Prop_Ovl_Alarm_Thr -> R.string.func_rele_threshold
                    FUNCTIONALITY_MODE.SFE_Prop_Transmission_Threshold -> R.string.devices_functionality_transmission_threshold
                    FUNCTIONALITY_MODE.SFE_Prop_Transmission_Time_Interval -> R.string.devices_functionality_transmission_time_interval
                    FUNCTIONALITY_MODE.SFE_Prop_Relay_Off_Delay -> R.string.devices_functionality_relay_off_delay
                    FUNCTIONALITY_MODE.SFE_Prop_Reverse_Relay -> R.string.devices_functionality_reverse_relay
                    FUNCTIONALITY_MODE.SFE_Prop_Scene_On_Delay -> R.string.devices_functionality_scene_on_delay
                    FUNCTIONALITY_MODE.SFE_Prop_Scene_Off_Delay -> R.string.devices_functionality_scene_off_delay
                    FUNCTIONALITY_MODE.SFE_Prop_Th_Heat_Temperature_Compensation -> R.string.device_functionality_heat_temperature_compensation
                    FUNCTIONALITY_MODE.SFE_Prop_Th_Cool_Temperature_Compensation -> R.string.device_functionality_cool_temperature_compensation
                    FUNCTIONALITY_MODE.SFE_Prop_Th_Ext_Probe_Config -> R.string.device_functionality_external_probe_configuration
                    FUNCTIONALITY_MODE.SFE_Prop_Th_Ext_Probe_Threshold -> R.string.device_functionality_external_probe_threshold
                    FUNCTIONALITY_MODE.SFE_Prop_Th_Relay_Behavior -> R.string.device_functionality_relay_configuration
                    FUNCTIONALITY_MODE.SFE_Prop_Th_Window_Alarm_Activation_Time_Min -> R.string.device_functionality_window_activation_time
                    FUNCTIONALITY_MODE.SFE_Prop_Th_Window_Alarm_Release_Time_Min -> R.string.device_functionality_window_release_time
                    FUNCTIONALITY_MODE.SFE_Prop_Th_Histeresis -> R.string.device_functionality_histeresis
                    FUNCTIONALITY_MODE.SFE_Prop_Th_Proportional_Band -> R.string.device_functionality_proportional_band
                    FUNCTIONALITY_MODE.SFE_Prop_Th_Integral_Time -> R.string.device_functionality_integral_time
                    FUNCTIONALITY_MODE.SFE_Prop_Th_Derivative_Time -> R.string.device_functionality_derivative_period
                    FUNCTIONALITY_MODE.SFE_Prop_Th_PWM_Period -> R.string.device_functionality_pwm_period
                    FUNCTIONALITY_MODE.SFE_Prop_Reed_Contact_Notify_Enabling -> R.string.device_functionality_change_state_magnetic
                    FUNCTIONALITY_MODE.SFE_Prop_Low_Battery_Notify -> R.string.device_functionality_battery_charge
                    FUNCTIONALITY_MODE.SFE_Prop_Ext_Contact_Notify_Enabling -> R.string.device_functionality_change_state_row
                    FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height -> R.string.device_functionality_ceiling_height
                    FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection -> R.string.device_functionality_fall_detection
                    FUNCTIONALITY_MODE.SFE_Prop_Permanence_Detection -> R.string.device_functionality_permanence_detection
                    FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time -> R.string.device_functionality_permanence_on_time
                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour -> R.string.device_functionality_relay_configuration
                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time -> R.string.func_radar_switch_off_time
                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall -> R.string.func_radar_push_notification
                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence -> R.string.func_radar_push_notification_permanence
                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Crowding -> R.string.func_radar_push_notification_crowding
                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Anomaly -> R.string.func_radar_push_notification_anomaly
                    FUNCTIONALITY_MODE.SFE_Prop_Absence_Time -> R.string.func_radar_absence_time
                    FUNCTIONALITY_MODE.SFE_Prop_Environment_Lux_Treshold -> R.string.func_radar_environment_lux
                    FUNCTIONALITY_MODE.SFE_Prop_Assemblage_Thd -> R.string.func_radar_assemblage_thd
                    FUNCTIONALITY_MODE.SFE_Prop_Assemblage_Reactivity -> R.string.func_radar_assemblage_reactivity
                    FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height -> R.string.func_tmin_under_fall_height
                    FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Assemblage_Thd -> R.string.func_radar_tmin_under_assemblage
                    FUNCTIONALITY_MODE.SFE_Prop_Tmin_Over_Assemblage_Thd -> R.string.func_radar_tmin_over_assemblage
                    else -> R.string.no
                }
            // getApplication is cast to TalrarenApplication, so the view model must be created
            // with that Application subclass.
            return getApplication<TalrarenApplication>().getString(resID)
        }

    /**
     * The payload builders take a nullable receiver and work only from its func and value.
     */
    companion object {
        /**
         * The extension below compiles to a JVM method with the same parameter list, so this plain
         * wrapper needs a different JVM name to avoid a declaration clash. It gives Java callers a
         * non-extension entry point.
         */
        @JvmName("getMessagePayloadOf") fun getMessagePayload(receiver: DeviceFunctionalityItemViewModel?) = receiver.getMessagePayload()
        /**
         * Builds PID bytes followed by the encoded value. The encoding chosen by the mode decides
         * both the byte count and the scaling. The value-reading branches use `!!`, so a null
         * value throws there, except in the two branches that fall back to 0.
         */
        fun DeviceFunctionalityItemViewModel?.getMessagePayload(): ByteArray {
            // func is never null itself, so this test really checks for a null receiver and an
            // unset mode. Either case returns an empty array.
            if (this?.func != null && this.func.value != null) {
                val list = ArrayList<Byte>()
                // add PID
                list += this.func.value!!.pid.toTypedArray()
                // add value, encoded according to the functionality
                when (this.func.value) {
                    // Power-on behaviour is sent as a single byte. toByte keeps only the low 8
                    // bits, and a null value sends 0.
                    FUNCTIONALITY_MODE.SFE_Prop_PowerOnBehavior,
                    FUNCTIONALITY_MODE.SFE_Prop_Power_On_Behav -> {
                        list += (value?.value?.toInt()?.toByte() ?: 0.toByte())
                    }
                    // Maps the 50–100 range linearly onto 0–0x7FFF. For example, 75 gives (25 ×
                    // 32767 / 50) = 16383.5, which rounds to 16384 = 0x4000 and is sent as 00 40;
                    // 100 gives 0x7FFF, sent as FF 7F.
                    FUNCTIONALITY_MODE.SFE_Prop_Default_Value, FUNCTIONALITY_MODE.SFE_Prop_Fav_Shutter_Pos, FUNCTIONALITY_MODE.SFE_Prop_Fav_Slat_Pos, FUNCTIONALITY_MODE.SFE_Prop_Minimum_Value -> { // from 50-100 to 0-7fff
                        val num = value!!.value!!
                        val onlyNeededVal = MeshParserUtils.intToBytes((((num - 50) * 32767 / 50).roundToInt())).reversedArray()
                        var index = 0
                        // After the reverse the low byte comes first, so keeping indexes 0 and 1
                        // sends the lowest two bytes in little-endian order.
                        onlyNeededVal.forEach { if (index++ <= 1) list += it }
                    }
                    FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection, FUNCTIONALITY_MODE.SFE_Prop_Dimming_Speed, FUNCTIONALITY_MODE.SFE_Prop_Relay_Use, FUNCTIONALITY_MODE.SFE_Prop_Sensivity_Profile, FUNCTIONALITY_MODE.SFE_Prop_Le_Dimmer,
                    FUNCTIONALITY_MODE.SFE_Prop_Switch_Timed, FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour, FUNCTIONALITY_MODE.SFE_Prop_Environment_Lux_Treshold, FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour,
                    FUNCTIONALITY_MODE.SFE_Prop_Assemblage_Thd, FUNCTIONALITY_MODE.SFE_Prop_Permanence_Detection, FUNCTIONALITY_MODE.SFE_Prop_Assemblage_Reactivity -> {
                        // These modes send one byte. Dropping three of the four bytes leaves the
                        // lowest byte, and reversing one byte changes nothing.
                        val onlyNeededVal = MeshParserUtils.intToBytes((this.value.value!!.toInt())).drop(3).reversed()
                        list += onlyNeededVal
                    }
                    FUNCTIONALITY_MODE.SFE_Prop_Ovl_Alarm_Thr -> { // value * 10000, lowest 2 bytes first
                        // Scales by 10000 before truncating. For example, 1.5 becomes 15000 =
                        // 0x3A98 and is sent as 98 3A.
                        val onlyNeededVal = MeshParserUtils.intToBytes((this.value.value!! * 10000).toInt()).reversedArray()
                        var index = 0
                        onlyNeededVal.forEach { if (index++ <= 1) list += it }
                    }
                    FUNCTIONALITY_MODE.SFE_Prop_Transmission_Threshold -> {
                        // The only branch that sends all four bytes, lowest byte first, since
                        // indexes 0 through 3 are kept.
                        val onlyNeededVal = MeshParserUtils.intToBytes((value!!.value!!).toInt()).reversedArray()
                        var index = 0
                        onlyNeededVal.forEach { if (index++ <= 3) list += it }
                    }
                    FUNCTIONALITY_MODE.SFE_Prop_Declutter_Gain, FUNCTIONALITY_MODE.SFE_Prop_Fast_Slow_Gain -> {
                        // Sends value minus one as a single byte, so a value of 1 goes out as
                        // 0x00.
                        val num = (value!!.value!! - 1).toInt()
                        list += MeshParserUtils.intToBytes(num).drop(3).reversed()
                    }
                    FUNCTIONALITY_MODE.SFE_Prop_Reverse_Relay -> {
                        // Inverts the flag. A value of 0 sends 1, and any other value, including
                        // null, sends 0.
                        val num = (value?.value?.toInt() == 0 ).let { if (it) 1 else 0  }
                        list += MeshParserUtils.intToBytes(num).drop(3).reversed()
                    }
                    FUNCTIONALITY_MODE.SFE_Prop_Th_Heat_Temperature_Compensation, FUNCTIONALITY_MODE.SFE_Prop_Th_Cool_Temperature_Compensation, FUNCTIONALITY_MODE.SFE_Prop_Th_Ext_Probe_Threshold -> {
                        // Sends tenths as a signed 16-bit little-endian number. toInt truncates
                        // toward zero, so 2.36 becomes 23 and is sent as 17 00, while -1.5 becomes
                        // -15 and is sent as F1 FF.
                        val onlyNeededVal = MeshParserUtils.intToBytes((this.value.value!! * 10).toInt()).drop(2).reversed()
                        list.addAll(onlyNeededVal)
                    }
                    FUNCTIONALITY_MODE.SFE_Prop_Th_Ext_Probe_Config, FUNCTIONALITY_MODE.SFE_Prop_Th_Relay_Behavior -> {
                        // Probe configuration and relay behaviour are sent as one byte, keeping
                        // the lowest byte of the integer part.
                        val onlyNeededVal = MeshParserUtils.intToBytes(this.value.value!!.toInt()).drop(3).reversed()
                        list.addAll(onlyNeededVal)
                    }
                    FUNCTIONALITY_MODE.SFE_Prop_Th_Histeresis, FUNCTIONALITY_MODE.SFE_Prop_Th_Proportional_Band, FUNCTIONALITY_MODE.SFE_Prop_Th_Derivative_Time -> {
                        // Same tenths scaling and two-byte little-endian layout as the temperature
                        // compensation branch above.
                        val onlyNeededVal = MeshParserUtils.intToBytes((this.value.value!! * 10).toInt()).drop(2).reversed()
                        list.addAll(onlyNeededVal)
                    }
                    FUNCTIONALITY_MODE.SFE_Prop_Reed_Contact_Notify_Enabling, FUNCTIONALITY_MODE.SFE_Prop_Low_Battery_Notify, FUNCTIONALITY_MODE.SFE_Prop_Ext_Contact_Notify_Enabling -> {
                        // Notification flags are sent as one byte, keeping the lowest byte of the
                        // integer part.
                        val onlyNeededVal = MeshParserUtils.intToBytes(this.value.value!!.toInt()).drop(3).reversed()
                        list.addAll(onlyNeededVal)
                    }
                    else -> {
                        // lowest 2 bytes, reversed
                        val onlyNeededVal = MeshParserUtils.intToBytes(this.value.value!!.toInt()).drop(2).reversed()
                        list.addAll(onlyNeededVal)
                    }
                }

                // Logs each payload at error level as a byte list and as hex before returning it.
                Log.e("SEND FUNC", "FUNC FLOW $list hex " + MeshParserUtils.bytesToHex(list.toByteArray(), true))
                return list.toByteArray()
            } else return arrayOf<Byte>().toByteArray()
        }

        /**
         * JVM-renamed wrapper for the extension below, needed for the same signature clash as
         * getMessagePayloadOf.
         */
        @JvmName("getRadarNotifyMessagePayloadOf") fun getRadarNotifyMessagePayload(receiver: DeviceFunctionalityItemViewModel?, fallValue: Int, crowdingValue: Int, permanenceValue: Int, anomalyValue: Int) = receiver.getRadarNotifyMessagePayload(fallValue, crowdingValue, permanenceValue, anomalyValue)
        /**
         * Packs the four radar push-notification flags into one value after the PID bytes. This
         * ignores value and uses only the mode's PID.
         */
        fun DeviceFunctionalityItemViewModel?.getRadarNotifyMessagePayload(fallValue: Int, crowdingValue: Int, permanenceValue: Int, anomalyValue: Int): ByteArray {
            if (this?.func != null && this.func.value != null) {
                val list = ArrayList<Byte>()
                // add PID
                list += this.func.value!!.pid.toTypedArray()
                // add value, reversed and without the first 2 bytes
                // the flags are concatenated as binary digits, e.g. 1001 -> 9
                val iValue = convertBinaryToDecimal("$anomalyValue$permanenceValue$crowdingValue$fallValue".toLong())
                // With 0/1 flags each one becomes one bit, with fall as the lowest bit. For
                // example, anomaly 1, permanence 0, crowding 0, fall 1 gives "1001" = 9, sent as
                // the two bytes 09 00.
                val onlyNeededVal = MeshParserUtils.intToBytes(iValue).drop(2).reversed()
                list.addAll(onlyNeededVal)
                Log.d("SEND FUNC", "FUNC FLOW $list iValue: iValue: $iValue value: $onlyNeededVal hex: ${MeshParserUtils.bytesToHex(list.toByteArray(), true)}")
                return list.toByteArray()
            } else return arrayOf<Byte>().toByteArray()
        }

        /**
         * Reads the decimal digits of num as binary digits, from the least significant digit up.
         * Each digit is multiplied by 2 raised to its position; for example, 1001 gives 1 + 0 + 0
         * + 8 = 9.
         */
        private fun convertBinaryToDecimal(num: Long): Int {
            var num = num
            var decimalNumber = 0
            var i = 0
            var remainder: Long
            // A leading zero flag vanishes when the string is parsed as a number ("0011" becomes
            // 11), which is harmless because the loop stops once no digits remain.
            while (num.toInt() != 0) {
                remainder = num % 10
                num /= 10
                // Math.pow works on doubles, so the term is converted back to Int before being
                // added to the running total.
                decimalNumber += (remainder * Math.pow(2.0, i.toDouble())).toInt()
                ++i
            }
            return decimalNumber
        }
    }
}
