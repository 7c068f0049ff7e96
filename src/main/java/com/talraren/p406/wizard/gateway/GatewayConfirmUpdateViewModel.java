/*
 * Wizard view model that adds no behaviour to WizardViewModel and is built from an Application and
 * a ToolbarModel. Its nested Factory carries those two values so a ViewModelProvider can construct
 * it.
 */
package com.talraren.p406.wizard.gateway;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

public class GatewayConfirmUpdateViewModel extends WizardViewModel {

    public GatewayConfirmUpdateViewModel(@NonNull Application application, @NonNull ToolbarModel toolbarModel) {
        super(application, toolbarModel);
    }

    /**
     * Holds the two constructor arguments until the ViewModelProvider first asks for an instance.
     */
    public static class Factory implements ViewModelProvider.Factory {

        private final Application application;
        private final ToolbarModel toolbarModel;

        public Factory(Application application, ToolbarModel toolbarModel) {
            this.application = application;
            this.toolbarModel = toolbarModel;
        }

        @NonNull
        @Override
        public GatewayConfirmUpdateViewModel create(@NonNull Class modelClass) {
            return new GatewayConfirmUpdateViewModel(application, toolbarModel);
        }
    }

}
