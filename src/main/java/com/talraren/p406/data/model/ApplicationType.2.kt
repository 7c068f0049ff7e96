package com.talraren.p406.data.model

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.talraren.p406.R
import com.talraren.p406.R.drawable.*
import com.talraren.p406.data.model.ApplicationType.*
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.setDrawable
import com.talraren.p406.wizard.devices.cronoaccessories.AccessoryType
import com.talraren.p406.wizard.generic.ItemType

/**
 * Icon for a single item. Null and every type not listed fall back to ic_l_luce, and that fallback
 * is also what Light_Switch and Access_RadarDetector_Light get.
 */
fun ApplicationType?.getIconResource(): Int =
    when (this) {
        Access_Gate, Access_DoorWindow, Access_RadarDetector_Access,
        Access_RadarDetector_Access_Fall -> ic_access_gate


        // Plain and fall radar detectors share the on/off icon here, while getIcon gives them
        // ic_radar.
        Automation_OnOff, Access_RadarDetector, Access_RadarDetector_Fall -> ic_switch_on_off


        Shutter_Position, Shutter_SlatPosition,
            Shutter_WithoutPosition, Shutter_SlatWithoutPosition -> ic_l_tapparella


        Curtain_Position -> component_6


        Energy_Load, Energy_Production, Energy_Exchange -> ic_misuratore


        Access_PocketSwitch -> ic_nfc_holder
        Access_NFCCardReader -> ic_nfc_reader
        Access_PocketSwitchAssociated -> ic_nfc_holder_associated
        Access_NFCCardReaderAssociated -> ic_nfc_reader_associated


        Clima_Zone -> ic_termostato
        Access_InterfaceContact -> ic_magnetic_contact
        Access_InterfaceContactSf -> ic_crono_accessories_wired
        Energy_ControlledLoad -> ic_energy_load_controlled
        Access_RadarDetector_Absence, Access_RadarDetector_Absence_Fall -> ic_radar_presence
        Access_RadarDetector_Crowding -> ic_radar_crowding

        Light_Dimmer -> ic_dimmer
        Video_Phone -> ic_videophone
        Command_Automation, Command_Light, Command_Shutter -> ic_iot_command
        SceneActivator_Activator -> ic_iot_command_scene
        // A fixed icon here; getGroupIconResource picks this type's icon from its linked commands
        // instead.
        Remote_Actuator_OnOff -> ic_device_name_bluetooth
        else -> ic_l_luce
    }


/**
 * Group version of getIconResource. The commands list is read only for Remote_Actuator_OnOff,
 * whose icon follows the radar commands linked to it. Several radar types map differently here:
 * Access_RadarDetector gives ic_radar rather than ic_switch_on_off, and
 * Access_RadarDetector_Access gives ic_radar_presence rather than ic_access_gate.
 */
fun ApplicationType?.getGroupIconResource(commands: List<DeviceMesh>): Int =
    when (this) {
        Access_Gate, Access_DoorWindow -> ic_access_gate


        Automation_OnOff -> ic_switch_on_off


        Shutter_Position, Shutter_SlatPosition, Shutter_WithoutPosition, Shutter_SlatWithoutPosition ->
            ic_l_tapparella


        Curtain_Position -> component_6


        Energy_Load, Energy_Production, Energy_Exchange -> ic_misuratore


        Access_PocketSwitch -> ic_nfc_holder
        Access_NFCCardReader -> ic_nfc_reader
        Access_PocketSwitchAssociated -> ic_nfc_holder_associated
        Access_NFCCardReaderAssociated -> ic_nfc_reader_associated


        Clima_Zone -> ic_termostato
        Access_InterfaceContact -> ic_magnetic_contact
        Access_InterfaceContactSf -> ic_crono_accessories_wired
        Energy_ControlledLoad -> ic_energy_load_controlled
        Access_RadarDetector_Access -> ic_radar_presence
        Access_RadarDetector_Crowding -> ic_radar_crowding
        Access_RadarDetector_Light -> ic_radar
        Access_RadarDetector, Access_RadarDetector_Absence -> ic_radar
        Light_Dimmer -> ic_dimmer
        Video_Phone -> ic_videophone
        Command_Automation, Command_Light, Command_Shutter -> ic_iot_command
        SceneActivator_Activator -> ic_iot_command_scene

        // The icon follows the kind of radar commands linked to the actuator
        Remote_Actuator_OnOff -> {
            val commandsIfLuce = listOf(
                Access_RadarDetector_Light,
                Access_RadarDetector_Light_Fall
            )

            val commandsIfAutomation = listOf(
                Access_RadarDetector,
                Access_RadarDetector_Fall,
                Access_RadarDetector_Absence,
                Access_RadarDetector_Absence_Fall,
            )

            val commandsIfGate = listOf(
                Access_RadarDetector_Access,
                Access_RadarDetector_Access_Fall,
                Access_RadarDetector_Crowding
            )

            // Order settles mixed lists: any automation radar gives ic_switch_on_off even if light
            // or gate radars are also linked, and light wins over gate. An empty list, or one with
            // no radar command in these three lists, gives ic_radar.
            when {
                commands.any { it.apptype in commandsIfAutomation } -> ic_switch_on_off
                commands.any { it.apptype in commandsIfLuce } -> ic_l_luce
                commands.any { it.apptype in commandsIfGate } -> ic_access_gate
                else -> ic_radar
            }

        }

        else -> ic_l_luce
    }

