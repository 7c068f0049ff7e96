// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): a vendor model message sent with an application key.
package no.nordicsemi.android.mesh.transport;

import no.nordicsemi.android.mesh.ApplicationKey;

public abstract class VendorModelMessage extends MeshMessage {
    final int appKeyIndex, companyIdentifier, opCode;

    VendorModelMessage(ApplicationKey appKey, int modelId, int companyIdentifier, int opCode, byte[] parameters) {
        appKeyIndex = appKey.getKeyIndex();
        this.companyIdentifier = companyIdentifier;
        this.opCode = opCode;
        mParameters = parameters == null ? new byte[0] : parameters;
    }

    /** The 3-byte vendor opcode: the 1-byte opcode followed by the company id. */
    @Override
    public int getOpCode() { return (opCode & 0xFF) << 16 | (companyIdentifier & 0xFFFF); }

    @Override
    public int getAppKeyIndex() { return appKeyIndex; }
}
