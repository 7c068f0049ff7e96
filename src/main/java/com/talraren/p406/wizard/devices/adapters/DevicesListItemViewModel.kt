/*
 * Represents one device row for the list adapters, adding mutable ambient, header, selection and
 * firmware fields to the base data and resolving its icons from the application type. The nested
 * factory lets ViewModelProvider build it from fixed arguments, passing everything but fwVersion,
 * which therefore keeps its default.
 */
package com.talraren.p406.wizard.devices.adapters

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.getIcon
import com.talraren.p406.data.model.getIconSelected
import com.talraren.p406.wizard.generic.ItemType

class DevicesListItemViewModel(
    private val application: Application,
    name: String,
    ambientName: String?,
    id: Long,
    itemType: ItemType,
    applicationType: ApplicationType,
    deviceType: DeviceType?,
    header: String?,
    isFromDetail: Boolean,
    hasCrossRele: Boolean = false,
    isSelected: Boolean = false,
    piDuid: String? = null,
    fwVersion: String? = "0.0.0"
) : DevicesListItemBaseViewModel(name, id, itemType, applicationType) {

    var ambientName = ambientName
    /**
     * Set from the same argument as the base deviceId, but reassigning it leaves deviceId
     * unchanged; the list adapter's diff compares this field.
     */
    var id = id
    var deviceType = deviceType
    var header = header
    var isFromDetail = isFromDetail
    var hasCrossRele = hasCrossRele
    var isSelected = isSelected
    var piDuid = piDuid
    var fwVersion = fwVersion

    val applicationTypeImage: Drawable
        get() = applicationType.getIcon(application, hasCrossRele, deviceType)!!

    val applicationTypeImageSelected: Drawable
        get() = applicationType.getIconSelected(application, deviceType)!!

    /**
     * Unlike the view model, this requires a non-null ambient name and device type.
     */
    class Factory(
        private val application: Application,
        private val name: String,
        private val ambientName: String,
        private val id: Long,
        private val itemType: ItemType,
        private val applicationType: ApplicationType,
        private val deviceType: DeviceType,
        private var header: String?,
        private var isSelected: Boolean,
        private var isFromDetail: Boolean,
        private var hasCrossRele: Boolean,
        private var piDuid: String? = null


    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // Also accepts requests for a superclass such as ViewModel, returning this type; the
            // cast is unchecked.
            if (modelClass.isAssignableFrom(DevicesListItemViewModel::class.java)) {
                return DevicesListItemViewModel(
                    application,
                    name,
                    ambientName,
                    id,
                    itemType,
                    applicationType,
                    deviceType,
                    header,
                    isFromDetail,
                    hasCrossRele,
                    isSelected,
                    piDuid
                ) as T
            }

            // Any unrelated class is rejected here.
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }

}