/**
 * Tinted icon for an item. The mapping here is separate from getIconResource and differs for some
 * radar types, so a change in one is not picked up by the other.
 */
fun ApplicationType?.getIcon(context: Context, hasCrossRele: Boolean? = false, deviceType: DeviceType? = null): Drawable? {

    // Only true selects home_item_backround_color; false and null both give item_icon_colors.
    val tint: ColorStateList? = if (hasCrossRele == true)
        ContextCompat.getColorStateList(context, R.color.home_item_backround_color)
    else
        ContextCompat.getColorStateList(context, R.color.item_icon_colors)

    // Types with no branch below, including null, return this add-device image without passing
    // through setDrawable.
    var drawable = Utils.getItemTypeImage(context, ItemType.ADD_DEVICE)

    when (this) {
        Light_Switch -> drawable = drawable.setDrawable(tint, context, ic_l_luce)
        Access_Gate, Access_DoorWindow -> drawable =
            drawable.setDrawable(tint, context, ic_access_gate)

        Automation_OnOff -> drawable = drawable.setDrawable(tint, context, ic_switch_on_off)
        Shutter_Position, Shutter_SlatPosition, Shutter_WithoutPosition, Shutter_SlatWithoutPosition ->
            drawable = drawable.setDrawable(tint, context, ic_l_tapparella)

        Curtain_Position -> drawable = drawable.setDrawable(tint, context, component_6)
        Energy_Load, Energy_Production, Energy_Exchange ->
            drawable = drawable.setDrawable(tint, context, ic_misuratore)

        Access_PocketSwitch -> drawable = drawable.setDrawable(tint, context, ic_nfc_holder)
        // The same application type is used by intercom devices, so deviceType chooses between the
        // intercom icon and the card reader icon.
        Access_NFCCardReader ->
                drawable = drawable.setDrawable(tint, context, if (DeviceType.isIntercom(deviceType)) {
                    ic_intercom_device
                } else {
                    ic_nfc_reader
                })
        Access_PocketSwitchAssociated -> drawable =
            drawable.setDrawable(tint, context, ic_nfc_holder_associated)

        Access_NFCCardReaderAssociated -> drawable =
            drawable.setDrawable(tint, context, ic_nfc_reader_associated)

        Clima_Zone -> drawable = drawable.setDrawable(tint, context, ic_termostato)
        Access_InterfaceContact -> drawable =
            drawable.setDrawable(tint, context, ic_magnetic_contact)

        Access_InterfaceContactSf -> drawable =
            drawable.setDrawable(tint, context, ic_crono_accessories_wired)

        Energy_ControlledLoad -> drawable =
            drawable.setDrawable(tint, context, ic_energy_load_controlled)

        Access_RadarDetector, Access_RadarDetector_Fall ->
            drawable = drawable.setDrawable(tint, context, ic_radar)

        Access_RadarDetector_Absence, Access_RadarDetector_Absence_Fall ->
            drawable = drawable.setDrawable(tint, context, ic_radar_presence)

        // Access radars use the gate icon, so they look the same as Access_Gate items.
        Access_RadarDetector_Access, Access_RadarDetector_Access_Fall ->
            drawable = drawable.setDrawable(tint, context, ic_access_gate)

        // Light radars use the plain light icon, the same one as Light_Switch.
        Access_RadarDetector_Light, Access_RadarDetector_Light_Fall ->
            drawable = drawable.setDrawable(tint, context, ic_l_luce)

        Access_RadarDetector_Crowding ->
            drawable = drawable.setDrawable(tint, context, ic_radar_crowding)

        Light_Dimmer -> drawable = drawable.setDrawable(tint, context, ic_dimmer)
        Video_Phone -> drawable = drawable.setDrawable(tint, context, ic_videophone)
        Command_Automation, Command_Light, Command_Shutter ->
            drawable = drawable.setDrawable(tint, context, ic_iot_command)


        SceneActivator_Activator ->
            drawable = drawable.setDrawable(tint, context, ic_iot_command_scene)

        Remote_Actuator_OnOff ->
            drawable = drawable.setDrawable(tint, context, ic_device_name_bluetooth)

        Access_RadarDetector_Associated ->
            drawable = drawable.setDrawable(tint, context, ic_radar_associated)

        Access_Relay_Associated ->
            drawable = drawable.setDrawable(tint, context, ic_ragnetto_accessi_scambio)


        else -> {}
    }

    return drawable

}



