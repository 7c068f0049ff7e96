/*
 * Holds the naming step's state on top of the wizard base: an editable contact name and the
 * selected contact type, both as LiveData.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class MagneticContactNameViewModel(
  application: Application,
  progressModel: ProgressModel,
  toolbarModel: ToolbarModel,
  magneticContactType: MagneticContactType
) : WizardViewModel(application, toolbarModel, progressModel) {

    var contactSpinName = MutableLiveData<String>()

    var mMagneticContactType = MutableLiveData<MagneticContactType>()

    init {
        // postValue hands the type to the main thread later, not during construction.
        mMagneticContactType.postValue(magneticContactType)
    }
}
