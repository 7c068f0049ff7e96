/*
 * Maps each application type a mesh device can be set up with to its numeric code, its capability
 * checks, the vendor configuration messages it needs and its icons. The enum holds the codes, and
 * its companion adds extension checks that accept null, each paired with a static-call form taking
 * the type as an argument. getVendorModelMessages picks PIDs per type and wraps them in acked or
 * unacked vendor messages. The top-level functions turn a type into drawable resource ids or
 * tinted drawables, so a new entry needs a branch in each of them or it falls to their defaults.
 */
package com.talraren.p406.data.model

import com.talraren.p406.data.model.DeviceType.Companion.isIntercom
import com.talraren.p406.data.model.DeviceType.Companion.isRagnettoRelay
import com.talraren.p406.data.model.DeviceType.Companion.isRelay
import com.talraren.p406.data.model.entities.Plant
import com.talraren.p406.utils.Constants
import com.talraren.p406.wizard.devices.cronoaccessories.AccessoryType
import com.talraren.p406.wizard.groups.application_type.GroupType
import no.nordicsemi.android.mesh.ApplicationKey
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.transport.VendorModelMessageAcked
import no.nordicsemi.android.mesh.transport.VendorModelMessageUnacked
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.talraren.p406.R
import com.talraren.p406.R.drawable.*
import com.talraren.p406.data.model.ApplicationType.*
import com.talraren.p406.data.model.ApplicationType.Companion.isNotCommandShutter
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.setDrawable
import com.talraren.p406.wizard.generic.ItemType

/**
 * Each entry carries the code used for it outside the enum. Up to Esp_Voice_Switch the ordinal
 * equals the code, but from Light_Dimmer on it does not: Light_Dimmer has ordinal 23 and code 25.
 * So code lookups must go through valueOf(Int), never through the ordinal.
 */
enum class ApplicationType(val value: Int) {
    None(0),
    Light_Switch(1),
    Access_Gate(2),
    Access_DoorWindow(3),
    Automation_OnOff(4),
    Shutter_Position(5),
    Shutter_SlatPosition(6),
    Shutter_WithoutPosition(7),
    Shutter_SlatWithoutPosition(8),
    Curtain_Position(9),
    Energy_Load(10),
    Energy_Production(11),
    Energy_Exchange(12),
    Access_PocketSwitch(13),
    Access_NFCCardReader(14),
    Clima_Zone(15),
    Access_InterfaceContact(16),
    Access_PocketSwitchAssociated(17),
    Access_NFCCardReaderAssociated(18),
    Access_InterfaceContactSf(19),
    Energy_ControlledLoad(20),
    Voice_Switch(21),
    Esp_Voice_Switch(22),
    Light_Dimmer(25),
    Video_Phone(26),
    SceneActivator_Activator(27),
    Command_Light(28),
    Command_Automation(29),
    Command_Shutter(30),
    /**
     * Codes 23 and 24 are declared here, after 30, and the radar codes then go on from 31. Keep
     * every code unique, because valueOf(Int) returns the first entry that matches.
     */
    Access_RadarDetector(23),
    Access_RadarDetector_Fall(24),
    Access_RadarDetector_Access(31),
    Access_RadarDetector_Access_Fall(32),
    Access_RadarDetector_Absence(33),
    Access_RadarDetector_Absence_Fall(34),
    Access_RadarDetector_Light(35),
    Access_RadarDetector_Light_Fall(36),
    Access_RadarDetector_Crowding(37),
    Remote_Actuator_OnOff(38),
    Access_RadarDetector_Associated(39),
    /**
     * The semicolon ends the entry list so members can follow. A new entry also needs a branch in
     * the icon functions at the bottom of the file, or it gets their default icon.
     */
    Access_Relay_Associated(40);

    // Relay devices support crossed relays only for switch, on/off automation and door/window applications
    fun hasCrossRele(type: DeviceType?): Boolean {
        // When the device type passes neither relay check the answer is false whatever the
        // application type is; for example, Light_Switch on a device that is neither relay kind
        // gives false.
        return if (type.isRelay() || type.isRagnettoRelay())
            this == Light_Switch || this == Automation_OnOff || this == Access_DoorWindow
        else false
    }

