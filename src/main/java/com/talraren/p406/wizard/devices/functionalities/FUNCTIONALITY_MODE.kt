package com.talraren.p406.wizard.devices.functionalities

import com.talraren.p406.utils.Constants
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE

enum class FUNCTIONALITY_MODE(val pid: ByteArray, var minThreshold: Double, var maxThreshold: Double, val enhancedThreshold: Double = maxThreshold, val defaultMinThreshold: Double? = null, val defaultMaxThreshold: Double? = null)
{
    SFE_Prop_On_Time(byteArrayOf(), 1.0, 480.0, 64800.0),
    SFE_Prop_PowerOnBehavior(Constants.POWER_ON_BEHAV_PID!!, 0.0, 2.0),
    SFE_Prop_Scene_Delay(byteArrayOf(), 0.0, 10.0, 64800.0),

    SFE_Prop_Ovl_Alarm_Thr(byteArrayOf(), 0.1, 3.7),

    SFE_Prop_Shutter_Up_Time(byteArrayOf(), 1.0, 480.0),
    SFE_Prop_Shutter_Down_Time(byteArrayOf(), 1.0, 480.0),
    SFE_Prop_Shut_Scene_Delay(byteArrayOf(), 0.0, 250.0, 64800.0),
    SFE_Prop_Slat_Time(byteArrayOf(), 500.0, 5000.0),
    SFE_Prop_Fav_Shutter_Pos(byteArrayOf(), 0.0, 100.0),
    SFE_Prop_Fav_Slat_Pos(byteArrayOf(), 0.0, 100.0),

    SFE_Prop_Transmission_Threshold(Constants.TRASMISSION_THRESHOLD!!, 30.0, 10000.0),
    SFE_Prop_Transmission_Time_Interval(byteArrayOf(), 5.0, 480.0, 64800.0),

    SFE_Prop_Switch_On_Time(Constants.SWITCH_ON_TIME_PID!!, 1.0, 480.0, 64800.0),
    SFE_Prop_Relay_Off_Delay(Constants.RELAYOFFDELAY_PID!!, 1.0, 480.0),
    SFE_Prop_Reverse_Relay(Constants.REVERSERELAY_PID!!, 0.0, 1.0),
    SFE_Prop_Scene_On_Delay(Constants.SCENEONDELAY_PID!!, 1.0, 480.0, 64800.0),
    SFE_Prop_Scene_Off_Delay(Constants.SCENEOFFDELAY_PID!!, 1.0, 480.0, 64800.0),

    SFE_Prop_Th_Ext_Probe_Threshold(Constants.THR_SCREED_EXT_PROBE_THRESHOLD_PID!!, 20.0, 50.0),
    SFE_Prop_Ceiling_Height(Constants.CEILING_HEIGHT_PID!!,50.0, 400.0),
    SFE_Prop_Fall_Height(Constants.FALL_HEIGHT_PID!!,50.0, 150.0, defaultMaxThreshold = 150.0),
    SFE_Prop_Tmin_Under_Fall_Height(Constants.TMIN_UNDER_FALL_HEIGHT!!,10.0, 1800.0),
    SFE_Prop_Fall_Detection(Constants.FALL_DETECTION_PID!!,0.0, 1.0),
    SFE_Prop_Permanence_Detection(Constants.PERMANENCE_DETECTION_PID!!,0.0, 1.0),
    SFE_Prop_Relay_Use(Constants.RELAY_USE_PID!!,0.0, 2.0),
    SFE_Prop_Radar_Switch_On_Time(Constants.SWITCH_ON_TIME_PID!!, 1.0, 64800.0),
    SFE_Prop_Permanence_On_Time(Constants.PERMANENCE_ON_TIME_PID!!, 300.0, 64800.0),
    SFE_Prop_Radar_Relay_Behaviour(Constants.RADAR_RELAY_BEHAVIOR_PID!!, 0.0, 1.0),
    SFE_Prop_Radar_Push_Notify_Fall(Constants.PUSH_NOTIFY_RADAR_ENABLING_PID!!, 0.0, 1.0),
    SFE_Prop_Radar_Push_Notify_Permanence(Constants.PUSH_NOTIFY_RADAR_ENABLING_PID!!, 0.0, 1.0),
    SFE_Prop_Radar_Push_Notify_Crowding(Constants.PUSH_NOTIFY_RADAR_ENABLING_PID!!, 0.0, 1.0),
    SFE_Prop_Radar_Push_Notify_Anomaly(Constants.PUSH_NOTIFY_RADAR_ENABLING_PID!!, 0.0, 1.0),
    SFE_Prop_Absence_Time(Constants.ABSENCE_TIME_PID!!, 300.0, 64800.0),
    SFE_Prop_Environment_Lux_Treshold(Constants.ENVIRONMENT_LUX_PID!!,0.0, 3.0),
    SFE_Prop_Assemblage_Thd(Constants.ASSEMBLAGE_THD_PID!!,0.0, 4.0),
    SFE_Prop_Assemblage_Reactivity(Constants.ASSEMBLAGE_REACTIVITY_PID!!,0.0, 2.0),
    SFE_Prop_Tmin_Under_Assemblage_Thd(Constants.TMIN_UNDER_ASSEMBLAGE_THD_PID!!, 1.0, 1800.0),
    SFE_Prop_Tmin_Over_Assemblage_Thd(Constants.TMIN_OVER_ASSEMBLAGE_THD_PID!!, 1.0, 1800.0),
    SFE_Prop_Radar_Max_Range(Constants.RADAR_RANGE_MAX_PID!!, 50.0, 700.0),
    SFE_Prop_Radar_Max_Range_Crowding_Wall(Constants.RADAR_RANGE_MAX_PID!!, 200.0, 500.0),
    SFE_Prop_Radar_Max_Range_Presence(Constants.RADAR_RANGE_MAX_PID!!, 50.0, 700.0),
    SFE_Prop_Gesture_Behaviour(Constants.GESTURE_BEHAVIOUR_PID!!, 0.0, 1.0, 2.0),
    SFE_Prop_Radar_Min_Range(Constants.RADAR_RANGE_MIN_PID!!, 1.0, 700.0),
    SFE_Prop_Fast_Slow_Gain(Constants.FAST_SLOW_TIME_GAIN_PID!!, 1.0, 10.0),
    SFE_Prop_Declutter_Gain(Constants.DECLUTTER_GAIN_PID!!, 1.0, 10.0),
    SFE_Prop_Sensivity_Profile(Constants.SENSITIVITY_PROFILE_PID!!, 0.0, 4.0),
    SFE_Prop_Le_Dimmer(Constants.LE_DIMMER_PID!!, 0.0, 1.0),
    SFE_Prop_Minimum_Value(Constants.MINIMUM_VALUE_PID!!, 0.0, 100.0),
    SFE_Prop_Soft_Start(Constants.SOFT_START_PID!!, 1.0, 480.0),
    SFE_Prop_Soft_Stop(Constants.SOFT_STOP_PID!!, 0.0, 480.0),
    SFE_Prop_Dimming_Speed(Constants.DIMMING_SPEED_PID!!, 0.0, 2.0),
    SFE_Prop_Switch_Timed(Constants.SWITCH_TIMED_PID!!, 0.0, 1.0),
    SFE_Prop_Power_On_Behav(Constants.POWER_ON_BEHAV_PID!!, 0.0, 2.0),
    SFE_Prop_Default_Value(Constants.DEFAULT_VALUE_PID!!, 0.0, 100.0, defaultMinThreshold = 0.0),

