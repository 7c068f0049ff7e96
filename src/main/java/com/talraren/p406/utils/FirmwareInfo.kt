/*
 * Decides firmware-dependent features and update targets for devices. The top-level extensions
 * compare a device's software version with fixed thresholds through compareNumeric. When built,
 * FirmwareInfo lists the asset folders named by each FirmwareInfoEnum constant, turns the file
 * names into version strings and stores them per DeviceType. fromDeviceType then writes those
 * lists into the matching constant, whose methods parse them with convertStringFwVersion and pick
 * critical, compatible or newest versions. Enum constants are single shared objects, so their
 * lists hold whatever the last fromDeviceType call wrote, and are empty before any call.
 */
package com.talraren.p406.utils

import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel
import android.content.Context
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Each listed type needs its own minimum version, and any other type may always join. For a Dimmer
 * at 1.1.2, 001001002 sorts below 001001003, so the result is false.
 */
fun DeviceMesh.canBeAddedToGroup(): Boolean {
    when (this.type) {
        DeviceType.Dimmer -> {
            val requiredFW = "1.1.3"
            return software_version.compareNumeric(requiredFW) >= 0
        }
        DeviceType.Radar_Wall, DeviceType.Radar_Ceiling -> {
            val requiredFW = "2.0.1"
            return software_version.compareNumeric(requiredFW) >= 0
        }
        DeviceType.Deviatore, DeviceType.Tapparella, DeviceType.RagnettoTapparella, DeviceType.Relay, DeviceType.RagnettoRelay -> {
            val requiredFW = "2.0.0"
            return software_version.compareNumeric(requiredFW) >= 0
        }
        DeviceType.Remote_Controller -> {
            val requiredFW = "1.0.7"
            return software_version.compareNumeric(requiredFW) >= 0
        }
        else -> {
            return true
        }
    }
}

/**
 * Applies the 2.0.0 threshold to every device type alike, so a device at 1.9.9 gets false.
 */
fun DeviceMesh.canUseNewProtocol(): Boolean {
    val requiredFW = "2.0.0"
    return software_version.compareNumeric(requiredFW) >= 0
}


/**
 * Relay types need 2.0.0, the card reader and pocket switch need 1.2.0, and every other type
 * passes.
 */
fun DeviceMesh.hasCrossReleDoNotDisturb(): Boolean {
    val requiredFW = "2.0.0"
    val isRelayAssociation = type == DeviceType.Relay || type == DeviceType.RagnettoRelay
    if (isRelayAssociation) return software_version.compareNumeric(requiredFW) >= 0

    val requiredVersion2 = "1.2.0"
    val isCrossReleAssociation = type == DeviceType.Access_NFCCardReader_LFP || type == DeviceType.Access_PocketSwitch_Tasca
    return if (isCrossReleAssociation) software_version.compareNumeric(requiredVersion2) >= 0 else true

}

/**
 * Only Radar_Wall at 2.0.8 or later qualifies; the version is passed in because the receiver is a
 * type, not a device.
 */
fun DeviceType.canShowCrowding(softwareVersion: String): Boolean {
    return when (this) {
        DeviceType.Radar_Wall -> {
            softwareVersion.compareNumeric("2.0.8") >= 0
        }
        else -> false
    }
}

/**
 * True only for a relay type below 2.0.0. A null version becomes blank, which compareNumeric ranks
 * above 2.0.0, so it yields false.
 */
fun DevicesListItemViewModel.relayFWNotSupportAssociation(): Boolean {
    return (DeviceType.isRelay(this.deviceType) || DeviceType.isRagnettoRelay(this.deviceType))
            && this.fwVersion.orEmpty().compareNumeric("2.0.0") < 0
}


/**
 * Unlike hasCrossReleDoNotDisturb, every type other than the two access devices gets false here.
 */
fun DeviceMesh.canCrossReleUseNewProtocol(): Boolean {
    val isCrossReleAssociation = type == DeviceType.Access_NFCCardReader_LFP || type == DeviceType.Access_PocketSwitch_Tasca

    val requiredFW = "1.2.0"
    return if (isCrossReleAssociation) software_version.compareNumeric(requiredFW) >= 0 else false
}


/**
 * Has no type check: any device at 2.0.4 or later passes.
 */
fun DeviceMesh.canShowMaskSelection(): Boolean {
    val requiredFW = "2.0.4"
    return software_version.compareNumeric(requiredFW) >= 0
}

