// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): gives a node an application key.
package no.nordicsemi.android.mesh.transport;

import java.io.ByteArrayOutputStream;
import no.nordicsemi.android.mesh.ApplicationKey;
import no.nordicsemi.android.mesh.NetworkKey;

public class ConfigAppKeyAdd extends MeshMessage {
    static final int OP = 0x00;

    public ConfigAppKeyAdd(NetworkKey networkKey, ApplicationKey appKey) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        w16(o, networkKey.getKeyIndex());
        w16(o, appKey.getKeyIndex());
        o.write(appKey.getKey(), 0, appKey.getKey().length);
        mParameters = o.toByteArray();
    }

    @Override
    public int getOpCode() { return OP; }
}
