/*
 * Holds a message string for a wizard screen, on top of the toolbar handling in WizardViewModel.
 * Its Factory carries the application, the toolbar model and the message into the package-private
 * constructor. The Factory ignores the requested class and always builds this type.
 */
package com.talraren.p406.wizard.usermanagment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

public class UserManagmentInviteSendedViewModel_A125 extends WizardViewModel {

    /**
     * Starts as the value passed to the factory and may be null. Nothing checks it, and setMessage
     * replaces it outright.
     */
    private String message;

    UserManagmentInviteSendedViewModel_A125(@NonNull Application application, @NonNull ToolbarModel toolbarModel, String message) {
        super(application, toolbarModel);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final Application application;
        private final ToolbarModel toolbarModel;
        private final String message;

        public Factory(Application application, ToolbarModel toolbarModel, String message) {
            this.application = application;
            this.toolbarModel = toolbarModel;
            this.message = message;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public UserManagmentInviteSendedViewModel_A125 create(@NonNull Class modelClass) {
            return new UserManagmentInviteSendedViewModel_A125(application, toolbarModel, message);
        }
    }
}
