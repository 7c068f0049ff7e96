/*
 * Carries one device's firmware-update state (versions, identity, provisioning and origin flags)
 * between Android components as a Parcelable, and works out which kind of firmware update is on
 * offer from the compatible and critical version strings. writeToParcel and createFromParcel must
 * handle the fields in the same fixed order: enums travel as their names and booleans as 1 or 0
 * ints. Both derived properties read the current values of the mutable version fields each time
 * they are accessed, so changes made after construction show up in them.
 */
package com.talraren.p406.devicemanagement

import android.os.Parcel
import android.os.Parcelable
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType

data class UpdateFirmwareInfo(
    var deviceId: Long = -1L,
    var fwActualVersion: String = "",
    var fwCompatibleVersion: String? = null,
    var fwCriticalVersion: String? = null,
    var fwZigbeeVersion: String? = null,
    val updateAvailable: Boolean = false,
    var isZigBee: Boolean = false,
    var hasZigbeeFirmware: Boolean = false,
    var deviceType: DeviceType = DeviceType.None,
    var isDeviceProvisioned: Boolean = false,
    var fromThermo: Boolean = false,
    val deviceName: String = "",
    val applicationType: ApplicationType = ApplicationType.None,
    val ambientId: Long = -1L,
    val serialNumber: String = "00000000000000",
    var firmwareTypeToUpdate: AvailableFirmwareType = AvailableFirmwareType.NONE,
    val isFromActivatorsEnabling: Boolean = false
) : Parcelable {

    /**
     * A null or blank version counts as absent. For example, compatible "" with critical "2.1"
     * gives CRITICAL, both set gives CRITICAL_AND_COMPATIBLE, and neither set gives NONE.
     */
    val firmwareType: AvailableFirmwareType
        get() = when {
            fwCompatibleVersion.isNullOrBlank() && !fwCriticalVersion.isNullOrBlank() -> AvailableFirmwareType.CRITICAL
            !fwCompatibleVersion.isNullOrBlank() && fwCriticalVersion.isNullOrBlank() -> AvailableFirmwareType.COMPATIBLE
            !fwCompatibleVersion.isNullOrBlank() && !fwCriticalVersion.isNullOrBlank() -> AvailableFirmwareType.CRITICAL_AND_COMPATIBLE
            else -> AvailableFirmwareType.NONE
        }

    /**
     * Unlike firmwareType, a critical version wins outright, so both set yields CRITICAL. The
     * compatible check uses isNullOrEmpty, so a whitespace-only compatible version such as " "
     * counts as COMPATIBLE here but as absent in firmwareType.
     */
    val availableFirmwareType: AvailableFirmwareType
        get() = try {
            when {
                !fwCriticalVersion.isNullOrBlank() -> AvailableFirmwareType.CRITICAL
                !fwCompatibleVersion.isNullOrEmpty() -> AvailableFirmwareType.COMPATIBLE
                else -> AvailableFirmwareType.NONE
            }
        } catch (e: Exception) {
            AvailableFirmwareType.NONE
        }


    /**
     * Each write must stay at the same position as its matching read in createFromParcel. A field
     * added or moved on one side only shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(deviceId)
        writeString(fwActualVersion)
        writeString(fwCompatibleVersion)
        writeString(fwCriticalVersion)
        writeString(fwZigbeeVersion)
        writeInt(if (updateAvailable) 1 else 0)
        writeInt(if (isZigBee) 1 else 0)
        writeInt(if (hasZigbeeFirmware) 1 else 0)
        writeString(deviceType.name)
        writeInt(if (isDeviceProvisioned) 1 else 0)
        writeInt(if (fromThermo) 1 else 0)
        writeString(deviceName)
        writeString(applicationType.name)
        writeLong(ambientId)
        writeString(serialNumber)
        writeString(firmwareTypeToUpdate.name)
        writeInt(if (isFromActivatorsEnabling) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UpdateFirmwareInfo> {
        /**
         * Enum names are turned back into constants with valueOf, which throws
         * IllegalArgumentException if a written name is not a constant of the enum.
         */
        override fun createFromParcel(parcel: Parcel): UpdateFirmwareInfo {
            return parcel.run {
                UpdateFirmwareInfo(
                    deviceId = readLong(),
                    fwActualVersion = readString()!!,
                    fwCompatibleVersion = readString(),
                    fwCriticalVersion = readString(),
                    fwZigbeeVersion = readString(),
                    updateAvailable = readInt() != 0,
                    isZigBee = readInt() != 0,
                    hasZigbeeFirmware = readInt() != 0,
                    deviceType = DeviceType.valueOf(readString()!!),
                    isDeviceProvisioned = readInt() != 0,
                    fromThermo = readInt() != 0,
                    deviceName = readString()!!,
                    applicationType = ApplicationType.valueOf(readString()!!),
                    ambientId = readLong(),
                    serialNumber = readString()!!,
                    firmwareTypeToUpdate = AvailableFirmwareType.valueOf(readString()!!),
                    isFromActivatorsEnabling = readInt() != 0,
                )
            }
        }

        override fun newArray(size: Int): Array<UpdateFirmwareInfo?> {
            return arrayOfNulls(size)
        }
    }
}