/**
 * Same type-to-icon mapping as getIcon, but the tint is always black and there is no cross-relay
 * choice. A type added to one of the two functions does not show up in the other.
 */
fun ApplicationType?.getIconSelected(context: Context, deviceType: DeviceType?): Drawable? {

    // Fixed tint for the selected state, whatever the item.
    val tint: ColorStateList? =  ContextCompat.getColorStateList(context, R.color.black)

    // Types with no branch below, including null, return this add-device image as it is.
    var drawable =  Utils.getItemTypeImage(context, ItemType.ADD_DEVICE)

    when (this) {
        Light_Switch -> drawable = drawable.setDrawable(tint, context, ic_l_luce)
        Access_Gate, Access_DoorWindow -> drawable =
            drawable.setDrawable(tint, context, ic_access_gate)

        Automation_OnOff -> drawable = drawable.setDrawable(tint, context, ic_switch_on_off)
        Shutter_Position, Shutter_SlatPosition, Shutter_WithoutPosition, Shutter_SlatWithoutPosition ->
            drawable = drawable.setDrawable(tint, context, ic_l_tapparella)

        Curtain_Position -> drawable = drawable.setDrawable(tint, context, component_6)
        Energy_Load, Energy_Production, Energy_Exchange ->
            drawable = drawable.setDrawable(tint, context, ic_misuratore)

        Access_PocketSwitch -> drawable = drawable.setDrawable(tint, context, ic_nfc_holder)
        Access_NFCCardReader ->
            drawable = drawable.setDrawable(tint, context, if (DeviceType.isIntercom(deviceType)) {
                ic_intercom_device
            } else {
                ic_nfc_reader
            })
        Access_PocketSwitchAssociated -> drawable =
            drawable.setDrawable(tint, context, ic_nfc_holder_associated)

        Access_NFCCardReaderAssociated -> drawable =
            drawable.setDrawable(tint, context, ic_nfc_reader_associated)

        Clima_Zone -> drawable = drawable.setDrawable(tint, context, ic_termostato)
        Access_InterfaceContact -> drawable =
            drawable.setDrawable(tint, context, ic_magnetic_contact)

        Access_InterfaceContactSf -> drawable =
            drawable.setDrawable(tint, context, ic_crono_accessories_wired)

        Energy_ControlledLoad -> drawable =
            drawable.setDrawable(tint, context, ic_energy_load_controlled)

        Access_RadarDetector, Access_RadarDetector_Fall ->
            drawable = drawable.setDrawable(tint, context, ic_radar)

        Access_RadarDetector_Absence, Access_RadarDetector_Absence_Fall ->
            drawable = drawable.setDrawable(tint, context, ic_radar_presence)

        Access_RadarDetector_Access, Access_RadarDetector_Access_Fall ->
            drawable = drawable.setDrawable(tint, context, ic_access_gate)

        Access_RadarDetector_Light, Access_RadarDetector_Light_Fall ->
            drawable = drawable.setDrawable(tint, context, ic_l_luce)

        Access_RadarDetector_Crowding ->
            drawable = drawable.setDrawable(tint, context, ic_radar_crowding)

        Light_Dimmer -> drawable = drawable.setDrawable(tint, context, ic_dimmer)
        Video_Phone -> drawable = drawable.setDrawable(tint, context, ic_videophone)
        Command_Automation, Command_Light, Command_Shutter ->
            drawable = drawable.setDrawable(tint, context, ic_iot_command)

        SceneActivator_Activator ->
            drawable = drawable.setDrawable(tint, context, ic_iot_command_scene)

        Remote_Actuator_OnOff ->
            drawable = drawable.setDrawable(tint, context, ic_device_name_bluetooth)

        Access_RadarDetector_Associated ->
            drawable = drawable.setDrawable(tint, context, ic_radar_associated)

        Access_Relay_Associated ->
            drawable = drawable.setDrawable(tint, context, ic_ragnetto_accessi_scambio)


        else -> {}
    }
    return drawable

}

/**
 * False for Shutter_SlatWithoutPosition, Energy_ControlledLoad, Remote_Actuator_OnOff and any type
 * that ApplicationType.isNotCommandShutter rejects. Every other type gives true.
 */
fun ApplicationType?.hasFunctionalities(): Boolean {
    return this != Shutter_SlatWithoutPosition &&
            this != Energy_ControlledLoad &&
            ApplicationType.isNotCommandShutter(this) &&
            this != Remote_Actuator_OnOff
}


/**
 * Only Access_InterfaceContactSf maps to the wired contact. Every other type becomes
 * MAGNETIC_CONTACT, including types that are not accessories.
 */
fun ApplicationType.toAccessoryType(): AccessoryType {
    return when (this) {
        Access_InterfaceContactSf -> AccessoryType.MAGNETIC_CONTACT_WIRED
        else -> AccessoryType.MAGNETIC_CONTACT
    }
}
