// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): a node confirms it left the network.
package no.nordicsemi.android.mesh.transport;

public class ConfigNodeResetStatus extends MeshMessage {
    static final int OP = 0x804A;

    @Override
    public int getOpCode() { return OP; }
}
