/*
 * Wizard view model holding only the base WizardViewModel state built from the application and a
 * toolbar model, with a Factory that lets ViewModelProvider create it with those two arguments.
 */
package com.talraren.p406.wizard.devices;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

public class ConfigureUsedKeyViewModel extends WizardViewModel {

    public ConfigureUsedKeyViewModel(@NonNull Application application,
                                     ToolbarModel toolbarModel) {
        super(application, toolbarModel);
    }

    @SuppressWarnings("unchecked")
    public static class Factory implements ViewModelProvider.Factory {

        @NonNull
        private final Application application;
        @NonNull
        private final ToolbarModel toolbarModel;

        public Factory(@NonNull Application application, @NonNull ToolbarModel toolbarModel) {
            this.application = application;
            this.toolbarModel = toolbarModel;
        }

        @Override
        public ConfigureUsedKeyViewModel create(@NonNull Class modelClass) {
            return new ConfigureUsedKeyViewModel(application, toolbarModel);
        }
    }
}
