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

/**
 * Entries are not declared in value order (the radar entries 23 and 24 follow 30), so ordinal
 * never equals value for all of them. Persist and compare by value, never by ordinal or
 * declaration position.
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
    Access_Relay_Associated(40);

    // Relay devices support crossed relays only for switch, on/off automation and door/window applications
    fun hasCrossRele(type: DeviceType?): Boolean {
        return if (type.isRelay || type.isRagnettoRelay)
            this == Light_Switch || this == Automation_OnOff || this == Access_DoorWindow
        else false
    }

    companion object {
        /**
         * Holds the same nine types that isRadar matches. Keep both in sync when a radar type is
         * added. Access_RadarDetector_Associated is in neither.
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
         * Looks up by the numeric value, not the name, and returns null for an unknown value (for
         * example 41) instead of throwing like the generated name-based valueOf.
         */
        fun valueOf(value: Int): ApplicationType? {
            return values().find { it.value == value }
        }

        /**
         * Returns the first GroupType whose appType equals this receiver, and falls back to LIGHT
         * when none does.
         */
        fun ApplicationType?.toGroupType(): GroupType {
            return GroupType.values()
                .find { this == it.appType }
                ?: return GroupType.LIGHT
        }

        /**
         * A null receiver is never a gauge. The same holds for every nullable-receiver check
         * below.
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
         * True only for an NFC card reader on an intercom device. Any other device type gives
         * false whatever the application type.
         */
        fun ApplicationType?.isIntercom(deviceType: DeviceType?): Boolean {
            return if (deviceType.isIntercom)
                this == Access_NFCCardReader
            else false
        }

        /**
         * Ceiling and wall radars both qualify. Absence, Absence_Fall and Crowding are excluded.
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
         * Only ceiling radars qualify. Every radar type except Crowding is accepted, including the
         * _Fall and Absence variants.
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
         * Only wall radars qualify, and all nine radar types are accepted, Crowding included.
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
         * Scene activators count as remote controllers too, so isSceneActivator is a subset of
         * this.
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
         * True for Command_Shutter, null and every non-remote type. False only for the other three
         * remote-controller types.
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

        fun ApplicationType?.is501(): Boolean {
            return when (this) {
                Voice_Switch, Esp_Voice_Switch -> true
                else -> false
            }
        }

        /**
         * Load and every non-gauge type map to 0, so 0 alone does not prove the receiver is
         * Energy_Load.
         */
        fun ApplicationType?.getGaugeTypeByte(): Byte {
            return when (this) {
                Energy_Exchange -> 1
                Energy_Production -> 2
                else -> 0
            }
        }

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
            val result = mutableListOf<MeshMessage>()
            // Unlisted types, a null receiver and the associated radar/relay types fall through to
            // the else branch and yield an empty list. Callers must accept sending nothing.
            when (this) {
                // The gauge type byte is appended after the PID, so the payload is the PID
                // followed by 1 for exchange, 2 for production and 0 for load.
                Energy_Exchange, Energy_Load, Energy_Production -> {
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            123731969,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.APPLICATION_METER_PID + getGaugeTypeByte()
                        )
                    )
                }

                SceneActivator_Activator -> {
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            123731969,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.REMOTE_BEHAVIOUR_PID + Constants.REMOTE_BEHAVIOUR_SCENARIO
                        )
                    )
                }

                // Shutter settings are sent unacknowledged, unlike every other branch. Each
                // payload is a hex string of the PID, a zero byte, then the value, parsed back
                // into bytes. The PID constants must therefore be even-length hex strings.
                Shutter_Position, Curtain_Position -> {
                    result.add(
                        VendorModelMessageUnacked(
                            appKey,
                            123731969,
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
                            123731969,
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

                // Across the four shutter branches, type 01 marks slat variants and behavior 01
                // marks variants without position. This branch sends behavior before type, the
                // reverse of Shutter_Position.
                Shutter_SlatPosition -> {
                    result.add(
                        VendorModelMessageUnacked(
                            appKey,
                            123731969,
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
                            123731969,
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

                Shutter_SlatWithoutPosition -> {
                    result.add(
                        VendorModelMessageUnacked(
                            appKey,
                            123731969,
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
                            123731969,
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

                Shutter_WithoutPosition -> {
                    result.add(
                        VendorModelMessageUnacked(
                            appKey,
                            123731969,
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
                            123731969,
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

                // Payload is the load-control PID, the filler byte and the value 1.
                Energy_ControlledLoad -> {
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            123731969,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.LOAD_CONTROL_BEHAVIOR_PID + byteArrayOf(
                                Constants.BYTE_FILLER,
                                1
                            )
                        )
                    )
                }

                // When the plant or its id or secret is null, the message still goes out with only
                // the PID and filler byte, so the field is sent empty rather than skipped.
                Access_NFCCardReader, Access_PocketSwitch, Clima_Zone -> {
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            123731969,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.PLANT_UID_PID + (plant?.id?.let { byteArrayOf(Constants.BYTE_FILLER) + it.toByteArray() }
                                ?: byteArrayOf(Constants.BYTE_FILLER))
                        )
                    )
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            123731969,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.PLANT_SECRET_PID + (plant?.secret?.let { byteArrayOf(Constants.BYTE_FILLER) + it.toByteArray() }
                                ?: byteArrayOf(Constants.BYTE_FILLER))
                        )
                    )
                }

                Access_InterfaceContact -> {
                    // The external-contact enabling message is optional and, when present, always
                    // precedes the friendship enabling message, which is sent in every case.
                    if (enableAdditionalSf) {
                        result.add(
                            VendorModelMessageAcked(
                                appKey,
                                123731969,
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
                            123731969,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.RESEARCH_FRIENDSHIP_ENABLING_PID + byteArrayOf(
                                Constants.BYTE_FILLER,
                                1
                            )
                        )
                    )
                }

                // Plain and access radar types share the same payload. The _Fall variants other
                // than these have no branch here and send nothing.
                Access_RadarDetector, Access_RadarDetector_Access -> {
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            123731969,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.APPLICATION_RADAR_PID + Constants.APPLICATION_RADAR_VARIOUS_ACCESS
                        )
                    )
                }

                Access_RadarDetector_Absence -> {
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            123731969,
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
                            123731969,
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
                            123731969,
                            Constants.VENDOR_COMPANY_ID,
                            Constants.SET_OP_CODE,
                            Constants.APPLICATION_RADAR_PID + Constants.APPLICATION_RADAR_CROWDING
                        )
                    )
                }

                // Dimmers and remote on/off actuators both send ON_PID, each under its own
                // behaviour PID.
                Light_Dimmer -> {
                    result.add(
                        VendorModelMessageAcked(
                            appKey,
                            123731969,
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
                            123731969,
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
         * Unlike the other helpers this needs a non-null receiver. Only the two interface-contact
         * types map to an accessory. Everything else, including Access_Relay_Associated, maps to
         * NONE.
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
