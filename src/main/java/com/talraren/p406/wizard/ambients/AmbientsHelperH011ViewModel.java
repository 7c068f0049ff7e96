/*
 * Wizard view model for the environments help screen; it adds nothing to WizardViewModel beyond a
 * factory that supplies the application and the toolbar model.
 */
package com.talraren.p406.wizard.ambients;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

public class AmbientsHelperH011ViewModel extends WizardViewModel {
    public AmbientsHelperH011ViewModel(Application application, ToolbarModel toolbarModel) {
        super(application, toolbarModel);
    }

    public static class Factory implements ViewModelProvider.Factory {

        private final Application application;
        private final ToolbarModel toolbarModel;

        public Factory(Application application, ToolbarModel toolbarModel) {
            this.application = application;
            this.toolbarModel = toolbarModel;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public AmbientsHelperH011ViewModel create(@NonNull Class modelClass) {
            return new AmbientsHelperH011ViewModel(application, toolbarModel);
        }
    }
}
