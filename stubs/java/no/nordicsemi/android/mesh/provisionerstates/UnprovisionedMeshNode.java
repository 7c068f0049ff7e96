// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): a device being provisioned, known by its device UUID.
package no.nordicsemi.android.mesh.provisionerstates;

import java.util.UUID;

public class UnprovisionedMeshNode {
    final UUID deviceUuid;
    String nodeName;
    ProvisioningCapabilities capabilities;

    public UnprovisionedMeshNode(UUID deviceUuid) { this.deviceUuid = deviceUuid; }

    public UUID getDeviceUuid() { return deviceUuid; }

    public String getNodeName() { return nodeName; }

    public void setNodeName(String nodeName) { this.nodeName = nodeName; }

    public ProvisioningCapabilities getProvisioningCapabilities() { return capabilities; }

    public void setProvisioningCapabilities(ProvisioningCapabilities capabilities) { this.capabilities = capabilities; }
}
