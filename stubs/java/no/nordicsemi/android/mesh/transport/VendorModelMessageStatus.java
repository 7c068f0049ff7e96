// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): the answer of a vendor model.
package no.nordicsemi.android.mesh.transport;

public class VendorModelMessageStatus extends MeshMessage {
    private final int opCode;

    VendorModelMessageStatus(int opCode, byte[] parameters) {
        this.opCode = opCode;
        mParameters = parameters;
    }

    @Override
    public int getOpCode() { return opCode; }
}
