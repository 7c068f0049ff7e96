/*
 * A view model for the cloud check progress step that adds nothing of its own to
 * VerifyPlantProgressViewModel. It passes true and an empty string as that parent's last two
 * constructor arguments. Its Factory builds only this class.
 */
package com.talraren.p406.wizard.verifyplant

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel

class VerifyTalrarenCloudViewModel (
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel
) : VerifyPlantProgressViewModel(application, toolbarModel, progressModel, true, "") {

    /**
     * Only delegates to the parent, which handles all cleanup.
     */
    override fun onCleared() {
        super.onCleared()
    }

    class Factory(private val application: Application,
                  private val toolbarModel: ToolbarModel,
                  private val progressModel: ProgressModel
    )
        : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This factory builds only VerifyTalrarenCloudViewModel. Any other requested class
            // throws.
            if (modelClass.isAssignableFrom(VerifyTalrarenCloudViewModel::class.java)) {
                // The cast to T holds because the check above passes only when T is this class or
                // one of its supertypes.
                @Suppress("UNCHECKED_CAST")
                return VerifyTalrarenCloudViewModel(application, toolbarModel, progressModel) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
