package com.talraren.p406.wizard.devices.functionalities.functionalityComponents

import android.content.Context
import com.talraren.p406.R
import java.util.Locale

/**
 * Applies only ranges and enabled states to the dependent functions; valueToSet is ignored here,
 * so stored values survive setup.
 */
internal fun BaseFunctionality.initTriggers(functionContainer: FunctionalityContainer) {
    getTrigger().forEach { trigger ->
        val functionToSet = functionContainer.getBaseFunction(trigger.destinationFunction)
        functionToSet.applyTrigger(trigger)
    }
}

internal fun BaseFunctionality.launchTriggers(functionContainer: FunctionalityContainer) {
    getTrigger().forEach { trigger ->
        val functionToSet = functionContainer.getBaseFunction(trigger.destinationFunction)
        // Unlike initTriggers, this also writes valueToSet, so forced values only happen on an
        // actual change, not on first setup.
        trigger.valueToSet?.let { valueToSet ->
            functionToSet?.currentValue?.value = valueToSet
        }
        // The value is written before the trigger is applied, so the range from the same trigger
        // then checks the new state.
        functionToSet.applyTrigger(trigger)
    }
}

// Applies the trigger's range (clamping the current value into it) and enabled state
private fun BaseFunctionality?.applyTrigger(trigger: BaseFunctionality.FunctionalityTrigger) {
    trigger.range?.let { range ->
        this?.min?.value = range.first
        this?.max?.value = range.second
        if (this != null) {
            // The clamp reads only the first byte of byteValue as unsigned (0..255), not
            // currentValue; with no byteValue, min and max still change but the value is left as
            // is.
            val byteValue = byteValue
            if (byteValue != null) {
                // For example, a byte 0xFF reads as 255, so under range 1 to 15 currentValue
                // becomes 15; a byte 0 under the same range becomes 1.
                val firstByte = byteValue[0].toUByte().toInt()
                if (firstByte < range.first) {
                    this.currentValue.value = range.first
                }
                if (firstByte > range.second) {
                    this.currentValue.value = range.second
                }
            }
        }
    }
    // A null isEnabled leaves the destination's enabled state untouched.
    trigger.isEnabled?.let { isEnabled ->
        this?.isEnabled?.value = isEnabled
    }
}

/**
 * Behaviour 0 is the state shown as disabled in retrieveFormattedValue, so it gets the divider
 * color instead of the normal secondary text color.
 */
internal fun BaseFunctionality.getSubtitleColor(): Int {
    return if (this is BaseFunctionality.IntercomDoorLockFunction)
        if ((this.behaviourValue.value).toInt() != 0)
            R.color.textColorSecondary
        else
            R.color.groups_divider_color
    else
        R.color.textColorSecondary
}

/**
 * The first matching type check wins; a type not listed falls back to the plain number.
 */
