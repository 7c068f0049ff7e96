/*
 * A wizard step view model with no members of its own beyond WizardViewModel, plus a factory that
 * passes its stored application, toolbar and progress models to each instance it creates.
 */
package com.talraren.p406.gwassociation

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class GatewayAssociationA153ViewModel
  constructor(application: Application, toolbarModel: ToolbarModel, progressModel: ProgressModel) :
    WizardViewModel(application, toolbarModel, progressModel) {

  class Factory(
      private val application: Application,
      private val toolbarModel: ToolbarModel,
      private val progressModel: ProgressModel
  ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
modelClass: Class<T>): T {
      // Only this class or one of its supertypes passes this check, which keeps the unchecked cast
      // below valid; any other requested class throws.
      if (modelClass.isAssignableFrom(GatewayAssociationA153ViewModel::class.java)) {
        return GatewayAssociationA153ViewModel(application, toolbarModel, progressModel) as T
      }
      throw IllegalArgumentException("Unknown ViewModel class")
    }
  }
}
