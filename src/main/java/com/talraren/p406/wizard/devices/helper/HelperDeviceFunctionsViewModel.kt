/*
 * Turns one DeviceType into four boolean LiveData flags for the helper device functions screen to
 * observe. The flags are computed once at construction and never change afterwards. The Factory
 * exists because the constructor needs an Application, a ToolbarModel and the device type, which a
 * no-argument provider cannot supply.
 */
package com.talraren.p406.wizard.devices.helper

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class HelperDeviceFunctionsViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    deviceType: DeviceType
) : WizardViewModel(application, toolbarModel) {

  val isRadar = MutableLiveData<Boolean>()
  val isDeviatore = MutableLiveData<Boolean>()
  val hasAccesses = MutableLiveData<Boolean>()
  val hasEnergy = MutableLiveData<Boolean>()

  /**
   * postValue defers the update to the main thread, so reading .value right after construction
   * returns null; observers receive the flags once the main looper runs.
   */
  init {
    isRadar.postValue(DeviceType.isRadar(deviceType))
    isDeviatore.postValue(DeviceType.isDeviatore(deviceType))
    hasAccesses.postValue(DeviceType.hasAccesses(deviceType))
    hasEnergy.postValue(DeviceType.hasEnergy(deviceType))
  }

  class Factory(
      private val application: Application,
      private val toolbarModel: ToolbarModel,
      private val deviceType: DeviceType
  ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // isAssignableFrom also accepts a request for a supertype of this class; any unrelated class
      // falls through to the exception below.
      if (modelClass.isAssignableFrom(HelperDeviceFunctionsViewModel::class.java)) {
        return HelperDeviceFunctionsViewModel(
            application,
            toolbarModel,
            deviceType
        ) as T
      }
      throw IllegalArgumentException("Unknown ViewModel class")
    }
  }
}
