/*
 * Gives each named device parameter a fixed identifier held as raw bytes in pid, so callers pass
 * the enum constant and read its bytes when needed.
 */
package com.talraren.p406.wizard.devices.functionalities.functionalityComponents

/**
 * pid is a mutable ByteArray kept by reference, so writing into it changes that constant's bytes
 * for every caller; enum equality and ordinal never depend on the contents.
 */
enum class FunctionalityPid(val pid:ByteArray) {
    VALID_CARD_TIME_PID(byteArrayOf()),

    CA_VIRTUALKEY_ENABLE_PID(byteArrayOf()),

    CA_VIRTUALKEY_PRIVATE_K_PID(byteArrayOf()),

    CA_SYNC_ENABLE_PID(byteArrayOf()),

    /**
     * Every P567 entry holds two bytes with 0x0F second, and only the first byte differs, so
     * declaration order is not byte order.
     */
    P567_AUDIO_PARAM_PID(byteArrayOf(0xA7.toByte(), 0x0F.toByte())),

    P567_PIN_PID(byteArrayOf(0xA0.toByte(), 0x0F.toByte())),

    P567_BUTTONS_NUMBER_PID(byteArrayOf(0xA1.toByte(), 0x0F.toByte())),

    P567_BUTTONS_BACKLIGHT_PID(byteArrayOf(0xA2.toByte(), 0x0F.toByte())),

    P567_CALL_TIMINGS_PID(byteArrayOf(0xA3.toByte(), 0x0F.toByte())),

    P567_RINGER_PARAM_PID(byteArrayOf(0xA4.toByte(), 0x0F.toByte())),

    P567_VOICE_MESSAGES_PARAM_PID(byteArrayOf(0xA6.toByte(), 0x0F.toByte())),

    P567_COMMON_DOOR_LOCK(byteArrayOf(0xA9.toByte(), 0x0F.toByte())),

    P567_ID_PID(byteArrayOf(0xAA.toByte(), 0x0F.toByte())),

    P567_BUTTONS_MAPPING_PID(byteArrayOf(0xAB.toByte(), 0x0F.toByte())),

    P567_IU_ID_ASSIGN_START_PID(byteArrayOf(0xAC.toByte(), 0x0F.toByte())),

    P567_SYSTEM_RESTART_PID(byteArrayOf(0xAD.toByte(), 0x0F.toByte())),

    P567_ACTUATORS_PID(byteArrayOf(0xA5.toByte(), 0x0F.toByte())),

    P567_ACCESS_CONTROL_PID(byteArrayOf(0xA8.toByte(), 0x0F.toByte()));

}