    companion object {
        // Static-call forms, e.g. ApplicationType.isRadar(type), of the extensions below.
        @JvmName("isGaugeOf") fun isGauge(receiver: ApplicationType?) = receiver.isGauge
        @JvmName("isClimaZoneOf") fun isClimaZone(receiver: ApplicationType?) = receiver.isClimaZone
        @JvmName("isMagneticContactOf") fun isMagneticContact(receiver: ApplicationType?) = receiver.isMagneticContact
        @JvmName("isRadarOf") fun isRadar(receiver: ApplicationType?) = receiver.isRadar
        @JvmName("isRemoteControllerOf") fun isRemoteController(receiver: ApplicationType?) = receiver.isRemoteController
        @JvmName("isCommandShutterOf") fun isCommandShutter(receiver: ApplicationType?) = receiver.isCommandShutter
        @JvmName("isNotCommandShutterOf") fun isNotCommandShutter(receiver: ApplicationType?) = receiver.isNotCommandShutter
        @JvmName("isSceneActivatorOf") fun isSceneActivator(receiver: ApplicationType?) = receiver.isSceneActivator
        @JvmName("isEnergyControlledLoadOf") fun isEnergyControlledLoad(receiver: ApplicationType?) = receiver.isEnergyControlledLoad
        /**
         * For this wrapper and the next two, the wrapper and its extension would compile to the
         * same JVM signature, for example toGroupType(ApplicationType), so the JvmName keeps them
         * apart. In Kotlin, the call shape (argument or receiver) picks which one runs.
         */
        @JvmName("toGroupTypeOf") fun toGroupType(receiver: ApplicationType?) = receiver.toGroupType()
        @JvmName("isIntercomOf") fun isIntercom(receiver: ApplicationType?, deviceType: DeviceType?) = receiver.isIntercom(deviceType)
        @JvmName("getVendorModelMessagesOf") fun getVendorModelMessages(receiver: ApplicationType?, appKey: ApplicationKey, plant: Plant?, enableAdditionalSf: Boolean) = receiver.getVendorModelMessages(appKey, plant, enableAdditionalSf)
        /**
         * Holds the same nine entries that isRadar and hasGesture accept.
         * Access_RadarDetector_Associated is not among them, so when a radar type is added, these
         * three must be kept in step.
         */
        val allRadarAppTypes: List<ApplicationType> = listOf(
            Access_RadarDetector,
            Access_RadarDetector_Fall,
            Access_RadarDetector_Absence,
            Access_RadarDetector_Absence_Fall,
            Access_RadarDetector_Access,
            Access_RadarDetector_Access_Fall,
            Access_RadarDetector_Light,
            Access_RadarDetector_Light_Fall,
            Access_RadarDetector_Crowding
        )

        /**
         * Does a linear search over the entries by code and returns null for an unknown code such
         * as 99. It overloads the enum's own valueOf(String), which looks up by entry name
         * instead.
         */
        fun valueOf(value: Int): ApplicationType? {
            return values().find { it.value == value }
        }

        /**
         * Returns the first GroupType whose appType equals this type, and GroupType.LIGHT when
         * none does. A null receiver can only match a GroupType whose appType is itself null;
         * otherwise it also yields LIGHT.
         */
        fun ApplicationType?.toGroupType(): GroupType {
            // The elvis return ends the function with LIGHT, which gives the same outcome as a
            // plain fallback value.
            return GroupType.values()
                .find { this == it.appType }
                ?: return GroupType.LIGHT
        }

        /**
         * True only for the three metering types. Null and every other entry give false, and the
         * other when-based checks below treat null the same way.
         */
        val ApplicationType?.isGauge: Boolean
            get() {
                return when (this) {
                    Energy_Load, Energy_Production, Energy_Exchange -> true
                    else -> false
                }
            }

        val ApplicationType?.isClimaZone: Boolean
            get() {
                return when (this) {
                    Clima_Zone -> true
                    else -> false
                }
            }

        val ApplicationType?.isMagneticContact: Boolean
            get() {
                return when (this) {
                    Access_InterfaceContact -> true
                    else -> false
                }
            }

        /**
         * Accepts exactly the nine entries of allRadarAppTypes; the associated radar entry and
         * null give false.
         */
        val ApplicationType?.isRadar: Boolean
            get() {
                return when (this) {
                    Access_RadarDetector,
                    Access_RadarDetector_Fall,
                    Access_RadarDetector_Absence,
                    Access_RadarDetector_Absence_Fall,
                    Access_RadarDetector_Access,
                    Access_RadarDetector_Access_Fall,
                    Access_RadarDetector_Light,
                    Access_RadarDetector_Light_Fall,
                    Access_RadarDetector_Crowding -> true
                    else -> false
                }
            }

        /**
         * False whenever the device type fails its intercom check. Otherwise only
         * Access_NFCCardReader qualifies, so a null receiver gives false as well.
         */
        fun ApplicationType?.isIntercom(deviceType: DeviceType?): Boolean {
            return if (deviceType.isIntercom())
                this == Access_NFCCardReader
            else false
        }

        /**
         * Both Radar_Ceiling and Radar_Wall qualify. Of the nine radar types, the two Absence ones
         * and Crowding are left out, so for example Access_RadarDetector_Absence on a ceiling
         * radar gives false.
         */
        fun ApplicationType?.hasLongPresence(deviceType: DeviceType?): Boolean {
            return if (deviceType == DeviceType.Radar_Ceiling || deviceType == DeviceType.Radar_Wall)
                this == Access_RadarDetector
                        || this == Access_RadarDetector_Fall
                        || this == Access_RadarDetector_Access
                        || this == Access_RadarDetector_Access_Fall
                        || this == Access_RadarDetector_Light
                        || this == Access_RadarDetector_Light_Fall
            else false
        }

        /**
         * Only Radar_Ceiling qualifies, and then every radar type except Crowding is accepted. A
         * wall radar therefore gives false even for a _Fall type.
         */
        fun ApplicationType?.hasFallDetection(deviceType: DeviceType?): Boolean {
            return if (deviceType == DeviceType.Radar_Ceiling)
                this == Access_RadarDetector
                        || this == Access_RadarDetector_Fall
                        || this == Access_RadarDetector_Access
                        || this == Access_RadarDetector_Access_Fall
                        || this == Access_RadarDetector_Light
                        || this == Access_RadarDetector_Light_Fall
                        || this == Access_RadarDetector_Absence
                        || this == Access_RadarDetector_Absence_Fall
            else false
        }

        /**
         * Only Radar_Wall qualifies, and then all nine radar types are accepted. A ceiling radar
         * gives false for every type.
         */
        fun ApplicationType?.hasGesture(deviceType: DeviceType?): Boolean {
            return if (deviceType == DeviceType.Radar_Wall)
                this == Access_RadarDetector
                        || this == Access_RadarDetector_Fall
                        || this == Access_RadarDetector_Access
                        || this == Access_RadarDetector_Access_Fall
                        || this == Access_RadarDetector_Absence
                        || this == Access_RadarDetector_Absence_Fall
                        || this == Access_RadarDetector_Light
                        || this == Access_RadarDetector_Light_Fall
                        || this == Access_RadarDetector_Crowding
            else false
        }

        /**
         * Covers the four remote command kinds: the scene activator and the light, automation and
         * shutter commands.
         */
        val ApplicationType?.isRemoteController: Boolean
            get() {
                return when (this) {
                    SceneActivator_Activator -> true
                    Command_Light -> true
                    Command_Automation -> true
                    Command_Shutter -> true
                    else -> false
                }
            }
        val ApplicationType?.isCommandShutter: Boolean
            get() {
                return when (this) {
                    Command_Shutter -> true
                    else -> false
                }
            }
        /**
         * Returns false only for Command_Automation, Command_Light and SceneActivator_Activator,
         * and true for every other entry and for null. hasFunctionalities uses it to exclude those
         * three.
         */
        val ApplicationType?.isNotCommandShutter: Boolean
            get() {
                return when (this) {
                    Command_Automation -> false
                    Command_Light -> false
                    SceneActivator_Activator -> false
                    else -> true
                }
            }

        val ApplicationType?.isSceneActivator: Boolean
            get() {
                return when (this) {
                    SceneActivator_Activator -> true
                    else -> false
                }
            }

        /**
         * True for the two voice switch entries only; null gives false.
         */
        fun ApplicationType?.is501(): Boolean {
            return when (this) {
                Voice_Switch, Esp_Voice_Switch -> true
                else -> false
            }
        }

        /**
         * Encodes the meter kind that getVendorModelMessages appends after APPLICATION_METER_PID:
         * Energy_Exchange gives 1, Energy_Production gives 2, and Energy_Load gives 0, as do every
         * other entry and null.
         */
        fun ApplicationType?.getGaugeTypeByte(): Byte {
            return when (this) {
                Energy_Exchange -> 1
                Energy_Production -> 2
                else -> 0
            }
        }

        /**
         * True only for Energy_ControlledLoad, the type whose message below enables load control.
         */
        val ApplicationType?.isEnergyControlledLoad: Boolean
            get() {
                return when (this) {
                    Energy_ControlledLoad -> true
                    else -> false
                }
            }

        /**
         * Builds the vendor model configuration messages to send for this application type.
         */
        fun ApplicationType?.getVendorModelMessages(
            appKey: ApplicationKey,
            plant: Plant?,
            enableAdditionalSf: Boolean
        ): List<MeshMessage> {
            // Each branch adds its messages in a fixed order, and the list keeps that order. A
            // null receiver or a type without a branch, such as Light_Switch or any _Fall radar
            // variant, yields an empty list, so a caller may get nothing to send.
            val result = mutableListOf<MeshMessage>()
            // Every message goes to DeviceType.CUSTOM_PROPERTY_SERVER_ID with VENDOR_COMPANY_ID
            // and SET_OP_CODE. Only the payload and the choice between acked and unacked change
            // from branch to branch.
            when (this) {
                // Sends one acknowledged message for all three meter types. The payload is
                // APPLICATION_METER_PID followed by the byte from getGaugeTypeByte, so
                // Energy_Production ends in 2 and Energy_Load ends in 0.
                Energy_Exchange, Energy_Load, Energy_Production -> {
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.APPLICATION_METER_PID + getGaugeTypeByte()
                        )
                    )
                }

                // Sets the remote behaviour PID to the scenario value. The light, automation and
                // shutter commands have no branch and send nothing.
                SceneActivator_Activator -> {
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.REMOTE_BEHAVIOUR_PID + Constants.REMOTE_BEHAVIOUR_SCENARIO
                        )
                    )
                }

                // Shutter messages are unacknowledged and built as hex text: the format joins the
                // PID text, a literal 00 and a two-digit value, and MeshParserUtils.toByteArray
                // turns that text into bytes. Across the four shutter branches, the type value is
                // 01 exactly for the two slat kinds and the behavior value is 01 exactly for the
                // two without-position kinds. Here both values are 00, and the curtain shares the
                // plain shutter setup.
                Shutter_Position, Curtain_Position -> {
                    result.add(
                        VendorModelMessageUnacked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            MeshParserUtils.toByteArray(
                                String.format(
                                    "%s00%s",
                                    Constants.PID_SHUTTER_TYPE,
                                    "00"
                                )
                            )
                        )
                    )
                    result.add(
                        VendorModelMessageUnacked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            MeshParserUtils.toByteArray(
                                String.format(
                                    "%s00%s",
                                    Constants.PID_SHUTTER_BEHAVIOR,
                                    "00"
                                )
                            )
                        )
                    )
                }

                // Slat with position sends behavior 00 and then type 01. Behavior comes first
                // here, while the other shutter branches send type first.
                Shutter_SlatPosition -> {
                    result.add(
                        VendorModelMessageUnacked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            MeshParserUtils.toByteArray(
                                String.format(
                                    "%s00%s",
                                    Constants.PID_SHUTTER_BEHAVIOR,
                                    "00"
                                )
                            )
                        )
                    )
                    result.add(
                        VendorModelMessageUnacked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            MeshParserUtils.toByteArray(
                                String.format(
                                    "%s00%s",
                                    Constants.PID_SHUTTER_TYPE,
                                    "01"
                                )
                            )
                        )
                    )
                }

                // Sends type 01 and then behavior 01.
                Shutter_SlatWithoutPosition -> {
                    result.add(
                        VendorModelMessageUnacked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            MeshParserUtils.toByteArray(
                                String.format(
                                    "%s00%s",
                                    Constants.PID_SHUTTER_TYPE,
                                    "01"
                                )
                            )
                        )
                    )
                    result.add(
                        VendorModelMessageUnacked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            MeshParserUtils.toByteArray(
                                String.format(
                                    "%s00%s",
                                    Constants.PID_SHUTTER_BEHAVIOR,
                                    "01"
                                )
                            )
                        )
                    )
                }

                // Sends type 00 and then behavior 01.
                Shutter_WithoutPosition -> {
                    result.add(
                        VendorModelMessageUnacked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            MeshParserUtils.toByteArray(
                                String.format(
                                    "%s00%s",
                                    Constants.PID_SHUTTER_TYPE,
                                    "00"
                                )
                            )
                        )
                    )
                    result.add(
                        VendorModelMessageUnacked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            MeshParserUtils.toByteArray(
                                String.format(
                                    "%s00%s",
                                    Constants.PID_SHUTTER_BEHAVIOR,
                                    "01"
                                )
                            )
                        )
                    )
                }

                // Enables load control with a payload of the PID, the filler byte and 1.
                Energy_ControlledLoad -> {
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.LOAD_CONTROL_BEHAVIOR_PID + byteArrayOf(
                                Constants.BYTE_FILLER,
                                1
                            )
                        )
                    )
                }

                // Sends the plant identity and then the plant secret. Each payload is the PID, the
                // filler byte and the value's bytes from toByteArray. When the plant or the field
                // is null, only the filler byte follows the PID, so the device still receives both
                // messages.
                Access_NFCCardReader, Access_PocketSwitch, Clima_Zone -> {
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.PLANT_UID_PID + (plant?.id?.let { byteArrayOf(Constants.BYTE_FILLER) + it.toByteArray() }
                                ?: byteArrayOf(Constants.BYTE_FILLER))
                        )
                    )
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.PLANT_SECRET_PID + (plant?.secret?.let { byteArrayOf(Constants.BYTE_FILLER) + it.toByteArray() }
                                ?: byteArrayOf(Constants.BYTE_FILLER))
                        )
                    )
                }

                // Yields one or two messages. The external contact enable comes first and is sent
                // only when enableAdditionalSf is true; the friendship enable is always sent. Each
                // payload is the PID, the filler byte and 1.
                Access_InterfaceContact -> {
                    if (enableAdditionalSf) {
                        result.add(
                            VendorModelMessageAcked(
                                appKey,
                                DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                                Constants.VENDOR_COMPANY_ID,
                                Constants.SET_OP_CODE,
                                Constants.EXT_CONTACT_ENABLING_PID + byteArrayOf(
                                    Constants.BYTE_FILLER,
                                    1
                                )
                            )
                        )
                    }
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.RESEARCH_FRIENDSHIP_ENABLING_PID + byteArrayOf(
                                Constants.BYTE_FILLER,
                                1
                            )
                        )
                    )
                }

                // The plain radar and the Access radar share the various-access value. Their _Fall
                // variants have no branch and get an empty list.
                Access_RadarDetector, Access_RadarDetector_Access -> {
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.APPLICATION_RADAR_PID + Constants.APPLICATION_RADAR_VARIOUS_ACCESS
                        )
                    )
                }

                // Each remaining radar type sends a single APPLICATION_RADAR_PID message carrying
                // its own value.
                Access_RadarDetector_Absence -> {
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.APPLICATION_RADAR_PID + Constants.APPLICATION_RADAR_ABSENCE
                        )
                    )
                }

                Access_RadarDetector_Light -> {
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.APPLICATION_RADAR_PID + Constants.APPLICATION_RADAR_LIGHTS
                        )
                    )
                }

                Access_RadarDetector_Crowding -> {
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.APPLICATION_RADAR_PID + Constants.APPLICATION_RADAR_CROWDING
                        )
                    )
                }

                // The dimmer and the remote actuator below both append ON_PID, each to a different
                // PID.
                Light_Dimmer -> {
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.DEVICE_BEHAVIOUR_PID + Constants.ON_PID
                        )
                    )
                }

                Remote_Actuator_OnOff -> {
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            DeviceType.CUSTOM_PROPERTY_SERVER_ID,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.SLAVE_ACTUATOR_PID + Constants.ON_PID
                        )
                    )
                }

                else -> {}
            }
            return result
        }

        /**
         * In this companion version, the unwired and wired interface contacts map to their
         * accessory kinds and every other type maps to NONE. The top-level toAccessoryType at the
         * end of the file maps everything else to MAGNETIC_CONTACT instead. Which one a call
         * reaches depends on the scope and imports where the call is made.
         */
        fun ApplicationType.toAccessoryType(): AccessoryType {
            return when (this) {
                Access_InterfaceContact -> AccessoryType.MAGNETIC_CONTACT
                Access_InterfaceContactSf -> AccessoryType.MAGNETIC_CONTACT_WIRED
                else -> AccessoryType.NONE
            }
        }
    }
}


