/*
 * Backs the login screen: it holds the isAuthenticated flag, starts logout as WorkManager work,
 * and exposes LiveData of all work carrying the logout worker's tag. logout keeps the UUID
 * returned by LogoutWorker.logout so a caller can pick that request out of the tagged list, and
 * setLogoutWorkInfoUUID lets a caller set it from outside. The constructor is private, so
 * instances come only from Factory.
 */
package com.talraren.p406.login;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;
import com.talraren.p406.workers.LogoutWorker;

import java.util.List;
import java.util.UUID;

public class LoginViewModel extends WizardViewModel {
    public MutableLiveData<Boolean> isAuthenticated = new MutableLiveData<>();

    private final WorkManager workManager;
    private final LiveData<List<WorkInfo>> mSavedLogoutWorkInfo;
    /**
     * Null until logout or setLogoutWorkInfoUUID sets it.
     */
    private UUID logoutWorkInfo;

    private LoginViewModel(Application app, ToolbarModel toolbarModel) {
        super(app, toolbarModel);
        workManager = WorkManager.getInstance(app);
        // The list holds every WorkInfo with the logout tag, which can include earlier requests,
        // so a caller matches entries against getLogoutWorkInfoUUID.
        mSavedLogoutWorkInfo = WorkManager.getInstance(app).getWorkInfosByTagLiveData(LogoutWorker.getLOGOUT_WORKER_TAG());
    }

    LiveData<List<WorkInfo>> getLogoutWorkInfo() {
        return mSavedLogoutWorkInfo;
    }

    void setLogoutWorkInfoUUID(UUID logoutWorkInfo) {
        this.logoutWorkInfo = logoutWorkInfo;
    }

    UUID getLogoutWorkInfoUUID() {
        return logoutWorkInfo;
    }

    void logout() {
        // Each call enqueues through LogoutWorker and replaces the stored UUID with that of the
        // latest request.
        logoutWorkInfo = LogoutWorker.logout(workManager);
    }

    public static class Factory implements ViewModelProvider.Factory {
        @NonNull private final Application application;
        private final ToolbarModel toolbarModel;

        public Factory(@NonNull Application application, ToolbarModel toolbarModel) {
            this.application = application;
            this.toolbarModel = toolbarModel;
        }

        @NonNull
        @Override
        public LoginViewModel create(@NonNull Class modelClass) {
            // modelClass is not checked, so this factory returns a LoginViewModel whatever class
            // is asked for.
            return new LoginViewModel(application, toolbarModel);
        }
    }
}
