/*
 * Holds the logout screen's state: a LiveData of all WorkManager work tagged for logout, and the
 * id of the work started by the latest click. The fragment matches that id against the list to
 * follow its own run.
 */
package com.talraren.p406.login

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import com.talraren.p406.workers.LogoutWorker
import java.util.UUID

class LogoutViewModel(
    application: Application, toolbar: ToolbarModel
) : WizardViewModel(application, toolbar) {
    private val workManager = WorkManager.getInstance(application)
    /**
     * null until onLogoutClick; every click replaces it, so only the latest launch is tracked
     */
    private var workInfo: UUID? = null
    private val mSavedWorkInfo: LiveData<List<WorkInfo>>

    internal val outputWorkInfo: LiveData<List<WorkInfo>>
        get() = mSavedWorkInfo

    internal val workInfoUUID: UUID?
        get() = workInfo

    init {
        // the list also contains earlier runs with the same tag, which is why callers filter by
        // workInfoUUID
        mSavedWorkInfo = workManager.getWorkInfosByTagLiveData(
            LogoutWorker.LOGOUT_WORKER_TAG
        )
    }

    internal fun onLogoutClick() {
        workInfo = LogoutWorker.logout(workManager)
    }

    class Factory(
        private val application: Application, private val toolbarModel: ToolbarModel
    ) : ViewModelProvider.Factory {
        /**
         * returns a LogoutViewModel whatever class is requested
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = LogoutViewModel(
            application, toolbarModel
        ) as T
    }
}