/**
 * Gives the drawable resource id for a device of this type. Null and every unlisted entry fall to
 * ic_l_luce; this includes Light_Switch, the voice switches, both Access_RadarDetector_Light
 * entries and both _Associated entries. The bare icon names resolve through the R.drawable import.
 */
fun ApplicationType?.getIconResource(): Int =
    when (this) {
        Access_Gate, Access_DoorWindow, Access_RadarDetector_Access,
        Access_RadarDetector_Access_Fall -> ic_access_gate


        // Here the plain and fall radar types share the on/off icon, while getIcon gives them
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
        Remote_Actuator_OnOff -> ic_device_name_bluetooth
        else -> ic_l_luce
    }


/**
 * Works like getIconResource, but for groups. The commands list is read only for
 * Remote_Actuator_OnOff. Several radar entries map differently here; for example,
 * Access_RadarDetector_Fall has no branch and falls to ic_l_luce.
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
        // For groups, the Access radar gets the presence icon, and the Light and plain radars get
        // ic_radar. getIconResource maps those three to the gate, light and on/off icons instead.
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

            // The checks run in order, so automation wins over light and light wins over gate.
            // Commands with apptypes Access_RadarDetector_Light and Access_RadarDetector_Absence
            // therefore give ic_switch_on_off. An empty list, or one with no listed radar command,
            // gives ic_radar.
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
 * Builds a tinted drawable for this type, starting from the add-device item image. Each matched
 * branch replaces that image with what setDrawable returns for the chosen tint and the type's icon
 * id. Null, or an unlisted entry such as Voice_Switch, returns the starting image without
 * setDrawable being called.
 */
