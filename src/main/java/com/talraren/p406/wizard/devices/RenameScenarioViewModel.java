/*
 * Assigns a scenario name to one key of a four-key green device, or uses it to create or rename a
 * wired device, and writes the change to the local database through DeviceRepository. Each public
 * save method builds an RxJava Single whose repository lookups and writes run on the computation
 * scheduler. A success posts an id to deviceSavedId, and a failure posts a localized message to
 * the inherited errorMessage. Every save reads the current value of scenarioName. All saves share
 * one Disposable: starting a save disposes the chain started before it, and onCleared disposes the
 * last one. The nested Factory passes the initial name and the toolbar model to the constructor.
 */
package com.talraren.p406.wizard.devices;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.R;
import com.talraren.p406.data.model.ButtonFunctionType;
import com.talraren.p406.data.model.entities.DeviceGreenAndFunctionalities;
import com.talraren.p406.data.model.entities.DeviceGreenFunctionalities;
import com.talraren.p406.data.model.entities.DeviceWired;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.utils.SingleLiveEvent;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

import timber.log.Timber;

public class RenameScenarioViewModel extends WizardViewModel {

    public LiveData<DeviceGreenAndFunctionalities> dgfLiveData;

    /**
     * This field is public and mutable, so other code can change it between construction and a
     * save. Each save step reads whatever value it holds when that step runs, not the value it
     * held when the save was requested.
     */
    public MutableLiveData<String> scenarioName = new MutableLiveData<>();

    public MutableLiveData<Boolean> visBlur = new MutableLiveData<>();

    /**
     * Fires once for each successful save. It carries the green device id for a key assignment,
     * the new row id for a wired insert, and the wired device id for a wired edit.
     */
    public SingleLiveEvent<Long> deviceSavedId = new SingleLiveEvent<>();

    private final DeviceRepository deviceRepo;
    /**
     * Holds the single chain in flight. Every save method disposes it before replacing it, so only
     * the most recently started save delivers its result.
     */
    private Disposable disposable;

    /**
     * postValue hands the name to the main thread later, so scenarioName.getValue() can still be
     * null right after construction. visBlur uses setValue, which LiveData allows only on the main
     * thread, so this constructor must run there.
     */
    public RenameScenarioViewModel(Application application, String scenarioName, ToolbarModel toolbarModel) {
        super(application, toolbarModel);

        this.scenarioName.postValue(scenarioName);
        visBlur.setValue(false);

        // One repository is created per ViewModel from the Application and reused by every save.
        deviceRepo = new DeviceRepository(application);
    }

