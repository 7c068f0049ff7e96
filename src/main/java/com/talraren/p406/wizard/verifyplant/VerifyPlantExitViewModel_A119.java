/*
 * View model for the verify-plant exit screen that only passes the application and the toolbar
 * model to WizardViewModel. Its Factory captures both values for the package-private constructor.
 */
package com.talraren.p406.wizard.verifyplant;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

public class VerifyPlantExitViewModel_A119 extends WizardViewModel {

    VerifyPlantExitViewModel_A119(@NonNull Application application, @NonNull ToolbarModel toolbarModel) {
        super(application, toolbarModel);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final Application application;
        private final ToolbarModel toolbarModel;

        public Factory(Application application, ToolbarModel toolbarModel) {
            this.application = application;
            this.toolbarModel = toolbarModel;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public VerifyPlantExitViewModel_A119 create(@NonNull Class modelClass) {
            return new VerifyPlantExitViewModel_A119(application, toolbarModel);
        }
    }
}