internal fun BaseFunctionality.retrieveFormattedValue(
    value: Int,
    idValue: Int? = null,
    context: Context
): String {
    return if (this is BaseFunctionality.IntercomIdConfigurationExternalFunction)
        // Zero means no ID is set and is shown as text instead of a number.
        if (value == 0)
            context.getString(R.string.noOne)
        else value.toString()
    else if (this is BaseFunctionality.IntercomButtonsBacklightFunction
        || this is BaseFunctionality.IntercomCamLightIntensityFunction
    )
        if (value == 0)
            context.getString(R.string.mode_off_turned_off)
        else value.toString()
    else if (this is BaseFunctionality.IntercomActuationFunction)
        when (value) {
            // Values 0 and 1 share the same label.
            0, 1 -> context.getString(R.string.feature_commonDoorLocks_title)
            2 -> context.getString(R.string.intercom_rele_actuation_description_f1)
            else -> context.getString(R.string.intercom_rele_actuation_description_f2)
        }
    else if (this is BaseFunctionality.IntercomRemoteActuationFunction)
        when (value) {
             1  -> context.getString(R.string.feature_common_lock_valueTwo)
             2  -> context.getString(R.string.feature_access_control_valueOne)
             else  -> context.getString(R.string.feature_accessControl_valueThree)
         }
    else if (this is BaseFunctionality.IntercomDoorLockBehaviorFunction)
        when (value) {
            1 -> context.getString(R.string.feature_common_lock_valueTwo)
            2 -> context.getString(R.string.feature_accessControl_valueThree)
            else -> ""
        }
    else if (this is BaseFunctionality.IntercomLockActivationTimingFunction)
        when (value) {
            1 -> context.getString(R.string.intercom_timing_1s)
            2 -> context.getString(R.string.intercom_lock_10s)
            else -> ""
        }
    else if (this is BaseFunctionality.IntercomReleActivationTimingFunction)
        when (value) {
            1 -> context.getString(R.string.intercom_timing_1s)
            2 -> context.getString(R.string.intercom_timing_2s)
            3 -> context.getString(R.string.intercom_timing_5s)
            4 -> context.getString(R.string.intercom_lock_10s)
            5 -> context.getString(R.string.intercom_timing_30s)
            6 -> context.getString(R.string.intercom_timing_1m)
            7 -> context.getString(R.string.intercom_timing_1m_30s)
            8 -> context.getString(R.string.intercom_timing_2m)
            9 -> context.getString(R.string.intercom_timing_2m_30s)
            10 -> context.getString(R.string.intercom_timing_4m_14s)
            else -> ""
        }
    else if (this is BaseFunctionality.IntercomDoorLockFunction) {
        when ((behaviourValue.value).toInt()) {
            0 -> context.getString(R.string.disabled)
            1 -> (context.getString(R.string.intercom_name) + " - " + context.getString(R.string.intercom_function_id) + " " + idValue)
                .toUpperCase(Locale.ROOT)
            2 -> (context.getString(R.string.feature_accessControl_valueThree) + " - " + context.getString(
                R.string.intercom_function_id
            ) + " " + idValue).toUpperCase(Locale.ROOT)
            else -> ""
        }
    } else if (this is BaseFunctionality.ValidCardTimeFunction)
        when (value) {
            0 -> context.getString(R.string.func_cardReader_valid_card_last)
            1 -> context.getString(R.string.func_cardReader_valid_card_low)
            2 -> context.getString(R.string.func_cardReader_valid_card_medium)
            else -> context.getString(R.string.func_cardReader_valid_card_high)
        }
    else if (this is BaseFunctionality.AppViewKeyFunction
        || this is BaseFunctionality.OfflineAccessFunction) {
        if (value == 0)
            context.getString(R.string.action_generic_off)
        else
            context.getString(R.string.action_generic_on)
    } else if (this is BaseFunctionality.IntercomButtonsFunction)
        when (value) {
            1 -> context.getString(R.string.intercom_one_button)
            2 -> context.getString(R.string.intercom_two_buttons)
            else -> context.getString(R.string.intercom_four_buttons)
        }
    else if (this is BaseFunctionality.IntercomBacklightDayNightFunction)
        // Zero is the 24-hour mode; any other value is shown as day/night.
        if (value == 0)
            context.getString(R.string.intercom_daynight_24h)
        else
            context.getString(R.string.feature_retroBacklight_info_one_dayNight)
    else if (this is BaseFunctionality.IntercomTimingAnswerFunction)
        when (value) {
            1 -> context.getString(R.string.intercom_timing_10s)
            2 -> context.getString(R.string.intercom_timing_20s)
            3 -> context.getString(R.string.intercom_timing_30s)
            4 -> context.getString(R.string.intercom_timing_60s)
            5 -> context.getString(R.string.intercom_timing_90s)
            6 -> context.getString(R.string.intercom_timing_120s)
            7 -> context.getString(R.string.intercom_timing_150s)
            8 -> context.getString(R.string.intercom_timing_180s)
            9 -> context.getString(R.string.intercom_timing_210s)
            10 -> context.getString(R.string.intercom_timing_254s)
            else -> ""
        }
    else if (this is BaseFunctionality.IntercomTimingCallFunction)
        when (value) {
            1 -> context.getString(R.string.intercom_timing_20s)
            2 -> context.getString(R.string.intercom_timing_30s)
            3 -> context.getString(R.string.intercom_timing_60s)
            4 -> context.getString(R.string.intercom_timing_120s)
            5 -> context.getString(R.string.intercom_timing_200s)
            6 -> context.getString(R.string.intercom_timing_300_s)
            7 -> context.getString(R.string.intercom_timing_600_s)
            8 -> context.getString(R.string.intercom_timing_1200_s)
            9 -> context.getString(R.string.intercom_timing_1800_s)
            10 -> context.getString(R.string.intercom_timing_2540_s)
            else -> ""
        }
    else if (this is BaseFunctionality.IntercomTimingAutoOnFunction)
        when (value) {
            // These labels are fixed text and are not localized.
            1 -> "5 s"
            2 -> "10 s"
            3 -> "20 s"
            4 -> "30 s"
            5 -> "60 s"
            6 -> "90 s"
            7 -> "120 s"
            8 -> "180 s"
            9 -> "210 s"
            10 -> "254 s"
            else -> if (value == 0) context.getString(R.string.disabled) else ""
        }
    else if (this is BaseFunctionality.IntercomVoiceMessageLanguageFunction)
        when (value) {
            1 -> context.getString(R.string.feature_voiceMessages_value_three_it)
            2 -> context.getString(R.string.feature_voiceMessages_value_three_en)
            3 -> context.getString(R.string.feature_voiceMessages_value_three_fr)
            4 -> context.getString(R.string.feature_voiceMessages_value_three_de)
            5 -> context.getString(R.string.feature_voiceMessages_value_three_es)
            6 -> context.getString(R.string.feature_voiceMessages_value_three_el)
            7 -> context.getString(R.string.feature_voiceMessages_value_three_pr)
            8 -> context.getString(R.string.feature_voiceMessages_value_three_ru)
            9 -> context.getString(R.string.feature_voiceMessages_value_three_sv)
            10 -> context.getString(R.string.feature_voiceMessages_value_three_du)
            11 -> context.getString(R.string.feature_voiceMessages_value_three_po)
            12 -> context.getString(R.string.feature_voiceMessages_value_three_ar)
            else -> ""
        }
    else value.toString()
}

