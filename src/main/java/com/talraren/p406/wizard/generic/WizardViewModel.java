/*
 * Holds the shared state and toolbar wiring for the setup wizard's screens: toolbar button
 * visibility, title, progress and permission-dialog fields are exposed as LiveData for the views
 * to observe. Button presses and permission confirmations are forwarded to listeners held only
 * through weak references, so the view model never keeps a screen alive. upgradeConfigurationStep
 * records the wizard's progress for the current plant on a background thread and adjusts the
 * plant's flags at two specific steps. checkPermission requires Wi‑Fi and then location to be on,
 * and opens the permission dialog with a matching message when either is off.
 */
package com.talraren.p406.wizard.generic;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talraren.p406.R;
import com.talraren.p406.ble.provisioning.utils.BleConnection;
import com.talraren.p406.cloud.jsonmodel.Step;
import com.talraren.p406.data.model.entities.ConfigurationSteps;
import com.talraren.p406.data.model.entities.Plant;
import com.talraren.p406.data.repository.ConfigurationStepsRepository;
import com.talraren.p406.data.repository.PlantRepository;
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.utils.Utils;
import com.talraren.p406.workers.UploadJsonBackupWorker;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.net.UnknownHostException;
import java.util.List;

public class WizardViewModel extends AndroidViewModel {

    /**
     * Optional drawables kept for the screens; unlike the LiveData fields these are plain values,
     * so views must read them through the getters rather than observe them.
     */
    private Drawable progressColor;
    private Drawable hintColor;
    private Drawable bgrLevelColor;

    /**
     * Weak references let the hosting screen be collected while this view model outlives it; each
     * forwarder below becomes a no-op once the referent is gone.
     */
    private WeakReference<ToolbarInteractions> toolbarInteractionsWeakReference;
    private WeakReference<DialogPermissionInteractions> dialogPermissionInteractionsWeakReference;

    public MutableLiveData<Boolean> visClose = new MutableLiveData<>();
    public MutableLiveData<Boolean> visExit = new MutableLiveData<>();
    public MutableLiveData<Boolean> visNext = new MutableLiveData<>();
    public MutableLiveData<Boolean> visConfirm = new MutableLiveData<>();
    public MutableLiveData<Boolean> visBack = new MutableLiveData<>();
    public MutableLiveData<Boolean> visDialogPermission = new MutableLiveData<>();
    public MutableLiveData<String> messageDialogPermission = new MutableLiveData<>();
    public MutableLiveData<String> toolbarTitle = new MutableLiveData<>();

    /**
     * Starts at 0; constructors taking a ProgressModel post its value, which lands later on the
     * main thread, so observers may briefly see 0 first.
     */
    public MutableLiveData<Integer> progressValue = new MutableLiveData<>(0);
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    protected ConfigurationStepsRepository configurationStepsRepository;
    protected PlantRepository plantRepository;
    public PreferencesRepository preferencesRepo;

    /**
     * Read once at construction, so a user change saved afterwards is not picked up by an existing
     * instance.
     */
    protected long USER_ID;

    /**
     * The subscription of the latest upgradeConfigurationStep call; kept so a new call can dispose
     * the previous one.
     */
    private Disposable disposable = null;
    /**
     * Volatile because it is written on the main thread in onCleared and read inside the subscribe
     * consumers.
     */
    private volatile boolean cleared = false;
    /**
     * Set by checkWiFi or checkGPS to record which requirement opened the dialog.
     */
    public PermissionType permissionType;

    public WizardViewModel(@NonNull Application application) {
        super(application);
        preferencesRepo = new PreferencesRepository(application.getApplicationContext());
        configurationStepsRepository = new ConfigurationStepsRepository(application.getApplicationContext());
        plantRepository = new PlantRepository(application.getApplicationContext());
        USER_ID = preferencesRepo.getUserId(0L);
    }

    /**
     * Applies the toolbar model before the repositories exist; setToolbarModel only posts values,
     * so that order is harmless.
     */
    public WizardViewModel(@NonNull Application application, ToolbarModel toolbarModel) {
        super(application);
        setToolbarModel(toolbarModel);
        preferencesRepo = new PreferencesRepository(application.getApplicationContext());
        configurationStepsRepository = new ConfigurationStepsRepository(application.getApplicationContext());
        plantRepository = new PlantRepository(application.getApplicationContext());
        USER_ID = preferencesRepo.getUserId(0L);
    }

    /**
     * Chains to the toolbar constructor, then seeds progress value and colour from the
     * ProgressModel.
     */
    public WizardViewModel(Application application, ToolbarModel toolbarModel, ProgressModel progressModel) {
        this(application, toolbarModel);
        progressValue.postValue(progressModel.getProgressValue());
        progressColor = progressModel.getProgressColor();
    }

    public WizardViewModel(Application application, ProgressModel progressModel) {
        this(application);
        progressValue.postValue(progressModel.getProgressValue());
        progressColor = progressModel.getProgressColor();
    }

    public ToolbarInteractions getToolbarInteractions() {
        return toolbarInteractionsWeakReference != null ? toolbarInteractionsWeakReference.get() : null;
    }

