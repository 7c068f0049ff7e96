/*
 * A wizard screen's view model that adds nothing to WizardViewModel, plus a factory that
 * ViewModelProvider uses to build it from an Application and a ToolbarModel.
 */
package com.talraren.p406.wizard.verifyplant;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

public class VerifyPlantReportGeneratedViewModel_A122 extends WizardViewModel {

    /**
     * Package-private, so code outside this package gets an instance through Factory.
     */
    VerifyPlantReportGeneratedViewModel_A122(Application application, ToolbarModel toolbarModel) {
        super(application, toolbarModel);
    }

    @Override
    protected void onCleared() {
        // Only the base class's cleanup runs.
        super.onCleared();
    }

    /**
     * Holds the two constructor arguments until ViewModelProvider asks for the model.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final Application application;
        private final ToolbarModel toolbarModel;

        public Factory(Application application, ToolbarModel toolbarModel) {
            this.application = application;
            this.toolbarModel = toolbarModel;
        }

        /**
         * Ignores modelClass and always returns this type built from the stored Application and
         * ToolbarModel. Use this factory only for VerifyPlantReportGeneratedViewModel_A122.
         */
        @Override
        public VerifyPlantReportGeneratedViewModel_A122 create(Class modelClass) {
            return new VerifyPlantReportGeneratedViewModel_A122(application, toolbarModel);
        }
    }
}
