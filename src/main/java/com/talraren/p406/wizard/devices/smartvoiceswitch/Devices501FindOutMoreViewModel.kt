/*
 * Supplies the find-out-more dialog's view model, which adds no members and passes its arguments
 * straight to WizardViewModel.
 */
package com.talraren.p406.wizard.devices.smartvoiceswitch

import android.app.Application
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class Devices501FindOutMoreViewModel(application: Application, toolbarModel: ToolbarModel) : WizardViewModel(application, toolbarModel)
