/*
 * Provides the view model for the QR-code wizard step, which adds nothing to WizardViewModel
 * beyond its own type. Its private constructor means instances come only through Factory, which a
 * ViewModelProvider uses to pass in the application and the toolbar and progress models.
 */
package com.talraren.p406.wizard.devices

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class DevicesQrCodeViewModel private constructor(application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel) :
    WizardViewModel(application, toolbarModel, progressModel) {

  class Factory(private val application: Application,
                private val toolbarModel: ToolbarModel,
                private val progressModel: ProgressModel)
                    : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // isAssignableFrom accepts DevicesQrCodeViewModel itself or any of its supertypes, such as
      // ViewModel. Any other class throws.
      if (modelClass.isAssignableFrom(DevicesQrCodeViewModel::class.java)) {
        @Suppress("UNCHECKED_CAST")
        return DevicesQrCodeViewModel(application, toolbarModel, progressModel) as T
      }
      throw IllegalArgumentException("Unknown ViewModel class")
    }
  }
}
