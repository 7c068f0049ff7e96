// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): the answer to an app key add.
package no.nordicsemi.android.mesh.transport;

public class ConfigAppKeyStatus extends ConfigStatusMessage {
    static final int OP = 0x8003;
    final int appKeyIndex;

    ConfigAppKeyStatus(byte[] p) {
        mParameters = p;
        statusCode = p[0] & 0xFF;
        appKeyIndex = u16(p, 3);
    }

    @Override
    public int getOpCode() { return OP; }

    public int getAppKeyIndex() { return appKeyIndex; }
}
