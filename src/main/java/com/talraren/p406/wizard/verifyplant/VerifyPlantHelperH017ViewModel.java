/*
 * View model for the radio command help dialog that only passes the application and the toolbar
 * model to WizardViewModel. Unlike the other wizard view models here, its constructor is public.
 */
package com.talraren.p406.wizard.verifyplant;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

public class VerifyPlantHelperH017ViewModel extends WizardViewModel {

    public VerifyPlantHelperH017ViewModel(@NonNull Application application, @NonNull ToolbarModel toolbarModel) {
        super(application, toolbarModel);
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
        public VerifyPlantHelperH017ViewModel create(@NonNull Class modelClass) {
            return new VerifyPlantHelperH017ViewModel(application, toolbarModel);
        }
    }
}
