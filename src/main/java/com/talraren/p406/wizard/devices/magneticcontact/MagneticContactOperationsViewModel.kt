/*
 * Holds the state for the magnetic contact operations wizard step: a formatted message plus the
 * toolbar and progress models passed to WizardViewModel. Its nested Factory carries the
 * constructor arguments so ViewModelProvider can build it.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class MagneticContactOperationsViewModel(application: Application, progressModel: ProgressModel,
    message: String, toolbarModel: ToolbarModel) : WizardViewModel(application, toolbarModel,
    progressModel) {
  var message: SpannableString

  init {
    // The incoming plain text goes through makeTextDoubleColored with an empty second part and the
    // white colour from resources, and the result replaces the raw string.
    this.message = makeTextDoubleColored(message, "",
        ContextCompat.getColor(application, R.color.white))
  }

  /**
   * The Factory keeps the arguments that ViewModelProvider cannot supply, so the view model can be
   * created with them.
   */
  class Factory constructor(private val application: Application, private val progressModel:
      ProgressModel, private val message: String, private val toolbarModel: ToolbarModel) :
      ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // The unchecked cast below holds only because of this assignability check.
      if (modelClass.isAssignableFrom(MagneticContactOperationsViewModel::class.java)) {
        @Suppress("UNCHECKED_CAST") return MagneticContactOperationsViewModel(
            application, progressModel, message, toolbarModel) as T
      }
      // Any other requested class is rejected here instead of returning a wrong type.
      throw IllegalArgumentException("Unknown ViewModel class")
    }
  }
}
