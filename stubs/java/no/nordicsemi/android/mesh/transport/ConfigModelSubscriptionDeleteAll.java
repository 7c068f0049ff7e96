// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): removes every subscription of a model.
package no.nordicsemi.android.mesh.transport;

import java.io.ByteArrayOutputStream;

public class ConfigModelSubscriptionDeleteAll extends MeshMessage {
    static final int OP = 0x801D;
    public ConfigModelSubscriptionDeleteAll(int elementAddress, int modelId) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        w16(o, elementAddress);
        wModel(o, modelId);
        mParameters = o.toByteArray();
    }

    @Override
    public int getOpCode() { return OP; }
}
