/*
 * View model that adds nothing to WizardViewModel beyond construction from an Application and a
 * ToolbarModel. The nested Factory supplies these when a ViewModelProvider asks, and
 * GatewayHelperH015Fragment obtains it this way.
 */
package com.talraren.p406.wizard.gateway;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

public class GatewayHelperH015ViewModel extends WizardViewModel {

    public GatewayHelperH015ViewModel(@NonNull Application application, @NonNull ToolbarModel toolbarModel) {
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
        public GatewayHelperH015ViewModel create(@NonNull Class modelClass) {
            return new GatewayHelperH015ViewModel(application, toolbarModel);
        }
    }

}
