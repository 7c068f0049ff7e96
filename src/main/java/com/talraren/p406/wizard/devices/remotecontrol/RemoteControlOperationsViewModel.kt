/*
 * Backs the remote-control operations wizard step. It hands the toolbar and progress models to
 * WizardViewModel and holds the step's message as a SpannableString. The nested Factory carries
 * the constructor arguments, because ViewModelProvider cannot supply them itself.
 */
package com.talraren.p406.wizard.devices.remotecontrol

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class RemoteControlOperationsViewModel(
  application: Application,
  progressModel: ProgressModel,
  message: String,
  toolbarModel: ToolbarModel
): WizardViewModel(
  application, toolbarModel, progressModel,
) {

  /**
   * Built once at construction from the message string, an empty second part and the white color
   * resource. Because it is a var, it can be replaced later.
   */
  var message: SpannableString =
   makeTextDoubleColored(
      message,
      "",
      ContextCompat.getColor(application, R.color.white)
  )

  class Factory(
    private val application: Application,
    private val progressModel: ProgressModel,
    private val message: String,
    private val toolbarModel: ToolbarModel
  ): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
      // isAssignableFrom also accepts a requested supertype, such as ViewModel itself. Any
      // unrelated class falls through to the exception.
      return if (modelClass.isAssignableFrom(RemoteControlOperationsViewModel::class.java)) {
        RemoteControlOperationsViewModel(
          application = application,
          progressModel = progressModel,
          message = message,
          toolbarModel = toolbarModel) as T
      } else {
        throw IllegalArgumentException("Unknown ViewModel class")
      }
    }
  }
}
