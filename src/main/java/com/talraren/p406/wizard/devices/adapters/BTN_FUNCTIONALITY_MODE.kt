/*
 * Enum pairing each button or property option with a PID byte array and a one-byte value. Only the
 * dimmable and regulation-algorithm entries take their PID from Constants, the radar reset entry
 * uses a single 0x00 byte, and all other entries use an empty array. Many entries share the same
 * pid and value pair, so that pair alone cannot tell them apart.
 */
package com.talraren.p406.wizard.devices.adapters

import com.talraren.p406.utils.Constants
import java.util.Objects

enum class BTN_FUNCTIONALITY_MODE(val pid: ByteArray, val value : Byte) {
    /**
     * Objects.requireNonNull throws a NullPointerException while the enum initialises if the
     * constant is null, which leaves every entry of the enum unusable.
     */
    SFE_Prop_Dimmerable_ON(Objects.requireNonNull(Constants.DEVICE_BEHAVIOUR_PID), 0x01),
    SFE_Prop_Dimmerable_OFF(Objects.requireNonNull(Constants.DEVICE_BEHAVIOUR_PID), 0x00),

    SFE_Prop_Is_Timed_ON(byteArrayOf(), 0x01),
    SFE_Prop_Is_Timed_OFF(byteArrayOf(), 0x00),

    SFE_Prop_Ovl_Alarm(byteArrayOf(), 0x01),

    /**
     * The four transmission policies differ only in their value, which runs 0x00 to 0x03.
     */
    SFE_Prop_Transmission_Policy1(byteArrayOf(), 0x00),
    SFE_Prop_Transmission_Policy2(byteArrayOf(), 0x01),
    SFE_Prop_Transmission_Policy3(byteArrayOf(), 0x02),
    SFE_Prop_Transmission_Policy4(byteArrayOf(), 0x03),

    SFE_Prop_Radar_Reset_Values(byteArrayOf(0x00), 0x01),

    /**
     * Both regulation entries share one PID and are told apart only by the value byte, 0x00 or
     * 0x01.
     */
    SFE_Prop_Th_Regulation_Alorithm_ON_OFF(Objects.requireNonNull(Constants.THR_REGULATION_ALORITHM_PID), 0x00),
    SFE_Prop_Th_Regulation_Alorithm_PID(Objects.requireNonNull(Constants.THR_REGULATION_ALORITHM_PID), 0x01),

    // Keypad modes, a single-choice group, and the restore-defaults button; no PID constant is known.
    Reset(byteArrayOf(), 0x00),
    Backlight(byteArrayOf(), 0x01),
    Key_Intensity(byteArrayOf(), 0x02),
    Key_Blinking(byteArrayOf(), 0x03),
    /**
     * This entry has the same empty pid and 0x00 value as Reset, so only the enum constant itself
     * distinguishes them.
     */
    SFE_Prop_Default_Value(byteArrayOf(), 0x00);
}
