/*
 * Holds the data for one row of the verify device list, adding an ambient name, an error flag and
 * an optional header text to the shared base fields; DevicesListVerifyAdapter treats a non-null
 * header as a header row.
 */
package com.talraren.p406.wizard.devices.adapters

import android.app.Application
import android.graphics.drawable.Drawable
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.getIcon
import com.talraren.p406.wizard.generic.ItemType

class DevicesListVerifyItemViewModel (
    val application: Application,
    name: String,
    deviceId: Long,
    itemType: ItemType,
    applicationType: ApplicationType,
    var ambientName: String,
    var isError: Boolean,
    var header: String?) : DevicesListItemBaseViewModel(name, deviceId, itemType, applicationType) {

    /**
     * Looked up from applicationType on each read instead of being stored.
     */
    val applicationTypeImage: Drawable?
        get() = applicationType.getIcon(application, false)

}