    public DialogPermissionInteractions getDialogPermissionInteractions() {
        return dialogPermissionInteractionsWeakReference != null ? dialogPermissionInteractionsWeakReference.get() : null;
    }

    public void setToolbarInteractions(ToolbarInteractions interactions) {
        toolbarInteractionsWeakReference = new WeakReference<>(interactions);
    }

    public void setDialogPermissionInteractions(DialogPermissionInteractions interactions) {
        dialogPermissionInteractionsWeakReference = new WeakReference<>(interactions);
    }

    public void setToolbarModel(ToolbarModel toolbarModel) {
        visClose.postValue(toolbarModel.isVisClose());
        visExit.postValue(toolbarModel.isVisExit());
        visNext.postValue(toolbarModel.isVisNext());
        visConfirm.postValue(toolbarModel.isVisConfirm());
        visBack.postValue(toolbarModel.isVisBack());
        toolbarTitle.postValue(toolbarModel.getToolbarTitle());
    }

    public void setProgressValue(int progressValue) {
        this.progressValue.postValue(progressValue);
    }

    public Drawable getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(Drawable progressColor) {
        this.progressColor = progressColor;
    }

    public Drawable getHintColor() {
        return hintColor;
    }

    public void setHintColor(Drawable hintColor) {
        this.hintColor = hintColor;
    }

    /**
     * Falls back to a resource drawable when none was set; the fallback is loaded anew on every
     * call and never stored in the field.
     */
    public Drawable getBgrLevelColor() {
        if (bgrLevelColor == null) {
            return ContextCompat.getDrawable(getApplication(), R.drawable.custom_bgr_color_base_level);
        }
        return bgrLevelColor;
    }

    public void setBgrLevelColor(Drawable bgrLevelColor) {
        this.bgrLevelColor = bgrLevelColor;
    }

    public void onClosePressed() {
        if (toolbarInteractionsWeakReference != null && toolbarInteractionsWeakReference.get() != null) {
            toolbarInteractionsWeakReference.get().onClosePressed();
        }
    }

    public void onExitPressed() {
        if (toolbarInteractionsWeakReference != null && toolbarInteractionsWeakReference.get() != null) {
            toolbarInteractionsWeakReference.get().onExitPressed();
        }
    }

    public void onNextPressed() {
        if (toolbarInteractionsWeakReference != null && toolbarInteractionsWeakReference.get() != null) {
            toolbarInteractionsWeakReference.get().onNextStepPressed();
        }
    }

    public void onConfirmPressed() {
        if (toolbarInteractionsWeakReference != null && toolbarInteractionsWeakReference.get() != null) {
            toolbarInteractionsWeakReference.get().onConfirmPressed();
        }
    }

    @SuppressLint("NewApi")
    public void onBackPressed() {
        if (toolbarInteractionsWeakReference != null && toolbarInteractionsWeakReference.get() != null) {
            toolbarInteractionsWeakReference.get().onBackPressed();
        }
    }

    /**
     * Hides the dialog before forwarding, so the listener sees it already closed; the
     * permissionType argument, not the field, is what is passed on.
     */
    public void onConfirmPermissionClick(MutableLiveData<Boolean> newViewVisibility, PermissionType permissionType) {
        closePermissionDialog();
        if (dialogPermissionInteractionsWeakReference != null && dialogPermissionInteractionsWeakReference.get() != null)
            dialogPermissionInteractionsWeakReference.get().onConfirmPermissionClick(newViewVisibility, permissionType);
    }

    public void closePermissionDialog() {
        // setValue, unlike postValue, must be called on the main thread.
        visDialogPermission.setValue(false);
    }

    public void setMessageDialogPermission(String message) {
        messageDialogPermission.setValue(message);
    }

    public SpannableString makeTextDoubleColored(String fullText, String puntata, int colorsamba) {
        return Utils.makeTextDoubleColored(fullText, puntata, colorsamba);
    }

    protected SpannableString makeTextDoubleColored(String fullText, List<String> puntate, int colorsamba) {
        return Utils.makeTextDoubleColored(fullText, puntate, colorsamba);
    }

