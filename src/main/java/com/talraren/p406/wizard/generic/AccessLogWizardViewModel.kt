/*
 * Adds a share button to the wizard view model. visShare starts from the model's shareVis, and
 * share presses go to the registered callbacks.
 */
package com.talraren.p406.wizard.generic

import android.app.Application
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference

open class AccessLogWizardViewModel(
    application: Application,
    accessLogToolbarModel: AccessLogToolbarModel,
) : WizardViewModel(application, accessLogToolbarModel) {

    /**
     * setToolbarInteractions must run before onSharePressed, or reading this lateinit field
     * throws.
     */
    private lateinit var accessLogToolbarInteractionsWeakReference: WeakReference<AccessLogToolbarInteractions>

    val visShare = MutableLiveData(accessLogToolbarModel.shareVis)

    override fun setToolbarInteractions(toolbarInteractions: ToolbarInteractions) {
        super.setToolbarInteractions(toolbarInteractions)
        // The cast throws ClassCastException unless the callbacks implement
        // AccessLogToolbarInteractions.
        this.accessLogToolbarInteractionsWeakReference = WeakReference(toolbarInteractions as AccessLogToolbarInteractions)
    }

    fun onSharePressed() {
        // If the callbacks have been garbage-collected, the press is dropped.
        if (accessLogToolbarInteractionsWeakReference.get() != null) {
            accessLogToolbarInteractionsWeakReference.get()!!.onSharePressed()
        }
    }
}
