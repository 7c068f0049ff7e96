// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): asks a node to leave the network.
package no.nordicsemi.android.mesh.transport;

public class ConfigNodeReset extends MeshMessage {
    static final int OP = 0x8049;

    @Override
    public int getOpCode() { return OP; }
}
