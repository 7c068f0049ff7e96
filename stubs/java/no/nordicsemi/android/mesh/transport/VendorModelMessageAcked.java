// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): an acked vendor model message.
package no.nordicsemi.android.mesh.transport;

import no.nordicsemi.android.mesh.ApplicationKey;

public class VendorModelMessageAcked extends VendorModelMessage {
    public VendorModelMessageAcked(ApplicationKey appKey, int modelId, int companyIdentifier, int opCode, byte[] parameters) {
        super(appKey, modelId, companyIdentifier, opCode, parameters);
    }
}
