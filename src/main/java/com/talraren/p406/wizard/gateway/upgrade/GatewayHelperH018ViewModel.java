/*
 * Viewmodel for the upgrade help screen, which adds nothing to WizardViewModel beyond its toolbar
 * setup. The nested Factory carries the application and toolbar model into it.
 */
package com.talraren.p406.wizard.gateway.upgrade;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

public class GatewayHelperH018ViewModel extends WizardViewModel
{
    public GatewayHelperH018ViewModel(@NonNull final Application application, final ToolbarModel toolbarModel)
    {
        super(application, toolbarModel);
    }

    public static class Factory implements ViewModelProvider.Factory
    {
        @NonNull
        private final Application application;
        private final ToolbarModel toolbarModel;

        public Factory(@NonNull final Application application, final ToolbarModel toolbarModel)
        {
            this.application = application;
            this.toolbarModel = toolbarModel;
        }

        @NonNull
        @Override
        public GatewayHelperH018ViewModel create(@NonNull Class modelClass)
        {
            return new GatewayHelperH018ViewModel(application, toolbarModel);
        }
    }
}
