/*
 * Holds the message text for the no-wifi gateway step, while WizardViewModel receives the toolbar
 * and progress models. The nested factory creates it with those arguments.
 */
package com.talraren.p406.wizard.gateway

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

/** GatewayNoWifiViewModel holds the message shown in the gateway wizard step without wifi.
 */
class GatewayNoWifiViewModel(
    application: Application, toolbarModel: ToolbarModel,
    progressModel: ProgressModel, var message: String)
    : WizardViewModel(application, toolbarModel, progressModel) {


    /** Factory that creates {GatewayNoWifiViewModel} instance */
    class Factory(
        private val application: Application, private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel, private val message: String
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts only GatewayNoWifiViewModel or one of its supertypes. Any other class throws
            // IllegalArgumentException, and the cast to T is unchecked.
            if (modelClass.isAssignableFrom(GatewayNoWifiViewModel::class.java)) {
                return GatewayNoWifiViewModel(application, toolbarModel, progressModel, message) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