/**
 * Uses the same 2.0.0 test as canUseNewProtocol, applied to every type.
 */
fun DeviceMesh.canShowAccessFunction(): Boolean {
    val requiredFW = "2.0.0"
    return software_version.compareNumeric(requiredFW) >= 0
}

/**
 * Only relay types are held to 2.1.0; all other types pass.
 */
fun DeviceMesh.canShowRelayBehaviour(): Boolean {
    val requiredFW = "2.1.0"
    val isRelayAssociation = type == DeviceType.Relay || type == DeviceType.RagnettoRelay
    return if (isRelayAssociation) {
        software_version.compareNumeric(requiredFW) >= 0
    } else true
}


/**
 * Classe con la lista delle versioni del firmware dei device.
 */
class FirmwareInfo(
    val context: Context
) : HasAndroidInjector {
    /**
     * Set by Dagger injection; reading it through androidInjector() before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Each constant ties a DeviceType to its asset folders. fwVersions and fwZigbeeVersions are
     * vars filled only by fromDeviceType, so every query method below reads an empty list until
     * that call has run for the constant. Constants that share paths, such as DEVIATORE and
     * ZIGBEE_DEVIATORE, end up with equal lists.
     */
    enum class FirmwareInfoEnum(
        val deviceType: DeviceType = DeviceType.None,
        var fwVersions: List<String> = emptyList(),
        var fwZigbeeVersions: List<String> = emptyList(),
        val compatibleFWPath: String? = null,
        val zigbeeFWPath: String? = null
    ) {
        // Has no paths, so its lists stay empty and its queries give false or null; fromDeviceType
        // returns it for unmatched types.
        NONE(),
        CARD_READER(
            deviceType = DeviceType.Access_NFCCardReader_LFP,
            compatibleFWPath = "firmware_talraren/card_reader",
        ),
        CONTATTO_MAGNETICO(
            deviceType = DeviceType.Access_InterfaceContact,
            compatibleFWPath = "firmware_talraren/contatto_magnetico",
        ),
        DEVIATORE(
            deviceType = DeviceType.Deviatore,
            compatibleFWPath = "firmware_talraren/deviatore",
            zigbeeFWPath = "firmware_talraren/deviatore/zigbee",
        ),
        ZIGBEE_DEVIATORE(
            deviceType = DeviceType.ZigBee_Deviatore,
            compatibleFWPath = "firmware_talraren/deviatore",
            zigbeeFWPath = "firmware_talraren/deviatore/zigbee",
        ),
        DIMMER(
            deviceType = DeviceType.Dimmer,
            compatibleFWPath = "firmware_talraren/dimmer",
            zigbeeFWPath = "firmware_talraren/dimmer/zigbee",
        ),
        ZIGBEE_DIMMER(
            deviceType = DeviceType.ZigBee_Dimmer,
            compatibleFWPath = "firmware_talraren/dimmer",
            zigbeeFWPath = "firmware_talraren/dimmer/zigbee",
        ),
        MISURATORE_CORRENTE(
            deviceType = DeviceType.MisuratoreCorrente,
            compatibleFWPath = "firmware_talraren/misuratore_corrente",
            zigbeeFWPath = "firmware_talraren/misuratore_corrente/zigbee",
        ),
        ZIGBEE_MISURATORE_CORRENTE(
            deviceType = DeviceType.ZigBee_MisuratoreCorrente,
            compatibleFWPath = "firmware_talraren/misuratore_corrente",
            zigbeeFWPath = "firmware_talraren/misuratore_corrente/zigbee",
        ),
        RADAR_CEILING(
            deviceType = DeviceType.Radar_Ceiling,
            compatibleFWPath = "firmware_talraren/radar_ceiling",
        ),
        RADAR_WALL(
            deviceType = DeviceType.Radar_Wall,
            compatibleFWPath = "firmware_talraren/radar_wall",
        ),
        RAGNETTO_RELAY(
            deviceType = DeviceType.RagnettoRelay,
            compatibleFWPath = "firmware_talraren/ragnetto_relay",
            zigbeeFWPath = "firmware_talraren/ragnetto_relay/zigbee",
        ),
        ZIGBEE_RAGNETTO_RELAY(
            deviceType = DeviceType.ZigBee_RagnettoRelay,
            compatibleFWPath = "firmware_talraren/ragnetto_relay",
            zigbeeFWPath = "firmware_talraren/ragnetto_relay/zigbee",
        ),
        RAGNETTO_TAPPARELLA(
            deviceType = DeviceType.RagnettoTapparella,
            compatibleFWPath = "firmware_talraren/ragnetto_tapparella",
            zigbeeFWPath = "firmware_talraren/ragnetto_tapparella/zigbee",
        ),
        ZIGBEE_RAGNETTO_TAPPARELLA(
            deviceType = DeviceType.ZigBee_RagnettoTapparella,
            compatibleFWPath = "firmware_talraren/ragnetto_tapparella",
            zigbeeFWPath = "firmware_talraren/ragnetto_tapparella/zigbee",
        ),
        RELAY(
            deviceType = DeviceType.Relay,
            compatibleFWPath = "firmware_talraren/relay",
            zigbeeFWPath = "firmware_talraren/relay/zigbee",
        ),
        ZIGBEE_RELAY(
            deviceType = DeviceType.ZigBee_Relay,
            compatibleFWPath = "firmware_talraren/relay",
            zigbeeFWPath = "firmware_talraren/relay/zigbee",
        ),
        REMOTE_CONTROLLER(
            deviceType = DeviceType.Remote_Controller,
            compatibleFWPath = "firmware_talraren/remote_controller",
        ),
        TAPPARELLA(
            deviceType = DeviceType.Tapparella,
            compatibleFWPath = "firmware_talraren/tapparella",
            zigbeeFWPath = "firmware_talraren/tapparella/zigbee",
        ),
        ZIGBEE_TAPPARELLA(
            deviceType = DeviceType.ZigBee_Tapparella,
            compatibleFWPath = "firmware_talraren/tapparella",
            zigbeeFWPath = "firmware_talraren/tapparella/zigbee",
        ),
        TASCA(
            deviceType = DeviceType.Access_PocketSwitch_Tasca,
            compatibleFWPath = "firmware_talraren/tasca",
        ),
        TERMOSTATO(
            deviceType = DeviceType.Clima_Zone,
            compatibleFWPath = "firmware_talraren/termostato",
            zigbeeFWPath = "firmware_talraren/termostato/zigbee",
        ),
        ACCESS_INTERCOM_LFP(
            deviceType = DeviceType.Access_Intercom_LFP,
            compatibleFWPath = "firmware_talraren/intercom",
        ),
        ZIGBEE_TERMOSTATO(
            deviceType = DeviceType.ZigBee_Clima_Zone,
            compatibleFWPath = "firmware_talraren/termostato",
            zigbeeFWPath = "firmware_talraren/termostato/zigbee",
        );

        // intFwVersion joins the digit strings without padding, so 1.2.3 gives 123; ordering in
        // this enum uses ORDER, not this number.
        data class FwVersion(
            val stringFwVersion: String,
            val intFwVersion: Int,
            val major: Int,
            val minor: Int,
            val patch: Int,
        ) {
            companion object {
                // Ordered field by field: major, then minor, then patch.
                val ORDER = compareBy<FwVersion>({ it.major }, { it.minor }, { it.patch })
            }
        }

        fun hasCriticalFirmware(device: DeviceMesh): Boolean {
            /**
             * The device version is parsed even when the list is empty; a malformed value, such as
             * an empty or two-part one, counts as not critical. Returns true when any available
             * version has a higher major, e.g. device 1.9.9 with 2.0.0 present.
             */
            val deviceFwVersion = try { convertStringFwVersion(device.software_version) } catch (e: Exception) { return false }
            return if (fwVersions.isNotEmpty()) {
                fwVersions.any {
                    convertStringFwVersion(it).major > deviceFwVersion.major
                }
            } else {
                false
            }
        }

        // Only majors are compared: device 1.4.2 against an available 2.0.0 gives true, and
        // against 1.9.9 gives false.
        fun hasCriticalFirmware(softwareVersion: String?): Boolean {
            // A missing or malformed version counts as not critical.
            softwareVersion ?: return false
            val deviceFwVersion = try { convertStringFwVersion(softwareVersion) } catch (e: Exception) { return false }
            return if (fwVersions.isNotEmpty()) {
                fwVersions.any {
                    convertStringFwVersion(it).major > deviceFwVersion.major
                }
            } else {
                false
            }
        }

        /*
         * Algortimo
         * Dato il firmware (deviceFwVersionString) da cui aggiornare bisogna calcolare il firmware con cui aggiornare
         * DATO UN MAJOR MINOR PATCH:
         * 1 - Il firmware deve deve avere lo stesso major del firmware considerato
         * 2 - Se il firmware ha un minor maggiore del firmware considerato, può essere installato
         * 3 - Se il firmware ha un minor uguale al firmware considerato e un patch maggiore del firmware considerato, può essere installato
         * 4 - Restituire il firmware che soddisfa in parametri descritti in 1, 2, 3 e che ha il major, minor e patch maggiore
         */
        fun getCompatibleFwVersion(deviceFwVersionString: String?): String? {
            deviceFwVersionString ?: return null
            val deviceFwVersion = try { convertStringFwVersion(deviceFwVersionString) } catch (e: Exception) { return null }

            // For device 1.2.3 and versions 1.2.2, 1.2.5, 1.3.0 and 2.0.0, the major filter drops
            // 2.0.0, the newer filter drops 1.2.2, and ORDER picks 1.3.0. When no newer version
            // shares the major, the result is null.
            return fwVersions
                .map { convertStringFwVersion(it) }
                .filter { it.major == deviceFwVersion.major }
                .filter {
                    it.minor > deviceFwVersion.minor ||
                        (it.minor == deviceFwVersion.minor && it.patch > deviceFwVersion.patch)
                }.maxWithOrNull(FwVersion.ORDER)?.stringFwVersion
        }

        /*
         * Algortimo
         * Scegliere il firmware con  maggior peso, sia per major, minor, patch
         */
        fun getHighestFwVersion(): String? {
            // Narrows to the top major, then the top minor, then the top patch, which matches
            // maxWithOrNull(FwVersion.ORDER): 1.9.9, 2.0.1 and 2.0.0 give 2.0.1. An empty list
            // falls through the ?: 0 defaults to null.
            val fwVersionList = fwVersions
                .map { convertStringFwVersion(it) }

            val maxMajorVersion = fwVersionList.maxOfOrNull { it.major } ?: 0
            val filterMajorList = fwVersionList.filter {
                it.major == maxMajorVersion
            }

            val maxMinorVersion = filterMajorList.maxOfOrNull { it.minor } ?: 0
            val filterMinorList = filterMajorList.filter {
                it.minor == maxMinorVersion
            }

            return filterMinorList.maxByOrNull { it.patch }?.stringFwVersion
        }

        /*
         * Algortimo
         * Dato il firmware (deviceFwVersionString) da cui aggiornare bisogna calcolare il firmware con cui aggiornare
         * DATO UN MAJOR MINOR PATCH:
         * 1 - Il firmware deve deve avere il major maggiore del firmware considerato
         * 1 - Scegliere il firmware che ha il major con peso maggiore
         * 2 - Scegliere il firmware che ha il minor con peso maggiore
         * 3 - Scegliere il firmware che ha il patch con peso maggiore
         */
        fun getCompatibleCriticalFwVersion(deviceFwVersionString: String): String? {
            // Keeps only majors above the device's, then narrows as getHighestFwVersion does:
            // device 1.5.0 with 1.9.0, 2.1.0, 3.0.2 and 3.0.5 gives 3.0.5. When nothing is above,
            // the ?: 0 defaults leave empty lists and the result is null.
            val deviceFwVersion = try { convertStringFwVersion(deviceFwVersionString) } catch (e: Exception) { return null }

            val filterMajorList = fwVersions
                .map { convertStringFwVersion(it) }.filter {
                    it.major > deviceFwVersion.major
                }

            val maxMajorVersion = filterMajorList.maxOfOrNull { it.major } ?: 0

            val filterElementMaxMajorList = filterMajorList.filter {
                it.major == maxMajorVersion
            }
            val maxMinorVersion = filterElementMaxMajorList.maxOfOrNull { it.minor } ?: 0

            val filterElementMaxMinorList = filterElementMaxMajorList.filter {
                it.minor == maxMinorVersion
            }
            return filterElementMaxMinorList.maxByOrNull { it.patch }?.stringFwVersion
        }

        // Takes the newest by major, minor and patch with no reference version. Returns null when
        // no zigbee files were found.
        fun getZigbeeFwVersion(): String? = fwZigbeeVersions
            .map { convertStringFwVersion(it) }.maxWithOrNull(FwVersion.ORDER)?.stringFwVersion

        // Within the device's own major, a newer minor or patch is needed: device 2.1.4 with
        // 2.1.3, 2.1.5 and 1.9.9 gives 2.1.5. An unparseable device version gives null.
        fun getCompatibleZigbeeFwVersion(deviceFwVersionString: String): String? {
            val deviceFwVersion = try { convertStringFwVersion(deviceFwVersionString) } catch (e: Exception) { return null }

            return fwZigbeeVersions
                .map { convertStringFwVersion(it) }
                .filter { it.major >= deviceFwVersion.major }
                .filter {
                    // A higher major qualifies on its own; within the same major, minor and patch
                    // are compared with the device's. For example device 1.5.0 accepts both 2.3.0
                    // and 2.6.0.
                    it.major > deviceFwVersion.major || it.minor > deviceFwVersion.minor ||
                        (it.minor == deviceFwVersion.minor && it.patch > deviceFwVersion.patch)
                }.maxWithOrNull(FwVersion.ORDER)?.stringFwVersion
        }
    }

    /**
     * Lista delle versioni del firmware dei dispositivi.
     */
    private val compatibleFirmwares: MutableMap<DeviceType, List<String>> = mutableMapOf()
    /**
     * Has the same layout as compatibleFirmwares but is filled from zigbeeFWPath; constants
     * without that path store an empty list.
     */
    private val zigbeeFirmwares: MutableMap<DeviceType, List<String>> = mutableMapOf()

    /**
     * Lists assets for every constant while the object is constructed, so both maps hold an entry
     * for each constant's DeviceType, None included, before fromDeviceType can run.
     */
    init {
        for (firmwareInfoElement in FirmwareInfoEnum.values()) {
            compatibleFirmwares[firmwareInfoElement.deviceType] = extractVersionFromFileName(firmwareInfoElement.compatibleFWPath)
            zigbeeFirmwares[firmwareInfoElement.deviceType] = extractVersionFromFileName(firmwareInfoElement.zigbeeFWPath)
        }
    }

    /**
     * Removes every run of two or more non-digits, keeps single separators and turns underscores
     * into dots, so fw_1_2_3.bin gives 1_2_3 and then 1.2.3. A digit-free entry, such as a zigbee
     * subfolder name, becomes blank and is dropped. A null path or a null listing gives an empty
     * list.
     */
    private fun extractVersionFromFileName(path: String?): List<String> {
        return path?.let {
            context.assets.list(it)
                ?.map { fileName ->
                    fileName.replace(Regex("\\D+\\D"), "").replace("_", ".")
                }?.filter { filteredVersion ->
                    filteredVersion.isNotBlank()
                } ?: emptyList()
        } ?: emptyList()
    }

    /**
     * Restituisce le informazioni del firmware riguardanti il dispositivo richiesto.
     * @param[deviceType] Tipo del dispositivo
     */
    fun fromDeviceType(deviceType: DeviceType): FirmwareInfoEnum {
        // Picks the first constant with this type, overwrites its shared lists from the maps and
        // returns it; a type with no constant gives NONE untouched. Every FirmwareInfo instance
        // writes into the same constants, so the latest call decides what all holders of that
        // constant see.
        return FirmwareInfoEnum.values().firstOrNull {
            it.deviceType == deviceType
        }?.let {
            it.fwVersions = compatibleFirmwares[it.deviceType] ?: emptyList()
            it.fwZigbeeVersions = zigbeeFirmwares[it.deviceType] ?: emptyList()
            it
        } ?: FirmwareInfoEnum.NONE
    }

    /**
     * Exposes the injected dispatcher as this object's Android injector.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    companion object {
        fun convertStringFwVersion(deviceFwVersion: String): FirmwareInfoEnum.FwVersion {
            val regex = Regex("[^\\d.]") // Only digits and/or "."
            // Estraggo il Major, Minor e il Patch, dalla versione del software, eliminando i caratteri diversi dai numeri e dal "."
            // Esempio v04.06.07 -> 04.06.07
            val replacedDeviceFwVersion = regex.replace(deviceFwVersion, "")
            val sepDeviceFwVersion = replacedDeviceFwVersion.split(".")
            val major = sepDeviceFwVersion[0]
            val minor = sepDeviceFwVersion[1]
            val patch = sepDeviceFwVersion[2]

            return FirmwareInfoEnum.FwVersion(
                stringFwVersion = "$major.$minor.$patch",
                intFwVersion = "$major$minor$patch".toInt(),
                major = major.toInt(),
                minor = minor.toInt(),
                patch = patch.toInt()
            )
        }
    }
}
