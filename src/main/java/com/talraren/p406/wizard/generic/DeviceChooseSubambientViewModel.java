/*
 * Holds a LiveData flag for dialog visibility and forwards three click actions to a
 * DeviceChooseSubambientInteractions callback. The private constructor means instances come only
 * through the nested Factory. setInteractions must run before closeDialog or either click method,
 * since those dereference the field with no null check.
 */
package com.talraren.p406.wizard.generic;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class DeviceChooseSubambientViewModel extends ViewModel {


    public static class Factory implements ViewModelProvider.Factory {

        @NonNull
        @Override
        public<T extends ViewModel> T create (@NonNull Class<T> modelClass) {
            // Ignores modelClass and always returns this view model; the cast is unchecked, so a
            // request for another class fails only where the caller uses the result.
            return (T) new DeviceChooseSubambientViewModel();
        }
    }

    private DeviceChooseSubambientInteractions interactions;

    // Attributi
    private final MutableLiveData<Boolean> visDialog = new MutableLiveData<>();

    private DeviceChooseSubambientViewModel() {}

    public MutableLiveData<Boolean> getVisDialog() {
        return visDialog;
    }

    public void setVisDialog(Boolean visDialog) {
        // LiveData.setValue must be called on the main thread; observers are notified
        // synchronously.
        this.visDialog.setValue(visDialog);
    }

    public DeviceChooseSubambientInteractions getInteractions() {
        return interactions;
    }

    public void setInteractions(DeviceChooseSubambientInteractions interactions) {
        this.interactions = interactions;
    }

    // ------------------ INTEFRACE METHODS -------------------------
    public void closeDialog(){
        interactions.onCloseDialog();
    }

    public void onThisAmbientClick() {interactions.onThisAmbientClick();}

    public void onSubAmbientClick(){interactions.onSubAmbientClick();}
}
