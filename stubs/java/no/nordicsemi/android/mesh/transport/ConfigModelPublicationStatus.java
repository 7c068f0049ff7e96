// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): the answer to a publication set.
package no.nordicsemi.android.mesh.transport;

public class ConfigModelPublicationStatus extends ConfigStatusMessage {
    static final int OP = 0x8019;
    final int elementAddress, publishAddress, modelIdentifier;

    ConfigModelPublicationStatus(byte[] p) {
        mParameters = p;
        statusCode = p[0] & 0xFF;
        elementAddress = u16(p, 1);
        publishAddress = u16(p, 3);
        modelIdentifier = rModel(p, 10);
    }

    @Override
    public int getOpCode() { return OP; }

    public int getElementAddress() { return elementAddress; }

    public int getPublishAddress() { return publishAddress; }

    public int getModelIdentifier() { return modelIdentifier; }
}
