// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): the steps of provisioning.
package no.nordicsemi.android.mesh.provisionerstates;

public final class ProvisioningState {
    private ProvisioningState() {}

    public enum States {
        PROVISIONING_INVITE, PROVISIONING_CAPABILITIES, PROVISIONING_START, PROVISIONING_DATA_SENT,
        PROVISIONING_COMPLETE, PROVISIONING_FAILED
    }
}
