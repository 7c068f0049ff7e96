/*
 * A wizard view model that builds one styled SpannableString when it is constructed and keeps it
 * in message. fwVersion is a public string that this class never assigns. The nested Factory
 * captures the Application, toolbar model and progress model, so a ViewModelProvider can reach the
 * package-private constructor.
 */
package com.talraren.p406.devicemanagement;

import android.app.Application;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.R;
import com.talraren.p406.wizard.generic.ProgressModel;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

public class DevicesDiverterDfuViewModel extends WizardViewModel
{
    public SpannableString message;
    public String fwVersion;

    DevicesDiverterDfuViewModel(Application app, ToolbarModel toolbarModel, ProgressModel progressModel)
    {
        super(app, toolbarModel, progressModel);

        // The full text is the list message, one space, then the "what does it mean" string. That
        // second string is also passed on its own, together with the hint color and white, so
        // makeTextUnderlineBase gets both the whole text and the part to style.
        message = makeTextUnderlineBase(app.getString(R.string.devices_diverter_type_list_message) +
                " " + app.getString(R.string.what_does_it_mean),
                app.getString(R.string.what_does_it_mean),
                ContextCompat.getColor(app, R.color.textHintColorPrimary),
                ContextCompat.getColor(app, R.color.white));
    }

    public SpannableString getMessage()
    {
        return message;
    }

    public void setMessage(SpannableString message)
    {
        this.message = message;
    }

    @Override
    protected void onCleared()
    {
        super.onCleared();
    }

    public static class Factory implements ViewModelProvider.Factory
    {
        private final Application application;
        private final ToolbarModel toolbarModel;
        private final ProgressModel progressModel;

        public Factory(Application app, ToolbarModel toolbarModel, ProgressModel progressModel)
        {
            this.application = app;
            this.toolbarModel = toolbarModel;
            this.progressModel = progressModel;
        }

        @Override
        public DevicesDiverterDfuViewModel create(Class modelClass)
        {
            return new DevicesDiverterDfuViewModel(application, toolbarModel, progressModel);
        }
    }
}
