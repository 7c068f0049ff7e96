/*
 * Holds the warning screen's message for data binding, on top of the shared wizard view model that
 * receives the toolbar model.
 */
package com.talraren.p406.wizard.devices.cronoaccessories

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.talraren.p406.R
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class CronoAccessoryConfirmDeleteViewModel(
        application: Application,
        message: String,
        toolbarModel: ToolbarModel
) : WizardViewModel(application, toolbarModel) {

    var message: SpannableString

    init {
        // The plain message becomes a SpannableString through the inherited makeTextDoubleColored,
        // with white read from application resources.
        this.message = makeTextDoubleColored(message, "", ContextCompat.getColor(application, R.color.white))
    }
}
