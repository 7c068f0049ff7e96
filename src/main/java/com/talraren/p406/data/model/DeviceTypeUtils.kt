/*
 * Answers questions about a nullable DeviceType: which application types it offers, which hardware
 * features it has, which helper animation and text resources belong to it, and whether it is a
 * ZigBee or standard device. Every function is a stand-alone when-expression over the receiver,
 * with no shared state and no required call order. A null receiver falls into the else branch in
 * all of them except getFirmwareUpdateAnimation, whose receiver is non-null. The JvmName makes
 * Java callers reach these as static methods of DeviceTypeKt, passing the receiver as the first
 * argument.
 */
@file:JvmName("DeviceTypeKt")

package com.talraren.p406.data.model

import android.content.Context
import com.talraren.p406.R
import com.talraren.p406.utils.Utils

/**
 * Builds a fresh list on every call, in a fixed order. Types without a branch, every ZigBee_ type,
 * Gateway and null get an empty list. For example, Relay yields four entries, and RagnettoRelay
 * yields the same four plus Access_DoorWindow in third position.
 */
fun DeviceType?.getApplicationTypes(): List<ApplicationType> {
    val list = mutableListOf<ApplicationType>()
    when (this) {
        DeviceType.Radar_Ceiling, DeviceType.Radar_Wall -> {
            list.add(ApplicationType.Access_RadarDetector)
        }

        DeviceType.Dimmer -> {
            list.add(ApplicationType.Light_Dimmer)
        }

        DeviceType.Deviatore -> {
            list.add(ApplicationType.Light_Switch)
            list.add(ApplicationType.Automation_OnOff)
            list.add(ApplicationType.Access_DoorWindow)
        }

        DeviceType.Relay -> {
            list.add(ApplicationType.Light_Switch)
            list.add(ApplicationType.Automation_OnOff)
            list.add(ApplicationType.Energy_ControlledLoad)
            list.add(ApplicationType.Remote_Actuator_OnOff)
        }

        DeviceType.RagnettoRelay -> {
            list.add(ApplicationType.Light_Switch)
            list.add(ApplicationType.Automation_OnOff)
            list.add(ApplicationType.Access_DoorWindow)
            list.add(ApplicationType.Energy_ControlledLoad)
            list.add(ApplicationType.Remote_Actuator_OnOff)
        }

        DeviceType.Tapparella, DeviceType.RagnettoTapparella -> {
            list.add(ApplicationType.Shutter_SlatPosition)
            list.add(ApplicationType.Shutter_Position)
            list.add(ApplicationType.Shutter_SlatWithoutPosition)
            list.add(ApplicationType.Curtain_Position)
        }

        DeviceType.MisuratoreCorrente -> {
            list.add(ApplicationType.Energy_Load)
            list.add(ApplicationType.Energy_Production)
            list.add(ApplicationType.Energy_Exchange)
        }

        DeviceType.Access_NFCCardReader_LFP -> {
            list.add(ApplicationType.Access_NFCCardReader)
            list.add(ApplicationType.Access_NFCCardReaderAssociated)
        }

        DeviceType.Access_PocketSwitch_Tasca -> {
            list.add(ApplicationType.Access_PocketSwitch)
            list.add(ApplicationType.Access_PocketSwitchAssociated)
        }

        DeviceType.Clima_Zone -> {
            list.add(ApplicationType.Clima_Zone)
        }

        DeviceType.Access_InterfaceContact -> {
            list.add(ApplicationType.Access_InterfaceContact)
        }

        DeviceType.Esp_Voice_Switch, DeviceType.Voice_Switch -> {
            list.add(ApplicationType.Light_Switch)
            list.add(ApplicationType.Automation_OnOff)
            list.add(ApplicationType.Access_Gate)
        }

        DeviceType.Remote_Controller -> {
            list.add(ApplicationType.Command_Light)
            list.add(ApplicationType.Command_Automation)
            list.add(ApplicationType.Command_Shutter)
        }

        else -> {}
    }
    return list
}

