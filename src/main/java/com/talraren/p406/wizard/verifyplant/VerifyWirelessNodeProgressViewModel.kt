/*
 * A view model for the wireless node verify progress step. requestProbeNodes reads the mesh
 * devices from the repository on an io thread and sets the gateway timeout from their count. It
 * then resets the response timeout and starts the node probe through executeGatt. Factory passes
 * the constructor values through to the shared VerifyPlantProgressViewModel base.
 */
package com.talraren.p406.wizard.verifyplant

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class VerifyWirelessNodeProgressViewModel(
    application: Application,
    startAnimation: Boolean,
    message: String,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel
) : VerifyPlantProgressViewModel(
    application, toolbarModel, progressModel, startAnimation, message
) {

    private val devicesRepo = DeviceRepository(application)
    /**
     * Holds the current probe subscription so that a later request can cancel it.
     */
    private var disposable: Disposable? = null

    class Factory(private val application: Application,
                  private val startAnimation: Boolean,
                  private val message: String,
                  private val toolbarModel: ToolbarModel,
                  private val progressModel: ProgressModel):
        ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view model class or its supertypes are served; any other requested class
            // reaches the exception below.
            if (modelClass.isAssignableFrom(VerifyWirelessNodeProgressViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return VerifyWirelessNodeProgressViewModel(application, startAnimation, message,
                    toolbarModel, progressModel) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    internal fun requestProbeNodes() {
        // Disposing the earlier subscription first means repeated calls never leave two probe
        // chains running.
        disposable?.dispose()
        // The value 1 only triggers the chain, so the blocking repository read in map runs on
        // Schedulers.io().
        disposable = Single.just(1)
            .subscribeOn(Schedulers.io())
            .map {
                // Gateway timeout grows with the number of mesh devices to probe
                val meshDevicesSync = devicesRepo.getMeshDevicesSync()
                // Example: 10 mesh devices give 10 * 1500 + 40000 = 55000; with no devices it
                // stays at 40000.
                GW_TIMEOUT = meshDevicesSync.size * 1500 + 40000L
                it
            }
            .subscribe { _ ->
                refreshGwResponseTimeout()
                // The !! means a null executeGatt throws a NullPointerException at this point.
                executeGatt!!.probeNodes()
            }
    }
}
