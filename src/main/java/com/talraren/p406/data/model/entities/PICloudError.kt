/*
 * Turns an error response body into a CloudError. The body is read as UTF-8 text and parsed by the
 * shared Gson into message and error fields, and the error string is matched against each
 * CloudError's errorType.
 */
package com.talraren.p406.data.model.entities

import com.google.gson.Gson
import com.talraren.p406.wizard.devices.videophone.provisioning.PiAssociationViewModel
import java.io.InputStreamReader
import okhttp3.ResponseBody

data class PICloudError(val message: String?, val error: String?)

val gson = Gson()

fun getPIErrorFromResponse(errorBody: ResponseBody?, canBeNull: Boolean? = false): PiAssociationViewModel.CloudError? {
    /**
     * An unmatched error string gives CLOUD_ERROR. A caught exception is logged and leaves this
     * starting value, which is null only when canBeNull is true.
     */
    var err = if (canBeNull == true) null else PiAssociationViewModel.CloudError.CLOUD_ERROR
    val cloudError: PICloudError
    errorBody?.byteStream().use {
        val bodyResponseString = it?.let { stream -> InputStreamReader(stream, Charsets.UTF_8).readText() }
        try {
            cloudError = gson.fromJson(bodyResponseString, PICloudError::class.java)
            err = PiAssociationViewModel.CloudError.values().firstOrNull { it.errorType == cloudError.error } ?: PiAssociationViewModel.CloudError.CLOUD_ERROR
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    return err
}