/**
 * Negative list: only the four named types return false, and every other receiver, including null,
 * returns true.
 */
fun DeviceType?.hasLedBacklight(): Boolean = when (this) {
    DeviceType.RagnettoRelay,
    DeviceType.Access_InterfaceContact,
    DeviceType.RagnettoTapparella,
    DeviceType.MisuratoreCorrente -> false
    else -> true
}

/**
 * Same negative-list pattern: the four named types return false, and anything else, including
 * null, returns true.
 */
fun DeviceType?.hasWiredCommand(): Boolean = when (this) {
    DeviceType.Relay,
    DeviceType.Remote_Controller,
    DeviceType.RagnettoTapparella,
    DeviceType.MisuratoreCorrente -> false
    else -> true
}

/**
 * Same negative-list pattern: the radars, MisuratoreCorrente and Remote_Controller return false,
 * and all other receivers, including null, return true.
 */
fun DeviceType?.hasEnocean(): Boolean = when (this) {
    DeviceType.Radar_Ceiling,
    DeviceType.Radar_Wall,
    DeviceType.MisuratoreCorrente,
    DeviceType.Remote_Controller -> false
    else -> true
}

/**
 * For the four listed types the result is the isEnocean flag itself, and for every other receiver,
 * including null, it is true whatever the flag. For example, Tapparella with false gives false,
 * while Dimmer with false gives true.
 */
fun DeviceType?.hasDeviceControl(isEnocean: Boolean): Boolean {
    // Rebuilt on each call and searched linearly; contains also accepts a null receiver and simply
    // reports false.
    val enoceanDependentDevices = listOf(
        DeviceType.RagnettoRelay,
        DeviceType.Remote_Controller,
        DeviceType.Tapparella,
        DeviceType.RagnettoTapparella,
    )

    return if (enoceanDependentDevices.contains(this)) {
        isEnocean
    } else {
        true
    }
}

/**
 * Positive list: null, the two voice switches and Gateway fall to else and return false.
 */
fun DeviceType?.isTalrarenStandardDevice(): Boolean = when (this) {
    DeviceType.Radar_Ceiling,
    DeviceType.Radar_Wall,
    DeviceType.Dimmer,
    DeviceType.Deviatore,
    DeviceType.RagnettoRelay,
    DeviceType.Relay,
    DeviceType.Tapparella,
    DeviceType.RagnettoTapparella,
    DeviceType.MisuratoreCorrente,
    DeviceType.Access_NFCCardReader_LFP,
    DeviceType.Access_PocketSwitch_Tasca,
    DeviceType.Clima_Zone,
    DeviceType.Access_InterfaceContact,
    DeviceType.Remote_Controller,
    DeviceType.ZigBee_Deviatore,
    DeviceType.ZigBee_Tapparella,
    DeviceType.ZigBee_Relay,
    DeviceType.ZigBee_RagnettoRelay,
    DeviceType.ZigBee_RagnettoTapparella,
    DeviceType.ZigBee_MisuratoreCorrente,
    DeviceType.ZigBee_Clima_Zone,
    DeviceType.ZigBee_Dimmer,
    DeviceType.Access_Intercom_LFP -> true

    else -> false
}

/**
 * Returns string resource ids, not resolved text. Every receiver except Access_Intercom_LFP gets
 * null, so callers must handle the null case.
 */
fun DeviceType?.getSubMessageString(): List<Int>? = when (this) {
    DeviceType.Access_Intercom_LFP -> listOf(
        R.string.intercom_helper_string_1, R.string.intercom_helper_string_2,
        R.string.intercom_helper_string_3, R.string.intercom_helper_string_4,
        R.string.intercom_helper_string_5, R.string.intercom_helper_string_6,
    )

    else -> null
}

/**
 * Returns an asset file name. Deviatore, ZigBee_Deviatore, ZigBee_Dimmer, any unlisted type and
 * null share the fallback name in the else branch.
 */
