/*
 * View model for the device type wizard step. It passes the application and formatters to
 * WizardViewModel and keeps no state of its own. showTutorial() reads the QR code tutorial
 * preference through preferencesRepo into a new LiveData, so the caller can decide whether to show
 * that tutorial. The constructor is private, so Factory is the only way to create one.
 */
package com.talraren.p406.wizard.devices;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.wizard.generic.ProgressModel;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

public class DevicesTypeViewModel extends WizardViewModel {


    private DevicesTypeViewModel(@NonNull Application application,
                                 ToolbarModel toolbarFormatter,
                                 ProgressModel progressFormatter) {

        super(application, toolbarFormatter, progressFormatter);
    }

    /**
     * This reads the same preference that DevicesQrCodeTutorialViewModel clears. The returned
     * LiveData holds a snapshot taken at call time and is not updated later.
     */
    MutableLiveData<Boolean> showTutorial(){
        MutableLiveData<Boolean> temp = new MutableLiveData<>();

        // get data from preferences
        temp.setValue(preferencesRepo.showQrCodeTutorial());

        return temp;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    // ##################### VIEW MODEL FACTORY DECLARATION ####################

    public static class Factory implements ViewModelProvider.Factory {

        private final Application application;
        private final ToolbarModel toolbarModel;
        private final ProgressModel progressModel;

        public Factory(Application application,
                       ToolbarModel toolbarModel,
                       ProgressModel progressModel) {
            this.application = application;
            this.toolbarModel = toolbarModel;
            this.progressModel = progressModel;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public DevicesTypeViewModel create(@NonNull Class modelClass) {
            return new DevicesTypeViewModel(application,
                    toolbarModel, progressModel);
        }
    }
}
