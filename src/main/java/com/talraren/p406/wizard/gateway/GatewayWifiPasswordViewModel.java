/*
 * Backs the gateway wizard screen where the user types the password for a chosen wifi network and
 * saves it as the wifi setting of the currently selected plant. The constructor sets up an empty,
 * observable password and a prompt in which the network name is highlighted. The view binds to the
 * password and then calls finishWifiConfiguration with the SSID. That call replaces the plant's
 * stored wifi configuration on a background thread. It reports success through a one-shot event
 * and failure through the inherited error message. Instances come from the nested factory, which
 * carries in the network name and the wizard models.
 */
package com.talraren.p406.wizard.gateway;

import android.app.Application;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.R;
import com.talraren.p406.data.model.entities.WifiConf;
import com.talraren.p406.data.repository.WifiConfRepository;
import com.talraren.p406.utils.SingleLiveEvent;
import com.talraren.p406.wizard.generic.ProgressModel;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

import timber.log.Timber;

public class GatewayWifiPasswordViewModel extends WizardViewModel {
    private SpannableString message;
    public MutableLiveData<String> password;
    public SingleLiveEvent<Boolean> configurationFinished;
    private final WifiConfRepository wifiConfRepository;
    private Disposable disposable;

    GatewayWifiPasswordViewModel(Application application, String wifiName, ToolbarModel toolbarModel,
                                 ProgressModel progressModel) {
        super(application, toolbarModel, progressModel);

        password = new MutableLiveData<>();

        configurationFinished = new SingleLiveEvent<>();

        wifiConfRepository = new WifiConfRepository(application);

        // The prompt text is the message string, a space and wifiName. wifiName is passed as the
        // part to recolor, with white as the color, so for a network called Home the text ends in
        // " Home" and that word is shown in white.
        message = makeTextDoubleColored(application.getString(R.string.gateway_wifi_password_message)
                +  " " + wifiName, wifiName, ContextCompat.getColor(application, R.color.white));

        // Starting from an empty string rather than null means the trim below only meets null if
        // the view later sets it.
        password.setValue("");
    }

    public SpannableString getMessage() {
        return message;
    }

    public void setMessage(SpannableString message) {
        this.message = message;
    }

    public void finishWifiConfiguration(String ssid) {

        // Cancels a save that is still running, so repeated calls do not run overlapping
        // delete-and-insert sequences.
        if(disposable != null) {
            disposable.dispose();
        }

        // Single.just evaluates its argument right away, so the plant uid is read on the calling
        // thread. Only the map step runs on the io scheduler.
        disposable = Single.just(preferencesRepo.getCurrentSelectedPlantUid())
                .subscribeOn(Schedulers.io())
                .map(plantUid -> {
                    // The plant's existing configuration is removed before the new one is
                    // inserted, so saving replaces the stored entry instead of adding a second
                    // one.
                    WifiConf toBeDeleted = wifiConfRepository.getWiFiConf(plantUid);

                    if(toBeDeleted != null) {
                        wifiConfRepository.delete(toBeDeleted);
                    }

                    // Surrounding spaces are removed from the password, e.g. " secret " is stored
                    // as "secret". A null password is stored as null.
                    WifiConf wifiConf = new WifiConf(ssid,
                            password.getValue() != null ? password.getValue().trim() : null, plantUid);

                    wifiConfRepository.insert(wifiConf);

                    return wifiConf;
                })
                .subscribe(wifiConf -> configurationFinished.postValue(true),
                        throwable -> {
                            Timber.e(throwable);
                            // Host-lookup failures are only logged and never shown to the user.
                            // Every other error puts its localized message into errorMessage.
                            if(!(throwable instanceof UnknownHostException)) {
                                errorMessage.postValue(throwable.getLocalizedMessage());
                            }
                        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        if(disposable != null) {
            disposable.dispose();
        }
    }

    public static class Factory implements ViewModelProvider.Factory {

        private final Application application;
        private final String wifiName;
        private final ToolbarModel toolbarModel;
        private final ProgressModel progressModel;

        public Factory(Application application,
                       String wifiName,
                       ToolbarModel toolbarModel, ProgressModel progressModel) {
            this.application = application;
            this.wifiName = wifiName;
            this.toolbarModel = toolbarModel;
            this.progressModel = progressModel;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public GatewayWifiPasswordViewModel create(@NonNull Class modelClass) {
            return new GatewayWifiPasswordViewModel(application, wifiName, toolbarModel, progressModel);
        }
    }
}