fun ApplicationType?.getIcon(context: Context, hasCrossRele: Boolean? = false, deviceType: DeviceType? = null): Drawable? {

    // Only an explicit true picks the cross-relay color; false and null both use the regular icon
    // colors.
    val tint: ColorStateList? = if (hasCrossRele == true)
        ContextCompat.getColorStateList(context, R.color.home_item_backround_color)
    else
        ContextCompat.getColorStateList(context, R.color.item_icon_colors)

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
        // The NFC reader type shows the intercom icon when DeviceType.isIntercom accepts
        // deviceType. Because deviceType defaults to null, callers that leave it out rely on how
        // that check treats null.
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

        // The two _Associated entries get their own icons only here and in getIconSelected;
        // getIconResource and getGroupIconResource give them ic_l_luce.
        Access_RadarDetector_Associated ->
            drawable = drawable.setDrawable(tint, context, ic_radar_associated)

        Access_Relay_Associated ->
            drawable = drawable.setDrawable(tint, context, ic_ragnetto_accessi_scambio)


        else -> {}
    }

    return drawable

}



/**
 * Uses the same mapping as getIcon, but the tint is always black and there is no cross-relay
 * choice. A change to one mapping needs the same change in the other.
 */
fun ApplicationType?.getIconSelected(context: Context, deviceType: DeviceType?): Drawable? {

    val tint: ColorStateList? =  ContextCompat.getColorStateList(context, R.color.black)

    // Null and unlisted types return this add-device image without setDrawable being called.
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
        // As in getIcon, the intercom check on deviceType chooses between the intercom and NFC
        // reader icons.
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
 * False for Shutter_SlatWithoutPosition, Energy_ControlledLoad, Remote_Actuator_OnOff and the
 * three entries that isNotCommandShutter rejects. True for everything else, null included; for
 * example, Light_Switch gives true.
 */
fun ApplicationType?.hasFunctionalities(): Boolean {
    return this != Shutter_SlatWithoutPosition &&
            this != Energy_ControlledLoad &&
            this.isNotCommandShutter &&
            this != Remote_Actuator_OnOff
}


/**
 * Top-level counterpart of the companion's toAccessoryType. Only the wired contact maps to
 * MAGNETIC_CONTACT_WIRED; every other type, Light_Switch included, maps to MAGNETIC_CONTACT rather
 * than NONE.
 */
fun ApplicationType.toAccessoryType(): AccessoryType {
    return when (this) {
        Access_InterfaceContactSf -> AccessoryType.MAGNETIC_CONTACT_WIRED
        else -> AccessoryType.MAGNETIC_CONTACT
    }
}
