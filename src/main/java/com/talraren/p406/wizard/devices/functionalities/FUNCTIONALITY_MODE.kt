/*
 * Lists device properties as enum entries, each holding its PID bytes and the numeric range a
 * value may take. Entries are singletons, so the mutable minThreshold and maxThreshold are shared
 * by every user of an entry for the whole process. The companion's isEnabled links two
 * transmission properties to the button modes that switch them on, and returns false for every
 * other property.
 */
package com.talraren.p406.wizard.devices.functionalities

import com.talraren.p406.utils.Constants
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE

/**
 * enhancedThreshold defaults to the maxThreshold passed in, so changing maxThreshold later does
 * not move it. Entries given a larger third argument, such as SFE_Prop_On_Time (480.0 against
 * 64800.0), carry that separate value. defaultMinThreshold and defaultMaxThreshold stay null
 * unless named, which only SFE_Prop_Fall_Height and SFE_Prop_Default_Value do.
 */
enum class FUNCTIONALITY_MODE(val pid: ByteArray, var minThreshold: Double, var maxThreshold: Double, val enhancedThreshold: Double = maxThreshold, val defaultMinThreshold: Double? = null, val defaultMaxThreshold: Double? = null)
{
    SFE_Prop_On_Time(byteArrayOf(), 1.0, 480.0, 64800.0),
    /**
     * Each Constants PID is dereferenced with !! while the enum initialises, so all of them must
     * be non-null before any entry is first touched. A single null one makes the whole enum fail
     * to load, not just its own entry.
     */
    SFE_Prop_PowerOnBehavior(Constants.POWER_ON_BEHAV_PID!!, 0.0, 2.0),
    SFE_Prop_Scene_Delay(byteArrayOf(), 0.0, 10.0, 64800.0),

    SFE_Prop_Ovl_Alarm_Thr(byteArrayOf(), 0.1, 3.7),

    SFE_Prop_Shutter_Up_Time(byteArrayOf(), 1.0, 480.0),
    SFE_Prop_Shutter_Down_Time(byteArrayOf(), 1.0, 480.0),
    SFE_Prop_Shut_Scene_Delay(byteArrayOf(), 0.0, 250.0, 64800.0),
    SFE_Prop_Slat_Time(byteArrayOf(), 500.0, 5000.0),
    SFE_Prop_Fav_Shutter_Pos(byteArrayOf(), 0.0, 100.0),
    SFE_Prop_Fav_Slat_Pos(byteArrayOf(), 0.0, 100.0),

    /**
     * This is one of the only two entries that isEnabled can report as enabled; the other is
     * SFE_Prop_Transmission_Time_Interval.
     */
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
    /**
     * pid does not identify an entry uniquely. SFE_Prop_Switch_On_Time uses the same
     * SWITCH_ON_TIME_PID but allows 1.0 to 480.0, while this entry allows up to 64800.0, so a PID
     * alone cannot pick the range.
     */
    SFE_Prop_Radar_Switch_On_Time(Constants.SWITCH_ON_TIME_PID!!, 1.0, 64800.0),
    SFE_Prop_Permanence_On_Time(Constants.PERMANENCE_ON_TIME_PID!!, 300.0, 64800.0),
    SFE_Prop_Radar_Relay_Behaviour(Constants.RADAR_RELAY_BEHAVIOR_PID!!, 0.0, 1.0),
    /**
     * These four entries share PUSH_NOTIFY_RADAR_ENABLING_PID, so only the entry itself tells them
     * apart.
     */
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
    /**
     * Three entries share RADAR_RANGE_MAX_PID. This one narrows the range to 200.0 to 500.0, while
     * the other two allow 50.0 to 700.0.
     */
    SFE_Prop_Radar_Max_Range_Crowding_Wall(Constants.RADAR_RANGE_MAX_PID!!, 200.0, 500.0),
    SFE_Prop_Radar_Max_Range_Presence(Constants.RADAR_RANGE_MAX_PID!!, 50.0, 700.0),
    /**
     * Here the third argument, 2.0, is the enhancedThreshold, one above maxThreshold 1.0.
     * SFE_Prop_Th_Ext_Probe_Config does the same with 2.0 and 3.0.
     */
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
    /**
     * The named argument sets defaultMinThreshold to 0.0 and leaves enhancedThreshold at its
     * default of 100.0, which is this entry's maxThreshold.
     */
    SFE_Prop_Default_Value(Constants.DEFAULT_VALUE_PID!!, 0.0, 100.0, defaultMinThreshold = 0.0),

    /**
     * These two compensation entries are the only ones with a negative minThreshold, so range
     * checks on them must accept values below zero.
     */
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
    SFE_Prop_Ext_Contact_Notify_Enabling(Constants.EXT_CONTACT_NOTIFY_ENABLING_PID!!,0.0, 1.0),

