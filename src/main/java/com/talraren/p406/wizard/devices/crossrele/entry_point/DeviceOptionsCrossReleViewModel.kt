/*
 * Builds the message text for a wizard options screen. The text is the string resource given by
 * messageId, a space, and then the what_does_it_mean string. That trailing phrase is passed again,
 * with two colours, to makeTextUnderlineBase.
 */
package com.talraren.p406.wizard.devices.crossrele.entry_point

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.talraren.p406.R
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class DeviceOptionsCrossReleViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    messageId: Int
) : WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Computed once at construction. Both colour arguments resolve to the same white resource.
     */
    var message: SpannableString = makeTextUnderlineBase(
        "${application.getString(messageId)} ${application.getString(R.string.what_does_it_mean)}",
        application.getString(R.string.what_does_it_mean),
        ContextCompat.getColor(application, R.color.white),
        ContextCompat.getColor(application, R.color.white)
    )
}