fun DeviceType?.getHelperAnimation() = when (this) {
    DeviceType.Radar_Ceiling -> "animation_radar_ceiling.json"
    DeviceType.Radar_Wall -> "animation_radar_wall.json"
    DeviceType.Dimmer -> "animation_dimmer_led_blu.json"
    DeviceType.RagnettoRelay, DeviceType.ZigBee_RagnettoRelay -> "animation_ragnetto_rele_led_blu.json"
    DeviceType.Relay, DeviceType.ZigBee_Relay -> "animation_rele_blue_led.json"
    DeviceType.Tapparella, DeviceType.ZigBee_Tapparella -> "animation_tapparella_led_blu.json"
    DeviceType.RagnettoTapparella, DeviceType.ZigBee_RagnettoTapparella -> "animation_ragnetto_tapparella_led_blu.json"
    DeviceType.MisuratoreCorrente, DeviceType.ZigBee_MisuratoreCorrente -> "animation_misuratore_led_blu.json"
    DeviceType.Access_NFCCardReader_LFP -> "animation_nfc_card_reader_led_blu.json"
    DeviceType.Access_PocketSwitch_Tasca -> "animation_nfc_card_holder_led_blu.json"
    DeviceType.Clima_Zone, DeviceType.ZigBee_Clima_Zone -> "animation_cronotermostato.json"
    DeviceType.Access_InterfaceContact -> "animation_magnetic_contact.json"
    DeviceType.Esp_Voice_Switch, DeviceType.Voice_Switch -> "animation_smart_voice_switch.json"
    DeviceType.Remote_Controller -> "animation_iot_association.json"
    DeviceType.Access_Intercom_LFP -> "animation_intercom_association.json"
    DeviceType.Gateway -> "animation_gw.json"
    else -> "animation_deviatore_led_blu.json"
}

/**
 * Covers fewer types than getHelperDevice. Radars, access devices, climate zones, voice switches,
 * ZigBee_RagnettoRelay, ZigBee_Dimmer and null all get an empty string.
 */
fun DeviceType?.getHelperText(context: Context): String = when (this) {
    DeviceType.Dimmer -> context.getString(R.string.help_screen_devices_dimmer)
    DeviceType.Deviatore, DeviceType.ZigBee_Deviatore -> context.getString(R.string.help_screen_devices_deviatore)
    DeviceType.RagnettoRelay -> context.getString(R.string.help_screen_devices_ragnetto_rele)
    DeviceType.Relay, DeviceType.ZigBee_Relay -> context.getString(R.string.help_screen_devices_rele)
    DeviceType.RagnettoTapparella -> context.getString(R.string.help_screen_devices_ragnetto_tapparella)
    DeviceType.MisuratoreCorrente -> context.getString(R.string.help_screen_devices_energy_meter)
    DeviceType.ZigBee_Tapparella, DeviceType.Tapparella -> context.getString(R.string.help_screen_devices_tapparella)
    else -> String()
}

/**
 * Resolves a string resource through the given context. Unmatched receivers, such as
 * ZigBee_Dimmer, ZigBee_RagnettoRelay, Gateway or null, get an empty string.
 */
fun DeviceType?.getHelperDevice(context: Context) = when (this) {
    DeviceType.ZigBee_Clima_Zone, DeviceType.Clima_Zone -> context.getString(R.string.h052_text)

    DeviceType.Access_Intercom_LFP -> context.getString(R.string.intercom_help_how_to)

    DeviceType.Radar_Ceiling -> context.getString(R.string.help_radar_ceiling_association)

    DeviceType.Radar_Wall -> context.getString(R.string.help_radar_wall_association)

    DeviceType.Dimmer -> context.getString(R.string.help_dimmer_association)

    DeviceType.Deviatore, DeviceType.ZigBee_Deviatore -> context.getString(R.string.how_to_deviatore)

    DeviceType.RagnettoRelay -> context.getString(R.string.how_to_ragnetto_rele)

    DeviceType.Relay, DeviceType.ZigBee_Relay -> context.getString(R.string.how_to_attuatore_presa)

    DeviceType.Tapparella, DeviceType.ZigBee_Tapparella -> context.getString(R.string.how_to_tapparella)

    DeviceType.RagnettoTapparella -> context.getString(R.string.how_to_ragnetto_tapparella)

    DeviceType.MisuratoreCorrente -> context.getString(R.string.how_to_energy_meter)

    DeviceType.Access_NFCCardReader_LFP -> context.getString(R.string.h046_text)

    DeviceType.Access_PocketSwitch_Tasca -> context.getString(R.string.h047_text)

    DeviceType.Access_InterfaceContact -> context.getString(R.string.h054_text)

    DeviceType.Esp_Voice_Switch, DeviceType.Voice_Switch -> context.getString(R.string.smartvoiceswitch_animation)

    DeviceType.Remote_Controller -> context.getString(R.string.help_remote_control_association)

    else -> String()
}