    // Properties of other device families that handleReceivedMessage decodes. No PID constant
    // is known for them; the ranges are those of the value each one is decoded to.
    // STEPPER UINT8, the stored byte plus one
    NWE_WaterTank_Emptying_Command_Delay_Time(byteArrayOf(), 1.0, 256.0),
    /**
     * The STEPPER entries span 1.0 to 256.0 because the decoded value is the stored byte plus one:
     * 0 gives 1 and 255 gives 256.
     */
    Proj_Panel_Go_From_Limit_Sw_Delay_Time(byteArrayOf(), 1.0, 256.0),
    // four notification flags, one bit each
    SFE_Prop_Pull_Push_Notify(byteArrayOf(), 0.0, 15.0),
    /**
     * 15.0 is the value with all four one-bit flags set: 1 + 2 + 4 + 8.
     */
    SFE_Prop_Watch_Dog(byteArrayOf(), 0.0, 15.0),
    SFE_Prop_Pull_Push_Notify_Always_on(byteArrayOf(), 0.0, 15.0),
    SFE_Prop_Radar_Push_Notify(byteArrayOf(), 0.0, 15.0),
    // UINT16
    SFE_Prop_Radar_Sensitivity_Profile(byteArrayOf(), 0.0, 65535.0),
    NWE_WaterTank_Emptying_Len_Filling_modulation_detection_time(byteArrayOf(), 0.0, 65535.0),
    // booleans
    SFE_EnDi_Impulsive(byteArrayOf(), 0.0, 1.0),
    SFE_Prop_Pull_Push_En_Impulsive(byteArrayOf(), 0.0, 1.0),
    Internal_En_Disable_WD(byteArrayOf(), 0.0, 1.0),
    BB_Prop_OnOff_Feedback(byteArrayOf(), 0.0, 1.0),
    Proj_Panel_Max_Sun_Toggle(byteArrayOf(), 0.0, 1.0),
    Proj_Panel_Window_Opened_Inverse(byteArrayOf(), 0.0, 1.0),
    CTD_BassaTemp(byteArrayOf(), 0.0, 1.0),
    CTD_LimiteSensoStazionario(byteArrayOf(), 0.0, 1.0),
    CTD_AltaTemp(byteArrayOf(), 0.0, 1.0),
    CTD_BassaTempDinamica(byteArrayOf(), 0.0, 1.0),
    CTD_AltaTempDinamica(byteArrayOf(), 0.0, 1.0),
    CTD_EXP_LimiteSensoStazionario(byteArrayOf(), 0.0, 1.0),
    DI_Impulsive(byteArrayOf(), 0.0, 1.0),
    // percent, 50 to 100
    Proj_Panel_LeaveTurnShader_wind_th(byteArrayOf(), 50.0, 100.0),
    Proj_Panel_LeaveTurnShader_Mostly_cloudy(byteArrayOf(), 50.0, 100.0),
    Proj_Panel_LeaveTurnShader_Cloudy(byteArrayOf(), 50.0, 100.0),
    Humidity_Int_Limit(byteArrayOf(), 50.0, 100.0),
    // UINT16 / 10000
    PPM(byteArrayOf(), 0.0, 6.5535),
    // UINT32
    CTD_TH_LUX(byteArrayOf(), 0.0, 4294967295.0),
    // UINT8
    TERMO_Control_Type(byteArrayOf(), 0.0, 255.0),
    TERMO_Light_Sensor(byteArrayOf(), 0.0, 255.0),
    CRT_STEP_PRS_Command_On_Off(byteArrayOf(), 0.0, 255.0),
    NWE_WaterTank_Emptying_Standby_Command(byteArrayOf(), 0.0, 255.0),
    NWE_WaterTank_Emptying_Len_Emptying_time(byteArrayOf(), 0.0, 255.0),
    NWE_WaterTank_Emptying_Len_Filling_modulation_time(byteArrayOf(), 0.0, 255.0),
    NWE_OpenCloseTime(byteArrayOf(), 0.0, 255.0),
    // UINT16 / 10
    TERMO_Temperature(byteArrayOf(), 0.0, 6553.5),
    /**
     * 6553.5 is 65535 divided by 10, so decoded values keep one decimal place.
     */
    TERMO_T1(byteArrayOf(), 0.0, 6553.5),
    TERMO_Set(byteArrayOf(), 0.0, 6553.5),
    NWE_Panel_hight_config(byteArrayOf(), 0.0, 6553.5),
    NWE_WaterTank_Emptying_Len_Max_Filling_th(byteArrayOf(), 0.0, 6553.5),
    /**
     * The semicolon after the last entry is required because the enum body continues with a
     * companion object.
     */
    NWE_WaterTank_Emptying_Standby_Time(byteArrayOf(), 0.0, 6553.5);

    companion object {
        /**
         * This extension sits in the companion, so outside the enum it is called as
         * mode.isEnabled(btn) only after importing it from the companion. Because the receiver is
         * nullable, a missing mode falls to the else branch and yields false.
         */
        fun FUNCTIONALITY_MODE?.isEnabled(btnFunc: BTN_FUNCTIONALITY_MODE): Boolean {
            return when (this) {
                SFE_Prop_Transmission_Threshold -> {
                    return (btnFunc == BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy2 || btnFunc == BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy4)
                }

                // Taken together, Policy4 enables both transmission entries, Policy2 enables only
                // the threshold and Policy3 enables only the time interval.
                SFE_Prop_Transmission_Time_Interval -> {
                    return (btnFunc == BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy3 || btnFunc == BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy4)
                }

                else -> false
            }
        }
    }
}
