// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): asks a node for its composition data (page 0).
package no.nordicsemi.android.mesh.transport;

public class ConfigCompositionDataGet extends MeshMessage {
    static final int OP = 0x8008;

    public ConfigCompositionDataGet() { mParameters = new byte[]{0}; }

    @Override
    public int getOpCode() { return OP; }
}
