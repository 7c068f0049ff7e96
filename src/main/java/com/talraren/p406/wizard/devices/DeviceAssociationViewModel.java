/*
 * Wizard view model that exposes one fixed message text, read from the
 * devices_qrcode_association_message string resource when the model is built. Its constructor is
 * private, so instances come from the nested Factory. The Factory holds the application, toolbar
 * and progress models and passes them through on each create call.
 */
package com.talraren.p406.wizard.devices;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.R;
import com.talraren.p406.wizard.generic.ProgressModel;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

public class DeviceAssociationViewModel extends WizardViewModel {

    private final String message;

    private DeviceAssociationViewModel(@NonNull Application application,
                                       ToolbarModel toolbarModel,
                                       ProgressModel progressModel) {
        super(application, toolbarModel, progressModel);
        // Read once here, so the message keeps the locale in effect at creation even if the
        // configuration changes later.
        message = application.getString(R.string.devices_qrcode_association_message);
    }

    public String getMessage() {
        return message;
    }

    @Override
    protected void onCleared() {
        // Adds nothing to the base cleanup.
        super.onCleared();
    }

    @SuppressWarnings("unchecked")
    public static class Factory implements ViewModelProvider.Factory {

        @NonNull
        private final Application application;
        @NonNull
        private final ToolbarModel toolbarModel;
        @NonNull
        private final ProgressModel progressModel;

        public Factory(@NonNull Application application, @NonNull ToolbarModel toolbarModel,
                       @NonNull ProgressModel progressModel) {
            this.application = application;
            this.toolbarModel = toolbarModel;
            this.progressModel = progressModel;
        }

        @Override
        public DeviceAssociationViewModel create(@NonNull Class modelClass) {
            return new DeviceAssociationViewModel(application, toolbarModel, progressModel);
        }
    }
}
