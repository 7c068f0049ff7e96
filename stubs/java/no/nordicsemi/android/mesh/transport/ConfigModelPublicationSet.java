// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): sets where a model publishes.
package no.nordicsemi.android.mesh.transport;

import java.io.ByteArrayOutputStream;

public class ConfigModelPublicationSet extends MeshMessage {
    static final int OP = 0x03;
    public ConfigModelPublicationSet(int elementAddress, int publishAddress, int appKeyIndex, boolean credentialFlag,
                                     int publishTtl, int publicationSteps, int publicationResolution,
                                     int retransmitCount, int retransmitIntervalSteps, int modelId) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        w16(o, elementAddress);
        w16(o, publishAddress);
        w16(o, appKeyIndex | (credentialFlag ? 1 << 12 : 0));
        o.write(publishTtl);
        o.write(publicationSteps & 0x3F | publicationResolution << 6);
        o.write(retransmitCount & 0x07 | retransmitIntervalSteps << 3);
        wModel(o, modelId);
        mParameters = o.toByteArray();
    }

    @Override
    public int getOpCode() { return OP; }
}