/**
 * Only these three types return true; ZigBee_RagnettoTapparella and null return false.
 */
fun DeviceType?.hasTapparellaParent() = when (this) {
    DeviceType.Tapparella, DeviceType.RagnettoTapparella, DeviceType.ZigBee_Tapparella -> true
    else -> false
}

/**
 * Exactly the eight listed ZigBee_ entries return true; Access_Intercom_LFP, Gateway and null
 * return false.
 */
fun DeviceType?.isZigBee() = when (this) {
    DeviceType.ZigBee_Deviatore,
    DeviceType.ZigBee_Tapparella,
    DeviceType.ZigBee_Relay,
    DeviceType.ZigBee_RagnettoRelay,
    DeviceType.ZigBee_RagnettoTapparella,
    DeviceType.ZigBee_MisuratoreCorrente,
    DeviceType.ZigBee_Clima_Zone,
    DeviceType.ZigBee_Dimmer -> true

    else -> false
}

/**
 * ZigBee variants are mapped to their base type before asking Utils, so ZigBee_Dimmer gets
 * whatever Utils returns for Dimmer. Voice switches, Gateway and other unlisted types give null,
 * so the result is nullable.
 */
fun DeviceType.getFirmwareUpdateAnimation() = when (this) {
    DeviceType.Radar_Ceiling -> Utils.getAnimationFromDeviceType(DeviceType.Radar_Ceiling)
    DeviceType.Radar_Wall -> Utils.getAnimationFromDeviceType(DeviceType.Radar_Wall)
    DeviceType.Dimmer, DeviceType.ZigBee_Dimmer -> Utils.getAnimationFromDeviceType(DeviceType.Dimmer)
    DeviceType.Deviatore, DeviceType.ZigBee_Deviatore -> "animation_deviator.json"
    DeviceType.RagnettoRelay, DeviceType.ZigBee_RagnettoRelay -> "animation_ragnetto_rele_led_blu.json"
    DeviceType.Relay, DeviceType.ZigBee_Relay -> "animation_rele.json"
    DeviceType.Tapparella, DeviceType.ZigBee_Tapparella -> "animation_tapparella.json"
    DeviceType.RagnettoTapparella, DeviceType.ZigBee_RagnettoTapparella -> "animation_ragnetto_tapparella_led_blu.json"
    DeviceType.MisuratoreCorrente, DeviceType.ZigBee_MisuratoreCorrente -> "animation_loading_misuratore.json"
    DeviceType.Access_NFCCardReader_LFP -> "animation_nfc_reader_configuration.json"
    DeviceType.Access_PocketSwitch_Tasca -> "animation_nfc_holder_configuration.json"
    DeviceType.Clima_Zone, DeviceType.ZigBee_Clima_Zone -> Utils.getAnimationFromDeviceType(DeviceType.Clima_Zone)
    DeviceType.Access_InterfaceContact -> Utils.getAnimationFromDeviceType(DeviceType.Access_InterfaceContact)
    DeviceType.Remote_Controller -> Utils.getAnimationFromDeviceType(DeviceType.Remote_Controller)
    DeviceType.Access_Intercom_LFP -> Utils.getAnimationFromDeviceType(DeviceType.Access_Intercom_LFP)
    else -> null
}
