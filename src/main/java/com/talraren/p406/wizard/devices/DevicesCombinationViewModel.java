/*
 * Wizard view model carrying one fixed flag, startAnimation, alongside the base toolbar and
 * progress state. The flag is chosen by whoever builds the Factory and copied into each model it
 * creates, because the private constructor leaves the Factory as the way in from outside. The view
 * reads the flag back through getStartAnimation.
 */
package com.talraren.p406.wizard.devices;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.wizard.generic.ProgressModel;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

public class DevicesCombinationViewModel extends WizardViewModel {

    private final boolean startAnimation;

    private DevicesCombinationViewModel(@NonNull Application application, boolean startAnimation,
                                        ToolbarModel toolbarModel,
                                        ProgressModel progressModel) {
        super(application, toolbarModel, progressModel);
        this.startAnimation = startAnimation;
    }

    public boolean getStartAnimation() {
        return this.startAnimation;
    }

    @Override
    protected void onCleared() {
        // Only delegates to the base cleanup; this model holds no subscriptions of its own.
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
        /**
         * Stored per Factory, so every model created from one Factory gets the same flag value.
         */
        private final boolean startAnimation;

        public Factory(@NonNull Application application, boolean startAnimation,
                       @NonNull ToolbarModel toolbarModel, @NonNull ProgressModel progressModel) {
            this.application = application;
            this.toolbarModel = toolbarModel;
            this.progressModel = progressModel;
            this.startAnimation = startAnimation;
        }

        @Override
        public DevicesCombinationViewModel create(@NonNull Class modelClass) {
            return new DevicesCombinationViewModel(application, startAnimation, toolbarModel,
                    progressModel);
        }
    }
}