    // assign the scenario to the selected key of a green device and save it into db
    public void updateDeviceGreenFunctionalitiesWithResult(int dfKeyId, long dgId) {
        // CLEANUP PREVIOUS SUBSCRIPTIONS
        if (disposable != null) {
            // Disposing the earlier chain keeps a repeated call from posting two outcomes. After
            // this, the chain loads green device dgId and checks it and the name. It then marks
            // key dfKeyId as a Scene, clears any Up or Down command on the partner key, rejects a
            // duplicate key name, and saves both keys.
            disposable.dispose();
        }

        // GET DEVICE GREEN FUNCTIONALITIES AND UPDATE THE SELECTED KEY
        disposable = Single.just(1)
                .subscribeOn(Schedulers.computation())

                .map(integer -> {
                    // Get Device Green and Functionalities from db
                    DeviceGreenAndFunctionalities dgf = deviceRepo.getDeviceGreenAndFunctionalitiesByIdSync(dgId);

                    // Check if the Device Green and its 4 Functionalities are null
                    if ((dgf.getDeviceGreen() == null) || (dgf.getFunctionalities() == null) || (dgf.getFunctionalities().size() != 4)
                            || (dgf.getFunctionalities().get(0) == null) || (dgf.getFunctionalities().get(1) == null) || (dgf.getFunctionalities().get(2) == null)
                            || (dgf.getFunctionalities().get(3) == null)) {
                        // The device must have exactly four non-null key functionalities, because
                        // later steps index keys 0 to 3 directly. Any other shape ends the chain
                        // in the error callback with the generic message.
                        Timber.e("Device Green or one of its deviceMesh functionalities is NULL");
                        // Throwing inside map turns the Single into an error. The remaining maps
                        // are skipped, and the subscribe error handler receives this exception.
                        throw new Exception(getApplication().getString(R.string.error_generic_create_modify_green));
                    }

                    // Return Device Green AndFunctionalities
                    return dgf;
                })

                .map(functionalities -> {
                    // Check if the scenario name is null or empty
                    if ((scenarioName.getValue() == null) || (scenarioName.getValue().equals(""))) {
                        // A null or empty name is rejected with the generic message. The name is
                        // not trimmed here, so a name made only of spaces passes this check.
                        throw new Exception(getApplication().getString(R.string.error_generic_create_modify_green));
                    }

                    // Get the functionality for selected button key
                    DeviceGreenFunctionalities f = functionalities.getFunctionalities().get(dfKeyId);

                    // Return the Pair of functionality for selected key and Device Green AndFunctionalities
                    return new Pair<>(f, functionalities);
                })

                .map(pair -> {
                    // assign the Pair first (functionality for selected key) to new variable
                    DeviceGreenFunctionalities selected = pair.first;

                    // Holds the paired key functionality
                    DeviceGreenFunctionalities second = null;

                    // Select correct button_device_green from functionalities and configure it's information
                    switch (dfKeyId) {
                        // Keys pair up as 0 with 1 and 2 with 3. The chosen key becomes a Scene
                        // named after scenarioName, and its partner loses an Up or Down command.
                        // Example: with dfKeyId 2, key 2 becomes a Scene; if key 3 was Cmd_Down,
                        // it becomes None.
                        case 0:
                            selected.setFunc(ButtonFunctionType.Scene);
                            selected.setName(scenarioName.getValue());

                            // Get 2nd key functionality
                            second = pair.second.getFunctionalities().get(1);
                            // Only Cmd_Up and Cmd_Down are reset; any other function on the
                            // partner is kept. The partner is still written in the last step even
                            // when this check leaves it unchanged.
                            if (second.getFunc() == ButtonFunctionType.Cmd_Up || second.getFunc() == ButtonFunctionType.Cmd_Down) {
                                second.setFunc(ButtonFunctionType.None);
                            }

                            break;
                        case 1:
                            selected.setFunc(ButtonFunctionType.Scene);
                            selected.setName(scenarioName.getValue());

                            // Get 1st key functionality
                            second = pair.second.getFunctionalities().get(0);
                            if (second.getFunc() == ButtonFunctionType.Cmd_Up || second.getFunc() == ButtonFunctionType.Cmd_Down) {
                                second.setFunc(ButtonFunctionType.None);
                            }

                            break;
                        // These are the same steps as keys 0 and 1, applied to the second pair.
                        case 2:
                            selected.setFunc(ButtonFunctionType.Scene);
                            selected.setName(scenarioName.getValue());

                            // Get 4th key functionality
                            second = pair.second.getFunctionalities().get(3);
                            if (second.getFunc() == ButtonFunctionType.Cmd_Up || second.getFunc() == ButtonFunctionType.Cmd_Down) {
                                second.setFunc(ButtonFunctionType.None);
                            }

                            break;
                        case 3:
                            selected.setFunc(ButtonFunctionType.Scene);
                            selected.setName(scenarioName.getValue());

                            // Get 3rd key functionality
                            second = pair.second.getFunctionalities().get(2);
                            if (second.getFunc() == ButtonFunctionType.Cmd_Up || second.getFunc() == ButtonFunctionType.Cmd_Down) {
                                second.setFunc(ButtonFunctionType.None);
                            }

                            break;
                        // A dfKeyId outside 0 to 3 ends the save with the generic green error,
                        // because any exception other than the name-existed one is mapped to that
                        // message.
                        default:
                            throw new Exception(getApplication().getString(R.string.error_generic_create_modify_green));
                    }

                    // Return the Pair of functionality for selected key and paired key functionality
                    return new Pair<>(selected, second);
                })

                .map(pair -> {
                    // Look for a functionality of the same device with the same name
                    // If one exists, return an error
                    DeviceGreenFunctionalities mf = deviceRepo.getDeviceGreenFunctionalitiesByNameAndParentIdSync(pair.first.getId_device_green(), pair.first.getName());

                    // This lookup runs before any write, so a duplicate name leaves both keys
                    // unchanged in the database.
                    if (mf != null) {
                        // The error handler matches this exact message text to choose the
                        // name-existed message for the user.
                        throw new Exception(getApplication().getString(R.string.error_generic_key_name_existed));
                    }

                    // Return the Pair
                    return pair;
                })

                .map(pair -> {
                    // Update Device Green Functionalities
                    long res = deviceRepo.updateDeviceGreenFunctionalities(pair.first);

                    // A result of -1 from updateDeviceGreenFunctionalities is treated as a
                    // failure. The two keys are written by separate calls in this order, selected
                    // key first, then partner.
                    if (res == -1) {
                        throw new Exception(getApplication().getString(R.string.error_generic_create_modify_green));
                    }

                    // Update the paired key
                    res = deviceRepo.updateDeviceGreenFunctionalities(pair.second);

                    if (res == -1) {
                        throw new Exception(getApplication().getString(R.string.error_generic_create_modify_green));
                    }

                    // Return the Pair
                    return pair;
                })

                .subscribe(pair -> deviceSavedId.postValue(pair.first.getId_device_green()),
                        e -> {
                            Timber.e(e);
                            // Errors are told apart by message text. Only an exception whose
                            // localized message equals the key-name-existed string gets that
                            // message; anything else gets the generic green message. In both
                            // branches an UnknownHostException posts nothing, though it is still
                            // logged.
                            if (e.getLocalizedMessage().equals(getApplication().getString(R.string.error_generic_key_name_existed))) {
                                if (!(e instanceof UnknownHostException)) {
                                    errorMessage.postValue(getApplication().getString(R.string.error_generic_key_name_existed));
                                }
                            } else {
                                if (!(e instanceof UnknownHostException)) {
                                    errorMessage.postValue(getApplication().getString(R.string.error_generic_create_modify_green));
                                }
                            }
                        });
    }

