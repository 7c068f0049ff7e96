/*
 * Holds the state of one plant row in the home list: the id, name and timezone, and the flags
 * given to the constructor, plus LiveData switches the bound layout can observe. The constructor
 * has the application's injector fill api, then creates this item's own PlantRepository. Row
 * clicks reach the screen through the PlantListItemInteraction passed to setInteractions, which
 * must be set before selectPlant runs. Equality uses only idPlant and name, and the list adapter's
 * diff depends on that.
 */
package com.talraren.p406.home.adapters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talraren.p406.TalrarenApplication;
import com.talraren.p406.cloud.api.BackupManagementApi;
import com.talraren.p406.data.repository.PlantRepository;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

import javax.inject.Inject;

/**
 * View model for a plant list item.
 */
public class HomePlantListItemViewModel extends AndroidViewModel {
    @Inject BackupManagementApi api;
    private final PlantRepository plantRepo;
    private String idPlant;
    private String name;
    private String timezone;
    private PlantListItemInteraction interactions;
    public MutableLiveData<Boolean> deleteEnabled = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> renameEnabled = new MutableLiveData<>(true);
    /**
     * Starts false but the constructor overwrites it with its argument, so a row never shows this
     * default.
     */
    public MutableLiveData<Boolean> isCurrentPlant = new MutableLiveData<>(false);
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private Disposable disposable;
    private boolean isCompatible;
    private boolean isInstallerAllowed;
    private boolean isInstaller;

    public HomePlantListItemViewModel(Application application, String idPlant, String name,
                                      boolean isCurrentPlant, boolean isCompatible,
                                      boolean isInstallerAllowed, String timezone, boolean isInstaller) {
        super(application);
        // The application must be a TalrarenApplication or the cast throws ClassCastException; api is
        // filled in here, before the constructor returns.
        TalrarenApplication talrarenApplication = (TalrarenApplication) application;
        talrarenApplication.androidInjector().inject(this);
        // Each row item creates its own repository from the application, so a list of N plants
        // holds N repositories.
        this.plantRepo = new PlantRepository(application);
        this.idPlant = idPlant;
        this.name = name;
        // setValue (not postValue) throws IllegalStateException off the main thread, so items must
        // be constructed on the main thread.
        this.isCurrentPlant.setValue(isCurrentPlant);
        this.isCompatible = isCompatible;
        this.isInstallerAllowed = isInstallerAllowed;
        this.timezone = timezone;
        this.isInstaller = isInstaller;
    }

    public String getIdPlant() {
        return idPlant;
    }

    /**
     * Changing the id or name also changes equals and hashCode, so an item stored in a hash-based
     * collection should not be changed in place.
     */
    public void setIdPlant(String idPlant) {
        this.idPlant = idPlant;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void selectPlant() {
        // Throws NullPointerException if setInteractions was not called first; passes this item so
        // the handler knows which plant was chosen.
        interactions.selectPlant(this);
    }

    public boolean isCompatible() {
        return isCompatible;
    }

    public void setCompatible(boolean compatible) {
        isCompatible = compatible;
    }

    public boolean isInstallerAllowed() {
        return isInstallerAllowed;
    }

    public boolean isInstaller() {
        return isInstaller;
    }

    public void setInstallerAllowed(boolean installerAllowed) {
        isInstallerAllowed = installerAllowed;
    }

    public void setInteractions(PlantListItemInteraction interactions) {
        this.interactions = interactions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HomePlantListItemViewModel that = (HomePlantListItemViewModel) o;
        // Timezone, the boolean flags and the LiveData values are not compared, so id "a1" named
        // "Greenhouse" equals another "a1"/"Greenhouse" even when isCurrentPlant differs.
        return Objects.equals(idPlant, that.idPlant) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(idPlant, name);
    }

    public String getTimezone() {
        return timezone;
    }
}
