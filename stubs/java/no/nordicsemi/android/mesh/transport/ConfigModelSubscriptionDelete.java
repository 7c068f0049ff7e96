// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): removes a group address from a model's subscriptions.
package no.nordicsemi.android.mesh.transport;

import java.io.ByteArrayOutputStream;

public class ConfigModelSubscriptionDelete extends MeshMessage {
    static final int OP = 0x801C;
    public ConfigModelSubscriptionDelete(int elementAddress, int subscriptionAddress, int modelId) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        w16(o, elementAddress);
        w16(o, subscriptionAddress);
        wModel(o, modelId);
        mParameters = o.toByteArray();
    }

    @Override
    public int getOpCode() { return OP; }
}