    /**
     * Creates a wired device named scenarioName under mesh device dmId, after checking that no
     * wired device of that mesh already has the name. The id returned by
     * insertWiredByMeshIdAndName is posted to deviceSavedId. The name is used as is, without the
     * trim that editWiredDevice applies.
     */
    public void insertNewWiredDevice(long dmId) {
        if (disposable != null) {
            disposable.dispose();
        }

        // subscribeOn places the repository calls off the main thread. dmId flows through the
        // first map unchanged.
        disposable = Single.just(dmId)
                .subscribeOn(Schedulers.computation())

                .map(deviceMeshId -> {
                    // Check if user tries to create a wired device with existed name
                    DeviceWired deviceWired = deviceRepo.getWiredDeviceByMeshIdAndNameSync(deviceMeshId, scenarioName.getValue());

                    // A match aborts the chain before the insert, with the device-name-existed
                    // message, so no row is written.
                    if (deviceWired != null) {
                        throw new Exception(getApplication().getString(R.string.error_generic_device_name_existed));
                    }

                    return deviceMeshId;
                })

                .map(deviceMeshId -> deviceRepo.insertWiredByMeshIdAndName(dmId, scenarioName.getValue()))

                .subscribe(deviceID -> deviceSavedId.postValue(deviceID), e -> {
                    Timber.e(e);
                    // This is the same message-based split as the key save, but the fallback is
                    // the wired create/modify message.
                    if (e.getLocalizedMessage().equals(getApplication().getString(R.string.error_generic_device_name_existed))) {
                        if (!(e instanceof UnknownHostException)) {
                            errorMessage.postValue(getApplication().getString(R.string.error_generic_device_name_existed));
                        }
                    } else {
                        if (!(e instanceof UnknownHostException)) {
                            errorMessage.postValue(getApplication().getString(R.string.error_generic_create_modify_wired));
                        }
                    }
                });
    }

