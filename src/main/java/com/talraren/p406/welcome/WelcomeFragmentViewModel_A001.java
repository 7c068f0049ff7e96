/*
 * Supplies the welcome screen's wizard view model and adds a version label built from the app
 * name, the version name and the version code.
 */
package com.talraren.p406.welcome;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.BuildConfig;
import com.talraren.p406.R;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

public class WelcomeFragmentViewModel_A001 extends WizardViewModel {
    public MutableLiveData<String> appVersion = new MutableLiveData<>();

    /**
     * The constructor is private, so instances come only from the nested Factory, which passes its
     * stored application and toolbar model.
     */
    private WelcomeFragmentViewModel_A001(Application application, ToolbarModel toolbarModel) {
        super(application, toolbarModel);
        // Example output: "<app name> 1.13.3 (240305012)".
        appVersion.postValue(String.format("%s %s (%s)", application.getString(R.string.app_name), BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE));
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
        public WelcomeFragmentViewModel_A001 create(@NonNull Class modelClass) {
            return new WelcomeFragmentViewModel_A001(application, toolbarModel);
        }

    }
}
