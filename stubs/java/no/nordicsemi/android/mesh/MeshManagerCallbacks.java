// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): network load/import events and outgoing PDUs.
package no.nordicsemi.android.mesh;

import no.nordicsemi.android.mesh.provisionerstates.UnprovisionedMeshNode;

public interface MeshManagerCallbacks {
    void onNetworkLoaded(MeshNetwork meshNetwork);

    void onNetworkUpdated(MeshNetwork meshNetwork);

    void onNetworkLoadFailed(String error);

    void onNetworkImported(MeshNetwork meshNetwork);

    void onNetworkImportFailed(String error);

    void sendProvisioningPdu(UnprovisionedMeshNode meshNode, byte[] pdu);

    void onMeshPduCreated(byte[] pdu);

    int getMtu();
}
