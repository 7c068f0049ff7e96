// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): the answer to a model app bind.
package no.nordicsemi.android.mesh.transport;

public class ConfigModelAppStatus extends ConfigStatusMessage {
    static final int OP = 0x803E;
    final int elementAddress, appKeyIndex, modelIdentifier;

    ConfigModelAppStatus(byte[] p) {
        mParameters = p;
        statusCode = p[0] & 0xFF;
        elementAddress = u16(p, 1);
        appKeyIndex = u16(p, 3);
        modelIdentifier = rModel(p, 5);
    }

    @Override
    public int getOpCode() { return OP; }

    public int getElementAddress() { return elementAddress; }

    public int getAppKeyIndex() { return appKeyIndex; }

    public int getModelIdentifier() { return modelIdentifier; }
}
