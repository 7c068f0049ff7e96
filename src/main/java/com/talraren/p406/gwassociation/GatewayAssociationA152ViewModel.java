/*
 * A wizard-step view model that adds nothing to WizardViewModel, plus a factory that passes the
 * same application, toolbar model and progress model to every view model it builds.
 */
package com.talraren.p406.gwassociation;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.wizard.generic.ProgressModel;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

public class GatewayAssociationA152ViewModel extends WizardViewModel {

    public GatewayAssociationA152ViewModel(Application application,
                                           ToolbarModel toolbarModel,
                                           ProgressModel progressModel
    ) {
        super(application, toolbarModel, progressModel);
    }

    /**
     * Factory for [GatewayAssociationA152ViewModel]
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final Application application;
        private final ToolbarModel toolbarModel;
        private final ProgressModel progressModel;


        public Factory(Application application,
                       ToolbarModel toolbarModel,
                       ProgressModel progressModel
        ) {
            this.application = application;
            this.toolbarModel = toolbarModel;
            this.progressModel = progressModel;
        }


        /**
         * The modelClass argument is never checked. Whatever class is requested, the result is a
         * new GatewayAssociationA152ViewModel sharing the factory's three stored objects.
         */
        @Override
        public GatewayAssociationA152ViewModel create(Class modelClass) {
            return new GatewayAssociationA152ViewModel(application, toolbarModel, progressModel);
        }
    }
}
