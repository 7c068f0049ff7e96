/*
 * Each measure unit carries a step size, and the companion computes a setting's next or previous
 * value as that step times a factor. WINDOW_MINUTES instead walks a fixed ladder of values. A null
 * value gives 0.0 in either direction.
 */
package com.talraren.p406.utils

@Suppress("SpellCheckingInspection")
enum class TalrarenMeasureUnit(var threshold: Double) {
    NONE(0.0),
    LEVEL(1.0),
    PROFILE_SENSITIVITY(1.0),
    SECONDS(1.0),
    METERS(1.0),
    RADAR_HEIGHT_1(1.0),
    RADAR_HEIGHT_10(10.0),
    RADAR_HEIGHT_25(25.0),
    MINUTES(1.0),
    INTEGRATIVE_MINUTES(1.0),
    DERIVATIVE_SECONDS(0.1),
    WINDOW_MINUTES(1.0),
    CYCLE_MINUTES(1.0),
    HOUR(1.0),
    MILLISECONDS(50.0),
    KILOWATT(0.1),
    TEMPERATURE(0.1),
    PERCENTAGE(1.0),
    PREC_ON_OFF(1.0),
    ON_OFF(1.0),
    EXCLUSIVE_ON_OFF(1.0),
    BEHAVIOR(1.0),
    RADAR_RELAY_USE(1.0),
    WATT(10.0),
    LE_DIMMER(1.0),
    SPEED_STEP(1.0),
    ENVIRONMENT_LUX(1.0),
    ASSEMBLAGE_THD(1.0),
    ASSEMBLAGE_REACTIVITY(1.0),
    GESTURE_BEHAVIOUR(1.0);

    companion object {

        /**
         * JvmName keeps this receiver-as-argument form from clashing on the JVM with the extension
         * below, which compiles to the same parameters.
         */
        @JvmName("nextValueOf") fun nextValue(receiver: TalrarenMeasureUnit, actualValue: Double?, factor: Int = 1) = receiver.nextValue(actualValue, factor)
        fun TalrarenMeasureUnit.nextValue(
            actualValue: Double?,
            factor: Int = 1
        ): Double {
            if (actualValue == null) return 0.0
            return when (this) {
                // The value is truncated to Int for matching and factor is ignored: 60 becomes
                // 120, 120 becomes 240, 240 and 480 gain 240, and 720 jumps to 65535.
                WINDOW_MINUTES -> when (actualValue.toInt()) {
                    120 -> actualValue + 120
                    in 240..480 -> actualValue + 240
                    720 -> actualValue + 64815
                    else -> actualValue + 60
                }
                else -> actualValue + threshold * factor
            }
        }

        @JvmName("previousValueOf") fun previousValue(receiver: TalrarenMeasureUnit, actualValue: Double?, factor: Int = 1) = receiver.previousValue(actualValue, factor)
        fun TalrarenMeasureUnit.previousValue(
            actualValue: Double?,
            factor: Int = 1
        ): Double {
            if (actualValue == null) return 0.0
            return when (this) {
                WINDOW_MINUTES -> when (actualValue.toInt()) {
                    120 -> actualValue - 60
                    // 240 matches here before the range below, so 240 returns to 120, while 480
                    // and 720 drop by 240 and 65535 returns to 720.
                    240 -> actualValue - 120
                    in 240..720 -> actualValue - 240
                    65_535 -> actualValue - 64815
                    else -> actualValue - 60
                }
                else -> actualValue - threshold * factor
            }
        }
    }
}
