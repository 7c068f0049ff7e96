package com.talraren.p406.ble.viewmodel;

import com.talraren.p406.utils.ProvisionerStates;

/**
 * Holds one provisioning step. There are no setters, so a new state needs a new instance.
 */
public class ProvisionerProgress {
    private final ProvisionerStates state;
    private int statusReceived;
    private final String message;
    private final int resId;

    /**
     * statusReceived stays 0 here, which reads the same as a received status of 0.
     */
    public ProvisionerProgress(final ProvisionerStates state, final String message, final int resId) {
        this.state = state;
        this.message = message;
        this.resId = resId;

    }

    /**
     * Constructs the provisioner progress object
     *
     * @param state  current provisioning state
     * @param status current provisioning status code that is received from the
     *               unprovisioned node
     */
    public ProvisionerProgress(final ProvisionerStates state, final int status, final String message, final int resId) {
        this.state = state;
        this.statusReceived = status;
        this.message = message;
        this.resId = resId;
    }

    public ProvisionerStates getState() {
        return state;
    }

    public int getStatusReceived() {
        return statusReceived;
    }

    public String getMessage()
    {
        return this.message;
    }
    public int getResId()
    {
        return this.resId;
    }

}
