// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): binds an application key to a model.
package no.nordicsemi.android.mesh.transport;

import java.io.ByteArrayOutputStream;

public class ConfigModelAppBind extends MeshMessage {
    static final int OP = 0x803D;
    public ConfigModelAppBind(int elementAddress, int modelId, int appKeyIndex) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        w16(o, elementAddress);
        w16(o, appKeyIndex);
        wModel(o, modelId);
        mParameters = o.toByteArray();
    }

    @Override
    public int getOpCode() { return OP; }
}