//UI triggers***************
internal fun BaseFunctionality.getTrigger(): List<BaseFunctionality.FunctionalityTrigger>{
    // Each branch returns the triggers for the current value; an unknown value or type returns an
    // empty list, so dependents stay as they are.
    return when {
        this is BaseFunctionality.IntercomDoorLockBehaviorFunction ->
            when (currentValue.value.toInt()) {
                // The ID range depends on behaviour: 1 to 15 for mode 1, 1 to 16 for mode 2, so
                // switching back to mode 1 pulls an ID of 16 down to 15.
                1 -> listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomDoorLockIdFunction::class.java,
                        range = 1 to 15
                    )
                )
                2 -> listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomDoorLockIdFunction::class.java,
                        range = 1 to 16
                    )
                )
                else -> listOf()
            }
        this is BaseFunctionality.IntercomRemoteActuationFunction ->
            when(currentValue.value){
                // Only mode 1 enables actuation and forces it to 1; modes 2 and 3 disable it
                // without touching its value.
                1 -> listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomRemoteActuationIDFunction::class.java,
                        range = 1 to 15
                    ),
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomActuationFunction::class.java,
                        isEnabled = true,
                        valueToSet = 1
                    )
                )
                // Mode 2 allows IDs up to 200, much wider than modes 1 and 3.
                2 -> listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomRemoteActuationIDFunction::class.java,
                        range = 1 to 200
                    ),
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomActuationFunction::class.java,
                        isEnabled = false
                    )
                )
                3 -> listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomRemoteActuationIDFunction::class.java,
                        range = 1 to 16
                    ),
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomActuationFunction::class.java,
                        isEnabled = false
                    )
                )
                else -> listOf()
            }
        this is BaseFunctionality.IntercomToneOnOffFunction ->
            when (currentValue.value) {
                0 -> listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomToneMelodyFunction::class.java,
                        isEnabled = false
                    ),
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomToneVolumeFunction::class.java,
                        isEnabled = false
                    )
                )
                1 -> listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomToneMelodyFunction::class.java,
                        isEnabled = true
                    ),
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomToneVolumeFunction::class.java,
                        isEnabled = true
                    )
                )
                else -> listOf()
            }
        this is BaseFunctionality.IntercomDoorLockOnOffFunction->{
            // Any nonzero value counts as on.
            val isSelected = currentValue.value.toInt()!=0
            arrayListOf<BaseFunctionality.FunctionalityTrigger>().apply {
                addAll(listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomDoorLockBehaviorFunction::class.java,
                        isEnabled = isSelected
                    ),
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomDoorLockIdFunction::class.java,
                        isEnabled = isSelected
                    )
                ))
                // When the lock is off, both dependents are disabled and then reset to 1; the
                // reset triggers come after the enable ones and each is applied in list order.
                if (!isSelected)
                    addAll(listOf(
                        BaseFunctionality.FunctionalityTrigger(
                            destinationFunction = BaseFunctionality.IntercomDoorLockBehaviorFunction::class.java,
                            valueToSet = 1
                        ),
                        BaseFunctionality.FunctionalityTrigger(
                            destinationFunction = BaseFunctionality.IntercomDoorLockIdFunction::class.java,
                            valueToSet = 1
                        )
                    ))
            }
        }
        this is BaseFunctionality.AppViewKeyFunction ->
            when (currentValue.value) {
                // Turning the app view key off also forces offline access to 0 and greys it out;
                // turning it on only re-enables it and keeps its value.
                0 -> listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.OfflineAccessFunction::class.java,
                        isEnabled = false,
                        valueToSet = 0
                    )
                )
                1 -> listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.OfflineAccessFunction::class.java,
                        isEnabled = true
                    )
                )
                else -> listOf()
            }
        this is BaseFunctionality.IntercomVoiceMessageOnOffFunction ->{
            // Any nonzero value enables both volume and language.
            val enable = currentValue.value.toInt() != 0
            listOf(
                BaseFunctionality.FunctionalityTrigger(
                    destinationFunction = BaseFunctionality.IntercomVoiceMessageVolumeFunction::class.java,
                    isEnabled = enable
                ),
                BaseFunctionality.FunctionalityTrigger(
                    destinationFunction = BaseFunctionality.IntercomVoiceMessageLanguageFunction::class.java,
                    isEnabled = enable
                )
            )
        }

        else -> listOf()
    }
}