    /**
     * Persists wizard progress for the currently selected plant and reports back through the
     * callback; any earlier pending call is disposed first, so only the newest request reports
     * back.
     */
    public void upgradeConfigurationStep(Step newConfigurationStep, boolean isWifiConfigured, boolean wizardCompleted,
                                         boolean force, ConfigStepUpdated callback) {
        if (disposable != null) {
            disposable.dispose();
        }
        // No observeOn is applied, so both the work and the callback run on an io scheduler
        // thread.
        disposable = Single.just(newConfigurationStep)
                .subscribeOn(Schedulers.io())
                .map(step -> {
                    ConfigurationSteps configurationSteps = configurationStepsRepository.getConfigurationStepsForPlant();
                    // No record yet: one is created for the selected plant with exactly the given
                    // flags and step, whatever force says.
                    if (configurationSteps == null) {
                        configurationSteps = new ConfigurationSteps(preferencesRepo.getCurrentSelectedPlantUid(),
                                wizardCompleted, isWifiConfigured, newConfigurationStep);
                        configurationStepsRepository.insert(configurationSteps, UploadJsonBackupWorker.JsonType.ALL);
                    } else {
                        // Progress only moves forward unless forced: with stored step ordinal 5, a
                        // new step of ordinal 3 is ignored, while ordinal 5 or 7 is written.
                        if ((force) || (newConfigurationStep.ordinal() >= configurationSteps.getStep().ordinal())) {
                            configurationSteps.setStep(newConfigurationStep);
                            // Completion is sticky: once stored as true it stays true even if
                            // wizardCompleted is false, whereas the Wi‑Fi flag is always
                            // overwritten.
                            configurationSteps.setWizardCompleted(configurationSteps.getWizardCompleted() ? configurationSteps.getWizardCompleted() : wizardCompleted);
                            configurationSteps.setWifiConfigured(isWifiConfigured);
                            configurationStepsRepository.update(configurationSteps);
                        }
                    }
                    return step;
                })
                .map(step -> {
                    // Runs whether or not the step was stored above, so these plant flags change
                    // even when a backward, unforced step was ignored.
                    if (newConfigurationStep == Step.DB_IMPIANTO_TRASFERITI) {
                        // Setto lo stato dell'impianto a TRUE
                        final Plant plant = plantRepository.getPlantFromIdSync(preferencesRepo.getCurrentSelectedPlantUid());
                        plant.setStatus(true);
                        plantRepository.update(plant);
                    }
                    if (newConfigurationStep == Step.GW_PROVISIONING_AVANZATO) {
                        // Setto lo stato dell'impianto a FALSE e admin a FALSE
                        final Plant plant = plantRepository.getPlantFromIdSync(preferencesRepo.getCurrentSelectedPlantUid());
                        plant.setAdmin(false);
                        plant.setStatus(false);
                        plantRepository.update(plant);
                    }
                    return step;
                })
                .subscribe(step -> {
                    // Runs when both maps complete; an exception thrown in either map goes to the
                    // error consumer instead.
                    if (!cleared) callback.onUpdateFinished();
                }, throwable -> {
                    // Network-unreachable errors are dropped silently; errorMessage uses postValue
                    // because this consumer runs off the main thread.
                    if (!cleared && !(throwable instanceof UnknownHostException)) {
                        errorMessage.postValue(throwable.getLocalizedMessage());
                        callback.onUpdateError();
                    }
                });
    }

    /**
     * Returns true when Wi‑Fi is enabled; otherwise shows the dialog with the Wi‑Fi message and
     * returns false. A missing WifiManager counts as disabled.
     */
    private boolean checkWiFi() {
        boolean wifiEnabled = false;
        Context context = getApplication().getApplicationContext();
        WifiManager wifi = ContextCompat.getSystemService(context, WifiManager.class);
        if (wifi != null) wifiEnabled = wifi.isWifiEnabled();
        if (!wifiEnabled) {
            // These setValue calls mean checkWiFi, and therefore checkPermission, must run on the
            // main thread.
            visDialogPermission.setValue(true);
            permissionType = PermissionType.WIFI;
            messageDialogPermission.setValue(context.getResources().getString(R.string.permission_wifi));
            return false;
        } else {
            return true;
        }
    }

    public boolean isFirstConfig() {
        return preferencesRepo.isFirstConfig();
    }

    @Override
    protected void onCleared() {
        // A pending update still stores its step; only its callback is skipped.
        cleared = true;
        super.onCleared();
    }

    /**
     * At most one method fires per update. Neither fires on UnknownHostException, when a newer
     * update disposes this one, or once the view model is cleared.
     */
    public interface ConfigStepUpdated {
        void onUpdateFinished();

        void onUpdateError();
    }

    /**
     * This will make underline and change color of text from "string sub" with
     * color, to another "string sub"
     */
    protected SpannableString makeTextUnderline(String string, String stringToUnderline, int position, int color) {
        return Utils.makeTextUnderline(string, stringToUnderline, position, color);
    }

    protected SpannableString makeTextUnderlineBase(String string, String stringToUnderline, int position, int color) {
        return Utils.makeTextUnderlineBase(string, stringToUnderline, position, color);
    }

    /**
     * Same pattern as checkWiFi, using the location setting and the GPS message.
     */
    private boolean checkGPS() {
        boolean gpsIsEnabled = false;
        Context context = getApplication().getApplicationContext();
        gpsIsEnabled = BleConnection.isLocationEnabled(context);

        if (!gpsIsEnabled) {
            visDialogPermission.setValue(true);
            permissionType = PermissionType.GPS;
            messageDialogPermission.setValue(context.getResources().getString(R.string.permission_gps));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Wi‑Fi is checked first and location only if Wi‑Fi is on, so at most one dialog message is
     * set per call: Wi‑Fi off and GPS off yields only the Wi‑Fi prompt.
     */
    public boolean checkPermission() {
        boolean wifiEnabled = checkWiFi();
        if (wifiEnabled) {
            return checkGPS();
        }
        return false;
    }

    public String getCurrentSelectedPlantUid() {
        return preferencesRepo.getCurrentSelectedPlantUid();
    }
}