    SFE_Prop_Th_Cool_Temperature_Compensation(Constants.THR_COOL_TEMPERATURE_COMPENSATION_PID!!,-5.0, 5.0),
    SFE_Prop_Th_Heat_Temperature_Compensation(Constants.THR_HEAT_TEMPERATURE_COMPENSATION_PID!!,-5.0, 5.0),
    SFE_Prop_Th_Ext_Probe_Config(Constants.THR_EXT_PROBE_CONFIG_PID!!,0.0, 2.0, 3.0),
    SFE_Prop_Th_Relay_Behavior(Constants.THR_RELAY_BEHAVIOR_PID!!,0.0, 1.0),
    SFE_Prop_Th_Window_Alarm_Activation_Time_Min(Constants.THR_WINDOW_ALARM_ACTIVATION_TIME_MIN_PID!!,0.0, 30.0),
    SFE_Prop_Th_Window_Alarm_Release_Time_Min(Constants.THR_WINDOW_ALARM_RELEASE_TIME_MIN_PID!!,60.0, 65535.0),
    SFE_Prop_Th_Histeresis(Constants.THR_HISTERESIS_PID!!,0.1, 1.0),
    SFE_Prop_Th_Proportional_Band(Constants.THR_PROPORTIONAL_BAND_PID!!,0.5, 5.0),
    SFE_Prop_Th_Integral_Time(Constants.THR_INTEGRAL_TIME_PID!!,5.0, 120.0),
    SFE_Prop_Th_Derivative_Time(Constants.THR_DERIVATIVE_TIME_PID!!,0.0, 255.0),
    SFE_Prop_Th_PWM_Period(Constants.THR_PWM_Period!!,10.0, 30.0),

    SFE_Prop_Reed_Contact_Notify_Enabling(Constants.REED_CONTACT_NOTIFY_ENABLING_PID!!,0.0, 1.0),
    SFE_Prop_Low_Battery_Notify(Constants.LOW_BATTERY_NOTIFY_ENABLING_PID!!,0.0, 1.0),
    SFE_Prop_Ext_Contact_Notify_Enabling(Constants.EXT_CONTACT_NOTIFY_ENABLING_PID!!,0.0, 1.0);

    companion object {
        fun FUNCTIONALITY_MODE?.isEnabled(btnFunc: BTN_FUNCTIONALITY_MODE): Boolean {
            return when (this) {
                SFE_Prop_Transmission_Threshold -> {
                    return (btnFunc == BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy2 || btnFunc == BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy4)
                }

                SFE_Prop_Transmission_Time_Interval -> {
                    return (btnFunc == BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy3 || btnFunc == BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy4)
                }

                else -> false
            }
        }
    }
}
