/*
 * Keeps the tutorial checkbox state for the QR code step and writes it to preferences through
 * preferencesRepo, which comes from WizardViewModel. The constructor is private, so instances come
 * only from Factory, which passes the application and formatters to the base class.
 * checkShowTutorial reads showTutorial. showTutorial() gives a separate, freshly seeded read of
 * the stored setting.
 */
package com.talraren.p406.wizard.devices;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.wizard.generic.ProgressModel;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

public class DevicesQrCodeTutorialViewModel extends WizardViewModel {

    /**
     * Starts with no value. A null value counts as unchecked.
     */
    public MutableLiveData<Boolean> showTutorial;

    private DevicesQrCodeTutorialViewModel(@NonNull Application application,
                                           ToolbarModel toolbarFormatter,
                                           ProgressModel progressFormatter) {

        super(application, toolbarFormatter, progressFormatter);

        showTutorial = new MutableLiveData<>();
    }

    /**
     * Only a true value causes a write, and it always writes false. Null or false leaves the
     * stored setting as it is, so this never turns the tutorial back on.
     */
    void checkShowTutorial(){
        // if user checked not to show tutorial again
        if(showTutorial.getValue() != null && showTutorial.getValue()){
            // save in preferences
            preferencesRepo.setShowQrCodeTutorial(false);
        }
    }

    /**
     * Returns a new LiveData on each call, holding the preference as it was at that moment. Later
     * changes to the preference do not reach it.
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
        public DevicesQrCodeTutorialViewModel create(@NonNull Class modelClass) {
            return new DevicesQrCodeTutorialViewModel(application,
                    toolbarModel, progressModel);
        }
    }
}
