// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): what an unprovisioned device reported about itself.
package no.nordicsemi.android.mesh.provisionerstates;

public class ProvisioningCapabilities {
    final int numberOfElements;

    public ProvisioningCapabilities(int numberOfElements) { this.numberOfElements = numberOfElements; }

    public int getNumberOfElements() { return numberOfElements; }
}
