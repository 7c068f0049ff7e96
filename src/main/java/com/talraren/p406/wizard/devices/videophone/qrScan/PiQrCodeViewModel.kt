/*
 * Builds the message shown by the QR scanning wizard step; the base wizard state is handled by
 * WizardViewModel. The message is fixed once in init from the application type. Instances come
 * only through Factory, because the constructor is private.
 */
package com.talraren.p406.wizard.devices.videophone.qrScan

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class PiQrCodeViewModel private constructor(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    applicationType: ApplicationType
) : WizardViewModel(application, toolbarModel, progressModel) {

    var message : SpannableString

    init {
        // For Video_Phone, the how_to_do_it text is appended after a space and passed, with two
        // white colour values, to makeTextUnderlineBase. Every other type, including the Factory
        // default None, gets the detail message alone.
        message = when (applicationType) {
            ApplicationType.Video_Phone -> {
                val text = application.getString(R.string.integration_detail_message) + " " + application.getString(R.string.how_to_do_it)
                makeTextUnderlineBase(text, application.getString(R.string.how_to_do_it), ContextCompat.getColor(application, R.color.white), ContextCompat.getColor(application, R.color.white))
            }
            else -> {
                SpannableString(application.getString(R.string.integration_detail_message))
            }
        }
    }

    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel,
        private val applicationType: ApplicationType = ApplicationType.None
    ) : ViewModelProvider.Factory {

        /**
         * A PiQrCodeViewModel is built whatever modelClass is requested, and the cast to T is
         * unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PiQrCodeViewModel(application, toolbarModel, progressModel, applicationType) as T
    }
}
