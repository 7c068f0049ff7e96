/*
 * Collects the provisioner states reported for a node in arrival order, and republishes the whole
 * object after each change so observers can read the newest entry through getProvisionerProgress.
 */
package com.talraren.p406.ble.viewmodel;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.talraren.p406.utils.ProvisionerStates;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps a node went through while it was provisioned and configured; observers read the
 * latest one.
 */
public class ProvisioningStatusLiveData extends LiveData<ProvisioningStatusLiveData> {
    private final List<ProvisionerProgress> mProgress = new ArrayList<>();

    void onMeshNodeStateUpdated(final ProvisionerStates state) {
        // The label is the enum name with underscores turned to spaces and lower-cased, so a
        // constant AB_CD gives "ab cd".
        mProgress.add(new ProvisionerProgress(state, state.name().replace('_', ' ').toLowerCase(), 0));
        publish();
    }

    void clear() {
        mProgress.clear();
        publish();
    }

    public ProvisionerProgress getProvisionerProgress() {
        return mProgress.isEmpty() ? null : mProgress.get(mProgress.size() - 1);
    }

    private void publish() {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(this);
        else postValue(this);
    }
}
