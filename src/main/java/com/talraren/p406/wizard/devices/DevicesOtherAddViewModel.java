package com.talraren.p406.wizard.devices;

import android.app.Application;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.R;
import com.talraren.p406.data.model.DeviceType;
import com.talraren.p406.data.model.entities.DeviceGreen;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.repository.DeviceRepository;
import com.talraren.p406.wizard.generic.ProgressModel;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.List;

import timber.log.Timber;

/**
 * Wizard view model for adding other devices. It builds the explanatory message and checks on a
 * background thread whether a wired device exists for a mesh.
 */
public class DevicesOtherAddViewModel extends WizardViewModel {

    private final DeviceRepository deviceRepo;

    /**
     * Separate from the constructor's isFromDetail flag, which this class never writes into it.
     */
    public MutableLiveData<Boolean> isFromDetail = new MutableLiveData<>();

    private SpannableString message;

    private Disposable disposable;

    /**
     * Receives true or false from each wired-device check, always posted from a background thread.
     */
    public MutableLiveData<Boolean> hasWiredDev = new MutableLiveData<>();

    DevicesOtherAddViewModel(@NonNull Application application,
                             ToolbarModel toolbarModel,
                             ProgressModel progressModel, boolean isFromDetail, DeviceType deviceType) {
        super(application, toolbarModel, progressModel);
        // The how-to-recognise phrase is appended after a space and also passed on its own, with
        // white as both colours.
        message = makeTextUnderlineBase(setMessage(application, isFromDetail,deviceType) + " " + application.getString(R.string.how_to_recognise_it),
                application.getString(R.string.how_to_recognise_it),
                ContextCompat.getColor(application, R.color.white),
                ContextCompat.getColor(application, R.color.white));
        // Each view model creates its own DeviceRepository.
        deviceRepo = new DeviceRepository(application);
    }

    /**
     * Picks the message text. When opened from the detail, a Clima_Zone device gets the
     * crono accessories message instead of the default one.
     */
    private String setMessage(@NonNull Application application, boolean isFromDetail, DeviceType deviceType) {
        // Outside the detail path, and for any type other than Clima_Zone including null, the
        // result is this same default string.
        int messageRes = R.string.devices_other_to_add_message_2;
        if (isFromDetail) {
            return application.getString(deviceType == DeviceType.Clima_Zone ?
                    R.string.assign_crono_accessories_message : messageRes);
        }
        return application.getString(R.string.devices_other_to_add_message_2);
    }

    public SpannableString getMessage() {
        return message;
    }

    /**
     * Replaces the text built in the constructor. Not to be confused with the private String
     * overload that chooses the initial text.
     */
    public void setMessage(SpannableString message) {
        this.message = message;
    }

    /**
     * Retrieves the green devices associated with the specified mesh ID.
     * @return A {@link LiveData} object containing a list of {@link DeviceGreen} objects.
     * @param id The mesh ID for which to retrieve the devices.
     */
    public LiveData<List<DeviceGreen>> getGreenDevicesByMeshId(long id) {
        return deviceRepo.getGreenDevicesByMeshId(id);
    }

    /**
     * Retrieves the mesh device with the specified ID.
     * @return A {@link LiveData} object containing the {@link DeviceMesh} with the specified ID.
     * @param id The ID of the device to retrieve.
     */
    public LiveData<DeviceMesh> getDeviceMesh(long id) {
        return deviceRepo.getMeshDeviceById(id);
    }


    /**
     * Checks on a background thread whether a wired device exists for the specified mesh ID
     * and posts the result to {@link #hasWiredDev}.
     * @param id The mesh ID to check.
     */
    public void getWiredDeviceByMeshId(long id) {
        // Drops the previous check's subscription so only the latest call remains live.
        if (disposable != null)
            disposable.dispose();
        // The lookup runs on the computation scheduler. That is why results go out through
        // postValue and the success callback is left empty.
        disposable = Single.just(id)
                .subscribeOn(Schedulers.computation())
                .map((Function<Long, Long>)
                        this::isGoingToActivateWiredAssociation)
                .subscribe(longId -> {
                        },
                        throwable -> {
                            Timber.e(throwable);
                            // An UnknownHostException is only logged, and every other failure also
                            // posts the generic wired error message.
                            if (!(throwable instanceof UnknownHostException))
                                errorMessage.postValue(getApplication().getString(
                                        R.string.error_generic_create_modify_wired));
                        });
    }

    /**
     * Returns the id unchanged so it can serve as a map step. It posts true when the synchronous
     * lookup finds a wired device and false otherwise.
     */
    private long isGoingToActivateWiredAssociation(long id) {
        if (deviceRepo.getWiredDeviceByMeshIdSync(id) != null) {
            hasWiredDev.postValue(true);
        }
        else
            hasWiredDev.postValue(false);
        return id;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes any pending check so it cannot post after the view model is cleared.
        if (disposable != null)
            disposable.dispose();
    }

    @SuppressWarnings("unchecked")
    public static class Factory implements ViewModelProvider.Factory {

        @NonNull
        private final Application application;
        @NonNull
        private final ToolbarModel toolbarModel;
        @NonNull
        private final ProgressModel progressModel;
        private final boolean isFromDetail;
        private final DeviceType deviceType;

        public Factory(@NonNull Application application, @NonNull ToolbarModel toolbarModel,
                       @NonNull ProgressModel progressModel, boolean isFromDetail, DeviceType deviceType) {
            this.application = application;
            this.toolbarModel = toolbarModel;
            this.progressModel = progressModel;
            this.isFromDetail = isFromDetail;
            this.deviceType = deviceType;
        }

        @Override
        public DevicesOtherAddViewModel create(@NonNull Class modelClass) {
            return new DevicesOtherAddViewModel(application, toolbarModel, progressModel,
                    isFromDetail, deviceType);
        }
    }
}
