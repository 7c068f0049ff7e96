/*
 * Stores one mesh device as a Room row linked to an Ambient row and carries it between Android
 * components through a hand-written Parcelable. The companion object holds capability checks over
 * a device or a nullable device list, mostly built on DeviceType family tests. Most checks also
 * get a @JvmName wrapper that takes the receiver as a normal argument for Java callers.
 * writeToParcel and Creator.createFromParcel must keep the same field order and flag layout, or
 * fields are read out of step.
 */
package com.talraren.p406.data.model.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.utils.hasCrossReleDoNotDisturb

/**
 * Deleting an Ambient deletes its devices through the cascade, and the index on id_ambient keeps
 * lookups by ambient and those cascades from scanning the whole table.
 */
@Entity(tableName = "device_mesh", foreignKeys = [ForeignKey(entity = Ambient::class, parentColumns = ["id"],
    childColumns = ["id_ambient"], onDelete = ForeignKey.CASCADE)], indices = [Index(value = ["id_ambient"])])
data class DeviceMesh(
    var udid: String?,
    var name: String = "",
    var type: DeviceType?,
    var key: String?,
    var unicast_address: Int,
    var apptype: ApplicationType,
    var software_version: String,
    var hardware_version: String?,
    var status: Boolean?,
    var id_ambient: Long,
    var id_plant: String?,
    var unicast_address_cross : Int? = null,
    var hidden : Boolean? = false
    ) : Parcelable{
    /**
     * id sits in the class body, so the data class equals, hashCode and copy ignore it;
     * writeToParcel does not write it either, so a device rebuilt from a parcel has id 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A nullable enum, Int or Boolean is written as a presence int (0 absent, 1 present) followed
     * by its value when present; nullable strings go straight through writeString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(udid)
        parcel.writeString(name)
        if (type == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(type!!.name)
        }
        parcel.writeString(key)
        parcel.writeInt(unicast_address)
        parcel.writeString(apptype.name)
        parcel.writeString(software_version)
        parcel.writeString(hardware_version)
        if(status == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Three states fit in one or two ints: null gives 0, true gives 1 then 1, and false
            // gives 1 then 0.
            parcel.writeInt(if(status == true) 1 else 0)
        }
        parcel.writeLong(id_ambient)
        parcel.writeString(id_plant)
        if(unicast_address_cross == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(unicast_address_cross!!)
        }
        if(hidden == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(if (hidden == true) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<DeviceMesh> {
        override fun createFromParcel(parcel: Parcel): DeviceMesh {
            // Arguments are evaluated in order, so each conditional reads its presence flag before
            // the value, matching writeToParcel; for example a null hidden was written as one 0,
            // and the final read consumes only that int.
            return DeviceMesh(
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else DeviceType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt(),
                ApplicationType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                if(parcel.readInt()==0) null else (parcel.readInt()!=0),
                parcel.readLong(),
                parcel.readString(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else (parcel.readInt()!=0)
            )
        }

        override fun newArray(size: Int): Array<DeviceMesh?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceMesh> = Creator()

        @JvmName("hasCrossReleOf") fun hasCrossRele(receiver: DeviceMesh, checkFW : Boolean) = receiver.hasCrossRele(checkFW)
        // Without checkFW only the device type and application type are considered
        fun DeviceMesh.hasCrossRele(checkFW : Boolean): Boolean {
            // The device must be a relay or Ragnetto relay and have one of three application
            // types; with checkFW it must also pass hasCrossReleDoNotDisturb.
            return (DeviceType.isRelay(this.type) || DeviceType.isRagnettoRelay(this.type))
                    && (this.apptype == ApplicationType.Light_Switch || this.apptype == ApplicationType.Automation_OnOff || this.apptype == ApplicationType.Access_DoorWindow)
                    && (if(checkFW) this.hasCrossReleDoNotDisturb() else true)
        }

        @JvmName("allP436Of") fun allP436(receiver: List<DeviceMesh>?) = receiver.allP436()
        /**
         * all returns true for an empty list, so an empty list counts as all P436 while null does
         * not.
         */
        fun List<DeviceMesh>?.allP436(): Boolean =
            this != null && this.all { DeviceType.is436(it.type) }

        @JvmName("isStandAloneOf") fun isStandAlone(receiver: List<DeviceMesh>?) = receiver.isStandAlone()
        /**
         * Unlike allP436, an empty list fails here, and every device must belong to one of six
         * families.
         */
        fun List<DeviceMesh>?.isStandAlone(): Boolean =
            this != null && this.isNotEmpty() && this.all {
                DeviceType.is436(it.type) ||
                DeviceType.isClimaZone(it.type) ||
                DeviceType.isRadar(it.type) ||
                DeviceType.isIntercom(it.type) ||
                DeviceType.isRagnettoRelay(it.type) ||
                DeviceType.isRelay(it.type)
            }

        /**
         * Needs only one device from these families; P501 and P406 devices alone do not qualify.
         */
        fun List<DeviceMesh>?.isStandAloneSupported(): Boolean =
            this != null && (hasP436() || hasClimaZone() || hasRadar() || hasRelays() || hasIntercom())

        @JvmName("hasP436Of") fun hasP436(receiver: List<DeviceMesh>?) = receiver.hasP436()
        fun List<DeviceMesh>?.hasP436(): Boolean =
            this != null && this.any { DeviceType.is436(it.type) }

        @JvmName("canShowAccessOf") fun canShowAccess(receiver: List<DeviceMesh>?) = receiver.canShowAccess()
        fun List<DeviceMesh>?.canShowAccess(): Boolean =
            this != null && this.any { DeviceType.is436(it.type) || DeviceType.isIntercom(it.type) }

        fun List<DeviceMesh>?.hasClimaZone(): Boolean =
            this != null && this.any { DeviceType.isClimaZone(it.type) }

        fun List<DeviceMesh>?.hasRadar(): Boolean =
            this != null && this.any { DeviceType.isRadar(it.type) }

        @JvmName("hasIntercomOf") fun hasIntercom(receiver: List<DeviceMesh>?) = receiver.hasIntercom()
        fun List<DeviceMesh>?.hasIntercom(): Boolean =
            this != null && this.any { DeviceType.isIntercom(it.type) }

        fun List<DeviceMesh>?.hasRelays(): Boolean =
            this != null && this.any { DeviceType.isRelay(it.type) || DeviceType.isRagnettoRelay(it.type) }

        fun List<DeviceMesh>?.hasP501(): Boolean =
            this != null && this.any { DeviceType.is501(it.type) }

        @JvmName("hasP406Of") fun hasP406(receiver: List<DeviceMesh>?) = receiver.hasP406()
        fun List<DeviceMesh>?.hasP406(): Boolean =
            this != null && this.any { DeviceType.is406(it.type) }

        @JvmName("canShowUserManagementOf") fun canShowUserManagement(receiver: List<DeviceMesh>?, gatewayConfigured: Boolean = false) = receiver.canShowUserManagement(gatewayConfigured)
        /**
         * A configured gateway decides alone, so a null list still returns true when
         * gatewayConfigured is set.
         */
        fun List<DeviceMesh>?.canShowUserManagement(gatewayConfigured: Boolean = false): Boolean =
            gatewayConfigured || isStandAlone()

        @JvmName("canVerifyPlantOf") fun canVerifyPlant(receiver: List<DeviceMesh>?, gatewayConfigured: Boolean = false) = receiver.canVerifyPlant(gatewayConfigured)
        /**
         * Unlike canShowUserManagement, the list must be non-empty even with a configured gateway:
         * an empty list with gatewayConfigured true gives false.
         */
        fun List<DeviceMesh>?.canVerifyPlant(gatewayConfigured: Boolean = false): Boolean =
            this != null && this.isNotEmpty() && (gatewayConfigured || isStandAloneSupported())
    }
}