    /**
     * Renames wired device dwId under mesh device dmId. The duplicate check and the stored name
     * both use the trimmed name.
     */
    public void editWiredDevice(long dwId, long dmId) {
        if (disposable != null) {
            disposable.dispose();
        }

        // The duplicate lookup is given both dwId and dmId. The next step reloads the wired device
        // by those same ids before changing it.
        disposable = Single.just(dmId)
                .subscribeOn(Schedulers.computation())

                .map(deviceMeshId -> {
                    // Check if user tries to edit a wired device with existed name
                    DeviceWired deviceWired = deviceRepo.getWiredDeviceByIdsAndNameSync(dwId, dmId, scenarioName.getValue().trim());

                    // A match stops the chain before the row is reloaded or written.
                    if (deviceWired != null) {
                        throw new Exception(getApplication().getString(R.string.error_generic_device_name_existed));
                    }

                    return deviceMeshId;
                })

                .map(deviceMeshId -> {
                    // Get wired device by ids (wired id and mesh id)
                    DeviceWired newDeviceWired = deviceRepo.getWiredDeviceByIdsAndPlantIdSync(dwId, dmId);
                    // Update it's name and func
                    newDeviceWired.setName(scenarioName.getValue().trim());
                    // Saving through this path always turns the wired device into a Scene,
                    // whatever function it had before. updateWired's result is not checked, and
                    // the posted id is the reloaded device's own id.
                    newDeviceWired.setFunc(ButtonFunctionType.Scene);
                    // Update it
                    deviceRepo.updateWired(newDeviceWired);
                    // Return the wired device id
                    return newDeviceWired.getId_device_wired();
                })

                .subscribe(deviceID -> deviceSavedId.postValue(deviceID), e -> {
                    Timber.e(e);
                    // Failures are mapped as in insertWiredDevice: the name-existed text gets its
                    // own message, and everything else gets the wired create/modify message.
                    if (e.getLocalizedMessage().equals(getApplication().getString(R.string.error_generic_device_name_existed))) {
                        if (!(e instanceof UnknownHostException)) {
                            errorMessage.postValue(getApplication().getString(R.string.error_generic_device_name_existed));
                        }
                    } else {
                        if (!(e instanceof UnknownHostException)) {
                            errorMessage.postValue(getApplication().getString(R.string.error_generic_create_modify_wired));
                        }
                    }
                });
    }

    /**
     * Passes the repository's LiveData for the green device and its keys straight through to the
     * caller without storing it.
     */
    public LiveData<DeviceGreenAndFunctionalities> getDeviceFunctionalities(long deviceGreenId) {
        return deviceRepo.getDeviceGreenAndFunctionalitiesByGreenId(deviceGreenId);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the last save chain so its callbacks do not post to this ViewModel's LiveData
        // after it is cleared.
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * Factory for ViewModel injection
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final Application application;

        private final String scenarioName;

        private final ToolbarModel toolbarModel;

        public Factory(Application application, String scenarioName, ToolbarModel toolbarModel) {
            this.application = application;
            this.scenarioName = scenarioName;
            this.toolbarModel = toolbarModel;
        }

        /**
         * create ignores modelClass and always returns a new RenameScenarioViewModel built from
         * the stored arguments.
         */
        @Override
        public RenameScenarioViewModel create(Class modelClass) {
            return new RenameScenarioViewModel(application, scenarioName, toolbarModel);
        }
    }
}
