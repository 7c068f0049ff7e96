/*
 * Holds the wired delete screen's message as a SpannableString, built once from the raw message,
 * an empty second part and the white resource colour.
 */
package com.talraren.p406.wizard.devices.magneticcontact.editsystemfunction.delete

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.talraren.p406.R
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class MagneticContactWiredDeleteViewModel(application: Application,
                                          message: String,
                                          toolbarModel: ToolbarModel
) : WizardViewModel( application, toolbarModel) {


    /**
     * Only the constructor's text goes through makeTextDoubleColored; a later assignment to this
     * var is stored as given.
     */
    var message: SpannableString = makeTextDoubleColored(
        message,
        "",
        ContextCompat.getColor(application, R.color.white)
    )


}
